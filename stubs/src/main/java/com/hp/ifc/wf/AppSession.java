/* Stand-in for the console host's data server: a session with one home per entity. */
package com.hp.ifc.wf;

import com.hp.ifc.rep.AppObjectModel;
import com.hp.ifc.rep.AppRoleInfo;
import com.hp.ifc.types.AppOID;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AppSession {
    private final Map<AppOID, AppEntityHome> m_homes = new HashMap<AppOID, AppEntityHome>();
    private final AppRoleInfo m_role = new AppRoleInfo();

    public synchronized AppEntityHome getEntityHome(AppOID entityID) {
        AppEntityHome home = m_homes.get(entityID);
        if (home == null) {
            home = new AppEntityHome(this, AppObjectModel.getEntityInfo(entityID));
            m_homes.put(entityID, home);
        }
        return home;
    }

    public AppEntityHome getEntityHome(long entityID) {
        return getEntityHome(new AppOID(entityID));
    }

    public AppRoleInfo getRoleInfo() {
        return m_role;
    }

    public Locale getDictionary() {
        return Locale.getDefault();
    }
}
