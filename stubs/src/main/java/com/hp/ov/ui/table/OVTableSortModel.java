/* Stand-in for the console host: sorts the rows of a model by the columns of its SortInfo list. */
package com.hp.ov.ui.table;

import com.hp.ifc.util.marshal.recordset.AppRecordset;
import com.hp.ov.ui.util.SortInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

public class OVTableSortModel extends AbstractTableModel implements OVTableModelAdapter, TableModelListener {
    protected final TableModel m_model;
    protected List m_sortOrder = new ArrayList();
    /** Row of this model to row of the wrapped model. */
    protected List<Integer> m_rows = new ArrayList<Integer>();

    public OVTableSortModel(TableModel model) {
        m_model = model;
        m_model.addTableModelListener(this);
        rebuild();
    }

    public void setSortOrder(List sortOrder) {
        m_sortOrder = new ArrayList(sortOrder);
        rebuild();
        fireTableDataChanged();
    }

    /** Sorts the wrapped rows; type 2 is descending, any other ascending. */
    protected void rebuild() {
        List<Integer> rows = new ArrayList<Integer>();
        for (int i = 0; i < m_model.getRowCount(); i++) {
            rows.add(i);
        }
        Collections.sort(rows, new Comparator<Integer>() {
            public int compare(Integer a, Integer b) {
                for (Object o : m_sortOrder) {
                    SortInfo sort = (SortInfo) o;
                    int result = AppRecordset.compareValues(m_model.getValueAt(a, sort.getColumn()),
                            m_model.getValueAt(b, sort.getColumn()));
                    if (result != 0) {
                        return sort.getSortType() == 2 ? -result : result;
                    }
                }
                return 0;
            }
        });
        m_rows = rows;
    }

    public int getRowCount() {
        return m_rows.size();
    }

    public int getColumnCount() {
        return m_model.getColumnCount();
    }

    public Object getValueAt(int row, int column) {
        Integer modelRow = m_rows.get(row);
        return modelRow == null ? null : m_model.getValueAt(modelRow, column);
    }

    public Vector convertToIDs(Vector rows) {
        Vector modelRows = new Vector();
        for (Object row : rows) {
            Integer modelRow = m_rows.get((Integer) row);
            if (modelRow != null) {
                modelRows.add(modelRow);
            }
        }
        return ((OVTableModelAdapter) m_model).convertToIDs(modelRows);
    }

    public void tableChanged(TableModelEvent event) {
        rebuild();
        fireTableDataChanged();
    }

    public void close() {
        m_model.removeTableModelListener(this);
        if (m_model instanceof OVTableSortModel) {
            ((OVTableSortModel) m_model).close();
        } else if (m_model instanceof OVTableControlModel) {
            ((OVTableControlModel) m_model).close();
        }
    }
}
