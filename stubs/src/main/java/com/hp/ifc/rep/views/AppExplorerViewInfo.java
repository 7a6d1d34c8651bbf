/* Stand-in for the console host's data server: a legacy explorer view. */
package com.hp.ifc.rep.views;

import com.hp.ifc.types.AppOID;

public class AppExplorerViewInfo extends AppViewInfo {
    private AppExplorerViewLeaf[] m_leafs = new AppExplorerViewLeaf[0];
    private AppOID[] m_navigationAttribute;
    private AppOID m_baseViewID;
    private AppOID m_navigationViewID;
    private boolean m_tree;

    public AppExplorerViewInfo(AppOID entityID, AppOID id) {
        super(entityID, id);
    }

    public AppExplorerViewLeaf[] getLeafs() {
        return m_leafs;
    }

    public void setLeafs(AppExplorerViewLeaf... leafs) {
        m_leafs = leafs;
    }

    public AppOID[] getNavigationAttribute() {
        return m_navigationAttribute;
    }

    public void setNavigationAttribute(AppOID... navigationAttribute) {
        m_navigationAttribute = navigationAttribute;
    }

    public AppOID getBaseViewID() {
        return m_baseViewID;
    }

    public void setBaseViewID(AppOID baseViewID) {
        m_baseViewID = baseViewID;
    }

    public AppOID getNavigationViewID() {
        return m_navigationViewID;
    }

    public void setNavigationViewID(AppOID navigationViewID) {
        m_navigationViewID = navigationViewID;
    }

    public boolean isTree() {
        return m_tree;
    }

    public void setTree(boolean tree) {
        m_tree = tree;
    }
}
