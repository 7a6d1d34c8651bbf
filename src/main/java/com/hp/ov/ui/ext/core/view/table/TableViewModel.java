/*
 * Serves a Swing table from an entity set's recordset, with columns taken from the view info's
 * valid fields. load() builds the column list and then queries the entity home using the view's
 * selection, role and merged filters, unless setEntitySet already supplied a set, which is then
 * kept as is. Cells are read by moving the recordset's single cursor while holding a lock on the
 * recordset. A reverse index maps row ids to recordset positions and is rebuilt whenever the set
 * changes. As the set's listener, entitySetEvent turns set events into row or whole-table
 * notifications. clear and close detach that listener, and close also drops the console.
 */
package com.hp.ov.ui.ext.core.view.table;

import com.hp.ifc.rep.AppEntityInfo;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.util.marshal.recordset.AppRecordset;
import com.hp.ifc.wf.AppEntityHome;
import com.hp.ifc.wf.AppSession;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ifc.wf.IAppEntitySet;
import com.hp.ifc.wf.IAppEntitySetListener;
import com.hp.ov.obs.util.AttributePath;
import com.hp.ov.portal.util.Logging;
import com.hp.ov.ui.IConsole;
import com.hp.ov.ui.table.ITableResolver;
import com.hp.ov.ui.table.OVTableModelAdapter;
import com.hp.ov.ui.util.IExpression;
import com.hp.ov.ui.util.IReference;
import com.hp.ov.ui.util.IResolver;
import com.hp.ov.ui.view.IViewInfo;
import com.hp.ov.ui.view.IViewUtilities;
import com.hp.ov.ui.view.ViewFieldInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

public class TableViewModel extends AbstractTableModel implements OVTableModelAdapter, IAppEntitySetListener {

    private IViewInfo m_viewInfo = null;

    private ViewFieldInfo[] m_fields = null;

    private IAppEntitySet m_entitySet = null;

    protected AppRecordset m_recordSet = null;

    private AppWhere m_where = null;

    private IConsole m_console = null;

    /**
     * Maps each AppOID to an Integer recordset position; filled only by resetReverseIndex and read
     * by getRowFor.
     */
    private HashMap m_reverseIndex = new HashMap();

    /**
     * Set by setEntitySet; while true, load keeps the supplied set and reload does nothing.
     */
    private boolean m_setEntitySet = false;

    /**
     * getRowCount reports 0 until this is true, and reload only runs once it is.
     */
    private boolean m_loaded = false;

    private IViewUtilities m_utils = null;

    private TablePagingModel tablePagingModel = new TablePagingModel();

    /**
     * Rows and selected attributes found by the last query, kept for paging and logging.
     */
    private int resultSetRowCount = 0;

    private int resultSetColumns = 0;

    /**
     * One name per valid field, in the same order as m_fields, so one column index works for both;
     * null makes getColumnCount return 0.
     */
    private Vector m_columnNames = null;

    private final ITableResolver resolver = new TableViewFilterResolver();

    /**
     * CTOR
     */
    public TableViewModel() {
    }

    /**
     * CTOR
     * 
     * @param p_viewInfo
     *            IViewInfo
     */
    public TableViewModel(IViewInfo p_viewInfo, IConsole p_console) {
        m_viewInfo = p_viewInfo;
        m_console = p_console;
    }

    public void setConsole(IConsole p_console) {
        m_console = p_console;

    }

    public IConsole getConsole() {
        return m_console;
    }

    public AppSession getSession() {
        return m_console.getSession();
    }

    public void setViewInfo(IViewInfo p_viewInfo) {
        m_viewInfo = p_viewInfo;
    }

    public IViewInfo getViewInfo() {
        return m_viewInfo;
    }

    public void setViewUtilities(IViewUtilities p_utils) {
        m_utils = p_utils;
    }

    public void setFilter(AppWhere p_where) {
        m_where = p_where;
    }

    public AppWhere getFilter() {
        return m_where;
    }

    public void clear() {

        m_loaded = false;

        if (m_recordSet != null) {
            m_reverseIndex.clear();
        }

        // remove any currently active listener
        if (m_entitySet != null) {
            m_entitySet.removeEntitySetListener(this);
        }

        m_entitySet = null;
        m_recordSet = null;
        m_columnNames = null;

        // getRowCount now returns 0, so the table drops its rows.
        fireTableDataChanged();
    }

    /**
     * Same teardown as clear but fires no event, and it drops the console, so anything that
     * reaches the session needs setConsole first.
     */
    public void close() {

        m_loaded = false;

        if (m_recordSet != null) {
            m_reverseIndex.clear();
        }

        // remove any currently active listener
        if (m_entitySet != null) {
            m_entitySet.removeEntitySetListener(this);
        }

        m_entitySet = null;
        m_recordSet = null;
        m_columnNames = null;
        m_console = null;
    }

