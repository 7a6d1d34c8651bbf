/*
 * Loads tree views from the HostExample fixture and checks the XML that each one writes. Before
 * each test, start creates a fresh WebConsole. The load helper builds a view by its id through
 * HostExample.createView and calls load before any XML is read. The tests cover pre-order output
 * and selection, a record shown under more than one parent, labels built from the view's fields,
 * and changes made through the entity home after the tree has loaded.
 */
package com.hp.ov.ui.ext.core.view.tree;

import static com.hp.ov.ui.ext.XmlOf.assertInOrder;
import static com.hp.ov.ui.ext.XmlOf.xml;
import static com.hp.ov.ui.fw.HostExample.CATEGORY;
import static com.hp.ov.ui.fw.HostExample.CATEGORY_NAME;
import static com.hp.ov.ui.fw.HostExample.CATEGORY_PARENT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hp.ifc.rep.views.AppFieldInfo;
import com.hp.ifc.rep.views.AppTreeViewInfo;
import com.hp.ifc.rep.views.AppViews;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.wf.AppEntityHome;
import com.hp.ov.ui.WebConsole;
import com.hp.ov.ui.fw.HostExample;

import org.junit.Before;
import org.junit.Test;

public class WebTreeViewTest {
    private WebConsole console;

    @Before
    public void start() throws Exception {
        console = HostExample.start();
    }

    private WebTreeView load(AppOID viewID) {
        WebTreeView tree = (WebTreeView) HostExample.createView(console, viewID);
        tree.load();
        return tree;
    }

    /**
     * Builds the exact TreeNode element that the view should write. The image path wraps the given
     * name, so node(2, 103, 101, "Disk", "HardDisk") expects
     * image="/images/entities/HardDisk.16.gif".
     */
    private static String node(int index, long id, long parent, String name, String image) {
        return "<TreeNode nodeIndex=\"" + index + "\" nodeID=\"" + id + "\" parentNodeID=\"" + parent
                + "\" nodeName=\"" + name + "\" image=\"/images/entities/" + image + ".16.gif\"/>";
    }

    @Test
    public void writesTheCategoryTreeInPreOrderWithTheRootSelected() {
        WebTreeView tree = load(HostExample.CATEGORY_TREE);
        String xml = xml(tree);

        // The nodes come in pre-order, with each child right after its parent: Disk (index 2)
        // comes before Software (index 3). The root has 0 as its parent id and is selected at
        // first.
        assertInOrder(xml, "<TreeView rootNodeID=\"1000\" selectedNodeID=\"1000\">",
                node(0, 1000, 0, "Category", "Category"), node(1, 101, 1000, "Hardware", "Category"),
                node(2, 103, 101, "Disk", "HardDisk"), node(3, 102, 1000, "Software", "Category"),
                node(4, 104, 102, "Applications", "Category"), "</TreeView>");
        // The loaded tree must not contain a "Load later" entry.
        assertFalse(xml.contains("Load later"));

        // Selecting a record id that is in the tree makes it the selected entity and moves
        // selectedNodeID to it.
        tree.selectItems(new AppOID[] { new AppOID(103) }, null);
        assertEquals(new AppOID(103), tree.getSelectedEntities()[0].getID());
        assertTrue(xml(tree).contains("selectedNodeID=\"103\""));
        // The id CATEGORY alone selects nothing. Paired with the valid id 103 it still selects
        // nothing, and selectedNodeID goes back to the root, 1000.
        tree.selectItems(new AppOID[] { new AppOID(CATEGORY) }, null);
        assertEquals(0, tree.getSelectedEntities().length);
        tree.selectItems(new AppOID[] { new AppOID(CATEGORY), new AppOID(103) }, null);
        assertEquals(0, tree.getSelectedEntities().length);
        assertTrue(xml(tree).contains("selectedNodeID=\"1000\""));
    }

    @Test
    public void aRecordUnderTwoParentsShowsUnderBothAndOneUnderNoneUnderTheRoot() {
        String xml = xml(load(HostExample.SERVICE_TREE));

        // Record 404 has no parent, so it is written as a direct child of root 4000 at index 1.
        assertTrue(xml.contains(node(1, 404, 4000, "Printing", "Default")));
        // Record 403 has two parents, 402 and 401. It is written once after each of them, as a
        // child of that parent.
        assertInOrder(xml, "nodeID=\"402\" parentNodeID=\"4000\" nodeName=\"Web\"",
                "nodeID=\"403\" parentNodeID=\"402\" nodeName=\"Mail server\"",
                "nodeID=\"401\" parentNodeID=\"4000\" nodeName=\"Email\"",
                "nodeID=\"403\" parentNodeID=\"401\" nodeName=\"Mail server\"");
    }

    @Test
    public void labelsJoinTheFieldsAndFallBackToTheDefaultShowAttribute() {
        // Registers view 9200 on the category entity, with the parent attribute as its only field.
        AppTreeViewInfo legacy = new AppTreeViewInfo(new AppOID(CATEGORY), new AppOID(9200));
        legacy.setFields(new AppFieldInfo(1, CATEGORY_PARENT));
        AppViews.add(legacy);
        String xml = xml(load(legacy.getID()));
        // The label is the field's value: Disk gets its parent id "101". Hardware, whose parent is
        // the root, is labelled with its name instead.
        assertTrue(xml.contains("nodeID=\"101\" parentNodeID=\"1000\" nodeName=\"Hardware\""));
        assertTrue(xml.contains("nodeID=\"103\" parentNodeID=\"101\" nodeName=\"101\""));

        // With two fields, the values are joined with " / ", so Disk becomes "Disk / 101".
        // Hardware still shows "Hardware", not a joined value.
        legacy.setFields(new AppFieldInfo(1, CATEGORY_NAME), new AppFieldInfo(1, CATEGORY_PARENT));
        xml = xml(load(legacy.getID()));
        assertTrue(xml.contains("nodeID=\"103\" parentNodeID=\"101\" nodeName=\"Disk / 101\""));
        assertTrue(xml.contains("nodeID=\"101\" parentNodeID=\"1000\" nodeName=\"Hardware\""));
    }

    @Test
    public void theTreeFollowsRecordsAddedRemovedRenamedAndMovedThroughTheirHome() {
        WebTreeView tree = load(HostExample.CATEGORY_TREE);
        AppEntityHome categories = console.getSession().getEntityHome(CATEGORY);

        // The changes go through the session's entity home after load, and the XML read afterwards
        // reflects them without another load. 21 is the id attribute, so this adds record 105,
        // named Memory, under 101.
        categories.add(21, 105, CATEGORY_NAME, "Memory", CATEGORY_PARENT, 101);
        categories.remove(new AppOID(104));
        categories.update(new AppOID(102), CATEGORY_NAME, "Programs");
        categories.update(new AppOID(103), CATEGORY_PARENT, 102);
        String xml = xml(tree);

        // Memory now sits under Hardware, 102 is renamed Programs, and Disk has moved from
        // Hardware to Programs.
        assertInOrder(xml, "nodeID=\"101\" parentNodeID=\"1000\" nodeName=\"Hardware\"",
                "nodeID=\"105\" parentNodeID=\"101\" nodeName=\"Memory\"",
                "nodeID=\"102\" parentNodeID=\"1000\" nodeName=\"Programs\"",
                "nodeID=\"103\" parentNodeID=\"102\" nodeName=\"Disk\"");
        assertFalse(xml.contains("nodeID=\"104\""));
    }
}
