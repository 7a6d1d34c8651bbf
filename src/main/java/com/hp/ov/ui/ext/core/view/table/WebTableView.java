/*
 * Renders a table of entities as XML elements written to a PrintWriter. A TableViewModel is
 * wrapped by a control, a sort and a group model that are given one shared lock object, and every
 * rendered row and cell is read through the outermost group model. In that model column 0 holds
 * group markers, so group-model column c matches model column c-1. load and reload fill the model,
 * build one value-display decoder per column and then apply grouping and sorting. toXML writes the
 * header, the paged body with group elements, context menus and the selected row.
 */
package com.hp.ov.ui.ext.core.view.table;

import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ifc.rep.AppEntityInfo;
import com.hp.ifc.rep.AppException;
import com.hp.ifc.sys.AppOIDFactory;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ifc.wf.IAppEntitySet;
import com.hp.ov.portal.security.ActiveRole;
import com.hp.ov.portal.util.Logging;
import com.hp.ov.ui.IAttributeValueDisplay;
import com.hp.ov.ui.IUIExtensionInfo;
import com.hp.ov.ui.IWebUIExtensionUtilities;
import com.hp.ov.ui.component.IItemSelectionListener;
import com.hp.ov.ui.component.ItemSelectionEvent;
import com.hp.ov.ui.table.OVTableControlModel;
import com.hp.ov.ui.table.OVTableGroupModel;
import com.hp.ov.ui.table.OVTableSortModel;
import com.hp.ov.ui.util.GroupInfo;
import com.hp.ov.ui.util.SortInfo;
import com.hp.ov.ui.util.view.BaseItemSetView;
import com.hp.ov.ui.view.IItemSetView;
import com.hp.ov.ui.view.IViewInfo;
import com.hp.ov.ui.view.IWebSortableView;
import com.hp.ov.ui.view.IWebView;
import com.hp.ov.ui.view.IWebViewUtilities;
import com.hp.ov.ui.view.ViewFieldInfo;
import com.hp.ov.ui.view.ViewOrderInfo;

import java.io.PrintWriter;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

public class WebTableView extends BaseItemSetView implements IWebView, IItemSetView, IWebSortableView, IItemSelectionListener
{
    /**
     * Data cell text is wrapped in these markers; any stop sequence inside the text is split
     * across two CDATA sections.
     */
    private static final String CDATA_START = "<![CDATA[";
    private static final String CDATA_STOP = "]]>";
    /**
     * Holds the entity set, view info and paging state; set to null by close.
     */
    private TableViewModel m_model;
    /**
     * Outermost model of the chain; row indexes used in rendering count group header rows as well
     * as data rows.
     */
    private OVTableGroupModel m_groupModel;
    /**
     * Maps model column name to its IAttributeValueDisplay; rebuilt on load and reload, emptied by
     * clear, null after close; duplicate column names keep the last decoder.
     */
    private Hashtable m_columnToAttributeDecoder;
    /**
     * Emitted as an XML attribute only when row-range paging is enabled.
     */
    protected String currentViewID;
    protected String resultsPage;
    protected int previousCurrentPage;
    protected ActiveRole currentRole;
    
    /**
     * The same lock object is handed to both the control model and the group model; the model
     * receives whatever console the base class returns at construction time.
     */
    public WebTableView() {
        this.m_model = new TableViewModel();
        this.m_columnToAttributeDecoder = new Hashtable();
        this.m_model.setConsole(this.getConsole());
        final Object lock = new Object();
        this.m_groupModel = new OVTableGroupModel(new OVTableSortModel(new OVTableControlModel(this.m_model, lock)), lock);
    }
    
    /**
     * Includes group header rows, so with grouping it exceeds the number of data rows.
     */
    public int getRowCountWithGroups() {
        return this.m_groupModel.getRowCount();
    }
    
    public boolean isTraversable() {
        return false;
    }
    
    public Object moveTo(final Object destination, final int direction) {
        return null;
    }
    
