/*
 * Builds and maintains a Swing tree model from an entity set. load() turns the view's fields and
 * filters into an attribute selection and a query, and setEntitySet() listens to the resulting set
 * and rebuilds the tree from its recordset. entitySetEvent() then applies single-record inserts,
 * removals and updates, firing the matching tree-model events. Nodes are indexed in htNodes by ID
 * so parents, later records and events can find them, and an item shown under several parents gets
 * cloned nodes kept under the same key. setViewInfo() must be called before load().
 */
package com.hp.ov.ui.ext.core.view.tree;

import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ifc.rep.AppEntityInfo;
import com.hp.ifc.rep.AppObjectModel;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.util.marshal.recordset.AppField;
import com.hp.ifc.util.marshal.recordset.AppRecordset;
import com.hp.ifc.wf.IAppEntitySet;
import com.hp.ifc.wf.IAppEntitySetListener;
import com.hp.ov.ui.IConsole;
import com.hp.ov.ui.item.IItemInfo;
import com.hp.ov.ui.util.Logging;
import com.hp.ov.ui.view.IViewInfo;
import com.hp.ov.ui.view.ViewFieldInfo;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

public class AppTreeViewModel extends DefaultTreeModel implements IAppEntitySetListener {
    protected IAppEntitySet m_entitySet;
    private IViewInfo m_viewInfo;
    /**
     * Maps each node ID to its nodes: AppOID IDs map to a Vector whose first element is the node
     * getNode() returns and whose later elements are copies or extra nodes for the same ID, while
     * other ID types map to the single node. It is cleared only in setEntitySet().
     */
    protected final Hashtable htNodes;
    private AppWhere m_where;
    private AppEntityInfo m_entityInfo;
    private IConsole m_console;
    public static final String MODULE = "TreeView";

    public AppTreeViewModel(IConsole console) {
        // The root starts as a placeholder whose ID is the string "-1", so the model is usable
        // before any entity set is loaded.
        super(new MutableTreeNode(new Object(), "No Root set", "-1"));
        this.m_entitySet = null;
        this.m_viewInfo = null;
        this.htNodes = new Hashtable();
        this.m_where = null;
        this.m_entityInfo = null;
        this.m_console = console;
    }

    public void setViewInfo(IViewInfo viewInfo) {
        this.m_viewInfo = viewInfo;
    }

    public IViewInfo getViewInfo() {
        return this.m_viewInfo;
    }

    public void setFilter(AppWhere where) {
        this.m_where = where;
    }

    public AppWhere getFilter() {
        return this.m_where;
    }

    public void reload() {
        Logging.println(3, "TreeView", "Entering OVTreeViewModel::reload");
        this.load();
        Logging.println(3, "TreeView", "Exiting OVTreeViewModel::reload");
    }

    public void clear() {
        // Only the root is replaced; htNodes and the entity set listener are left unchanged, so
        // events arriving afterwards still look up the old nodes.
        super.setRoot(new MutableTreeNode(new Object(), "No Root set", "-1"));
    }

    public void close() {
        // Detaches the model so later changes to the set no longer reach entitySetEvent(); the
        // tree already built stays as it is.
        if (this.m_entitySet != null) {
            this.m_entitySet.removeEntitySetListener(this);
        }
        this.m_entitySet = null;
    }

    public IAppEntitySet getEntitySet() {
        return this.m_entitySet;
    }

