/* Stand-in for the console host: a view sorted on one column; -1 is no column. */
package com.hp.ov.ui.view;

public interface IWebSortableView {
    int getSortOrder();

    void setSortOrder(int sortOrder);
}
