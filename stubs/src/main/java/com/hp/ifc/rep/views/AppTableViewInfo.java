/* Stand-in for the console host's data server: a legacy table view. */
package com.hp.ifc.rep.views;

import com.hp.ifc.types.AppOID;

public class AppTableViewInfo extends AppViewInfo {
    private boolean m_columnAutoResize = true;

    public AppTableViewInfo(AppOID entityID, AppOID id) {
        super(entityID, id);
    }

    public boolean getColumnAutoResize() {
        return m_columnAutoResize;
    }

    public void setColumnAutoResize(boolean columnAutoResize) {
        m_columnAutoResize = columnAutoResize;
    }
}
