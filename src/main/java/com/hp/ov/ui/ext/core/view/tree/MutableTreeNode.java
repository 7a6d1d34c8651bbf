/*
 * Tree node that adds an ID and an icon name to TSCNode. AppTreeViewModel uses the ID to index and
 * find nodes, and clone() gives an unattached copy for showing the same item under another parent.
 */
package com.hp.ov.ui.ext.core.view.tree;

import com.hp.ov.ui.tree.TSCNode;
import com.hp.ov.ui.util.Logging;

public class MutableTreeNode extends TSCNode {
    /**
     * Starts empty rather than null, so a node that is never given an icon name returns an empty
     * string.
     */
    private String m_iconname = "";
    private Object m_id = null;
    private Object m_type = null;
    public static final String MODULE = "TreeView";

    public MutableTreeNode(Object userObject) {
        super(userObject);
    }

    public MutableTreeNode(Object userObject, String label, Object id) {
        super(userObject);
        this.m_id = id;
        this.setLabel(label);
        this.setOverlayIcon(null);
        this.setOpenIcon(null);
        this.setIcon(null);
    }

    public void setID(Object id) {
        this.m_id = id;
        Logging.println(5, "TreeView", "OVMutableTreeNode::setID setting node ID to " + id);
    }

    public Object getID() {
        Logging.println(5, "TreeView", "OVMutableTreeNode::getID returning node ID " + this.m_id);
        return this.m_id;
    }

    public void setIconName(String iconName) {
        Logging.println(5, "TreeView", "OVMutableTreeNode::setIconName setting icon name to " + iconName);
        this.m_iconname = iconName;
    }

    public String getIconName() {
        Logging.println(5, "TreeView", "OVMutableTreeNode::getIconName returning icon name " + this.m_iconname);
        return this.m_iconname;
    }

    /**
     * Copies only the user object, label, ID and icon name into a new node. The copy therefore has
     * no parent or children and can be added under a second parent while sharing the original's
     * ID.
     */
    public Object clone() {
        Logging.println(3, "TreeView", "Entering OVMutableTreeNode::clone");
        MutableTreeNode node = new MutableTreeNode(this.getUserObject());
        node.setLabel(this.getLabel());
        node.setID(this.m_id);
        node.setIconName(this.m_iconname);
        Logging.println(3, "TreeView", "Exiting OVMutableTreeNode::clone");
        return node;
    }
}
