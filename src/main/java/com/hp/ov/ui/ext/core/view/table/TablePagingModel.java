/*
 * Tracks which slice of a table's rows one page shows and which paging arrows are active. A
 * request token goes through parseResultsPageParam, which picks the page, recomputes the
 * zero-based first and exclusive last visible row via recalcPageVisibleRows, switches off arrows
 * at the ends of the range and builds the "Rows: a - b of: n" text. Row count and page size must
 * be set before a request is parsed, because their setters only store values. incrementCurrentPage
 * and decrementCurrentPage step one page with a one-row fudge that the next parsed request resets.
 */
package com.hp.ov.ui.ext.core.view.table;

public class TablePagingModel
{

	/**
	 * Set by the ALL request; with forceRecalc its setter also recomputes the visible rows.
	 */
	private boolean enableRowRange 		= false;
	private int rowCount 				= 0;
	private int rowCountWithGroups 		= 0;
	/**
	 * Zero-based index of the first shown row, while lastVisibleRow is an exclusive end, so a page
	 * showing rows 0 to 499 holds 0 and 500.
	 */
	private int firstVisibleRow 		= 0;
	private int lastVisibleRow 			= 0;
	/**
	 * Page size; parseResultsPageParam divides by it for LAST, so a size of zero makes that
	 * request throw ArithmeticException.
	 */
	private int rowsPerPage 			= 500;          
	private int currentPage 			= 0;           // 0 is the first page
	private int pageRowCountFudge		= 0;		   // -1, 0, +1
	private boolean showAllRows 		= true;
	private boolean enableFirstPageArrow = false;
	private boolean enablePageUpArrow 	= false;
	private boolean enablePageDownArrow = false;
	private boolean enableLastPageArrow = false;
	/**
	 * Empty when all rows fit on one page.
	 */
	private String rowRangeComment 		= "";

	public TablePagingModel()
	{
	}

	/**
	 * Example: rowCount 1200, rowsPerPage 500, currentPage 2 gives first 1000 and last 1500 capped
	 * to 1200. The fudge moves only the first row, so page 1 with fudge -1 gives 499 and 1000;
	 * neither value is floored at 0.
	 */
	public void recalcPageVisibleRows()
	{
		int firstVisibleRow = (currentPage * rowsPerPage);
		int lastVisibleRow = (firstVisibleRow + rowsPerPage);
		int firstValue = (firstVisibleRow + this.pageRowCountFudge);
		if (firstValue > this.rowCount)
		{
			firstValue = this.rowCount;
		}
		if ((lastVisibleRow > this.rowCount))
		{
			lastVisibleRow = this.rowCount;
		}
		this.firstVisibleRow = firstValue;
		this.lastVisibleRow = lastVisibleRow;
	}
	
	/**
	 * Only switches arrows off, never on; they are turned on by setShowAllRows(false) or their own
	 * setters, so that call has to come before a request is parsed for middle pages to keep their
	 * arrows.
	 */
	public void recalcPageArrows() 
	{
		if (this.firstVisibleRow == 0)
		{
			this.enableFirstPageArrow = false;
			this.enablePageUpArrow = false;
		}
		if (this.lastVisibleRow == this.rowCount)
		{
			this.enablePageDownArrow = false;
			this.enableLastPageArrow = false;
		}
	}
	
	/**
	 * With 1200 rows and 500 per page, rows 1000 to 1200 give "Rows: 1001 - 1200 of: 1200"; 120
	 * rows all shown give an empty text, and so does a row count of 0.
	 */
	private void buildRowRangeComment() 
	{
		String comment = "";
		if ((this.rowCount == this.lastVisibleRow) && this.rowCount <= this.rowsPerPage)
		{
			this.setRowRangeComment(comment);
			return;
		}
		if (this.rowCount > 0)
		{
			comment += "Rows: ";
			comment += (this.firstVisibleRow + 1);
			comment += " - ";
			comment += this.lastVisibleRow;
			comment += " of: ";
			comment += this.rowCount;
		}
		this.setRowRangeComment(comment);
		return;
	}

	public boolean getShowAllRows() 
	{
		return this.showAllRows;
	}
	
	public void setShowAllRows(boolean value)
	{
		this.showAllRows = value;
		if (this.showAllRows) 
		{
			this.enableFirstPageArrow = false;
			this.enablePageUpArrow = false;
			this.enablePageDownArrow = false;
			this.enableLastPageArrow = false;
		}
		else
		{
			this.enableFirstPageArrow = true;
			this.enablePageUpArrow = true;
			this.enablePageDownArrow = true;
			this.enableLastPageArrow = true;
		}
	}
	

