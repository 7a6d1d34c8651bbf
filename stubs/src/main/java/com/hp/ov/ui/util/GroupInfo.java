/* Stand-in for the console host: groups a table model on a column, sorted like a SortInfo. */
package com.hp.ov.ui.util;

public class GroupInfo extends SortInfo {
    public GroupInfo(int column) {
        super(column);
    }
}