    /**
     * Fields get IDs before the base class and the model see the view info.
     */
    public void setViewInfo(final IViewInfo viewInfo) {
        this.confirmIDSetForFields(viewInfo);
        super.setViewInfo(viewInfo);
        this.m_model.setViewInfo(viewInfo);
    }
    
    public void setFilter(final AppWhere appWhere) {
        super.setFilter(appWhere);
        this.m_model.setFilter(appWhere);
    }
    
    /**
     * Order matters: decoders need the loaded model's column names, and grouping and sorting need
     * its column indexes.
     */
    public void load() {
        super.load();
        this.confirmIDSetForFields(this.getViewInfo());
        this.m_model.load();
        this.populateColumnDecoder();
        this.applyGroupingAndSorting();
    }
    
    /**
     * Clears the map first so columns from an earlier load do not survive; one decoder per model
     * column, built from the field info and the view's entity info.
     */
    private void populateColumnDecoder() {
        this.m_columnToAttributeDecoder.clear();
        final AppEntityInfo entityInfo = super.getViewInfo().getItemInfo().getEntityInfo();
        for (int i = 0; i < this.m_model.getColumnCount(); ++i) {
            this.m_columnToAttributeDecoder.put(this.m_model.getColumnName(i), this.getConsole().getUtilities().getAttributeValueDisplay(this.m_model.getFieldInfoByColumn(i), entityInfo));
        }
    }
    
    /**
     * Unlike load, empties the model before loading again.
     */
    public void reload() {
        super.reload();
        this.m_model.clear();
        this.confirmIDSetForFields(this.getViewInfo());
        this.m_model.load();
        this.populateColumnDecoder();
        this.applyGroupingAndSorting();
    }
    
    public void clear() {
        super.clear();
        this.m_model.clear();
        this.m_columnToAttributeDecoder.clear();
    }
    
    /**
     * The group model is closed before the model; after this, any call reaching m_model or the
     * decoder map throws NullPointerException.
     */
    public void close() {
        super.close();
        this.m_groupModel.close();
        this.m_model.close();
        this.m_model = null;
        this.m_columnToAttributeDecoder.clear();
        this.m_columnToAttributeDecoder = null;
    }
    
    /**
     * The query-restriction flag appears when a restriction is set (above -1) and the count
     * reached it, e.g. restriction 500 with 500 entities; paged-result flags need both an enabled
     * row range and a non-empty range comment.
     */
    public void toXML(final PrintWriter printWriter) {
        String attributes = "";
        final IAppEntitySet entitySet = this.m_model.getEntitySet();
        if (entitySet != null) {
            final int queryRestriction = entitySet.getEntityInfo().getQueryRestriction();
            if (queryRestriction > -1 && entitySet.getEntityCount() >= queryRestriction) {
                attributes = attributes + " isQueryRestricted='yes' numberOfRowsQueryIsRestrictedTo='" + queryRestriction + "'";
            }
        }
        final String rowRangeComment = this.m_model.getTablePagingModel().getRowRangeComment();
        final int rowCount = this.m_model.getTablePagingModel().getRowCount();
        final boolean hasEnableRowRange = this.m_model.getTablePagingModel().hasEnableRowRange();
        if (hasEnableRowRange && rowRangeComment != null && rowRangeComment.length() > 0) {
            attributes = attributes + " isPagedResults='yes' ";
            attributes += " fullRowCount='" + rowCount + "' ";
        }
        final StringBuffer sb = new StringBuffer();
        sb.append("<TableView id='");
        sb.append(this.m_model.getViewInfo().getItemInfo().getID().toString() + "' ");
        sb.append(attributes);
        // Minus one for the group marker column, so this equals the model's column count.
        sb.append(" numberOfColumns='" + (this.m_groupModel.getColumnCount() - 1) + "'");
        sb.append(" viewEnableRowRange='" + this.m_model.getTablePagingModel().hasEnableRowRange() + "'");
        // Paging attributes, and the current view ID, are written only when row-range paging is
        // enabled.
        if (hasEnableRowRange) {
            sb.append(" firstVisibleRow='" + this.m_model.getTablePagingModel().getFirstVisibleRow() + "'");
            sb.append(" lastVisibleRow='" + this.m_model.getTablePagingModel().getLastVisibleRow() + "' ");
            sb.append(" rowsPerPage='" + this.m_model.getTablePagingModel().getRowsPerPage() + "'");
            sb.append(" currentPage='" + this.m_model.getTablePagingModel().getCurrentPage() + "' ");
            if (rowRangeComment != null && rowRangeComment.length() > 0) {
                sb.append(" rowRangeComment='" + this.m_model.getTablePagingModel().getRowRangeComment() + "' ");
            }
            if (this.currentViewID != null) {
                sb.append(" currentViewID='" + this.currentViewID + "' ");
            }
        }
        sb.append(">");
        // The header is written even without an entity set; the body is written only when one
        // exists.
        printWriter.println(sb.toString());
        ((IWebViewUtilities)this.getViewUtilities()).createHelpButton(printWriter);
        printWriter.println("<Title text='" + ((IWebUIExtensionUtilities)this.getUtilities()).encodeAttribute(((IUIExtensionInfo)this.m_model.getViewInfo()).toString(this.getConsole().getSession())) + "'/>");
        this.writeHeader(printWriter);
        if (entitySet != null) {
            this.writeBody(printWriter);
        }
        printWriter.println("</TableView>");
    }
    
