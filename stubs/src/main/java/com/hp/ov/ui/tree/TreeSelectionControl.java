/* Stand-in for the console host: the tree control, a JTree. */
package com.hp.ov.ui.tree;

import javax.swing.JTree;

public class TreeSelectionControl extends JTree {
}
