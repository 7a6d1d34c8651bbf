/* Stand-in for the console host's data server: a legacy tree view. */
package com.hp.ifc.rep.views;

import com.hp.ifc.types.AppOID;

public class AppTreeViewInfo extends AppViewInfo {
    public AppTreeViewInfo(AppOID entityID, AppOID id) {
        super(entityID, id);
    }
}
