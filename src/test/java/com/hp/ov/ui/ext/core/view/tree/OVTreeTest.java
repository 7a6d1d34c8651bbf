/*
 * Checks that highlighting a node in an OVTree built over the chain root, Hardware, Disk expands
 * the path down to that node and marks only the node passed in, not its ancestors.
 */
package com.hp.ov.ui.ext.core.view.tree;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import org.junit.Test;

public class OVTreeTest {
    @Test
    public void highlightExpandsTheParentsAndMarksTheNodes() {
        MutableTreeNode root = new MutableTreeNode(null, "root", "0");
        MutableTreeNode hardware = new MutableTreeNode(null, "Hardware", "1");
        MutableTreeNode disk = new MutableTreeNode(null, "Disk", "2");
        root.add(hardware);
        hardware.add(disk);
        OVTree tree = new OVTree();
        tree.setModel(new DefaultTreeModel(root));

        tree.highlight(new MutableTreeNode[] { disk });

        assertTrue(tree.isExpanded(new TreePath(hardware.getPath())));
        assertTrue(tree.isHighlight(disk));
        // Hardware is expanded by the call but stays unhighlighted, so expanding a path and
        // marking a node are separate effects.
        assertFalse(tree.isHighlight(hardware));
    }
}
