/*
 * Follows WebExplorerView through its three panes: a navigation view whose chosen item filters the
 * base view, and leaf views that show the records related to the row chosen in the base. Each test
 * loads an explorer built by HostExample with a fresh ActiveRole, writes its XML and checks the
 * order of sections and rows. baseSection cuts out the base pane, so a row id can be checked there
 * alone. Missing views are put in place through the legacy AppExplorerViewInfo before load.
 */
package com.hp.ov.ui.ext.core.view.explorer;

import static com.hp.ov.ui.ext.XmlOf.assertInOrder;
import static com.hp.ov.ui.ext.XmlOf.xml;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hp.ifc.rep.AppObjectModel;
import com.hp.ifc.rep.views.AppExplorerViewInfo;
import com.hp.ifc.rep.views.AppExplorerViewLeaf;
import com.hp.ifc.rep.views.AppViews;
import com.hp.ifc.types.AppOID;
import com.hp.ov.portal.security.ActiveRole;
import com.hp.ov.ui.WebConsole;
import com.hp.ov.ui.component.IItemSelectionListener;
import com.hp.ov.ui.component.ItemSelectionEvent;
import com.hp.ov.ui.ext.core.view.table.WebTableView;
import com.hp.ov.ui.ext.core.view.tree.WebTreeView;
import com.hp.ov.ui.fw.HostExample;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class WebExplorerViewTest {
    /**
     * What the leaf pane holds while no base row is chosen.
     */
    private static final String SELECT_MESSAGE = "<LeafView>\n<NotSupportedView>\n<![CDATA[\nSelect an item in the table";

    private WebConsole console;
    private ActiveRole role;

    @Before
    public void start() throws Exception {
        console = HostExample.start();
        role = new ActiveRole();
    }

    private WebExplorerView load(AppOID viewID) {
        WebExplorerView explorer = (WebExplorerView) HostExample.createView(console, viewID);
        // The role is set before load and is where the explorer records the current results page,
        // which the tests read back.
        explorer.setCurrentRole(role);
        explorer.load();
        return explorer;
    }

    /**
     * Throws if the XML has no BaseView tags, since indexOf then gives -1.
     */
    private static String baseSection(String xml) {
        return xml.substring(xml.indexOf("<BaseView>"), xml.indexOf("</BaseView>"));
    }

    @Test
    public void navigatesFromTheCategoryTreeToIncidentsAndTheirNotes() {
        WebExplorerView explorer = load(HostExample.TREE_EXPLORER);
        final List<ItemSelectionEvent> heard = new ArrayList<ItemSelectionEvent>();
        explorer.addSelectionListener(new IItemSelectionListener() {
            public void itemSelected(ItemSelectionEvent event) {
                heard.add(event);
            }
        });
        String xml = xml(explorer);
        assertTrue(explorer.m_navView instanceof WebTreeView);
        assertInOrder(xml, "<ExplorerView>", "<NavigationView>", "selectedNodeID=\"1000\"", "</NavigationView>",
                "<BaseView>", "<Row  id='204'", "<Row  id='205'", "</BaseView>", SELECT_MESSAGE, "</ExplorerView>");
        // With the first tree node selected, the base shows incidents 204 and 205 but not 201.
        assertFalse(baseSection(xml).contains("id='201'"));

        // Choosing node 103 in the navigation pane refilters the base. Choosing 201 in the base
        // then fills the leaf pane with its related rows 301 and 302 of table 3000, but not 303.
        explorer.selectItems(new AppOID[] { new AppOID(103) }, "WebNavigation");
        explorer.selectItems(new AppOID[] { new AppOID(201) }, "WebBase");
        xml = xml(explorer);
        assertTrue(baseSection(xml).contains("<Row  id='201'"));
        assertFalse(baseSection(xml).contains("id='204'"));
        assertInOrder(xml, "</BaseView>", "<LeafView>", "<TableView id='3000'", "<Row  id='301'", "<Row  id='302'",
                "</LeafView>");
        assertFalse(xml.contains("id='303'"));
        // Only the base selection reached the listener: one event, from the explorer, carrying
        // entity 201.
        assertEquals(1, heard.size());
        assertEquals(explorer, heard.get(0).getSource());
        assertEquals(new AppOID(201), heard.get(0).getSelectedEntities()[0].getID());
        assertEquals(0, role.getAttribute("J_CURRENT_RESULTS_PAGE"));
    }

    @Test
    public void aNamedNavigationViewFiltersTheBaseViewOnlyOnceANodeIsChosen() {
        WebExplorerView explorer = load(HostExample.VIEW_EXPLORER);
        String xml = xml(explorer);
        // A named navigation view is a table view here, not a tree.
        assertTrue(explorer.m_navView instanceof WebTableView);
        assertInOrder(xml, "<NavigationView>", "<Row  id='101'", "</NavigationView>", "<BaseView>", "</BaseView>",
                SELECT_MESSAGE);
        // Until a navigation row is picked, the base pane has no rows at all.
        assertFalse(baseSection(xml).contains("<Row"));

        // Picking 101 lets 203 into the base but not 201, and the leaf pane still waits for a base
        // row.
        explorer.selectItems(new AppOID[] { new AppOID(101) }, "WebNavigation");
        xml = xml(explorer);
        assertTrue(baseSection(xml).contains("<Row  id='203'"));
        assertFalse(baseSection(xml).contains("id='201'"));
        assertTrue(xml.contains(SELECT_MESSAGE));
    }

    @Test
    public void aDeletedLeafViewLeavesTheNextLeafOnItsOwnRelation() {
        AppExplorerViewInfo legacy = (AppExplorerViewInfo) AppViews.getView(HostExample.TREE_EXPLORER);
        // The first leaf now names a view id that does not exist, with the original first leaf
        // after it.
        legacy.setLeafs(new AppExplorerViewLeaf(new AppOID(9999), AppObjectModel.getAttributeInfo(new AppOID(HostExample.TITLE))),
                legacy.getLeafs()[0]);
        WebExplorerView explorer = load(HostExample.TREE_EXPLORER);
        explorer.selectItems(new AppOID[] { new AppOID(103) }, "WebNavigation");
        explorer.selectItems(new AppOID[] { new AppOID(201) }, "WebBase");
        // The leaf pane still shows table 3000 with rows 301 and 302 from the second leaf.
        assertInOrder(xml(explorer), "<LeafView>", "<TableView id='3000'", "<Row  id='301'", "<Row  id='302'", "</LeafView>");
    }

    @Test
    public void aDeletedNavigationOrBaseViewIsShownAsAMessage() {
        ((AppExplorerViewInfo) AppViews.getView(HostExample.VIEW_EXPLORER)).setNavigationViewID(new AppOID(9999));
        WebExplorerView explorer = load(HostExample.VIEW_EXPLORER);
        assertInOrder(xml(explorer), "<NavigationView>", "navigation that is not implemented yet", "</NavigationView>",
                "<BaseView>\n</BaseView>", SELECT_MESSAGE);
        explorer.close();

        ((AppExplorerViewInfo) AppViews.getView(HostExample.TREE_EXPLORER)).setBaseViewID(new AppOID(9999));
        explorer = load(HostExample.TREE_EXPLORER);
        assertInOrder(xml(explorer), "<NavigationView>", "<TreeView", "</NavigationView>", "<BaseView>",
                "base view that is not implemented yet", "</BaseView>", SELECT_MESSAGE);
        explorer.close();
    }

    @Test
    public void theRequestedPageIsStoredOnTheRoleAndASortOrderReachesTheBaseView() {
        WebExplorerView explorer = load(HostExample.TREE_EXPLORER);
        // UP from previous page 3 stores page 2 on the role once the XML is written.
        explorer.setResultsPage("UP");
        explorer.setPreviousCurrentPage(3);
        xml(explorer);
        assertEquals(2, role.getAttribute("J_CURRENT_RESULTS_PAGE"));

        // The sort order set on the explorer reaches the base table when it reloads.
        explorer.setSortOrder(3);
        explorer.reload();
        assertEquals(3, ((WebTableView) explorer.m_baseView).getSortOrder());

        // close drops all three panes.
        explorer.close();
        assertNull(explorer.m_baseView);
        assertNull(explorer.m_navView);
        assertNull(explorer.m_leafViews);
    }
}
