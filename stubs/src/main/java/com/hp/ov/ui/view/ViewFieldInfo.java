/* Stand-in for the console host: a field of a view, an attribute path. */
package com.hp.ov.ui.view;

import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.wf.AppSession;
import com.hp.ov.obs.util.AttributePath;
import com.hp.ov.ui.IConsole;

public class ViewFieldInfo {
    private final AttributePath m_path;
    private AppOID m_id;

    public ViewFieldInfo(AppAttributeInfo attributeInfo) {
        this(new AttributePath(new AppAttributeInfo[] { attributeInfo }));
    }

    public ViewFieldInfo(AttributePath path) {
        m_path = path;
    }

    public AppOID getID() {
        return m_id;
    }

    public void setID(AppOID id) {
        m_id = id;
    }

    public AttributePath getAttributePath() {
        return m_path;
    }

    /** The attribute that the path ends in. */
    public AppAttributeInfo getAttributeInfo() {
        return m_path.getInfo(m_path.getLength() - 1);
    }

    public boolean isVisible() {
        return true;
    }

    /** Valid while every attribute of the path is known. */
    public boolean isValid(IConsole console) {
        for (int i = 0; i < m_path.getLength(); i++) {
            if (m_path.getInfo(i) == null) {
                return false;
            }
        }
        return m_path.getLength() > 0;
    }

    public String getLocalizedName(AppSession session) {
        return m_path.toString(session.getDictionary());
    }

    public String toString() {
        return m_path.toString();
    }
}
