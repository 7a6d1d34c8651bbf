/*
 * Stand-in for the console host's data server: the registry of entities and attributes by id,
 * filled by the example. Attribute 21 is the id of every entity.
 */
package com.hp.ifc.rep;

import com.hp.ifc.types.AppOID;

import java.util.HashMap;
import java.util.Map;

public class AppObjectModel {
    public static final long ID_ATTRIBUTE = 21L;

    private static final Map<AppOID, AppEntityInfo> s_entities = new HashMap<AppOID, AppEntityInfo>();
    private static final Map<AppOID, AppAttributeInfo> s_attributes = new HashMap<AppOID, AppAttributeInfo>();

    static {
        add(new AppAttributeInfo(ID_ATTRIBUTE, "ID", Double.class));
    }

    public static synchronized void add(AppEntityInfo entity) {
        s_entities.put(entity.getID(), entity);
    }

    public static synchronized void add(AppAttributeInfo attribute) {
        s_attributes.put(attribute.getID(), attribute);
    }

    public static synchronized AppEntityInfo getEntityInfo(AppOID id) {
        return s_entities.get(id);
    }

    public static synchronized AppAttributeInfo getAttributeInfo(AppOID id) {
        return id == null ? null : s_attributes.get(id);
    }
}
