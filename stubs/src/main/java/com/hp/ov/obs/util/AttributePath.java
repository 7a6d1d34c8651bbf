/* Stand-in for the console host: a path of attributes, each after the first on the entity that the one before references. */
package com.hp.ov.obs.util;

import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ifc.types.AppOID;

import java.util.Locale;

public class AttributePath {
    private final AppAttributeInfo[] m_infos;

    public AttributePath(AppAttributeInfo[] infos) {
        m_infos = infos;
    }

    public int getLength() {
        return m_infos.length;
    }

    public AppAttributeInfo getInfo(int index) {
        return m_infos[index];
    }

    public AppOID[] toOIDArray() {
        AppOID[] oids = new AppOID[m_infos.length];
        for (int i = 0; i < oids.length; i++) {
            oids[i] = m_infos[i].getID();
        }
        return oids;
    }

    /** The attribute names joined with "."; the stand-in has one dictionary for every locale. */
    public String toString(Locale dictionary) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < m_infos.length; i++) {
            text.append(i > 0 ? "." : "").append(m_infos[i]);
        }
        return text.toString();
    }

    public String toString() {
        return toString(Locale.getDefault());
    }
}
