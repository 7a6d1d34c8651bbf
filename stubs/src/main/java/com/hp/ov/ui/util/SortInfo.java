/* Stand-in for the console host: sorts a table model column, type 1 ascending or 2 descending. */
package com.hp.ov.ui.util;

public class SortInfo {
    private final int m_column;
    private int m_sortType = 1;

    public SortInfo(int column) {
        m_column = column;
    }

    public int getColumn() {
        return m_column;
    }

    public int getSortType() {
        return m_sortType;
    }

    public void setSortType(int sortType) {
        m_sortType = sortType;
    }
}