    public void load() {
        Logging.println(3, "TreeView", "Entering OVTreeViewModel::load");
        // The filter is rebuilt on each call, first from the one set with setFilter() and then
        // from the view's own filter resolved against the console session.
        AppWhere where = new AppWhere();
        if (this.m_where != null) {
            where.merge(this.m_where);
        }

        // getViewInfo() is dereferenced without a check, so setViewInfo() has to be called before
        // load().
        if (this.getViewInfo().getFilterInfo() != null) {
            where.merge(this.getViewInfo().getFilterInfo().getWhere(this.m_console.getSession()));
        }

        IItemInfo itemInfo = this.m_viewInfo.getItemInfo();
        // Selection order matters: the view fields come first, so recordset column i is view field
        // i, which getShowCurrent() relies on. The key, parent, icon, ordering and show attributes
        // follow, and later code finds them by searching the selection with
        // getIndexForAttribute().
        AppAttributeSelection selection = new AppAttributeSelection();
        if (this.m_viewInfo.getFields() != null) {
            ViewFieldInfo[] fields = this.m_viewInfo.getFields();

            for (int i = 0; i < fields.length; ++i) {
                selection.putValue(fields[i].getAttributePath().toOIDArray());
            }
        }

        selection.putValue(itemInfo.getEntityInfo().getPrimaryKeyID());
        // a multi-parent relation is not selected here; it is loaded separately when the tree is built
        if (itemInfo.getEntityInfo().getParentAttributeID() != null && AppObjectModel.getAttributeInfo(itemInfo.getEntityInfo().getParentAttributeID()).getSystemType() != 372965378L) {
            selection.putValue(itemInfo.getEntityInfo().getParentAttributeID());
        }

        if (itemInfo.getEntityInfo().getIconAttributeID() != null) {
            selection.putValue(itemInfo.getEntityInfo().getIconAttributeID());
        }

        if (itemInfo.getEntityInfo().getOrderingAttributeID() != null) {
            selection.putValue(itemInfo.getEntityInfo().getOrderingAttributeID());
        }

        if (itemInfo.getEntityInfo().getDefaultShowAttributeID() != null) {
            selection.putValue(itemInfo.getEntityInfo().getDefaultShowAttributeID());
        }

        // Runs the query on the item entity's home and hands the resulting set to setEntitySet(),
        // which builds the tree.
        this.setEntitySet(this.m_console.getSession().getEntityHome(itemInfo.getEntityInfo().getID()).find(selection, where, true, true));
        Logging.println(3, "TreeView", "Exiting OVTreeViewModel::load");
    }

    public void setEntitySet(IAppEntitySet entitySet) {
        Logging.println(3, "TreeView", "Entering OVTreeViewModel::setEntitySet");

        try {
            // Unregistering from the previous set first keeps its events from being applied to the
            // new tree.
            if (this.m_entitySet != null) {
                this.m_entitySet.removeEntitySetListener(this);
            }

            this.m_entitySet = entitySet;
            // With a null set nothing below runs, so the previous root and nodes stay in place.
            if (this.m_entitySet != null) {
                this.m_entitySet.addEntitySetListener(this);
                // The map is cleared before the root is made because createNode() registers the
                // root under the entity ID in the fresh map.
                this.htNodes.clear();
                this.setRoot(this.createNode(this.m_entitySet.getEntityInfo().getID(), this.m_entitySet.getEntityInfo().getText(), this.m_entitySet.getEntityInfo().getIconName()));
                AppEntityInfo entityInfo = this.m_entitySet.getEntityInfo();
                AppRecordset recordset = this.m_entitySet.getRecordset();
                // An empty recordset leaves a tree holding only the entity root.
                if (recordset.getRecordCount() > 0) {
                    // The parent attribute's system type picks the builder: one type takes parents
                    // from a separate link entity, and any other takes each record's parent ID
                    // from a column of the record itself.
                    if (this.m_entitySet.getEntityInfo().getParentAttributeID() != null && AppObjectModel.getAttributeInfo(this.m_entitySet.getEntityInfo().getParentAttributeID()).getSystemType() == 372965378L) {
                        this.buildMultipleParentTree(entityInfo, recordset);
                    } else {
                        this.buildNormalTree(entityInfo, recordset);
                    }
                }
            }
        } catch (Throwable e) {
            System.err.println("OVOSTreeModel::setEntitySet exception: " + e.toString());
            e.printStackTrace(System.err);
        }

        Logging.println(3, "TreeView", "Exiting OVTreeViewModel::setEntitySet");
    }

