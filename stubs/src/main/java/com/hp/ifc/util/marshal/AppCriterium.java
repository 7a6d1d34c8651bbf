/* Stand-in for the console host's data server: one condition of a query, an attribute path and a value. */
package com.hp.ifc.util.marshal;

import com.hp.ifc.types.AppOID;

public class AppCriterium {
    private final AppOID[] m_path;
    private final Object m_value;
    private int m_function;

    public AppCriterium(AppOID[] path, Object value) {
        m_path = path;
        m_value = value;
    }

    public AppCriterium(long attribute, Object value) {
        this(new AppOID[] { new AppOID(attribute) }, value);
    }

    public void setFunction(int function) {
        m_function = function;
    }

    public AppOID[] getPath() {
        return m_path;
    }

    public Object getValue() {
        return m_value;
    }
}
