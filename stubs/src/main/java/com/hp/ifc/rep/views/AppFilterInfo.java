/* Stand-in for the console host's data server: the stored filter of a view. */
package com.hp.ifc.rep.views;

import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.wf.AppSession;

public class AppFilterInfo {
    private final AppWhere m_where;

    public AppFilterInfo(AppWhere where) {
        m_where = where;
    }

    public AppWhere getWhere(AppSession session) {
        return m_where;
    }
}