    /**
     * Builds the tree in one pass over the recordset using the parent column, creating placeholder
     * nodes for parents not read yet; a final sweep then hangs unplaced nodes on the root.
     */
    private void buildNormalTree(AppEntityInfo info, AppRecordset recordset) {
        Logging.println(3, "TreeView", "Entering OVTreeViewModel::buildNormalTree");
        AppOID[] attributes = this.m_entitySet.getAttributeSelection().getAttributesArray();
        int primaryKeyIndex = getIndexForAttribute(attributes, info.getPrimaryKeyID());
        int parentIndex = getIndexForAttribute(attributes, info.getParentAttributeID());
        int iconIndex = getIndexForAttribute(attributes, info.getIconAttributeID());
        int showIndex = getIndexForAttribute(attributes, info.getDefaultShowAttributeID());
        int orderingIndex = getIndexForAttribute(attributes, info.getOrderingAttributeID());
        // Sorting by parent and then ordering groups siblings in ordering order, and because
        // children are appended they keep that order. Without an ordering column but with a parent
        // column, rows are sorted by the show column.
        if (orderingIndex > -1) {
            if (parentIndex > -1) {
                recordset.setSort(new int[]{parentIndex, orderingIndex});
            } else {
                recordset.setSort(new int[]{orderingIndex});
            }
        } else if (parentIndex > -1) {
            recordset.setSort(new int[]{showIndex});
        }

        recordset.moveFirst();
        AppField[] fields = recordset.getFields();

        // fields is fetched once and read again after each moveNext(), so the loop relies on those
        // field objects following the current row.
        for (; !recordset.getEOF(); recordset.moveNext()) {
            AppOID parentOid = getPkParent(fields, parentIndex);
            AppOID oid = new AppOID(fields[primaryKeyIndex].getLong());
            String label = this.getShowCurrent(info, fields, showIndex, oid);
            String iconName = this.getIconName(info, fields, iconIndex, oid);
            // Records with no icon value fall back to the entity's own icon.
            if (iconName == null || iconName.length() == 0) {
                iconName = info.getIconName();
            }

            // A node may already exist as a placeholder made when a child named this record as its
            // parent; reusing it and setting the real label and icon keeps the children already
            // attached.
            MutableTreeNode node = this.getNode(oid);
            if (node == null) {
                node = this.createNode(oid, label, iconName);
            } else {
                node.setLabel(label);
                node.setIconName(iconName);
            }

            if (parentOid == null) {
                ((MutableTreeNode)this.getRoot()).add(node);
            } else {
                // Example: if record 7 names parent 3 before record 3 is read, a placeholder for 3
                // is created and 7 is attached to it; when record 3 arrives, getNode(3) returns
                // that placeholder, which is relabelled and attached in turn.
                MutableTreeNode parentNode = this.getNode(parentOid);
                if (parentNode == null) {
                    // placeholder for a parent that has not been read yet
                    parentNode = this.createNode(parentOid, "<Load later>", iconName);
                }

                // A node is attached only to the first parent seen and never to itself; a record
                // that names itself as parent stays unattached until the sweep below puts it on
                // the root.
                if (node.getParent() == null && !parentNode.getID().equals(node.getID())) {
                    parentNode.add(node);
                }
            }
        }

        // The sweep adds to the root every labelled, non-placeholder node that is still unattached
        // or whose parent is still a placeholder, meaning that parent's record never appeared; the
        // isNodeChild check keeps nodes already on the root from being added twice.
        Iterator keys = this.htNodes.keySet().iterator();

        while (keys.hasNext()) {
            Vector nodes = (Vector)this.htNodes.get(keys.next());

            for (int i = 0; i < nodes.size(); ++i) {
                MutableTreeNode node = (MutableTreeNode)nodes.elementAt(i);
                String nodeLabel = node.getLabel();
                if (nodeLabel != null && nodeLabel.length() > 0 && !nodeLabel.equals("<Load later>")
                        && (node.getParent() == null || ((MutableTreeNode)node.getParent()).getLabel().equals("<Load later>"))
                        && !node.isRoot() && node.getID() != null && !((MutableTreeNode)this.getRoot()).isNodeChild(node)) {
                    ((MutableTreeNode)this.getRoot()).add(node);
                }
            }
        }

        Logging.println(3, "TreeView", "Exiting OVTreeViewModel::buildNormalTree");
    }

