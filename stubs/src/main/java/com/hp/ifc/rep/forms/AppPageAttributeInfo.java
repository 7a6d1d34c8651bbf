/* Stand-in for the console host's data server: an item of a legacy form page, an attribute, a separator or a group box edge. */
package com.hp.ifc.rep.forms;

import com.hp.ifc.rep.AppAttributeInfo;

public class AppPageAttributeInfo {
    public static final int ATTRIBUTE = 0;
    public static final int SEPARATOR = 1;
    public static final int GROUP_BOX_TOP = 2;
    public static final int GROUP_BOX_BOTTOM = 3;

    private final int m_kind;
    private final AppAttributeInfo m_attributeInfo;
    private final String m_title;

    public AppPageAttributeInfo(int kind, AppAttributeInfo attributeInfo, String title) {
        m_kind = kind;
        m_attributeInfo = attributeInfo;
        m_title = title;
    }

    public AppAttributeInfo getAttributeInfo() {
        return m_attributeInfo;
    }

    public String getTitle() {
        return m_title;
    }

    public boolean isSeparator() {
        return m_kind == SEPARATOR;
    }

    public boolean isGroupBoxTop() {
        return m_kind == GROUP_BOX_TOP;
    }

    public boolean isGroupBoxBottom() {
        return m_kind == GROUP_BOX_BOTTOM;
    }
}