    public void load() {

        // entity set is set manually - so don't load it
        if (m_setEntitySet == true) {

            m_loaded = true;

            // still have to populate the columns
            populateColumnNames();
            fireTableStructureChanged();
            return;
        }

        // Stays false until setEntitySetInternal succeeds, so rows stay hidden while the query
        // runs.
        m_loaded = false;

        m_setEntitySet = false;
        populateColumnNames();
        loadEntitySet();

        fireTableStructureChanged();

    }

    /**
     * Refreshes rows only for a queried set that has already loaded; the columns are left as they
     * are, so only a data change is fired.
     */
    public void reload() {

        if ((m_setEntitySet == true) || (m_loaded == false)) {
            return;
        }

        loadEntitySet();
        fireTableDataChanged();
    }

    /**
     * The index counts visible fields only, not every field of the view.
     */
    public ViewFieldInfo getFieldInfoByColumn(int p_col) {
        return (m_fields[p_col]);
    }

    public int getColumnCount() {
        if (m_columnNames == null) {
            return 0;
        }

        return m_columnNames.size();
    }

    // This is the internal name of the column
    public String getColumnName(int col) {
        if ((col < m_fields.length) && (col != -1)) {
            return m_fields[col].getID().toString();
        } else {
            // Falls back to AbstractTableModel's letter names (A, B, ...) for columns outside the
            // visible fields.
            return super.getColumnName(col);
        }
    }

    // This returns the name to be used as table header name
    public String getColumnHeader(int col) {
        if ((col < m_fields.length) && (col != -1)) {
            return (String) m_columnNames.get(col);
        }
        return super.getColumnName(col);
    }

    /**
     * Reads a cell by moving the shared cursor and then reading from it; both steps sit under one
     * lock so another reader cannot move the cursor in between. Column 2, for example, resolves
     * through m_fields[2]'s attribute path to that attribute's place in the set's selection.
     */
    public Object getValueAt(int p_row, int p_col) {
        if ((p_row < m_recordSet.getRecordCount()) && (p_row != -1)) {
            synchronized (m_recordSet) {
                m_recordSet.move(p_row);

                int index = getRecordSetIndexForColumn(p_col);
                if (index == -1) {
                    return null;
                }
                return m_recordSet.getValue(index);
            }
        }
        return null;

    }

    public int getRowCount() {
        if ((m_recordSet != null) && m_loaded) {
            return m_recordSet.getRecordCount();
        } else {
            return 0;
        }
    }

    /**
     * Row ids are read from the primary-key column the entity set names, as a long wrapped in an
     * AppOID; rows at or past the record count give null.
     */
    public AppOID getRowID(int p_row) {
        if (m_recordSet.getRecordCount() > p_row) {
            int pk = m_entitySet.getPrimaryKeyColumnNr();
            AppOID oid;
            synchronized (m_recordSet) {
                m_recordSet.move(p_row);
                oid = new AppOID(m_recordSet.getLong(pk));
            }
            return oid;
        }
        return null;
    }

    private void loadEntitySet() {

        if ((m_viewInfo == null) || (m_setEntitySet == true)) {
            return;
        }

        // Apply role to the view
        m_viewInfo.setRole(getSession().getRoleInfo());

        AppAttributeSelection as = m_viewInfo.getSelection();

        // A fresh AppWhere each call keeps filters from earlier loads from piling up.
        AppWhere where = new AppWhere();

        // merge the view's filter
        if (m_viewInfo.getFilterInfo() != null) {
            where.merge(m_viewInfo.getFilterInfo().getWhere(getSession()));
        }
        // add additional filter
        if (m_where != null) {
            where.merge(m_where);
        }

        AppEntityHome home = getSession().getEntityHome(m_viewInfo.getItemInfo().getEntityInfo().getID());

        long now = System.currentTimeMillis();

        // create the subset list from the selection and the criterion.
        IAppEntitySet es = home.find(as, where, true, true);

        resultSetRowCount = es.getEntityCount();
        resultSetColumns = as.getSize();
        // update data for paging
        TablePagingModel pm = getTablePagingModel();
        // A new result always starts paging at row 0, with the new total.
        pm.setFirstVisibleRow(0);
        pm.setRowCount(resultSetRowCount);

        // Both timestamps are taken right after the find, so the second logged time covers only
        // setEntitySetInternal.
        long nowAfterFind = System.currentTimeMillis();
        long nowBeforeSet = System.currentTimeMillis();

        setEntitySetInternal(es);

        long nowAfterSet = System.currentTimeMillis();

        String msg = "loadEntitySet() Entity: " + es.getEntityInfo().getName() + ",  resultSetRowCount: "
                + resultSetRowCount + ",  resultSetColumns: " + resultSetColumns;
        String findMsg = "   home.find(as, where):   " + (nowAfterFind - now) + " ms";
        String subsetMsg = "   setEntitySetInternal(): " + (nowAfterSet - nowBeforeSet) + " ms";
        Logging.println(3, "loadEntitySet()", msg);
        Logging.println(3, "loadEntitySet()", findMsg);
        Logging.println(3, "loadEntitySet()", subsetMsg);
    }

