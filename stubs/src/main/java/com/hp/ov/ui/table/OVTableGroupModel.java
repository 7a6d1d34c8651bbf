/*
 * Stand-in for the console host: sorts like OVTableSortModel and, for the first GroupInfo of
 * the order, inserts before each group a row whose column 0 is the group's GroupData.
 */
package com.hp.ov.ui.table;

import com.hp.ov.ui.util.GroupInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.table.TableModel;

public class OVTableGroupModel extends OVTableSortModel {
    private Map<Integer, GroupData> m_groupRows = new HashMap<Integer, GroupData>();

    public OVTableGroupModel(TableModel model, Object lock) {
        super(model);
    }

    protected void rebuild() {
        super.rebuild();
        m_groupRows = new HashMap<Integer, GroupData>();
        GroupInfo group = null;
        for (Object o : m_sortOrder) {
            if (group == null && o instanceof GroupInfo) {
                group = (GroupInfo) o;
            }
        }
        if (group == null) {
            return;
        }
        List<Integer> rows = new ArrayList<Integer>();
        GroupData current = null;
        for (Integer modelRow : m_rows) {
            Object value = m_model.getValueAt(modelRow, group.getColumn());
            if (current == null || !(value == null ? current.m_value == null : value.equals(current.m_value))) {
                current = new GroupData(group.getColumn(), value);
                m_groupRows.put(rows.size(), current);
                rows.add(null);
            }
            current.m_items++;
            rows.add(modelRow);
        }
        m_rows = rows;
    }

    public Object getValueAt(int row, int column) {
        GroupData group = m_groupRows.get(row);
        if (group != null) {
            return column == 0 ? group : null;
        }
        return super.getValueAt(row, column);
    }

    /** A group row: the grouped column, its value and how many rows the group holds. */
    public static class GroupData {
        private final int m_column;
        private final Object m_value;
        private int m_items;

        GroupData(int column, Object value) {
            m_column = column;
            m_value = value;
        }

        public int getModelIndex() {
            return m_column;
        }

        public Object[] getObjects() {
            return new Object[] { m_value };
        }

        public int getItems() {
            return m_items;
        }
    }
}
