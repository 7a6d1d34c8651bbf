/* Stand-in for the console host: what a view shows, for which item. */
package com.hp.ov.ui.view;

import com.hp.ifc.rep.AppRoleInfo;
import com.hp.ifc.rep.views.AppFilterInfo;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ov.ui.IConsole;
import com.hp.ov.ui.IUIExtensionInfo;
import com.hp.ov.ui.item.IItemInfo;

public interface IViewInfo extends IUIExtensionInfo {
    IItemInfo getItemInfo();

    ViewFieldInfo[] getFields();

    void setFields(ViewFieldInfo[] fields);

    AppAttributeSelection getSelection();

    AppFilterInfo getFilterInfo();

    ViewOrderInfo[] getSortKeys();

    ViewOrderInfo[] getGroups();

    void setRole(AppRoleInfo role);

    boolean isValid(IConsole console);
}
