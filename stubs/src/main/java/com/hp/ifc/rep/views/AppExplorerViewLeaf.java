/* Stand-in for the console host's data server: a leaf of a legacy explorer, a table view and the relation that leads to it. */
package com.hp.ifc.rep.views;

import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ifc.types.AppOID;

public class AppExplorerViewLeaf {
    private final AppOID m_tableViewID;
    private final AppAttributeInfo m_attributeInfo;

    public AppExplorerViewLeaf(AppOID tableViewID, AppAttributeInfo attributeInfo) {
        m_tableViewID = tableViewID;
        m_attributeInfo = attributeInfo;
    }

    public AppOID getTableViewID() {
        return m_tableViewID;
    }

    public AppAttributeInfo getAttributeInfo() {
        return m_attributeInfo;
    }
}
