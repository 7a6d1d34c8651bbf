/*
 * Stand-in for the console host's data server: the home of one entity, holding its records
 * (attribute id to value). Queries select the records that match an AppWhere; the sets that a
 * find returns follow the records that the example or a test adds, removes or changes here.
 */
package com.hp.ifc.wf;

import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ifc.rep.AppEntityInfo;
import com.hp.ifc.rep.AppObjectModel;
import com.hp.ifc.sys.AppOIDFactory;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppCriterium;
import com.hp.ifc.util.marshal.AppMap;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.util.marshal.recordset.AppRecordset;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppEntityHome {
    private static final Long ID = AppObjectModel.ID_ATTRIBUTE;

    private final AppSession m_session;
    private final AppEntityInfo m_entityInfo;
    private final List<Map<Long, Object>> m_records = new ArrayList<Map<Long, Object>>();
    private final Set<EntitySet> m_sets = Collections.newSetFromMap(new WeakHashMap<EntitySet, Boolean>());

    AppEntityHome(AppSession session, AppEntityInfo entityInfo) {
        m_session = session;
        m_entityInfo = entityInfo;
    }

    public boolean viewAllowed() {
        return true;
    }

    public IAppEntitySet find(AppAttributeSelection selection, AppWhere where) {
        return find(selection, where, true, true);
    }

    /** The matching records; the primary key is added to the selection when it is not in it. */
    public synchronized IAppEntitySet find(AppAttributeSelection selection, AppWhere where, boolean b1, boolean b2) {
        AppAttributeSelection withKey = new AppAttributeSelection();
        for (int i = 0; i < selection.getSize(); i++) {
            withKey.putValue(selection.getPath(i));
        }
        if (withKey.getPlace(new AppOID[] { m_entityInfo.getPrimaryKeyID() }) < 0) {
            withKey.putValue(m_entityInfo.getPrimaryKeyID());
        }
        EntitySet set = new EntitySet(withKey, where);
        m_sets.add(set);
        return set;
    }

    public synchronized AppRecordset load(AppAttributeSelection selection, AppWhere where) {
        return new AppRecordset(selection.getSize(), select(selection, where));
    }

    /**
     * Groups the matching records on the group-by selection: column 0 aggregates the selection's
     * first attribute by its function in the map (1 counts, any other sums), the next columns
     * hold the group values.
     */
    public synchronized AppRecordset load(AppAttributeSelection selection, AppWhere where,
            AppAttributeSelection groupBy, AppMap functions, boolean b) {
        Object function = functions == null ? null : functions.get(selection.getAttributeId(0));
        boolean count = function != null && Long.parseLong(function.toString()) == 1L;
        Map<List<Object>, double[]> groups = new LinkedHashMap<List<Object>, double[]>();
        for (Map<Long, Object> record : m_records) {
            if (matches(record, where)) {
                List<Object> key = new ArrayList<Object>();
                for (int i = 0; i < groupBy.getSize(); i++) {
                    key.add(value(record, groupBy.getPath(i)));
                }
                double[] aggregate = groups.get(key);
                if (aggregate == null) {
                    groups.put(key, aggregate = new double[1]);
                }
                Object value = value(record, selection.getPath(0));
                aggregate[0] += count ? 1 : (value instanceof Number ? ((Number) value).doubleValue() : 0);
            }
        }
        List<Object[]> rows = new ArrayList<Object[]>();
        for (Map.Entry<List<Object>, double[]> group : groups.entrySet()) {
            List<Object> row = new ArrayList<Object>();
            row.add(group.getValue()[0]);
            row.addAll(group.getKey());
            rows.add(row.toArray());
        }
        return new AppRecordset(1 + groupBy.getSize(), rows);
    }

    /** Setup: adds a record from attribute id and value pairs; a fresh id is given when 21 is missing. */
    public AppOID add(Object... attributesAndValues) {
        Map<Long, Object> record = new LinkedHashMap<Long, Object>();
        for (int i = 0; i + 1 < attributesAndValues.length; i += 2) {
            record.put(((Number) attributesAndValues[i]).longValue(), normalize(attributesAndValues[i + 1]));
        }
        if (record.get(ID) == null) {
            record.put(ID, AppOIDFactory.create().longValue());
        }
        AppOID id = new AppOID(((Number) record.get(ID)).longValue());
        synchronized (this) {
            m_records.add(record);
        }
        recordChanged(id);
        return id;
    }

    /** Setup: removes the record with the id. */
    public void remove(AppOID id) {
        synchronized (this) {
            m_records.remove(record(id));
        }
        recordChanged(id);
    }

    /** Setup: changes one value of the record with the id. */
    public void update(AppOID id, long attribute, Object value) {
        synchronized (this) {
            record(id).put(attribute, normalize(value));
        }
        recordChanged(id);
    }

    private void recordChanged(AppOID id) {
        List<EntitySet> sets;
        synchronized (this) {
            sets = new ArrayList<EntitySet>(m_sets);
        }
        for (EntitySet set : sets) {
            set.refresh(id);
        }
    }

    private static Object normalize(Object value) {
        return value instanceof AppOID ? (Object) ((AppOID) value).longValue() : value;
    }

    synchronized Map<Long, Object> record(Object id) {
        for (Map<Long, Object> record : m_records) {
            if (sameValue(record.get(ID), id)) {
                return record;
            }
        }
        return null;
    }

    private List<Object[]> select(AppAttributeSelection selection, AppWhere where) {
        List<Object[]> rows = new ArrayList<Object[]>();
        for (Map<Long, Object> record : m_records) {
            if (matches(record, where)) {
                Object[] row = new Object[selection.getSize()];
                for (int i = 0; i < row.length; i++) {
                    row[i] = value(record, selection.getPath(i));
                }
                rows.add(row);
            }
        }
        return rows;
    }

    /** Follows the path from the record through the entities that its attributes reference. */
    private Object value(Map<Long, Object> record, AppOID[] path) {
        Object value = record.get(path[0].longValue());
        for (int i = 1; i < path.length && value != null; i++) {
            AppAttributeInfo reference = AppObjectModel.getAttributeInfo(path[i - 1]);
            Map<Long, Object> referenced = reference == null || reference.getEntityToInfo() == null ? null
                    : m_session.getEntityHome(reference.getEntityToInfo().getID()).record(value);
            value = referenced == null ? null : referenced.get(path[i].longValue());
        }
        return value;
    }

    private boolean matches(Map<Long, Object> record, AppWhere where) {
        if (where != null) {
            for (Object condition : where.getValues()) {
                if (condition instanceof AppCriterium) {
                    AppCriterium criterium = (AppCriterium) condition;
                    if (!matches(value(record, criterium.getPath()), criterium.getValue())) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    private static boolean matches(Object value, Object wanted) {
        if (wanted == null) {
            return value == null || "".equals(value);
        }
        Collection<?> anyOf = wanted instanceof Object[] ? Arrays.asList((Object[]) wanted)
                : wanted instanceof Collection ? (Collection<?>) wanted : null;
        if (anyOf != null) {
            for (Object one : anyOf) {
                if (sameValue(value, one)) {
                    return true;
                }
            }
            return false;
        }
        return sameValue(value, wanted);
    }

    /** Compares numbers and ids as numbers and anything else by its text. */
    private static boolean sameValue(Object a, Object b) {
        if (a == null || b == null) {
            return false;
        }
        Double x = number(a);
        Double y = number(b);
        return x != null && y != null ? x.doubleValue() == y.doubleValue() : a.toString().equals(b.toString());
    }

    private static Double number(Object value) {
        if (value instanceof AppOID) {
            return Double.valueOf(((AppOID) value).longValue());
        }
        return value instanceof Number ? Double.valueOf(((Number) value).doubleValue()) : null;
    }

    /** The live result of a find; it follows the home's records and tells its listeners. */
    private class EntitySet implements IAppEntitySet {
        private final AppAttributeSelection m_selection;
        private final AppWhere m_where;
        private final AppRecordset m_recordset;
        private final List<IAppEntitySetListener> m_listeners = new CopyOnWriteArrayList<IAppEntitySetListener>();
        private volatile List<AppOID> m_ids;

        EntitySet(AppAttributeSelection selection, AppWhere where) {
            m_selection = selection;
            m_where = where;
            List<Object[]> rows = select(selection, where);
            m_recordset = new AppRecordset(selection.getSize(), rows);
            m_ids = ids(rows);
        }

        private List<AppOID> ids(List<Object[]> rows) {
            List<AppOID> ids = new ArrayList<AppOID>();
            for (Object[] row : rows) {
                ids.add(new AppOID(((Number) row[getPrimaryKeyColumnNr()]).longValue()));
            }
            return ids;
        }

        /** Runs the query again and tells the listeners whether the record came in, went or changed. */
        void refresh(AppOID id) {
            int event;
            synchronized (AppEntityHome.this) {
                boolean had = m_ids.contains(id);
                List<Object[]> rows = select(m_selection, m_where);
                m_recordset.setRows(rows);
                m_ids = ids(rows);
                boolean has = m_ids.contains(id);
                event = had ? (has ? CHANGED : DELETED) : (has ? INSERTED : 0);
            }
            if (event != 0) {
                for (IAppEntitySetListener listener : m_listeners) {
                    listener.entitySetEvent(this, event, id);
                }
            }
        }

        public AppRecordset getRecordset() {
            return m_recordset;
        }

        public AppEntityInfo getEntityInfo() {
            return m_entityInfo;
        }

        public AppAttributeSelection getAttributeSelection() {
            return m_selection;
        }

        public AppOID[] getIdList() {
            return m_ids.toArray(new AppOID[0]);
        }

        public int getPrimaryKeyColumnNr() {
            return m_selection.getPlace(new AppOID[] { m_entityInfo.getPrimaryKeyID() });
        }

        public int getEntityCount() {
            return m_recordset.getRecordCount();
        }

        public AppOID getEntity(AppOID id) {
            return m_entityInfo.getID();
        }

        public IAppEntity open(final AppOID id, boolean readOnly) {
            return new IAppEntity() {
                public AppOID getID() {
                    return id;
                }
            };
        }

        public IAppEntity open(AppOID id, AppAttributeSelection selection, boolean readOnly) {
            return open(id, readOnly);
        }

        public void addEntitySetListener(IAppEntitySetListener listener) {
            m_listeners.add(listener);
        }

        public void removeEntitySetListener(IAppEntitySetListener listener) {
            m_listeners.remove(listener);
        }
    }
}
