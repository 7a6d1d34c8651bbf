/* Stand-in for the console host's data server: the registry of legacy view structures by id. */
package com.hp.ifc.rep.views;

import com.hp.ifc.types.AppOID;

import java.util.HashMap;
import java.util.Map;

public class AppViews {
    private static final Map<AppOID, IAppViewInfo> s_views = new HashMap<AppOID, IAppViewInfo>();

    public static synchronized void add(IAppViewInfo view) {
        s_views.put(view.getID(), view);
    }

    public static synchronized IAppViewInfo getView(AppOID id) {
        return s_views.get(id);
    }
}
