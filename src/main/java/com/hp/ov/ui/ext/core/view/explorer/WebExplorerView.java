/*
 * Renders an explorer made of a navigation view, a base view and leaf views as one XML element
 * tree, and routes item selections between them by sender name. toXML writes the navigation part
 * first, then displayBaseView, then displayLeafViews, and displayMessageView stands in for any
 * absent view. The base view's table paging is resolved from resultsPage and previousCurrentPage
 * while rendering, so setCurrentRole, setResultsPage and setPreviousCurrentPage must be called
 * before toXML. The sort order lives in the sortable view of the view utilities and is read again
 * on each load.
 */
package com.hp.ov.ui.ext.core.view.explorer;

import com.hp.ifc.types.AppOID;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ov.portal.security.ActiveRole;
import com.hp.ov.ui.component.IItemSelectionListener;
import com.hp.ov.ui.component.IWebComponent;
import com.hp.ov.ui.component.ItemSelectionEvent;
import com.hp.ov.ui.ext.core.view.table.TablePagingModel;
import com.hp.ov.ui.ext.core.view.table.WebTableView;
import com.hp.ov.ui.util.Logging;
import com.hp.ov.ui.view.IItemSetView;
import com.hp.ov.ui.view.IWebSortableView;
import com.hp.ov.ui.view.IWebView;
import com.hp.ov.ui.view.IWebViewUtilities;

import java.io.PrintWriter;
import java.util.Iterator;

public class WebExplorerView extends BaseExplorerView implements IWebView, IItemSetView, IItemSelectionListener, IWebSortableView
{

	/**
	 * Receives the page index chosen during rendering as the J_CURRENT_RESULTS_PAGE attribute; it
	 * must be set before toXML when the base view is a paged table, or that call throws
	 * NullPointerException.
	 */
	protected ActiveRole currentRole;
	/**
	 * Paging token such as FIRST, UP, DOWN, LAST, ALL or a page number; null or empty is treated
	 * as FIRST.
	 */
	protected String resultsPage;
	/**
	 * Page index before this request, the base from which UP and DOWN step.
	 */
	protected int previousCurrentPage;
	private static final String CDATA_START = "<![CDATA[";
	private static final String CDATA_STOP = "]]>";
	
	public WebExplorerView()
	{
		super();
	}

	public void load()
	{
		// The base class loads with the sort order held by the sortable view, so a setSortOrder
		// call takes effect on the next load.
		super.load(((IWebViewUtilities) getViewUtilities()).getSortableView().getSortOrder());
	}

	public void reload()
	{
		super.reload();
		// load runs after the base reload so the view is loaded again with the current sort order.
		load();
	}

	public void close()
	{
		super.close();
	}

	public void selectItems(AppOID[] oids, String sender)
	{
		// sender must not be null, since equals is called on it; senders other than these two
		// names are ignored, and the target view is passed a null sender.
		if (sender.equals("WebNavigation"))
		{
			if (m_navView != null && m_navView instanceof IWebView)
			{
				((IWebView) m_navView).selectItems(oids, null);
			}
		}
		else if (sender.equals("WebBase"))
		{
			if (m_baseView != null && m_baseView instanceof IWebView)
			{
				((IWebView) m_baseView).selectItems(oids, null);
			}
		}
	}

	public void itemSelected(ItemSelectionEvent event)
	{
		// Each source updates only its own view, and the base class then handles the event as
		// well.
		if (event.getSource().toString().equals("WebNavigation"))
		{
			if (m_navView != null)
			{
				m_navView.setSelectedEntities(event.getSelectedEntities());
			}
		}
		if (event.getSource().toString().equals("WebBase"))
		{
			if (m_baseView != null)
			{
				m_baseView.setSelectedEntities(event.getSelectedEntities());
			}
		}
		super.itemSelected(event);
	}

	public void toXML(PrintWriter out)
	{
		out.println("<ExplorerView>");
		((IWebViewUtilities) getViewUtilities()).createHelpButton(out);
		out.println("<NavigationView>");
		if (m_navView != null)
		{
			((IWebComponent) m_navView).toXML(out);
		}
		else
		{
			displayMessageView(out, "The selected view contains navigation that is not implemented yet");
		}
		out.println("</NavigationView>");

		displayBaseView(out);

		displayLeafViews(out);

		out.println("</ExplorerView>");
	}
	