	/* Parses the requested results page into the current page.
    resultsPage can be ("FIRST", "UP", "DOWN", "LAST", "ALL", "<int>", "<blank>", null)
	 */
	public int parseResultsPageParam(String resultsPage, int previousCurrentPage)
	{
		int currentPageInt = 0;						// leave this at 0 for "ALL"
		boolean forceRecalcPageVisibleRows = false;
		// A request selects a whole page, so the fudge of an earlier step does not apply.
		this.pageRowCountFudge = 0;
		// recalcPageVisibleRows then replaces these with page 0 values: first 0, last the smaller
		// of rowsPerPage and rowCount.
		if (resultsPage == null || resultsPage.length() == 0)
		{
			currentPageInt = 0;
			this.firstVisibleRow = 0;
			this.lastVisibleRow = this.rowCount;
			forceRecalcPageVisibleRows = true;
		}
		else if (resultsPage.equals("FIRST")) 
		{
			currentPageInt = 0;
			forceRecalcPageVisibleRows = true;
		}
		else if (resultsPage.equals("UP"))
		{
			// UP from page 0 stays on page 0.
			if (previousCurrentPage > 0)
			{
				currentPageInt = previousCurrentPage - 1;
			}
			forceRecalcPageVisibleRows = true;
		}
		else if (resultsPage.equals("DOWN"))
		{
			// When the first visible row is already within one page of the end, "DOWN" changes
			// nothing here and the page stays as it was, without a recalculation.
			currentPageInt = previousCurrentPage;
			// The test uses the model's current firstVisibleRow, not previousCurrentPage. Both
			// inner tests reduce to the next page starting before rowCount: 1200 rows, 500 per
			// page, previous page 1 and first row 500 give 500 < 700 and 1000 < 1200, so page 2.
			if (this.firstVisibleRow < (this.rowCount - this.rowsPerPage))
			{
				if ((previousCurrentPage * this.rowsPerPage) + this.rowsPerPage < this.rowCount)
				{
					if (((previousCurrentPage + 1) * this.rowsPerPage) + this.rowsPerPage < (this.rowCount + this.rowsPerPage))
					{
						currentPageInt = previousCurrentPage + 1;
					}
				}
				forceRecalcPageVisibleRows = true;
			}
		}
		else if (resultsPage.equals("LAST"))
		{
			//Make the entire last page visible 
			currentPageInt = ((this.rowCount-1)/this.rowsPerPage);
			// With 1200 rows and 500 per page this is 1199 / 500 = 2, showing rows 1000 to 1200; 0
			// rows give page 0 because -1 / 500 truncates to 0. No recalculation follows, so no
			// fudge is applied.
			this.firstVisibleRow = currentPageInt * this.rowsPerPage;
			if ((this.firstVisibleRow) < 0)
			{
				this.firstVisibleRow = 0;
			}
			this.lastVisibleRow = this.rowCount;
		}
		else if (resultsPage.equals("ALL"))
		{
			currentPageInt = 0;						// leave this at 0 for "ALL"
			this.enableRowRange = true;
			this.firstVisibleRow = 0;
			this.lastVisibleRow = this.rowCount;
		}
		else
		{
			try
			{
				// The number is not checked against the row count: "7" with 1200 rows and 500 per
				// page leaves first and last both capped at 1200. An unparsable token falls back
				// to page 0.
				currentPageInt = Integer.parseInt(resultsPage);
			}
			catch (NumberFormatException e)
			{
				currentPageInt = 0;
			}
			forceRecalcPageVisibleRows = true;
		}

		// Every branch stores its page, but only flagged branches recompute rows; LAST and ALL set
		// the rows directly, and DOWN at the end keeps the earlier ones.
		this.currentPage = currentPageInt;
		if (forceRecalcPageVisibleRows)
		{
			recalcPageVisibleRows();
		}
		
		// disable arrows at the ends of the range
		recalcPageArrows();
		
		// build RowRange comment
		buildRowRangeComment();
		
		return currentPageInt;
	}
	
	public int getCurrentPage()
	{
		return this.currentPage;
	}
	
	/**
	 * Uses whatever fudge is stored, which parseResultsPageParam resets to 0 and the step methods
	 * set to 1 or -1.
	 */
	public void setCurrentPage(int currentPage)
	{
		this.currentPage = currentPage;
		recalcPageVisibleRows();
	}	

	public int decrementCurrentPage()
	{
		if (this.currentPage > 0)
		{
			// Going from page 1 to page 0 with 500 per page gives first 1 and last 500, because of
			// the +1 fudge.
			this.currentPage--;
			this.setPageRowCountFudge(1);
			recalcPageVisibleRows();
		}
		return this.currentPage;
	}
	
