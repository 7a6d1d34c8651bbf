/* Stand-in for the console host's data server: an attribute of the object model. */
package com.hp.ifc.rep;

import com.hp.ifc.types.AppOID;
import com.hp.ifc.wf.AppSession;

public class AppAttributeInfo {
    private final AppOID m_id;
    private final String m_name;
    private final Class m_typeClass;
    private AppEntityInfo m_entityTo;
    private long m_systemType;
    private AppOID m_relationToParent;
    private Class m_uiClass;
    private int m_displayFormat = java.text.DateFormat.MEDIUM;

    public AppAttributeInfo(long id, String name, Class typeClass) {
        m_id = new AppOID(id);
        m_name = name;
        m_typeClass = typeClass;
    }

    public AppOID getID() {
        return m_id;
    }

    public String toString() {
        return m_name;
    }

    public Class getTypeClass() {
        return m_typeClass;
    }

    /** The entity that the attribute references, or null. */
    public AppEntityInfo getEntityToInfo() {
        return m_entityTo;
    }

    public void setEntityToInfo(AppEntityInfo entityTo) {
        m_entityTo = entityTo;
    }

    public long getSystemType() {
        return m_systemType;
    }

    public void setSystemType(long systemType) {
        m_systemType = systemType;
    }

    /** For a relation, the attribute of the related entity that points back to the parent. */
    public AppOID getRelationToParent() {
        return m_relationToParent;
    }

    public void setRelationToParent(AppOID relationToParent) {
        m_relationToParent = relationToParent;
    }

    /** The legacy UI component class of the attribute. */
    public Class getUIClass() {
        return m_uiClass;
    }

    public void setUIClass(Class uiClass) {
        m_uiClass = uiClass;
    }

    public int getDisplayFormat(AppSession session) {
        return m_displayFormat;
    }

    public void setDisplayFormat(int displayFormat) {
        m_displayFormat = displayFormat;
    }

    public Object toObject(AppSession session, String text) {
        return text;
    }

    public String valueToString(AppSession session, Object value) {
        return value == null ? null : value.toString();
    }
}
