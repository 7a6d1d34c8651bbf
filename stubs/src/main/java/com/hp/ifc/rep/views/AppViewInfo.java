/* Stand-in for the console host's data server: what every legacy view structure holds. */
package com.hp.ifc.rep.views;

import com.hp.ifc.rep.AppEntityInfo;
import com.hp.ifc.rep.AppObjectModel;
import com.hp.ifc.types.AppOID;

public class AppViewInfo implements IAppViewInfo {
    private final AppOID m_entityID;
    private final AppOID m_id;
    private String m_name = "";
    private AppFieldInfo[] m_fields = new AppFieldInfo[0];
    private AppFieldInfo[] m_sortKeys = new AppFieldInfo[0];
    private AppFieldInfo[] m_groups = new AppFieldInfo[0];
    private AppFilterInfo m_filterInfo;

    public AppViewInfo(AppOID entityID, AppOID id) {
        m_entityID = entityID;
        m_id = id;
    }

    public AppOID getID() {
        return m_id;
    }

    public AppEntityInfo getEntityInfo() {
        return AppObjectModel.getEntityInfo(m_entityID);
    }

    public String toString() {
        return m_name;
    }

    public void setName(String name) {
        m_name = name;
    }

    public AppFieldInfo[] getFields() {
        return m_fields;
    }

    public void setFields(AppFieldInfo... fields) {
        m_fields = fields;
    }

    public AppFieldInfo[] getSortKeys() {
        return m_sortKeys;
    }

    public void setSortKeys(AppFieldInfo... sortKeys) {
        m_sortKeys = sortKeys;
    }

    public AppFieldInfo[] getGroups() {
        return m_groups;
    }

    public void setGroups(AppFieldInfo... groups) {
        m_groups = groups;
    }

    public AppFilterInfo getFilterInfo() {
        return m_filterInfo;
    }

    public void setFilterInfo(AppFilterInfo filterInfo) {
        m_filterInfo = filterInfo;
    }
}