    /**
     * First creates one unattached node per record, then loads the link entity named by the parent
     * attribute and attaches each child under every parent it lists; any node left without a
     * parent goes on the root.
     */
    protected void buildMultipleParentTree(AppEntityInfo info, AppRecordset recordset) {
        Logging.println(3, "TreeView", "Entering OVTreeViewModel::buildMultipleParentTree");
        AppOID[] attributes = this.m_entitySet.getAttributeSelection().getAttributesArray();
        int primaryKeyIndex = getIndexForAttribute(attributes, info.getPrimaryKeyID());
        int iconIndex = getIndexForAttribute(attributes, info.getIconAttributeID());
        int showIndex = getIndexForAttribute(attributes, info.getDefaultShowAttributeID());
        AppField[] fields = recordset.getFields();
        recordset.moveFirst();

        while (!recordset.getEOF()) {
            // No parent column is read here, because load() leaves the parent attribute out of the
            // selection for this case.
            AppOID oid = new AppOID(fields[primaryKeyIndex].getLong());
            this.createNode(oid, this.getShowCurrent(info, fields, showIndex, oid), this.getIconName(info, fields, iconIndex, oid));
            recordset.moveNext();
        }

        // relationInfo is the link entity the parent attribute points to, and relationToParent is
        // the ID of its attribute that refers back to the child record.
        AppEntityInfo relationInfo = AppObjectModel.getAttributeInfo(info.getParentAttributeID()).getEntityToInfo();
        long relationToParent = AppObjectModel.getAttributeInfo(info.getParentAttributeID()).getRelationToParent().longValue();
        AppOID parentAttribute = null;

        // The relation to parent is the link's attribute that leads back to the record holding the
        // parent attribute, the child; the parent side is the first other relation attribute that
        // points back to this view's entity.
        for (int i = 0; i < relationInfo.getAttributes().length; ++i) {
            AppAttributeInfo attribute = relationInfo.getAttributes()[i];
            if (attribute.getSystemType() == 372965377L && attribute.getEntityToInfo().getID().longValue() == this.m_viewInfo.getItemInfo().getEntityInfo().getID().longValue() && attribute.getID().longValue() != relationToParent) {
                parentAttribute = attribute.getID();
                break;
            }
        }

        // Without a matching parent-side attribute no links are loaded, and every node ends up
        // directly on the root.
        if (parentAttribute != null) {
            AppAttributeSelection selection = new AppAttributeSelection();
            selection.putValue(relationToParent);
            selection.putValue(parentAttribute);
            AppWhere emptyWhere = new AppWhere();
            AppWhere where = new AppWhere();
            where.putValue(new AppOID(relationToParent), emptyWhere);
            // The condition places an empty filter on the child-side attribute, and the selection
            // lists the child-side attribute before the parent-side one.
            AppRecordset links = this.m_console.getSession().getEntityHome(relationInfo.getID()).load(selection, where);
            if (links.getRecordCount() > 0) {
                // Field 0 is read as the child and field 1 as the parent, which follows the order
                // of the putValue calls above.
                AppField parentField = links.getField(1);
                AppField childField = links.getField(0);

                // As with the main recordset, the two field objects are read after each
                // moveNext(); links whose parent or child is not among the loaded records are
                // skipped.
                while (!links.getEOF()) {
                    MutableTreeNode parentNode = this.getNode(new AppOID(parentField.getLong()));
                    MutableTreeNode childNode = this.getNode(new AppOID(childField.getLong()));
                    if (parentNode != null && childNode != null) {
                        if (childNode.getParent() == null) {
                            parentNode.add(childNode);
                        } else {
                            // a node already placed under another parent is added again as a copy
                            MutableTreeNode copy = (MutableTreeNode)childNode.clone();
                            // The copy is registered under the same ID so that removal events
                            // reach every copy, while getNode() keeps returning the first node.
                            // clone() copies only the label, ID, icon and user object, so a copy
                            // carries no children.
                            Vector nodes = (Vector)this.htNodes.get(childNode.getID());
                            if (nodes != null) {
                                nodes.addElement(copy);
                                parentNode.add(copy);
                            }
                        }
                    }

                    links.moveNext();
                }
            }
        }

        Iterator keys = this.htNodes.keySet().iterator();

        while (keys.hasNext()) {
            Vector nodes = (Vector)this.htNodes.get(keys.next());

            for (int i = 0; i < nodes.size(); ++i) {
                MutableTreeNode node = (MutableTreeNode)nodes.elementAt(i);
                // The root is skipped by comparing ID references; every other unattached node,
                // including records that no link mentions, is added to the root.
                if (node.getParent() == null && node.getID() != ((MutableTreeNode)this.getRoot()).getID()) {
                    ((MutableTreeNode)this.getRoot()).add(node);
                }
            }
        }

        Logging.println(3, "TreeView", "Exiting OVTreeViewModel::buildMultipleParentTree");
    }

