/* Stand-in for the console host: a tree node with a label and icons. */
package com.hp.ov.ui.tree;

import javax.swing.Icon;
import javax.swing.tree.DefaultMutableTreeNode;

public class TSCNode extends DefaultMutableTreeNode {
    private String m_label;
    private Icon m_icon;
    private Icon m_openIcon;
    private Icon m_overlayIcon;

    public TSCNode(Object userObject) {
        super(userObject);
    }

    public String getLabel() {
        return m_label;
    }

    public void setLabel(String label) {
        m_label = label;
    }

    public void setIcon(Icon icon) {
        m_icon = icon;
    }

    public void setOpenIcon(Icon icon) {
        m_openIcon = icon;
    }

    public void setOverlayIcon(Icon icon) {
        m_overlayIcon = icon;
    }
}
