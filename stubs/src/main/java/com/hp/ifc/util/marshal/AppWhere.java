/*
 * Stand-in for the console host's data server: the conditions of a query, joined by AND. A nested
 * AppWhere is kept but does not restrict.
 */
package com.hp.ifc.util.marshal;

import com.hp.ifc.types.AppOID;

import java.util.ArrayList;
import java.util.List;

public class AppWhere {
    private final List<Object> m_values = new ArrayList<Object>();

    public AppWhere() {
    }

    public AppWhere(long attribute, Object value) {
        putValue(1, new AppCriterium(attribute, value));
    }

    public void putValue(int key, AppCriterium criterium) {
        m_values.add(criterium);
    }

    public void putValue(AppOID key, AppWhere nested) {
        m_values.add(nested);
    }

    public void merge(AppWhere other) {
        if (other != null) {
            m_values.addAll(other.m_values);
        }
    }

    /** The criteria and nested conditions, in the order they were put. */
    public List<Object> getValues() {
        return m_values;
    }
}