    /**
     * Reads the parent column as a Double and truncates it to a long, so 42.0 becomes AppOID 42.
     * It returns null when there is no parent column or the value is null, and callers then use
     * the root.
     */
    private AppOID getPkParent(AppField[] fields, int index) {
        if (index > -1) {
            Object value = fields[index].getValue();
            if (value != null) {
                return new AppOID(((Double)value).longValue());
            }
        }

        return null;
    }

    /**
     * For entity ID 102 the label is the text of the entity info named by the record's key.
     * Otherwise it is the texts of all valid view fields joined with " / ", so "Disk" and "Host A"
     * give "Disk / Host A", falling back to the show column. Without view fields the show column's
     * value is used directly.
     */
    protected String getShowCurrent(AppEntityInfo info, AppField[] fields, int index, AppOID oid) {
        if (info.getID().longValue() == 102L) {
            return AppObjectModel.getEntityInfo(oid).getText();
        } else if (this.getViewInfo() != null && this.getViewInfo().getFields() != null) {
            ViewFieldInfo[] viewFields = this.getViewInfo().getFields();
            String label = "";
            boolean first = false;

            for (int i = 0; i < viewFields.length; ++i) {
                if (viewFields[i].isValid(this.m_console)) {
                    // fields[i] is read for view field i, which matches only while load() puts the
                    // view fields first in the selection.
                    Object value = viewFields[i].getAttributeInfo().toObject(this.m_console.getSession(), fields[i].getString());
                    String text = viewFields[i].getAttributeInfo().valueToString(this.m_console.getSession(), value);
                    // The first valid field's text is taken even when null; later null texts are
                    // skipped instead of joined.
                    if (first) {
                        if (text != null) {
                            label = label + " / " + text;
                        }
                    } else {
                        label = text;
                        first = true;
                    }
                }
            }

            if (label == null || label.length() == 0) {
                try {
                    // A missing show column (index -1) or a null value throws here, and that is
                    // turned into an empty label.
                    label = fields[index].getValue().toString();
                } catch (RuntimeException e) {
                    label = "";
                }
            }

            return label;
        } else {
            return fields[index].getValue().toString();
        }
    }

    /**
     * Returns the icon column's string, or null when there is no icon column or reading it fails;
     * callers choose the fallback.
     */
    protected String getIconName(AppEntityInfo info, AppField[] fields, int index, AppOID oid) {
        try {
            if (index == -1) {
                return null;
            } else {
                String iconName = fields[index].getString();
                if (iconName == null) {
                    return null;
                } else {
                    return iconName;
                }
            }
        } catch (Exception e) {
            System.err.println("OVSDTreeModel::getIconName exception: " + e.toString());
            return null;
        }
    }

    /**
     * A null ID is looked up as AppOID 0, the key createNode() uses for null IDs. When several
     * nodes share an ID, the first one registered is returned. The entry is cast to a Vector, so
     * this lookup is meant for AppOID IDs.
     */
    public MutableTreeNode getNode(AppOID oid) {
        if (oid == null) {
            oid = new AppOID(0L);
        }

        Vector nodes = (Vector)this.htNodes.get(oid);
        return nodes != null ? (MutableTreeNode)nodes.elementAt(0) : null;
    }

    /**
     * Linear search by long value that returns the first match, or -1 when either argument is null
     * or nothing matches. For example, attributes 10, 20, 30 with oid 20 give 1; callers test for
     * -1 to skip absent columns.
     */
    protected static final int getIndexForAttribute(AppOID[] oids, AppOID oid) {
        int index = -1;
        if (oids != null && oid != null) {
            for (int i = 0; i < oids.length; ++i) {
                if (oids[i].longValue() == oid.longValue()) {
                    index = i;
                    break;
                }
            }
        }

        return index;
    }

