/* Stand-in for the console host's data server: an entity of the object model. */
package com.hp.ifc.rep;

import com.hp.ifc.types.AppOID;

import java.util.ArrayList;
import java.util.List;

public class AppEntityInfo {
    private final AppOID m_id;
    private final String m_name;
    private final List<AppAttributeInfo> m_attributes = new ArrayList<AppAttributeInfo>();
    private String m_iconName;
    private AppOID m_defaultShowAttributeID;
    private AppOID m_parentAttributeID;
    private AppOID m_iconAttributeID;
    private AppOID m_orderingAttributeID;

    /** Creates the entity and registers it with the object model. */
    public AppEntityInfo(long id, String name) {
        m_id = new AppOID(id);
        m_name = name;
        m_attributes.add(AppObjectModel.getAttributeInfo(new AppOID(AppObjectModel.ID_ATTRIBUTE)));
        AppObjectModel.add(this);
    }

    /** Adds an attribute to the entity and registers it with the object model. */
    public AppAttributeInfo addAttribute(AppAttributeInfo attribute) {
        m_attributes.add(attribute);
        AppObjectModel.add(attribute);
        return attribute;
    }

    public AppOID getID() {
        return m_id;
    }

    public String getName() {
        return m_name;
    }

    public String getText() {
        return m_name;
    }

    public String toString() {
        return m_name;
    }

    public AppAttributeInfo[] getAttributes() {
        return m_attributes.toArray(new AppAttributeInfo[0]);
    }

    /** The stand-in object model has no entity inheritance. */
    public AppEntityInfo[] getChildrenRecursive(boolean recursive) {
        return new AppEntityInfo[0];
    }

    public boolean isAbstract() {
        return false;
    }

    public int getQueryRestriction() {
        return -1;
    }

    public AppOID getPrimaryKeyID() {
        return new AppOID(AppObjectModel.ID_ATTRIBUTE);
    }

    public String getIconName() {
        return m_iconName;
    }

    public void setIconName(String iconName) {
        m_iconName = iconName;
    }

    public AppOID getDefaultShowAttributeID() {
        return m_defaultShowAttributeID;
    }

    public void setDefaultShowAttributeID(AppOID id) {
        m_defaultShowAttributeID = id;
    }

    public AppOID getParentAttributeID() {
        return m_parentAttributeID;
    }

    public void setParentAttributeID(AppOID id) {
        m_parentAttributeID = id;
    }

    public AppOID getIconAttributeID() {
        return m_iconAttributeID;
    }

    public void setIconAttributeID(AppOID id) {
        m_iconAttributeID = id;
    }

    public AppOID getOrderingAttributeID() {
        return m_orderingAttributeID;
    }

    public void setOrderingAttributeID(AppOID id) {
        m_orderingAttributeID = id;
    }
}