    public boolean isSubset() {
        return this.isSubset(m_viewInfo.getSelection());
    }

    /**
     * True when the current set's selection already holds every attribute of as: a set selecting
     * a, b and c covers a and c but not a and d. With no set it is false.
     */
    public boolean isSubset(AppAttributeSelection as) {
        if (m_entitySet == null) {
            return false;
        }

        // get current selection of recordset
        AppAttributeSelection currentSelection = m_entitySet.getAttributeSelection();

        List currentList = Arrays.asList(currentSelection.getAttributesArray());
        List newList = Arrays.asList(as.getAttributesArray());

        return currentList.containsAll(newList);
    }

    /**
     * Marks the set as supplied by the caller so that a later load or reload does not replace it
     * with a query.
     */
    public void setEntitySet(IAppEntitySet p_set) {

        m_setEntitySet = true;
        setEntitySetInternal(p_set);
        fireTableStructureChanged();
    }

    private void setEntitySetInternal(IAppEntitySet p_set) {

        // remove any currently active listener
        if (m_entitySet != null) {
            // The old set must stop notifying before it is replaced, or its events would change
            // rows of the new set.
            m_entitySet.removeEntitySetListener(this);
        }

        m_entitySet = p_set;
        m_recordSet = m_entitySet.getRecordset();
        m_entitySet.addEntitySetListener(this);
        populateColumnNames();
        resetReverseIndex();

        // overall status
        m_loaded = true;
    }

    public IAppEntitySet getEntitySet() {
        return m_entitySet;
    }

    /**
     * Renders the path through the session dictionary and looks that text up in the column names;
     * gives -1 when no column matches.
     */
    public int getColumnIndexByAttribute(AttributePath path) {
        String nameFromPath = path.toString(getSession().getDictionary());
        int columnIndex = m_columnNames.indexOf(nameFromPath);
        return columnIndex;
    }

    /**
     * Keeps only fields valid for the console; a field whose toString is null or empty is listed
     * under its localized name.
     */
    private void populateColumnNames() {
        m_columnNames = new Vector();
        ViewFieldInfo[] allFields = m_viewInfo.getFields();
        Vector visibleFields = new Vector();
        for (int i = 0; i < allFields.length; i++) {
            if (allFields[i].isValid(getConsole()) == true) {
                String locName = allFields[i].getLocalizedName(m_console.getSession());
                String id = allFields[i].toString();
                if (id == null || id.length() == 0) {
                    id = locName;
                }
                m_columnNames.add(id);
                visibleFields.add(allFields[i]);
            }
        }
        m_fields = (ViewFieldInfo[]) visibleFields.toArray(new ViewFieldInfo[0]);
    }

    /**
     * Gives -1 for a column past the visible fields or before columns exist, and getValueAt then
     * shows null.
     */
    private int getRecordSetIndexForColumn(int p_col) {
        if (m_fields != null) {
            if (p_col >= m_fields.length) {
                return (-1);
            }

            return (m_entitySet.getAttributeSelection().getPlace(m_fields[p_col].getAttributePath().toOIDArray()));
        } else {
            return (-1);
        }
    }

    /**
     * Maps each id that is in the set's id list to its recordset position, the row number that
     * getValueAt and getRowID use. For example, ids A,B,C with only A and C listed map A to 0 and
     * C to 2.
     */
    private void resetReverseIndex() {
        m_reverseIndex.clear();
        // Refreshes the recordset first, since the set may have replaced it.
        m_recordSet = m_entitySet.getRecordset();
        HashSet subset = new HashSet(Arrays.asList(m_entitySet.getIdList()));
        for (int n = 0; n < m_recordSet.getRecordCount(); n++) {
            AppOID rp = getRowID(n);
            if (subset.contains(rp) == true) {
                m_reverseIndex.put(rp, new Integer(n));
            }
        }
    }

    /**
     * Returns -1 for an unknown id.
     */
    public int getRowFor(AppOID p_systemEntityProxy) {
        Integer x = (Integer) m_reverseIndex.get(p_systemEntityProxy);
        return (x == null) ? -1 : x.intValue();
    }

