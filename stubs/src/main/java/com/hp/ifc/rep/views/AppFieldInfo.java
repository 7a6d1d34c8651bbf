/* Stand-in for the console host's data server: a field of a legacy view, an attribute path and a sort ordering (1 ascending, 2 descending). */
package com.hp.ifc.rep.views;

import com.hp.ifc.types.AppOID;

public class AppFieldInfo {
    private final AppOID[] m_path;
    private final int m_ordering;

    public AppFieldInfo(int ordering, long... path) {
        m_ordering = ordering;
        m_path = new AppOID[path.length];
        for (int i = 0; i < path.length; i++) {
            m_path[i] = new AppOID(path[i]);
        }
    }

    public AppOID[] getPath() {
        return m_path;
    }

    public int getOrdering() {
        return m_ordering;
    }
}
