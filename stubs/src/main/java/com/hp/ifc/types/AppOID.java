/* Stand-in for the console host's data server: an object id holding a long, compared by value. */
package com.hp.ifc.types;

import java.io.Serializable;

public class AppOID implements Serializable {
    private final long m_value;

    public AppOID(long value) {
        m_value = value;
    }

    public AppOID(String value) {
        m_value = Long.parseLong(value.trim());
    }

    public long longValue() {
        return m_value;
    }

    public boolean equals(Object other) {
        return other instanceof AppOID && ((AppOID) other).m_value == m_value;
    }

    public int hashCode() {
        return Long.hashCode(m_value);
    }

    public String toString() {
        return Long.toString(m_value);
    }
}