	public int incrementCurrentPage()
	{
		// Moves forward only while rows remain after the last visible row.
		if (this.getLastVisibleRow() < this.getRowCount())
		{
			// From page 0 showing rows 0 to 500 of 1200, this goes to page 1 with first 499 and
			// last 1000, due to the -1 fudge.
			this.currentPage++;
			this.setPageRowCountFudge(-1);
			recalcPageVisibleRows();
		}
		return this.currentPage;
	}
	
	public int getFirstVisibleRow()
	{
		return this.firstVisibleRow;
	}
	
	/**
	 * Plain setter; page, arrows and comment are left unchanged.
	 */
	public void setFirstVisibleRow(int firstVisibleRow)
	{
		this.firstVisibleRow = firstVisibleRow;
	}
	
	public int getLastVisibleRow()
	{
		return this.lastVisibleRow;
	}
	
	public void setLastVisibleRow(int lastVisibleRow)
	{
		this.lastVisibleRow = lastVisibleRow;
	}
	
	public int getRowsPerPage()
	{
		return this.rowsPerPage;
	}

	public void setRowsPerPage(int rowsPerPage)
	{
		setRowsPerPage(rowsPerPage, false);
	}
	/**
	 * With forceRecalc, the page size is capped at a non-zero rowCount, and all rows become visible
	 * when it is larger; without it only the field changes.
	 */
	public void setRowsPerPage(int rowsPerPage, boolean forceRecalc)
	{
		this.rowsPerPage = rowsPerPage;
		if (forceRecalc)
		{
			// Recalculation runs with the new, uncapped size, and the cap then overrides the
			// visible rows: for rowCount 120 and a size of 500 the size becomes 120 with rows 0 to
			// 120. A row count of 0 leaves the size uncapped.
			recalcPageVisibleRows();
			if (rowsPerPage > this.getRowCount() && this.getRowCount() > 0)
			{
				// Reset to limit
				rowsPerPage = this.getRowCount();
				this.setFirstVisibleRow(0);
				this.setLastVisibleRow(this.getRowCount());
			}
			this.rowsPerPage = rowsPerPage;
		}
	}
	
	public boolean hasEnableRowRange()
	{
		return this.enableRowRange;
	}

	public void setEnableRowRange(boolean value) 
	{
		setEnableRowRange(value, false);
	}
	
	public void setEnableRowRange(boolean value, boolean forceRecalc) 
	{
		this.enableRowRange = value;
		if (forceRecalc) 
		{
			if (this.enableRowRange)
			{
				// force recalculation of visible rows
				recalcPageVisibleRows();
			}
			else
			{
				// recalcPageVisibleRows overwrites these two values from currentPage, so the
				// result ends up the same as in the true branch.
				this.firstVisibleRow = 0;
				this.lastVisibleRow = this.getRowCount(); 
				recalcPageVisibleRows();
			}
		}
	}
	
	public int getPageRowCountFudge()
	{
		return this.pageRowCountFudge;
	}
	
	public void setPageRowCountFudge(int value)
	{
		this.pageRowCountFudge = value;
	}
	
	public int getRowCount()
	{
		return this.rowCount;
	}

	/**
	 * Only stores the count; visible rows, arrows and comment change on the next recalculation or
	 * parsed request.
	 */
	public void setRowCount(int rowCount)
	{
		this.rowCount = rowCount;
	}

	public int getRowCountWithGroups()
	{
		return this.rowCountWithGroups;
	}

	/**
	 * Stored and returned only; no paging arithmetic here uses it.
	 */
	public void setRowCountWithGroups(int value)
	{
		this.rowCountWithGroups = value;
	}

	
	public boolean hasEnableFirstPageArrow()
	{
		return this.enableFirstPageArrow;
	}
	
	public void setEnableFirstPageArrow(boolean value)
	{
		this.enableFirstPageArrow = value;
	}
	
	public boolean hasEnableLastPageArrow()
	{
		return this.enableLastPageArrow;
	}
	
	public void setEnableLastPageArrow(boolean value)
	{
		this.enableLastPageArrow = value;
	}
	
	public boolean hasEnablePageUpArrow()
	{
		return this.enablePageUpArrow;
	}
	
	public void setEnablePageUpArrow(boolean value)
	{
		this.enablePageUpArrow = value;
	}
	
	public boolean hasEnablePageDownArrow()
	{
		return this.enablePageDownArrow;
	}
	
	public void setEnablePageDownArrow(boolean value)
	{
		this.enablePageDownArrow = value;
	}

	public String getRowRangeComment() 
	{
		return this.rowRangeComment;
	}

	public void setRowRangeComment(String rowRangeComment) 
	{
		this.rowRangeComment = rowRangeComment;
	}
	
}
