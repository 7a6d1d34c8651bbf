package com.hp.ov.ui.ext.core.view.explorer;

import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ifc.rep.AppEntityInfo;
import com.hp.ifc.rep.AppObjectModel;
import com.hp.ifc.rep.views.AppExplorerViewLeaf;
import com.hp.ifc.rep.views.AppViews;
import com.hp.ifc.rep.views.IAppViewInfo;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.marshal.AppCriterium;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ifc.wf.IAppEntitySet;
import com.hp.ov.obs.util.AttributePath;
import com.hp.ov.ui.IConsole;
import com.hp.ov.ui.component.IItemSelectionListener;
import com.hp.ov.ui.component.ItemSelectionEvent;
import com.hp.ov.ui.ext.core.view.tree.TreeViewInfo;
import com.hp.ov.ui.util.Logging;
import com.hp.ov.ui.util.view.BaseItemSetView;
import com.hp.ov.ui.view.IItemSetView;
import com.hp.ov.ui.view.IView;
import com.hp.ov.ui.view.IViewInfo;
import com.hp.ov.ui.view.IViewProviderInfo;
import com.hp.ov.ui.view.IWebSortableView;
import com.hp.ov.ui.view.IWebView;
import com.hp.ov.ui.view.ViewFieldInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * The explorer view shows a base view together with related tables of
 * the selected entity. If there is navigation point, the attribute
 * on which the navigation point is, is shown as a navigation view of all the
 * possible values of the attribute.
 */

