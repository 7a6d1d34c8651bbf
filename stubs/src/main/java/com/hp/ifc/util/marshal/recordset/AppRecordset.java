/*
 * Stand-in for the console host's data server: the rows of a query with a cursor. Numbers are
 * read back as Double.
 */
package com.hp.ifc.util.marshal.recordset;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AppRecordset {
    private final int m_columns;
    private List<Object[]> m_rows = new ArrayList<Object[]>();
    private int m_position = 0;

    public AppRecordset(int columns, List<Object[]> rows) {
        m_columns = columns;
        setRows(rows);
    }

    /** Replaces the rows, as the data server does when a record changes. */
    public synchronized void setRows(List<Object[]> rows) {
        m_rows = new ArrayList<Object[]>(rows);
        m_position = 0;
    }

    public synchronized int getRecordCount() {
        return m_rows.size();
    }

    public synchronized void moveFirst() {
        m_position = 0;
    }

    public synchronized void moveNext() {
        m_position++;
    }

    public synchronized void move(int position) {
        m_position = position;
    }

    public synchronized boolean getEOF() {
        return m_position >= m_rows.size();
    }

    /** Sorts the rows ascending on the given columns; a column outside the row is passed over. */
    public synchronized void setSort(final int[] columns) {
        Collections.sort(m_rows, new Comparator<Object[]>() {
            public int compare(Object[] a, Object[] b) {
                for (int i = 0; i < columns.length; i++) {
                    if (columns[i] >= 0 && columns[i] < m_columns) {
                        int result = compareValues(a[columns[i]], b[columns[i]]);
                        if (result != 0) {
                            return result;
                        }
                    }
                }
                return 0;
            }
        });
        m_position = 0;
    }

    /** Orders nulls first, numbers as numbers and anything else by its text. */
    public static int compareValues(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Comparable && a.getClass() == b.getClass()) {
            return ((Comparable) a).compareTo(b);
        }
        return a.toString().compareTo(b.toString());
    }

    public AppField[] getFields() {
        AppField[] fields = new AppField[m_columns];
        for (int i = 0; i < fields.length; i++) {
            fields[i] = new AppField(this, i);
        }
        return fields;
    }

    public AppField getField(int column) {
        return new AppField(this, column);
    }

    public synchronized Object getValue(int column) {
        Object value = m_rows.get(m_position)[column];
        return value instanceof Number ? new Double(((Number) value).doubleValue()) : value;
    }

    public long getLong(int column) {
        Object value = getValue(column);
        return value == null ? 0L : ((Double) value).longValue();
    }

    public double getDouble(int column) {
        Object value = getValue(column);
        return value == null ? 0.0 : ((Double) value).doubleValue();
    }

    public String getString(int column) {
        return AppField.toText(getValue(column));
    }
}
