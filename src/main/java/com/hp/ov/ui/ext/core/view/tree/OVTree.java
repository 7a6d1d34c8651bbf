/*
 * Tree control that keeps a set of highlighted nodes, expands their parents and scrolls to the
 * first one; isHighlight() reports whether a node is in the current set.
 */
package com.hp.ov.ui.ext.core.view.tree;

import com.hp.ov.ui.tree.TreeSelectionControl;

import java.util.Vector;

import javax.swing.tree.TreePath;

public class OVTree extends TreeSelectionControl {
    private Vector highlights;

    public OVTree() {
        this.highlights = new Vector();
    }

    /**
     * Replaces the previous highlight set. Each node must have a parent, because its parent's path
     * is expanded, and an empty array only clears the set and repaints.
     */
    public void highlight(MutableTreeNode[] nodes) {
        this.highlights.clear();

        for(int i = 0; i < nodes.length; ++i) {
            this.highlights.add(nodes[i]);
            this.expandPath(new TreePath(((MutableTreeNode)nodes[i].getParent()).getPath()));
        }

        if (nodes.length > 0) {
            this.scrollPathToVisible(new TreePath(nodes[0].getPath()));
        }

        this.repaint();
    }

    public boolean isHighlight(MutableTreeNode node) {
        return this.highlights.contains(node);
    }
}
