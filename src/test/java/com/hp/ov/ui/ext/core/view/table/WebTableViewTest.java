/*
 * Renders WebTableView for the incident table that HostExample defines and checks its XML with
 * assertInOrder. It covers headers, status groups with their counts, rows sorted within each
 * group, the paged slice, and changes made through the entity home. Setup creates the view but
 * does not load it, so a test can first set the sort order or the collapse flag and then call
 * load.
 */
package com.hp.ov.ui.ext.core.view.table;

import static com.hp.ov.ui.ext.XmlOf.assertInOrder;
import static com.hp.ov.ui.ext.XmlOf.xml;
import static com.hp.ov.ui.fw.HostExample.INCIDENT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hp.ifc.rep.views.AppFieldInfo;
import com.hp.ifc.rep.views.AppTableViewInfo;
import com.hp.ifc.rep.views.AppViews;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.wf.AppEntityHome;
import com.hp.ov.ui.WebConsole;
import com.hp.ov.ui.fw.HostExample;

import java.text.DateFormat;
import java.util.GregorianCalendar;

import org.junit.Before;
import org.junit.Test;

public class WebTableViewTest {
    private WebConsole console;
    private WebTableView view;

    @Before
    public void start() throws Exception {
        console = HostExample.start();
        view = (WebTableView) HostExample.createView(console, HostExample.INCIDENT_TABLE);
    }

    @Test
    public void writesTheIncidentsGroupedByStatusAndSortedByTitle() {
        view.load();
        // The selection is written as a SelectedRow element after the context menu.
        view.selectItems(new AppOID[] { new AppOID(202) }, null);
        // The date cell is expected in the medium format of the default locale, so the check
        // builds that string the same way. The long description is cut to its first 30 characters
        // followed by three dots.
        String xml = xml(view);

        // The title column is the sort column and rows group by status; within a group they go by
        // title, so 204 comes before 203 among the closed ones.
        assertInOrder(xml, "<TableView id='2000'", "<Title text='Incidents'/>",
                "<HeaderCell columnFieldID='0' isSortColumn='yes'><Anchor anchorType='sortURL' anchorText='Title'/>",
                "anchorText='Category'", "anchorText='Description'", "<Body>",
                "<Group id=", "text='Status: Closed (2 items)'", "expand='true'",
                "<Row  id='204' entityTypeID='2000'>", "<Anchor anchorType='formURL' anchorText='Password reset'",
                "<Row  id='203'", "</Group>", "text='Status: Open (3 items)'",
                "<Row  id='201'", "<![CDATA[Disk]]>",
                DateFormat.getDateInstance(DateFormat.MEDIUM).format(new GregorianCalendar(2026, 10, 2).getTime()),
                "<![CDATA[The data disk of the build ser...]]>", "<Row  id='202'", "<Row  id='205'", "</Body>",
                "<ContextMenu", "<SelectedRow selectedRowID='202' selectedRowEntityTypeID='2000'/>", "</TableView>");
    }

    @Test
    public void showsOnlyThePageThatThePagingModelSelects() {
        view.load();
        TablePagingModel paging = view.getTablePagingModel();
        paging.setEnableRowRange(true);
        // With two rows a page, DOWN from page 0 gives page 1, which holds display rows 2 and 3 of
        // the five: 201 and 202.
        paging.setRowsPerPage(2);
        assertEquals(1, paging.parseResultsPageParam("DOWN", 0));
        String xml = xml(view);

        assertInOrder(xml, "firstVisibleRow='2'", "lastVisibleRow='4'", "currentPage='1'",
                "rowRangeComment='Rows: 3 - 4 of: 5'", "<Row  id='201'", "<Row  id='202'", "</Body>");
        assertFalse(xml.contains("id='204'"));
        assertFalse(xml.contains("id='205'"));
    }

    @Test
    public void aRecordAddedRemovedOrChangedThroughItsHomeReachesTheTable() {
        view.load();
        AppEntityHome incidents = console.getSession().getEntityHome(INCIDENT);
        // The view is not reloaded; the add, the removal and the title change reach it through the
        // home.
        incidents.add(21, 206, HostExample.TITLE, "Backup failed", HostExample.STATUS, "Open");
        incidents.remove(new AppOID(204));
        incidents.update(new AppOID(203), HostExample.TITLE, "Printer back");
        String xml = xml(view);

        // The closed count drops to one and uses the singular, and the new record joins the open
        // group ahead of Disk full.
        assertInOrder(xml, "Status: Closed (1 item)", "anchorText='Printer back'",
                "Status: Open (4 items)", "anchorText='Backup failed'", "anchorText='Disk full'");
        assertFalse(xml.contains("id='204'"));
    }

    @Test
    public void anExplicitSortColumnWinsOverTheFirstSortKey() {
        // Sort order 3 is set before load, so it overrides the view's first sort key.
        view.setSortOrder(3);
        view.load();
        String xml = xml(view);

        // the two closed incidents have the same priority and keep their record order
        assertInOrder(xml, "<HeaderCell columnFieldID='3' isSortColumn='yes'>", "Status: Closed",
                "id='203'", "id='204'", "Status: Open", "id='201'");
        assertFalse(xml.contains("columnFieldID='0' isSortColumn='yes'"));
    }

    @Test
    public void aDescendingFirstSortKeyAndNoGroupGiveOneDescendingList() {
        // A view with title and priority fields and priority as its only sort key, with no
        // grouping, so the rows come out as one list from 3 down to 1.
        AppTableViewInfo legacy = new AppTableViewInfo(new AppOID(INCIDENT), new AppOID(9100));
        legacy.setName("By priority");
        legacy.setFields(new AppFieldInfo(1, HostExample.TITLE), new AppFieldInfo(1, HostExample.PRIORITY));
        legacy.setSortKeys(new AppFieldInfo(2, HostExample.PRIORITY));
        AppViews.add(legacy);
        WebTableView byPriority = (WebTableView) HostExample.createView(console, legacy.getID());
        byPriority.load();
        String xml = xml(byPriority);

        // Sort order 1 is the index of the priority column, the second field.
        assertEquals(1, byPriority.getSortOrder());
        assertFalse(xml.contains("<Group"));
        assertInOrder(xml, "isSortColumn='yes'><Anchor anchorType='sortURL' anchorText='Priority'/>",
                "<![CDATA[3]]>", "<![CDATA[3]]>", "<![CDATA[2]]>", "<![CDATA[2]]>", "<![CDATA[1]]>");
    }

    @Test
    public void aCollapsedViewWritesItsGroupsClosedAndAnUnlimitedConsoleKeepsLongStrings() {
        // A limit of 0 keeps string data whole. The collapsed flag is set on the view info before
        // load, so every group is written with expand='false'.
        console.setMaxTableStringDataLength(0);
        ((TableViewInfo) view.getViewInfo()).setInitialCollapsed(true);
        view.load();
        String xml = xml(view);

        assertTrue(xml.contains("expand='false'"));
        assertFalse(xml.contains("expand='true'"));
        assertTrue(xml.contains("The data disk of the build server is full again"));
    }
}
