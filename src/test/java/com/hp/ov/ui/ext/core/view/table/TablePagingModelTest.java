/*
 * Steps TablePagingModel through 1200 rows split into pages of 500. It is driven by the request
 * words that parseResultsPageParam reads together with the page the request came from. Each check
 * reads the current page, the first visible row, the row after the last one, and the comment shown
 * for the range.
 */
package com.hp.ov.ui.ext.core.view.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class TablePagingModelTest {
    private TablePagingModel paging;

    @Before
    public void twelveHundredRowsInPagesOfFiveHundred() {
        paging = new TablePagingModel();
        paging.setRowCount(1200);
        paging.setShowAllRows(false);
    }

    /**
     * first counts from 0 and last is one past the final row, so page 0 runs from 0 to 500 and
     * reads Rows: 1 - 500.
     */
    private void assertPage(int page, int first, int last, String comment) {
        assertEquals(page, paging.getCurrentPage());
        assertEquals(first, paging.getFirstVisibleRow());
        assertEquals(last, paging.getLastVisibleRow());
        assertEquals(comment, paging.getRowRangeComment());
    }

    @Test
    public void eachRequestWordSelectsItsPage() {
        assertEquals(0, paging.parseResultsPageParam("FIRST", 2));
        assertPage(0, 0, 500, "Rows: 1 - 500 of: 1200");
        // DOWN and UP move one page from the page given as the second argument, not from the
        // current one.
        assertEquals(2, paging.parseResultsPageParam("DOWN", 1));
        assertPage(2, 1000, 1200, "Rows: 1001 - 1200 of: 1200");
        assertEquals(1, paging.parseResultsPageParam("UP", 2));
        assertPage(1, 500, 1000, "Rows: 501 - 1000 of: 1200");
        // The last page index is 2: two full pages and a partial one of 200 rows.
        assertEquals(2, paging.parseResultsPageParam("LAST", 1));
        assertPage(2, 1000, 1200, "Rows: 1001 - 1200 of: 1200");
        // A number is taken as the page index, and an empty word gives page 0.
        assertEquals(1, paging.parseResultsPageParam("1", 2));
        assertPage(1, 500, 1000, "Rows: 501 - 1000 of: 1200");
        assertEquals(0, paging.parseResultsPageParam("", 1));
        assertPage(0, 0, 500, "Rows: 1 - 500 of: 1200");
        // ALL turns the row range on and shows every row on page 0.
        assertEquals(0, paging.parseResultsPageParam("ALL", 1));
        assertTrue(paging.hasEnableRowRange());
        assertPage(0, 0, 1200, "Rows: 1 - 1200 of: 1200");
        // An unknown word falls back to page 0 of 500 rows.
        assertEquals(0, paging.parseResultsPageParam("not a page", 1));
        assertPage(0, 0, 500, "Rows: 1 - 500 of: 1200");
    }

    @Test
    public void theEndsOfTheRangeHoldAndTurnTheirArrowsOff() {
        // UP on page 0 stays there; the first and up arrows go off while down stays on.
        assertEquals(0, paging.parseResultsPageParam("UP", 0));
        assertPage(0, 0, 500, "Rows: 1 - 500 of: 1200");
        assertFalse(paging.hasEnableFirstPageArrow());
        assertFalse(paging.hasEnablePageUpArrow());
        assertTrue(paging.hasEnablePageDownArrow());

        paging.parseResultsPageParam("LAST", 0);
        assertFalse(paging.hasEnablePageDownArrow());
        assertFalse(paging.hasEnableLastPageArrow());
        // DOWN within a page of the end does not move and answers the page it is on
        assertEquals(2, paging.parseResultsPageParam("DOWN", 2));
        assertEquals(1000, paging.getFirstVisibleRow());
    }

    @Test
    public void steppingReachesThePartialLastPageAndARequestThenStartsAtItsOwnFirstRow() {
        paging.parseResultsPageParam("FIRST", 0);
        // incrementCurrentPage stops at the last page and returns 2 again rather than going past
        // it.
        assertEquals(1, paging.incrementCurrentPage());
        assertEquals(2, paging.incrementCurrentPage());
        assertEquals(1200, paging.getLastVisibleRow());
        assertEquals(2, paging.incrementCurrentPage());
        // FIRST from the last page shows rows 0 to 500 again, not the partial range of the last
        // page.
        paging.parseResultsPageParam("FIRST", 2);
        assertPage(0, 0, 500, "Rows: 1 - 500 of: 1200");
        assertFalse(paging.hasEnablePageUpArrow());
    }

    @Test
    public void anEmptyTableKeepsItsPageSizeAndItsLastPageIsTheFirst() {
        paging.setRowCount(0);
        // With no rows the page size stays at 20, and LAST gives page 0 with an empty range and no
        // comment.
        paging.setRowsPerPage(20, true);
        assertEquals(20, paging.getRowsPerPage());
        assertEquals(0, paging.parseResultsPageParam("LAST", 0));
        assertPage(0, 0, 0, "");
    }

    @Test
    public void aTableThatFitsOnOnePageHasNoComment() {
        // Three rows fit on the first page, so the comment is empty.
        paging.setRowCount(3);
        paging.parseResultsPageParam("FIRST", 0);
        assertPage(0, 0, 3, "");
    }
}