    /**
     * Checks if view field is viewable
     * 
     * @param p_fi
     *            view field
     * @param entityInfo
     *            current entity
     * @return true if the role allows viewing the field
     */
    public boolean isAccessible(ViewFieldInfo p_fi, AppEntityInfo entityInfo) {
        return getSession().getRoleInfo().viewAllowed(entityInfo, p_fi.getAttributeInfo());
    }

    public IAppEntity open(AppOID p_systemEntityProxy) {
        if (m_entitySet == null) {
            return null;
        }

        return m_entitySet.open(p_systemEntityProxy, true);
    }

    /**
     * Insert (1): the index is rebuilt before the lookup so the new id is found. Delete (2): the
     * row is looked up in the old index, since the removed id has no entry once it is rebuilt.
     * Update (4): positions are unchanged. Types 8 to 64 refresh everything. Errors are printed,
     * not thrown back to the set.
     */
    public void entitySetEvent(final IAppEntitySet p_set, final int p_type, final Object p_data) {
        int row = -1;

        try {
            switch (p_type) {
            case 1:
                // data is AppOID
                resetReverseIndex();
                row = getRowFor((AppOID) p_data);
                // Ids without a row fire nothing, as row -1 would read as a header change.
                if (row > -1) {
                    fireTableRowsInserted(row, row);
                }
                break;
            case 2:
                // data is AppOID
                row = getRowFor((AppOID) p_data);
                if (row > -1) {
                    resetReverseIndex();
                    fireTableRowsDeleted(row, row);
                }
                break;
            case 4:
                // data is AppOID
                row = getRowFor((AppOID) p_data);
                if (row > -1) {
                    fireTableRowsUpdated(row, row);
                }
                break;
            case 8:
            case 16:
            case 32:
            case 64:
                m_recordSet = m_entitySet.getRecordset();
                resetReverseIndex();
                fireTableDataChanged();
                break;
            default:
                break;
            }
        } catch (Throwable ex) {
            System.err.println(ex.toString());
            ex.printStackTrace();
        }
    }

    public boolean setSortOrder(java.util.List p_sortRules) {
        return false;
    }

    /**
     * The argument is only checked for null; reload filters with m_where and the view's filter,
     * not with it.
     */
    public boolean setFilter(Object p_wtm) {
        if (p_wtm != null) {
            reload();
        }
        return true;
    }

    /**
     * Ids without a row are skipped, so ids A, B and C with only B unknown give two row numbers.
     */
    public Vector convertFromIDs(Vector p_ids) {
        Vector v = new Vector();
        for (Iterator it = p_ids.iterator(); it.hasNext();) {
            AppOID id = (AppOID) it.next();
            int row = getRowFor(id);
            if (row != -1) {
                v.add(new Integer(row));
            }
        }
        return v;
    }

    /**
     * Rows at or past the record count give null and are skipped.
     */
    public Vector convertToIDs(Vector p_rows) {
        Vector v = new Vector();
        for (Iterator it = p_rows.iterator(); it.hasNext();) {
            Integer id = (Integer) it.next();
            AppOID oid = getRowID(id.intValue());
            if (oid != null) {
                v.add(oid);
            }
        }
        return v;
    }

    public boolean setRules(Object[] p_ruleWtmArray) {
        return false;
    }

    public void setResolver(IResolver p_resolver) {
    }

    public ITableResolver getResolver() {
        return resolver;
    }

    /**
     * Stores a model and a row, but get always returns null and evaluate always returns true, so
     * every expression passes.
     */
    class TableViewFilterResolver implements ITableResolver {
        TableModel resolverModel;

        int row = -1;

        public TableViewFilterResolver() {

        }

        public void setModel(TableModel p_tm) {
            resolverModel = p_tm;
        }

        public void setRow(int p_row) {
            row = p_row;
        }

        public int getRow() {
            return (row);
        }

        public Object get(IReference p_ref) {

            return null;
        }

        public boolean evaluate(IExpression p_exp) {
            return true;
        }
    }

    public void expandToObject(Object p_object) {
        // Nothing here at this time.
    }

    public TablePagingModel getTablePagingModel() {
        return tablePagingModel;
    }

    public void setTablePagingModel(TablePagingModel p_tablePagingModel) {
        tablePagingModel = p_tablePagingModel;
    }

    public int getResultSetColumns() {
        return resultSetColumns;
    }

    public void setResultSetColumns(int p_resultSetColumns) {
        resultSetColumns = p_resultSetColumns;
    }

    public int getResultSetRowCount() {
        return resultSetRowCount;
    }

    public void setResultSetRowCount(int p_resultSetRowCount) {
        resultSetRowCount = p_resultSetRowCount;
    }
}