	private void displayBaseView(PrintWriter out)
	{
		out.println("<BaseView>");
		// The base view is written only when a navigation view also exists; with a base view but
		// no navigation view the BaseView element stays empty.
		if (m_baseView != null)
		{
			if (m_navView != null)
			{
				if (m_baseView instanceof WebTableView)
				{
					WebTableView table = (WebTableView) m_baseView;
					Integer resultsPageInt = null;
					if (table != null)
					{
						TablePagingModel tpm = table.getTablePagingModel();
						if (tpm != null)
						{
							// default to the first page when no page was requested
							String resultsPageParam = resultsPage;
							if (resultsPageParam == null || resultsPageParam.length() == 0)
							{
								resultsPageParam = "FIRST";
							}
							// This updates the paging model's visible rows before the table writes
							// itself; for example "UP" with previousCurrentPage 1 returns page 0.
							int currentPage = tpm.parseResultsPageParam(resultsPageParam, previousCurrentPage);
							currentRole.setAttribute("J_CURRENT_RESULTS_PAGE", new Integer(currentPage));
						}
					}
				}
				((IWebComponent) m_baseView).toXML(out);
			}
		}
		else
		{
			displayMessageView(out, "The selected view contains a base view that is not implemented yet");
		}
		out.println("</BaseView>");
	}

	private void displayLeafViews(PrintWriter out)
	{
		// Nothing is written when there are no leaf views.
		if (m_leafViews != null && !m_leafViews.isEmpty())
		{
			for (Iterator i = m_leafViews.iterator(); i.hasNext();)
			{

				IItemSetView iview = (IItemSetView) i.next();

				out.println("<LeafView>");

				// leaf views are only rendered when the base view has a selection
				IAppEntity selectedItems[] = (m_baseView == null) ? null : m_baseView.getSelectedEntities();
				// The selection is read again for every leaf view, so every leaf shows the same
				// message when the base view is null or has nothing selected.
				if (selectedItems == null || selectedItems.length == 0)
				{
					Logging.println(5, "WebExplorerView", "toXml - no item selected in the base view");
					displayMessageView(out, "Select an item in the table");
				}
				else
				{
					((IWebComponent) iview).toXML(out);
				}
				out.println("</LeafView>");
			}	//leaf views loop
		}
	}

	/**
	 * Wraps the text in CDATA so characters such as < and & in it are not read as markup, and
	 * flushes the writer after each message.
	 */
	private void displayMessageView(PrintWriter out, String message)
	{
		out.println("<NotSupportedView>");
		out.println(CDATA_START);
		out.println(message);
		out.println(CDATA_STOP);
		out.println("</NotSupportedView>");
		out.flush();
	}

	public int getSortOrder()
	{
		return ((IWebViewUtilities) getViewUtilities()).getSortableView().getSortOrder();
	}
	
	public void setSortOrder( int sortOrder )
	{
		((IWebViewUtilities) getViewUtilities()).getSortableView().setSortOrder(sortOrder);
	}

	/**
	 * Null unless the base view is a WebTableView.
	 */
	public TablePagingModel getTablePagingModel()
	{
		TablePagingModel tpm = null;
		if (m_baseView != null)
		{
			if (m_baseView instanceof WebTableView)
			{
				WebTableView tv = (WebTableView) m_baseView;
				tpm = tv.getTablePagingModel();
			}
		}
		return tpm;
	}

	/**
	 * 0 unless the base view is a WebTableView.
	 */
	public int getRowCountWithGroups()
	{
		int rowCountWithGroups = 0;
		if (m_baseView != null)
		{
			if (m_baseView instanceof WebTableView)
			{
				WebTableView tv = (WebTableView)m_baseView;
				rowCountWithGroups = tv.getRowCountWithGroups();
			}
		}
		return rowCountWithGroups;
	}

	public void setCurrentRole(ActiveRole currentRole)
	{
		this.currentRole = currentRole;
	}

	public void setResultsPage(String resultsPage)
	{
		this.resultsPage = resultsPage;
	}

	public void setPreviousCurrentPage(int previousCurrentPage)
	{
		this.previousCurrentPage = previousCurrentPage;
	}

}
