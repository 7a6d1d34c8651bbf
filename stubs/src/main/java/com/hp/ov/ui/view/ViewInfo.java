/* Stand-in for the console host: the settings of a view: its item, fields, filter, sort keys and groups. */
package com.hp.ov.ui.view;

import com.hp.ifc.rep.AppRoleInfo;
import com.hp.ifc.rep.views.AppFilterInfo;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.wf.AppSession;
import com.hp.ov.ui.AbstractProvidedUIExtensionInfo;
import com.hp.ov.ui.IConsole;
import com.hp.ov.ui.IUIExtensionProviderInfo;
import com.hp.ov.ui.fw.Framework;
import com.hp.ov.ui.item.IItemInfo;

public class ViewInfo extends AbstractProvidedUIExtensionInfo implements IViewInfo {
    private IItemInfo m_itemInfo;
    private AppRoleInfo m_role;
    private ViewFieldInfo[] m_fields = new ViewFieldInfo[0];
    private AppFilterInfo m_filterInfo;
    private ViewOrderInfo[] m_sortKeys = new ViewOrderInfo[0];
    private ViewOrderInfo[] m_groups = new ViewOrderInfo[0];

    public ViewInfo() {
    }

    public ViewInfo(IItemInfo itemInfo, AppOID id, String name, AppRoleInfo role) {
        super(id, name);
        m_itemInfo = itemInfo;
        m_role = role;
    }

    public IUIExtensionProviderInfo getProviderInfo() {
        for (Object provider : Framework.getConsole().getViewProviders()) {
            if (provider.getClass() == getProviderInfoClass()) {
                return (IUIExtensionProviderInfo) provider;
            }
        }
        return null;
    }

    /** Creates the view for the console class and hands it this view info. */
    public Object createImplementationInstance(Class consoleClass) {
        Object view = super.createImplementationInstance(consoleClass);
        if (view instanceof IView) {
            ((IView) view).setViewInfo(this);
        }
        return view;
    }

    public IItemInfo getItemInfo() {
        return m_itemInfo;
    }

    public ViewFieldInfo[] getFields() {
        return m_fields;
    }

    public void setFields(ViewFieldInfo[] fields) {
        m_fields = fields;
    }

    /** The fields' attribute paths, in order. */
    public AppAttributeSelection getSelection() {
        AppAttributeSelection selection = new AppAttributeSelection();
        for (int i = 0; i < m_fields.length; i++) {
            selection.putValue(m_fields[i].getAttributePath().toOIDArray());
        }
        return selection;
    }

    public AppFilterInfo getFilterInfo() {
        return m_filterInfo;
    }

    public void setFilterInfo(AppFilterInfo filterInfo) {
        m_filterInfo = filterInfo;
    }

    public ViewOrderInfo[] getSortKeys() {
        return m_sortKeys;
    }

    public void setSortKeys(ViewOrderInfo[] sortKeys) {
        m_sortKeys = sortKeys;
    }

    public ViewOrderInfo[] getGroups() {
        return m_groups;
    }

    public void setGroups(ViewOrderInfo[] groups) {
        m_groups = groups;
    }

    public void setRole(AppRoleInfo role) {
        m_role = role;
    }

    /** A view can be shown only for an item. */
    public boolean isValid(IConsole console) {
        return m_itemInfo != null;
    }

    public String toStringEx(AppSession session) {
        return toString(session);
    }
}
