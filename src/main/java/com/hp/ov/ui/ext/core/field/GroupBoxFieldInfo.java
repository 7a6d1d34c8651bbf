package com.hp.ov.ui.ext.core.field;

import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ifc.wf.AppSession;
import com.hp.ov.ui.AbstractProvidedUIExtensionInfo;
import com.hp.ov.ui.IUIExtensionProviderInfo;
import com.hp.ov.ui.field.IFieldInfo;
import com.hp.ov.ui.fw.Framework;
import com.hp.ov.ui.item.IItemInfo;

/**
 * Implementation of field info to record group boxes
 *
 */
public class GroupBoxFieldInfo extends AbstractProvidedUIExtensionInfo implements IFieldInfo {
    /**
     * A group box is described by two fields: one with top set, marking the start, and one with it
     * cleared, marking the end.
     */
    private boolean m_isTop = true;

    private String m_title = "";

    /**
     * Initializes a GroupBoxFieldInfo object
     *
     * @param top whether it is the top or bottom of the group box
     * @param title the title of the group box
     */
    public GroupBoxFieldInfo(boolean top, String title) {
        m_title = title;
        m_isTop = top;
        m_providerClass = CoreFieldProviderInfo.class;
    }

    /** Returns {@code true} if it is the top of a group box */
    public boolean isTopOfGrouping() {
        return m_isTop;
    }

    /** Returns {@code true} if it is the bottom of a group box */
    public boolean isBottomOfGrouping() {
        // Top and bottom are exclusive, so exactly one of these is ever true.
        return !m_isTop;
    }

    /** Returns the title of the group box */
    public String getTitle() {
        return m_title;
    }

    /** {@inheritDoc} */
    public IUIExtensionProviderInfo getProviderInfo() {
        // The provider is looked up through the live console each time, so this needs the
        // framework console to be set up.
        return Framework.getConsole().getFieldProviders().getInfo(getProviderInfoClass());
    }

    /** {@inheritDoc} */
    public IItemInfo getItemInfo() {
        // Group boxes are layout markers only, so they carry no item or attribute.
        return null;
    }

    /** {@inheritDoc} */
    public AppAttributeInfo getAttributeInfo() {
        return null;
    }

    /**
     * Returns whether the field can be viewed
     */
    public boolean isViewable() {
        return true;
    }

    public boolean isAggregation() {
        return false;
    }

    /** {@inheritDoc} */
    public String getDescription(AppSession session) {
        return "Group Box";
    }
}
