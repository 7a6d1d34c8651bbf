/* Stand-in for the console host: a sort key or group of a view, a field and its ordering (1 ascending, 2 descending). */
package com.hp.ov.ui.view;

public class ViewOrderInfo {
    private final ViewFieldInfo m_fieldInfo;
    private final int m_sortOrdering;

    public ViewOrderInfo(ViewFieldInfo fieldInfo, int sortOrdering) {
        m_fieldInfo = fieldInfo;
        m_sortOrdering = sortOrdering;
    }

    public ViewFieldInfo getFieldInfo() {
        return m_fieldInfo;
    }

    public int getSortOrdering() {
        return m_sortOrdering;
    }
}