    /**
     * Emits one sortable header cell per visible field, identified by its model column index.
     */
    private void writeHeader(final PrintWriter printWriter) {
        printWriter.println("<Header>");
        printWriter.println("<HeaderRow>");
        // Adds one to match group-model numbering; a sort order of -1 gives 0, which no column in
        // the loop (starting at 1) matches.
        final int sortColumn = ((IWebViewUtilities)this.getViewUtilities()).getSortableView().getSortOrder() + 1;
        for (int column = 1; column < this.m_groupModel.getColumnCount(); ++column) {
            if (this.m_model.getFieldInfoByColumn(column - 1).isVisible()) {
                final String isSortColumn = (column == sortColumn) ? "yes" : "no";
                printWriter.print("<HeaderCell columnFieldID='" + (column - 1) + "' isSortColumn='" + isSortColumn + "'>");
                printWriter.print("<Anchor anchorType='sortURL' anchorText='" + ((IWebUIExtensionUtilities)this.getUtilities()).encodeAttribute(this.m_model.getColumnHeader(column - 1)) + "'/>");
                printWriter.println("</HeaderCell>");
            }
        }
        printWriter.println("</HeaderRow>");
        printWriter.println("</Header>");
    }
    
    /**
     * Writes the visible page of rows, opening a Group element at each group header row, then
     * context menus and the selected row.
     */
    private void writeBody(final PrintWriter printWriter) {
        final IWebUIExtensionUtilities webUIExtensionUtilities = (IWebUIExtensionUtilities)this.getUtilities();
        Logging.assertCondition(webUIExtensionUtilities != null);
        final IAppEntitySet entitySet = this.m_model.getEntitySet();
        final boolean isAbstract = this.m_model.getViewInfo().getItemInfo().getEntityInfo().isAbstract();
        final int columnCount = this.m_groupModel.getColumnCount();
        final boolean tableStringDataLengthLimited = ((IWebViewUtilities)this.getViewUtilities()).isTableStringDataLengthLimited();
        final int maxTableStringDataLength = ((IWebViewUtilities)this.getViewUtilities()).getMaxTableStringDataLength();
        // Keeps one opened entity per entity type ID, the first row seen of that type, for the
        // context menus.
        final HashMap entitiesByType = new HashMap();
        // Defaults to the view's item ID; for an abstract entity info it is replaced per row by
        // the string of that row's entity.
        String entityTypeID = this.m_model.getViewInfo().getItemInfo().getID().toString();
        String selectedRowID = null;
        String selectedRowEntityTypeID = null;
        // Only the first selected entity is considered.
        final IAppEntity[] selectedEntities = this.getSelectedEntities();
        if (selectedEntities != null && selectedEntities.length != 0) {
            selectedRowID = selectedEntities[0].getID().toString();
        }
        printWriter.println("<Body>");
        boolean groupOpen = false;
        // Without paging the range covers every group-model row; with paging a last visible row of
        // 0 means no upper bound and otherwise the smaller bound wins, e.g. first 10 and last 20
        // of 30 renders data rows 10 to 19.
        int firstVisibleRow = 0;
        int lastRow = this.m_groupModel.getRowCount();
        final int rowsPerPage = this.m_model.getTablePagingModel().getRowsPerPage();
        if (this.m_model.getTablePagingModel().hasEnableRowRange()) {
            firstVisibleRow = this.m_model.getTablePagingModel().getFirstVisibleRow();
            int lastVisibleRow = this.m_model.getTablePagingModel().getLastVisibleRow();
            if (lastVisibleRow == 0) {
                lastVisibleRow = lastRow;
            }
            if (lastVisibleRow < lastRow) {
                lastRow = lastVisibleRow;
            }
        }
        // firstRow and dataRow count data rows only, while tableRow and row index group-model rows
        // including group headers.
        final int firstRow = firstVisibleRow;
        int dataRow = firstRow;
        int groupRow = -1;
        int skipped = 0;
        int tableRow = 0;
        // Skip the data rows before the first visible one, remembering the last group row passed
        if (this.m_groupModel != null && this.m_groupModel.getRowCount() > 0) {
            // Example: rows [group, data, data, data] with firstRow 1 gives groupRow 0, skipped 1
            // and tableRow 2; with firstRow 0 the loop runs once and consumes only a leading group
            // row.
            do {
                if (this.isGroupRow(tableRow)) {
                    groupRow = tableRow;
                    ++tableRow;
                }
                else if (skipped < firstRow) {
                    ++skipped;
                    ++tableRow;
                }
            } while (skipped < firstRow && tableRow < this.m_groupModel.getRowCount());
        }
        // Reopens the group that contains the first visible data row, since its header row was
        // skipped.
        if (groupRow != -1) {
            final String groupHeader = this.generateGroupHeader(groupRow, skipped, rowsPerPage);
            // Each render gives the group a fresh OID.
            printWriter.println("<Group id='" + AppOIDFactory.create() + "' text='" + webUIExtensionUtilities.encodeAttribute(groupHeader) + "'");
            // The expand attribute is written only for a TableViewInfo and is true unless the view
            // starts collapsed.
            if (this.m_model.getViewInfo() instanceof TableViewInfo) {
                final boolean expand = !((TableViewInfo)this.m_model.getViewInfo()).isInitialCollapsed();
                printWriter.print(" expand='" + expand + "'");
            }
            printWriter.println(">");
            groupOpen = true;
        }
        int row = tableRow;
        // Stops at the paging bound or at the model's data row count, whichever is reached first.
        while (dataRow < lastRow && dataRow < this.m_model.getRowCount()) {
            // A group header closes the open group and opens a new one without advancing dataRow.
            if (this.isGroupRow(row)) {
                if (groupOpen) {
                    printWriter.println("</Group>");
                }
                final String groupHeader = this.generateGroupHeader(row, dataRow + 1, rowsPerPage);
                printWriter.println("<Group id='" + AppOIDFactory.create() + "' text='" + webUIExtensionUtilities.encodeAttribute(groupHeader) + "'");
                if (this.m_model.getViewInfo() instanceof TableViewInfo) {
                    final boolean expand = !((TableViewInfo)this.m_model.getViewInfo()).isInitialCollapsed();
                    printWriter.print(" expand='" + expand + "'");
                }
                printWriter.println(">");
                groupOpen = true;
            }
            else {
                final AppOID rowID = this.getRowID(row);
                if (isAbstract) {
                    entityTypeID = entitySet.getEntity(rowID).toString();
                }
                if (!entitiesByType.containsKey(entityTypeID)) {
                    entitiesByType.put(entityTypeID, this.m_model.open(rowID));
                }
                // The selection is matched by comparing ID strings.
                if (selectedRowID != null && rowID != null && selectedRowID.equals(rowID.toString())) {
                    selectedRowEntityTypeID = entityTypeID;
                }
                printWriter.println("<Row " + " id='" + rowID + "'" + " entityTypeID='" + entityTypeID + "'>");
                for (int column = 1; column < columnCount; ++column) {
                    if (this.m_model.getFieldInfoByColumn(column - 1).isVisible()) {
                        // Read at the group-model column, which is one past the model column used
                        // for field info.
                        final Object value = this.m_groupModel.getValueAt(row, column);
                        String text;
                        String image;
                        String imageText;
                        // A null value gives empty text, image and image text without consulting
                        // the decoder.
                        if (value == null) {
                            text = "";
                            image = "";
                            imageText = "";
                        }
                        else {
                            final IAttributeValueDisplay attributeValueDisplay = (IAttributeValueDisplay)this.m_columnToAttributeDecoder.get(this.m_model.getColumnName(column - 1));
                            Logging.assertCondition(attributeValueDisplay != null);
                            try {
                                // Dates are formatted with a SimpleDateFormat pattern chosen by
                                // the attribute's display format for the session; the decoder
                                // still supplies the image and its text.
                                if (value instanceof Date) {
                                    final AppAttributeInfo attributeInfo = this.m_model.getFieldInfoByColumn(column - 1).getAttributeInfo();
                                    final int displayFormat = attributeInfo.getDisplayFormat(this.getConsole().getSession());
                                    text = new SimpleDateFormat(DateFormatHelper.getFormatString(this.getConsole().getSession(), displayFormat)).format(value);
                                }
                                else {
                                    text = attributeValueDisplay.getValueAsString(value);
                                }
                                // Asks for the ".16" image variant and uses its path, or an empty
                                // string when there is none.
                                image = ((attributeValueDisplay.getImage(value, ".16") != null) ? attributeValueDisplay.getImage(value, ".16").getPath() : "");
                                imageText = attributeValueDisplay.getImageText(value);
                            }
                            catch (final AppException ex) {
                                // Only an AppException with ID 2 is absorbed, giving an empty
                                // cell; any other ID is rethrown.
                                if (ex.getId() != 2L) {
                                    throw ex;
                                }
                                text = null;
                                imageText = null;
                                image = null;
                            }
                            if (text == null) {
                                text = "";
                            }
                            if (image == null) {
                                image = "";
                            }
                            if (imageText == null) {
                                imageText = "";
                            }
                        }
                        // Example: with a limit of 40, a 55-character text becomes its first 40
                        // characters plus "...", 43 in all.
                        if (tableStringDataLengthLimited && text.length() > maxTableStringDataLength) {
                            text = text.substring(0, maxTableStringDataLength).concat("...");
                        }
                        printWriter.print("<Cell>");
                        // The first group-model data column renders as a form link anchor with
                        // encoded attributes; every other column renders as Data with CDATA text.
                        if (column == 1) {
                            printWriter.print("<Anchor anchorType='formURL' anchorText='" + webUIExtensionUtilities.encodeAttribute(text) + "' image='" + webUIExtensionUtilities.encodeAttribute(image) + "' imageAlternativeText='" + webUIExtensionUtilities.encodeAttribute(imageText) + "'/>");
                        }
                        else {
                            printWriter.print("<Data image=\"" + webUIExtensionUtilities.encodeAttribute(image) + "\" imageAlternativeText=\"" + webUIExtensionUtilities.encodeAttribute(imageText) + "\">");
                            printWriter.print(CDATA_START);
                            // Example: text a]]>b is written as <![CDATA[a]]]]><![CDATA[>b]]>,
                            // which parses back to a]]>b.
                            printWriter.print(text.replace(CDATA_STOP, "]]" + CDATA_STOP + CDATA_START + ">"));
                            printWriter.print(CDATA_STOP);
                            printWriter.print("</Data>");
                        }
                        printWriter.println("</Cell>");
                    }
                }
                printWriter.println("</Row>");
                // dataRow advances only on data rows, while row below advances on every row.
                ++dataRow;
            }
            ++row;
        }
        if (groupOpen) {
            printWriter.println("</Group>");
        }
        printWriter.println("</Body>");
        // Menus are built from the one opened entity per entity type.
        if (entitiesByType.size() > 0) {
            webUIExtensionUtilities.createContextMenus(printWriter, (IAppEntity[])entitiesByType.values().toArray(new IAppEntity[0]));
        }
        // If the selected row was not rendered on this page, selectedRowEntityTypeID is still null
        // and is written as the text null.
        if (selectedRowID != null) {
            printWriter.println("<SelectedRow selectedRowID='" + selectedRowID + "' selectedRowEntityTypeID='" + selectedRowEntityTypeID + "'/>");
        }
    }
    
