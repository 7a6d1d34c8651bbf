/* Stand-in for the console host: puts a control column 0 before the columns of a model. */
package com.hp.ov.ui.table;

import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

public class OVTableControlModel extends AbstractTableModel implements OVTableModelAdapter, TableModelListener {
    private final TableModel m_model;

    public OVTableControlModel(TableModel model, Object lock) {
        m_model = model;
        m_model.addTableModelListener(this);
    }

    public int getRowCount() {
        return m_model.getRowCount();
    }

    public int getColumnCount() {
        return m_model.getColumnCount() + 1;
    }

    public Object getValueAt(int row, int column) {
        return column == 0 ? null : m_model.getValueAt(row, column - 1);
    }

    public Vector convertToIDs(Vector rows) {
        return ((OVTableModelAdapter) m_model).convertToIDs(rows);
    }

    public void tableChanged(TableModelEvent event) {
        fireTableDataChanged();
    }

    public void close() {
        m_model.removeTableModelListener(this);
    }
}
