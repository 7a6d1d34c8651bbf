/* Stand-in for the console host's data server: one column of a recordset, read at its cursor. */
package com.hp.ifc.util.marshal.recordset;

public class AppField {
    private final AppRecordset m_recordset;
    private final int m_column;

    AppField(AppRecordset recordset, int column) {
        m_recordset = recordset;
        m_column = column;
    }

    public Object getValue() {
        return m_recordset.getValue(m_column);
    }

    public long getLong() {
        return m_recordset.getLong(m_column);
    }

    public double getDouble() {
        return m_recordset.getDouble(m_column);
    }

    public String getString() {
        return m_recordset.getString(m_column);
    }

    /** The text of a value; a whole number is written without a fraction. */
    public static String toText(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Number) {
            double number = ((Number) value).doubleValue();
            return number == Math.rint(number) ? Long.toString((long) number) : Double.toString(number);
        }
        return value.toString();
    }
}