    /**
     * Converts one group-model row index to its ID through the group model; returns null when the
     * conversion yields no ID.
     */
    private AppOID getRowID(final int row) {
        final Vector<Integer> rows = new Vector<Integer>();
        rows.add(new Integer(row));
        final Vector ids = this.m_groupModel.convertToIDs(rows);
        return (ids.size() > 0) ? (AppOID)ids.get(0) : null;
    }
    
    public void setEntitySet(final IAppEntitySet entitySet) {
        this.m_model.setEntitySet(entitySet);
    }
    
    public IAppEntitySet getEntitySet() {
        return this.m_model.getEntitySet();
    }
    
    /**
     * Fields that already have an ID keep it, so only the first call on a given view info assigns
     * new IDs.
     */
    private void confirmIDSetForFields(final IViewInfo viewInfo) {
        final ViewFieldInfo[] fields = viewInfo.getFields();
        for (int i = 0; i < fields.length; ++i) {
            if (fields[i].getID() == null) {
                fields[i].setID(AppOIDFactory.create());
            }
        }
    }
    
    /**
     * Builds the group model's order list: the grouping first, then the sort column.
     */
    private void applyGroupingAndSorting() {
        final List list = new ArrayList();
        final ViewOrderInfo[] groups = this.getViewInfo().getGroups();
        if (groups != null && groups.length > 0) {
            // Only the first group level is used, and it is dropped when its attribute path
            // matches no model column.
            final ViewOrderInfo viewOrderInfo = groups[0];
            final int columnIndexByAttribute = this.m_model.getColumnIndexByAttribute(viewOrderInfo.getFieldInfo().getAttributePath());
            if (columnIndexByAttribute > -1) {
                // Plus one for the group marker column.
                final GroupInfo groupInfo = new GroupInfo(columnIndexByAttribute + 1);
                groupInfo.setSortType(viewOrderInfo.getSortOrdering());
                list.add(groupInfo);
            }
        }
        // A sort order of -1 makes this 0, meaning no column has been chosen; sortType stays 1
        // when an explicit column exists.
        int sortColumn = ((IWebViewUtilities)this.getViewUtilities()).getSortableView().getSortOrder() + 1;
        int sortType = 1;
        // No explicit sort column yet: fall back to the view's first sort key
        if (sortColumn == 0) {
            final ViewOrderInfo[] sortKeys = this.getViewInfo().getSortKeys();
            if (sortKeys != null && sortKeys.length > 0 && sortKeys[0] != null) {
                final ViewOrderInfo sortKey = sortKeys[0];
                final ViewFieldInfo fieldInfo = sortKey.getFieldInfo();
                sortType = sortKey.getSortOrdering();
                final String sortHeader = fieldInfo.toString();
                // The sort key's column is found by comparing each column header with the field's
                // string form; a match is stored in the sortable view.
                for (int column = 0; column < this.m_model.getColumnCount(); ++column) {
                    if (this.m_model.getColumnHeader(column).equals(sortHeader)) {
                        ((IWebViewUtilities)this.getViewUtilities()).getSortableView().setSortOrder(column);
                        sortColumn = column + 1;
                        break;
                    }
                }
                // Re-read from the sortable view, so it stays 0 when no header matched.
                sortColumn = ((IWebViewUtilities)this.getViewUtilities()).getSortableView().getSortOrder() + 1;
            }
        }
        // Accepts columns 1 through the group model's column count; otherwise the list holds at
        // most the grouping.
        if (sortColumn > 0 && sortColumn <= this.m_groupModel.getColumnCount()) {
            final SortInfo sortInfo = new SortInfo(sortColumn);
            sortInfo.setSortType(sortType);
            list.add(sortInfo);
        }
        this.m_groupModel.setSortOrder(list);
    }
    
