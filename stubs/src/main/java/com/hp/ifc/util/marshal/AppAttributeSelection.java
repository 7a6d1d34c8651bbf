/* Stand-in for the console host's data server: the ordered attribute paths that a query selects. */
package com.hp.ifc.util.marshal;

import com.hp.ifc.types.AppOID;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AppAttributeSelection {
    private final List<AppOID[]> m_paths = new ArrayList<AppOID[]>();

    public AppAttributeSelection() {
    }

    public AppAttributeSelection(AppOID attribute) {
        putValue(attribute);
    }

    public void putValue(long attribute) {
        putValue(new AppOID(attribute));
    }

    public void putValue(AppOID attribute) {
        putValue(new AppOID[] { attribute });
    }

    public void putValue(AppOID[] path) {
        m_paths.add(path);
    }

    public int getSize() {
        return m_paths.size();
    }

    public AppOID[] getPath(int index) {
        return m_paths.get(index);
    }

    /** The attribute that each path ends in. */
    public AppOID[] getAttributesArray() {
        AppOID[] attributes = new AppOID[m_paths.size()];
        for (int i = 0; i < attributes.length; i++) {
            attributes[i] = getAttributeId(i);
        }
        return attributes;
    }

    public AppOID getAttributeId(int index) {
        AppOID[] path = m_paths.get(index);
        return path[path.length - 1];
    }

    /** The place of the path in the selection, or -1. */
    public int getPlace(AppOID[] path) {
        for (int i = 0; i < m_paths.size(); i++) {
            if (Arrays.equals(m_paths.get(i), path)) {
                return i;
            }
        }
        return -1;
    }
}