public class BaseExplorerView
    extends BaseItemSetView
    implements IView, IItemSetView, IItemSelectionListener
{
    /**
     * The navigation view, which allows the user to filter the values of the
     * base table on values of record in the navigation view.
     */
    protected IItemSetView m_navView = null;

    /**
     * The base view. The records of this views change when a different
     * navigation point is selected
     */
    protected IItemSetView m_baseView = null;

    /**
     * The leaf views of the base view. These views change when an item is
     * selected in the base view.
     */

    protected Vector m_leafViews = null;

    /**
     * The leaf of each leaf view, in the same order.
     */
    protected Vector m_leafs = null;

    /**
     * Creates an empty explorer view.
     */
    public BaseExplorerView()
    {
        m_leafViews = new Vector();
        m_leafs = new Vector();
    }

    /**
     * Loads the contents of the explorer
     */
    public void load()
    {
        load(-1);
    }

    /**
     * A negative sort order leaves the base view's own sort order untouched; only values of zero
     * or more are applied, and only when the base view is sortable.
     */
    public void load(int nSortOrder) {
        // The superclass load runs first so getViewInfo, getConsole and getFilter are ready before
        // any subview is built.
        super.load();

        ExplorerViewInfo viewInfo = (ExplorerViewInfo) getViewInfo();

        m_navView = createNavView();
        Logging.assertCondition(m_navView != null);

        // The explorer listens to both the navigation and the base view; itemSelected tells them
        // apart by comparing the event source to these fields. A deleted navigation or base view
        // leaves its field null, and toXML shows a message in its place.
        if (m_navView != null) {
            m_navView.addSelectionListener(this);
        }

        IConsole console = getConsole();

        IAppViewInfo legacyBaseViewInfo = AppViews.getView(viewInfo
                .getBaseViewID());
        // Yields null when no registered provider converts the legacy info.
        IViewInfo baseViewInfo = getWrappedView(legacyBaseViewInfo, console);
        m_baseView = (baseViewInfo == null) ? null : (IItemSetView) baseViewInfo.createImplementationInstance(
                getConsole().getClass());
        Logging.assertCondition(m_baseView != null);
        if (m_baseView != null) {
            m_baseView.addSelectionListener(this);
            m_baseView.setViewInfo(baseViewInfo);
        }

        if ((m_baseView instanceof IWebSortableView) && (nSortOrder >= 0)) {
            IWebSortableView sortedBaseView = (IWebSortableView) m_baseView;
            sortedBaseView.setSortOrder(nSortOrder);
        }

        // We can set the complete filter as the base view will set the proper
        // filter from the navigation info

        if (m_baseView != null) {
            m_baseView.setFilter(getFilter());
        }

        // Loading the navigation view may fire a selection, which reloads the base view through
        // itemSelected with the navigation filter applied.
        if (m_navView != null) {
            m_navView.load();
        }

        AppExplorerViewLeaf leafs[] = viewInfo.getLeafs();

        // Cleared so a repeated load does not keep leaf views from an earlier call; the old views
        // are not closed here.
        m_leafViews.clear();
        m_leafs.clear();
        // Leaf views are added in the order of the leafs array, skipping invalid ones; m_leafs
        // keeps the leaf of each, so loadLeafs pairs them by index.
        for (int i = 0; i < leafs.length; i++) {
            IViewInfo vi = getConsole().getViews().getViewInfo(
                    leafs[i].getTableViewID());

            // View may have been deleted, view must still be valid
            if ((vi != null) && vi.isValid(getConsole())) {
                IWebView webView = (IWebView) vi.createImplementationInstance(
                        getConsole().getClass());
                Logging.assertCondition(webView != null);

                // Empty all leaf views, so that no records are shown if no
                // items are selected in the base view
                AppWhere where = webView.getFilter();
                AppOID rootId = null;
                AppWhere w2 = new AppWhere();
                try {
                    rootId = webView.getViewInfo().getSelection()
                            .getAttributeId(0);

                    // Filters on the root attribute equal to 0, so the first load shows no
                    // records.
                    w2.putValue(1, new AppCriterium(
                            rootId.longValue(), new Integer(0)));
                    webView.setFilter(w2);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }

                webView.load();
                // Cleared after load, then the saved filter is put back so later loads use the
                // leaf's real filter.
                webView.clear();
                webView.setFilter(where);

                m_leafViews.add(webView);
                m_leafs.add(leafs[i]);
            }
        }
    }

    /**
     * Returns the navigation view to be used by the explorer. If the
     * navigation attribute is a valid parent chain, a tree view is used that
     * hides any non-accessible objects. Otherwise, the specified view id is
     * looked up.
     */
    private IItemSetView createNavView()
    {
        AppWhere w = null;
        ExplorerViewInfo viewInfo = (ExplorerViewInfo) getViewInfo();
        AppEntityInfo baseEntityInfo = viewInfo.getItemInfo().getEntityInfo();
        AppAttributeInfo navigationAttribute = viewInfo
                .getNavigationAttributeInfo();

        IViewInfo baseNavInfo = null;
        // A tree navigation view is used when the view is marked as a tree or the navigation
        // attribute has system type 157308; the block below also reads the attribute's system
        // type, so it needs a non-null navigation attribute even when isTree is set.
        if (viewInfo.isTree()
                || ((navigationAttribute != null) && (navigationAttribute
                        .getSystemType() == 157308L)))
        {
            AppEntityInfo navigationEntity = null;
            if (navigationAttribute
                    .getSystemType() == 372965378L)
            {
                // For system type 372965378 the tree is built over the base entity itself instead
                // of the entity the attribute points to.
                navigationEntity = baseEntityInfo;
            } else {
                navigationEntity = viewInfo.getNavigationEntityInfo();
            }
            baseNavInfo = new TreeViewInfo(getConsole().getItems().getInfo(
                    navigationEntity), navigationEntity.getID(), getConsole()
                            .getSession().getRoleInfo());
            // When the entity has a default show attribute, the tree shows that single field.
            if (baseNavInfo.getItemInfo().getEntityInfo()
                    .getDefaultShowAttributeID() != null)
            {
                ViewFieldInfo[] field = new ViewFieldInfo[1];
                field[0] = new ViewFieldInfo(
                        AppObjectModel.getAttributeInfo(baseNavInfo
                                .getItemInfo().getEntityInfo()
                                .getDefaultShowAttributeID()));
                baseNavInfo.setFields(field);
            }

            if (navigationAttribute
                    .getSystemType() == 157308L)
            {
                // Collects the base entity, unless it is abstract, plus every viewable
                // non-abstract descendant, and filters on them with criterion 21.
                Vector childrenIDs = new Vector();
                if (!baseEntityInfo.isAbstract()) {
                    childrenIDs.addElement(baseEntityInfo.getID());
                }
                getDescendants(childrenIDs, baseEntityInfo, getConsole());
                w = new AppWhere(21L,
                        (AppOID[]) childrenIDs.toArray(new AppOID[0]));
            } else if (getFilter() != null && getViewInfo().getItemInfo()
                    .getID().equals(navigationEntity.getID()))
            {
                w = getFilter();
            }
        } else {
            baseNavInfo = getConsole().getViews()
                    .getViewInfo(viewInfo.getNavigationViewID());

            if ((getFilter() != null) && (getViewInfo().getItemInfo().getID()
                    .equals(viewInfo.getNavigationEntityInfo().getID())))
            {
                w = getFilter();
            }
        }

        // With a non-tree navigation the view info comes from getNavigationViewID, and is null
        // when that view was deleted.
        if (baseNavInfo == null) {
            return null;
        }
        IItemSetView navView = (IItemSetView) baseNavInfo
                .createImplementationInstance(getConsole().getClass());

        navView.setViewInfo(baseNavInfo);
        navView.setFilter(w);
        return navView;
    }

    /**
     * Appends to rActiveEntityIDList the IDs of all recursive children that the session may view;
     * abstract entities are never added.
     */
    private static void getDescendants(Vector rActiveEntityIDList,
            AppEntityInfo parent, IConsole iCon)
    {
        Vector allChildren = new Vector(Arrays
                .asList(parent.getChildrenRecursive(true)));

        for (Iterator i = allChildren.iterator(); i.hasNext();) {
            AppEntityInfo currentEntityInfo = (AppEntityInfo) i.next();
            boolean viewAllowed = iCon.getSession()
                    .getEntityHome(currentEntityInfo.getID()).viewAllowed();
            // add the entities that are allowed to be viewed for this role

            if (((viewAllowed) || (currentEntityInfo.isAbstract()))) {
                if (!currentEntityInfo.isAbstract()) {
                    rActiveEntityIDList.addElement(currentEntityInfo.getID());
                }

            }

        }
    }

    /**
     * Reloads the explorer
     */
    public void reload()
    {
        super.reload();
    }

    /**
     * Closes the explorer, removing all the subviews.
     */
    public void close()
    {
        // Listeners are removed before closing so closing subviews cannot call back into this
        // explorer; the fields are nulled, so close cannot run twice.
        super.close();

        if (m_baseView != null) {
            m_baseView.removeSelectionListener(this);
            m_baseView.close();
        }
        m_baseView = null;

        if (m_navView != null) {
            m_navView.removeSelectionListener(this);
            m_navView.close();
        }
        m_navView = null;

        for (Iterator i = m_leafViews.iterator(); i.hasNext();) {
            IView view = (IView) i.next();

            view.close();
        }

        m_leafViews.clear();
        m_leafViews = null;
    }

    /**
     * Callback for the selection listener
     */
    public void itemSelected(ItemSelectionEvent ise)
    {

        // Every selection empties the leaf views first, so they stay empty if nothing is selected.
        for (Iterator it = m_leafViews.iterator(); it.hasNext();) {
            IView view = (IView) it.next();

            view.clear();
        }

        AppOID id = null;
        IAppEntity[] sel = ise.getSelectedEntities();
        if (sel != null && sel.length > 0 && sel[0] != null) {
            id = sel[0].getID();
        }

        if (ise.getSource().equals(m_navView)) {
            // An empty navigation selection becomes OID -1, which loadBaseView turns into a null
            // criterion on the navigation attribute.
            if (id == null) {
                id = new AppOID(-1L);
            }
            loadBaseView(id);
        } else if (ise.getSource().equals(m_baseView)) {
            if (id != null) {
                loadLeafs(id);
            }
            super.fireItemSelectionEvent(this, getItemInfo(),
                    Arrays.asList(sel));
        }
    }

    private void loadBaseView(AppOID rValue)
    {

        // Guards against selections arriving after close has nulled the base view.
        if (m_baseView == null) {
            return;
        }

        m_baseView.clear();
        ExplorerViewInfo viewInfo = (ExplorerViewInfo) getViewInfo();
        AppWhere w = new AppWhere();

        // For system type 372965378 the filter path is the navigation attribute path plus the
        // first attribute of type 372965377 on the navigation entity that points back to the
        // explorer's item; e.g. a path of 2 OIDs gives a criteria array of 3.
        if (viewInfo
                .getNavigationAttributeInfo().getSystemType() == 372965378L)
        {
            AppEntityInfo baseEntity = viewInfo.getNavigationEntityInfo();

            ArrayList attrs = new ArrayList(Arrays
                    .asList(baseEntity.getAttributes()));
            AppOID parentAttrOID = null;
            for (Iterator it = attrs.iterator(); it.hasNext();) {
                AppAttributeInfo current = (AppAttributeInfo) it.next();
                if ((current
                        .getSystemType() == 372965377L)
                        && current.getEntityToInfo().getID()
                                .equals(viewInfo.getItemInfo().getID()))
                {
                    parentAttrOID = current.getID();
                    break;
                }
            }

            Logging.println(5, "WebExplorerView",
                    "Parent Attribute: " + AppObjectModel
                            .getAttributeInfo(parentAttrOID).toString());

            AppOID criteria[] = new AppOID[viewInfo.getNavigationAttribute().length
                    + 1];
            for (int i = 0; i < viewInfo.getNavigationAttribute().length; i++) {
                criteria[i] = viewInfo.getNavigationAttribute()[i];
            }
            criteria[criteria.length - 1] = parentAttrOID;
            w.putValue(1,
                    new AppCriterium(criteria, rValue));
        } else {
            if (rValue.longValue() == -1) {
                w.putValue(1, new AppCriterium(
                        viewInfo.getNavigationAttribute(), null));
            } else {
                w.putValue(1, new AppCriterium(
                        viewInfo.getNavigationAttribute(), rValue));
            }
        }

        // The explorer's own filter is merged in so navigation narrows it rather than replacing
        // it.
        if (getFilter() != null) {
            w.merge(getFilter());
        }

        m_baseView.setFilter(w);

        m_baseView.reload();
    }

    private void loadLeafs(AppOID rValue)
    {
        int index = 0;
        // Pairs the n-th leaf view with the n-th leaf info and filters it on that leaf's relation
        // to the parent equal to the selected OID.
        for (Iterator i = m_leafViews.iterator(); i.hasNext();) {
            IItemSetView view = (IItemSetView) i.next();
            AppOID attr = ((AppExplorerViewLeaf) m_leafs.get(index)).getAttributeInfo()
                    .getRelationToParent();
            view.setFilter(new AppWhere(attr.longValue(), rValue));
            view.reload();
            ++index;
        }
    }

    private void loadLeafs(List values)
    {
        int index = 0;
        for (Iterator i = m_leafViews.iterator(); i.hasNext();) {
            IItemSetView view = (IItemSetView) i.next();
            AppOID attrOID = ((AppExplorerViewLeaf) m_leafs.get(index)).getAttributeInfo()
                    .getRelationToParent();
            // An empty list leaves the filter null; further values are ORed in as entry 2.
            AppWhere w = null;
            // OR the elements together
            for (Iterator j = values.iterator(); j.hasNext();) {
                AppOID oid = (AppOID) j.next();
                if (w == null) {
                    w = new AppWhere(attrOID.longValue(), oid);
                } else {
                    w.putValue(2,
                            new AppCriterium(attrOID.longValue(), oid));
                }
            }
            view.setFilter(w);
            view.reload();
            ++index;
        }
    }

    /**
     * Sets the entity to display, forwards the request to the base table.
     */
    @Override
    public void setEntitySet(IAppEntitySet entities)
    {
        if (m_baseView != null) {
            m_baseView.setEntitySet(entities);
        }
    }

    /**
     * Returns the entity that is shown in this view.
     */
    @Override
    public IAppEntitySet getEntitySet()
    {
        if (m_baseView != null) {
            return m_baseView.getEntitySet();
        }
        return null;
    }

    /**
     * Returns whether the view allows traversal or not
     */
    @Override
    public boolean isTraversable()
    {
        if (m_baseView != null) {
            return m_baseView.isTraversable();
        }
        return false;
    }

    /**
     * Traverses relationship in the specified direction, if allowed. The
     * request is forwarded to the base view.
     * 
     * @param rbEntity
     *            The entity to traverse from
     * @param rnDirection
     *            The direction to traverse in
     * @return The connected objects, or null if the view doesn't support
     *         traversal
     */
    @Override
    public Object moveTo(Object rbEntity, int rnDirection)
    {
        if ((m_baseView != null) && m_baseView.isTraversable()) {
            return m_baseView.moveTo(rbEntity, rnDirection);
        }
        return null;
    }

    /**
     * Builds an attribute path from the given attribute OIDs.
     */
    @SuppressWarnings("unused")
    private AttributePath createPath(AppOID attrOID[])
    {
        AppAttributeInfo info[] = new AppAttributeInfo[attrOID.length];

        for (int i = 0; i < info.length; i++) {
            info[i] = AppObjectModel.getAttributeInfo(attrOID[i]);
        }
        return new AttributePath(info);
    }

    /**
     * Utility method to find a wrapped version of this view
     * @param legacyInfo The info for which an instance needs to be found
     * @param console The console
     * @return An instance if supported, null otherwise
     */
    public static IViewInfo getWrappedView(IAppViewInfo legacyInfo,
            IConsole console)
    {

        // Each provider is asked in order and the first non-null conversion wins.
        if (legacyInfo == null)
            return null;

        Vector providers = console.getViewProviders();

        for (Enumeration e = providers.elements(); e.hasMoreElements();) {
            IViewProviderInfo provider = (IViewProviderInfo) e.nextElement();
            IViewInfo viewInfo = provider.convertLegacyViewInfo(legacyInfo);
            if (viewInfo != null)
                return viewInfo;
        }

        return null;
    }
}