    /**
     * Sort order lives in the sortable view from the view utilities, not in this object.
     */
    public int getSortOrder() {
        return ((IWebViewUtilities)this.getViewUtilities()).getSortableView().getSortOrder();
    }
    
    public void setSortOrder(final int sortOrder) {
        ((IWebViewUtilities)this.getViewUtilities()).getSortableView().setSortOrder(sortOrder);
    }
    
    /**
     * Group header rows carry a GroupData object in column 0; data rows do not.
     */
    private boolean isGroupRow(final int row) {
        final Object value = this.m_groupModel.getValueAt(row, 0);
        return value != null && value instanceof OVTableGroupModel.GroupData;
    }
    
    /**
     * Returns an empty string for a non-group row; otherwise column header, value of the group's
     * first object and item count, e.g. Status: Open (3 items).
     */
    private String generateGroupHeader(final int row, final int firstItemRow, final int rowsPerPage) {
        String format = "";
        final Object value = this.m_groupModel.getValueAt(row, 0);
        if (value != null && value instanceof OVTableGroupModel.GroupData) {
            final OVTableGroupModel.GroupData groupData = (OVTableGroupModel.GroupData)value;
            // GroupData holds the group-model column index, so one is subtracted to reach the
            // model column.
            final int column = groupData.getModelIndex() - 1;
            final IAttributeValueDisplay attributeValueDisplay = (IAttributeValueDisplay)this.m_columnToAttributeDecoder.get(this.m_model.getColumnName(column));
            Logging.assertCondition(attributeValueDisplay != null);
            String valueAsString = attributeValueDisplay.getValueAsString(groupData.getObjects()[0]);
            if (valueAsString == null) {
                valueAsString = "";
            }
            final int remainingItems = groupData.getItems() - (firstItemRow - row);
            // The choice pattern yields an empty pair of parentheses for 0 items, 1 item for one,
            // and the count followed by items for two or more.
            format = new MessageFormat("{0}: {1} ({2,choice,0#|1#1 item|2#{2} items})").format(new Object[] { this.m_model.getColumnHeader(column), valueAsString, new Integer(groupData.getItems()) });
        }
        return format;
    }
    
    /**
     * Replaces the selection; writeBody later uses its first entity for the SelectedRow element.
     */
    public void itemSelected(final ItemSelectionEvent itemSelectionEvent) {
        this.setSelectedEntities(itemSelectionEvent.getSelectedEntities());
    }
    
    public TablePagingModel getTablePagingModel() {
        return this.m_model.getTablePagingModel();
    }
    
    public void setCurrentRole(final ActiveRole currentRole) {
        this.currentRole = currentRole;
    }
    
    public void setResultsPage(final String resultsPage) {
        this.resultsPage = resultsPage;
    }
    
    public void setPreviousCurrentPage(final int previousCurrentPage) {
        this.previousCurrentPage = previousCurrentPage;
    }
    
    public String getCurrentViewID() {
        return this.currentViewID;
    }
    
    public void setCurrentViewID(final String currentViewID) {
        this.currentViewID = currentViewID;
    }
}