    protected MutableTreeNode createNode(Object id, String label, String iconName) {
        return this.createNode(id, label, iconName, null);
    }

    /**
     * A null ID becomes AppOID 0. AppOID IDs collect in a Vector, so a second node for the same ID
     * is appended rather than replacing the first, while other ID types overwrite any earlier
     * entry.
     */
    protected MutableTreeNode createNode(Object id, String label, String iconName, Object userObject) {
        if (id == null) {
            id = new AppOID(0L);
        }

        MutableTreeNode node = new MutableTreeNode(userObject, label, id);
        node.setIconName(iconName);
        if (id instanceof AppOID) {
            Vector nodes = (Vector)this.htNodes.get(id);
            if (nodes == null) {
                nodes = new Vector();
            }

            nodes.add(node);
            this.htNodes.put(id, nodes);
        } else {
            this.htNodes.put(id, node);
        }

        return node;
    }

    /**
     * Applies one change to the loaded tree and fires the matching model event. Event 1 adds the
     * record with that ID, event 2 removes every node registered for it, and event 4 refreshes its
     * label and icon and moves it if its parent changed. A null object gives ID -1 and is ignored,
     * as are other event codes.
     */
    public void entitySetEvent(IAppEntitySet set, int event, Object object) {
        Logging.println(3, "TreeView", "Entering OVTreeViewModel::entitySetEvent");
        long id = object == null ? -1L : ((AppOID)object).longValue();

        try {
            AppField[] fields;
            switch(event) {
                case 1:
                    if (id != -1L) {
                        AppRecordset recordset = set.getRecordset();
                        AppOID[] attributes = set.getAttributeSelection().getAttributesArray();
                        int primaryKeyIndex = getIndexForAttribute(attributes, set.getEntityInfo().getPrimaryKeyID());
                        int parentIndex = getIndexForAttribute(attributes, set.getEntityInfo().getParentAttributeID());
                        int iconIndex = getIndexForAttribute(attributes, set.getEntityInfo().getIconAttributeID());
                        int showIndex = getIndexForAttribute(attributes, set.getEntityInfo().getDefaultShowAttributeID());
                        int orderingIndex = getIndexForAttribute(attributes, set.getEntityInfo().getOrderingAttributeID());
                        // Uses the same sort as buildNormalTree, although the search below uses
                        // only the one matching record.
                        if (orderingIndex > -1) {
                            if (parentIndex > -1) {
                                recordset.setSort(new int[]{parentIndex, orderingIndex});
                            } else {
                                recordset.setSort(new int[]{orderingIndex});
                            }
                        } else if (parentIndex > -1) {
                            recordset.setSort(new int[]{showIndex});
                        }

                        fields = recordset.getFields();
                        recordset.moveFirst();

                        // Scans for the record whose key equals the event ID; if it is not in the
                        // recordset, no node is added.
                        while (!recordset.getEOF()) {
                            if (id == fields[primaryKeyIndex].getLong()) {
                                AppOID parentOid = this.getPkParent(fields, parentIndex);
                                AppOID oid = new AppOID(fields[primaryKeyIndex].getLong());
                                String label = this.getShowCurrent(set.getEntityInfo(), fields, showIndex, oid);
                                String iconName = this.getIconName(set.getEntityInfo(), fields, iconIndex, oid);
                                MutableTreeNode parentNode = this.getNode(parentOid);
                                // A new node is registered even if one already exists for this ID,
                                // in which case it becomes a later entry of the same Vector.
                                MutableTreeNode node = this.createNode(new AppOID(id), label, iconName);
                                // A parent that is not in the tree, or no parent column at all,
                                // puts the node on the root.
                                if (parentNode == null) {
                                    parentNode = (MutableTreeNode)super.getRoot();
                                }

                                parentNode.add(node);
                                // The index is read after add() so the event reports the node's
                                // actual position.
                                super.nodesWereInserted(parentNode, new int[]{parentNode.getIndex(node)});
                                break;
                            }

                            recordset.moveNext();
                        }
                    }
                    break;
                case 2:
                    if (id != -1L) {
                        Object entry;
                        if ((entry = this.htNodes.get(new AppOID(id))) == null) {
                            break;
                        }

                        // Every node for the ID, including copies under other parents, is removed
                        // and announced separately; the htNodes entry itself is kept.
                        if (entry instanceof Vector) {
                            Iterator nodes = ((Vector)entry).iterator();

                            while (nodes.hasNext()) {
                                MutableTreeNode node = (MutableTreeNode)nodes.next();
                                TreeNode parent = node.getParent();
                                // Parent and index are captured before removeFromParent() because
                                // nodesWereRemoved() needs the position the node had before it was
                                // detached.
                                Object[] removed = new Object[]{node};
                                int[] indices = new int[]{parent.getIndex(node)};
                                node.removeFromParent();
                                super.nodesWereRemoved(parent, indices, removed);
                            }
                        } else {
                            MutableTreeNode node = (MutableTreeNode)entry;
                            TreeNode parent = node.getParent();
                            Object[] removed = new Object[]{node};
                            int[] indices = new int[]{parent.getIndex(node)};
                            node.removeFromParent();
                            super.nodesWereRemoved(parent, indices, removed);
                        }
                    }
                    break;
                case 4:
                    if (id != -1L) {
                        AppRecordset recordset = set.getRecordset();
                        // Only the first node registered for the ID is updated; copies keep their
                        // old label and icon.
                        MutableTreeNode node = this.getNode(new AppOID(id));
                        if (node != null) {
                            AppOID[] attributes = set.getAttributeSelection().getAttributesArray();
                            int primaryKeyIndex = getIndexForAttribute(attributes, set.getEntityInfo().getPrimaryKeyID());
                            int parentIndex = getIndexForAttribute(attributes, set.getEntityInfo().getParentAttributeID());
                            int iconIndex = getIndexForAttribute(attributes, set.getEntityInfo().getIconAttributeID());
                            int showIndex = getIndexForAttribute(attributes, set.getEntityInfo().getDefaultShowAttributeID());
                            int orderingIndex = getIndexForAttribute(attributes, set.getEntityInfo().getOrderingAttributeID());
                            if (orderingIndex > -1) {
                                if (parentIndex > -1) {
                                    recordset.setSort(new int[]{parentIndex, orderingIndex});
                                } else {
                                    recordset.setSort(new int[]{orderingIndex});
                                }
                            } else if (parentIndex > -1) {
                                recordset.setSort(new int[]{showIndex});
                            }

                            fields = recordset.getFields();
                            recordset.moveFirst();

                            while (!recordset.getEOF()) {
                                if (id == fields[primaryKeyIndex].getLong()) {
                                    AppOID parentOid = this.getPkParent(fields, parentIndex);
                                    AppOID oid = new AppOID(fields[primaryKeyIndex].getLong());
                                    String label = this.getShowCurrent(set.getEntityInfo(), fields, showIndex, oid);
                                    String iconName = this.getIconName(set.getEntityInfo(), fields, iconIndex, oid);
                                    MutableTreeNode parentNode = this.getNode(parentOid);
                                    node.setLabel(label);
                                    node.setIconName(iconName);
                                    if (parentNode == null) {
                                        parentNode = (MutableTreeNode)super.getRoot();
                                    }

                                    // This is a reference comparison: the node is moved only when
                                    // its current parent object differs from the resolved one.
                                    if (node.getParent() != parentNode) {
                                        // the node moved to another parent
                                        int[] indices = new int[1];
                                        Object[] removed = new Object[]{node};
                                        TreeNode oldParent = node.getParent();
                                        indices[0] = oldParent.getIndex(node);
                                        node.removeFromParent();
                                        parentNode.add(node);
                                        // The removal is reported with the old index taken before
                                        // detaching, and then the insertion with the new index.
                                        super.nodesWereRemoved(oldParent, indices, removed);
                                        super.nodesWereInserted(parentNode, new int[]{parentNode.getIndex(node)});
                                    } else {
                                        super.nodeChanged(node);
                                    }
                                    break;
                                }

                                recordset.moveNext();
                            }
                        }
                    }
            }
        } catch (Throwable e) {
            System.err.println(e.toString());
            e.printStackTrace();
        }

        Logging.println(3, "TreeView", "Exiting OVTreeViewModel::entitySetEvent");
    }
}
