package com.hp.ov.ui.ext.core.view.explorer;

import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ifc.rep.AppEntityInfo;
import com.hp.ifc.rep.AppObjectModel;
import com.hp.ifc.rep.AppRoleInfo;
import com.hp.ifc.rep.views.AppExplorerViewLeaf;
import com.hp.ifc.types.AppOID;
import com.hp.ov.ui.IConsole;
import com.hp.ov.ui.IWebConsole;
import com.hp.ov.ui.item.IItemInfo;
import com.hp.ov.ui.view.IViewInfo;
import com.hp.ov.ui.view.ViewInfo;

/**
 * The info of an instance of the explorer view. It extends the regular view
 * info with a navigation view, a base view and leaf views.
 */
public class ExplorerViewInfo
    extends ViewInfo
{
    /* The OID of the base view id */
    private transient AppOID oBaseView;

    /* If set to true the navigation view will be a tree view */
    private transient boolean bTree;

    /* The attribute to base the navigation on */
    private transient AppOID oNavigationAttribute[];

    /* The view info of a non-tree navigation view */
    private transient AppOID oNavigationView;

    /* The leaf views of the explorer view */
    private transient AppExplorerViewLeaf sLeafs[];

    /**
     * Creates an empty base WebExplorerViewInfo.
     */
    public ExplorerViewInfo()
    {
        super();
        super.addImplementationClass(IWebConsole.class,
                "com.hp.ov.ui.ext.core.view.explorer.WebExplorerView");

        m_providerClass = ExplorerViewProviderInfo.class;
    }

    /**
     * Creates a new WebExplorerViewInfo for the specified item.
     */
    public ExplorerViewInfo(IItemInfo rInfo, AppOID rViewID, AppRoleInfo rRole)
    {
        super(rInfo, rViewID, "", rRole);
        super.addImplementationClass(IWebConsole.class,
                "com.hp.ov.ui.ext.core.view.explorer.WebExplorerView");

        m_providerClass = ExplorerViewProviderInfo.class;
    }

    /** Returns the OID of the base view */
    public AppOID getBaseViewID()
    {
        return oBaseView;
    }

    /** Returns the OID of the non-tree navigation view */
    public AppOID getNavigationViewID()
    {
        return oNavigationView;
    }

    /**
     * Returns the OIDs of the attributes on which the navigation is based.
     */
    public AppOID[] getNavigationAttribute()
    {
        return oNavigationAttribute;
    }

    /**
     * Returns the navigation attribute
     */
    public AppAttributeInfo getNavigationAttributeInfo()
    {
        // The last OID in the path is the navigation attribute; an empty or null path gives null.
        if ((oNavigationAttribute != null) && (oNavigationAttribute.length > 0))
        {
            return AppObjectModel
                .getAttributeInfo(oNavigationAttribute[oNavigationAttribute.length - 1]);
        }
        return null;
    }

    /**
     * Returns the entity to which the navigation attribute refers
     */
    public AppEntityInfo getNavigationEntityInfo()
    {
        AppAttributeInfo navigationAttribute = getNavigationAttributeInfo();

        if (navigationAttribute != null)
        {
            // An attribute with no target entity navigates over the view's own entity.
            if (navigationAttribute.getEntityToInfo() != null)
            {
                return navigationAttribute.getEntityToInfo();
            }
            else
            {
                return getItemInfo().getEntityInfo();
            }
        }
        return null;
    }

    /**
     * Returns true if the navigation uses a tree view instead of a non-tree view
     */
    public boolean isTree()
    {
        return bTree;
    }

    /**
     * Returns the info of the leaf views of the explorer.
     */
    public AppExplorerViewLeaf[] getLeafs()
    {
        return sLeafs;
    }

    /** Sets the view info of the leaf views of the explorer */
    public void setLeafs(AppExplorerViewLeaf rLeafs[])
    {
        sLeafs = rLeafs;
    }

    /** Sets base view info */
    public void setBaseViewInfo(AppOID rID)
    {
        oBaseView = rID;
    }

    /** Sets navigation attribute */
    public void setNavigationAttribute(AppOID rAttribute[])
    {
        oNavigationAttribute = rAttribute;
    }

    /** Sets view info of non-tree navigation view */
    public void setNavigationView(AppOID rID)
    {
        oNavigationView = rID;
    }

    /** Sets if a tree or non-tree navigation view is used. */
    public void setTree(boolean bValue)
    {
        bTree = bValue;
    }

    /**
     * Clones the view info.
     */
    @Override
    public Object clone()
        throws CloneNotSupportedException
    {
        ExplorerViewInfo result = (ExplorerViewInfo)super.clone();
        // Arrays are shared with the clone, not copied, so changing a leaf array in place affects
        // both.
        result.setBaseViewInfo(getBaseViewID());
        result.setTree(isTree());
        result.setNavigationAttribute(getNavigationAttribute());
        result.setNavigationView(getNavigationViewID());
        result.setLeafs(getLeafs());
        return result;
    }

    /**
     * Returns true if the view info is valid. It is valid if the user has
     * permission to view the navigation entity and the navigation view has a
     * valid view info itself
     */
    @Override
    public boolean isValid(IConsole console)
    {
        if (!super.isValid(console))
        {
            return false;
        }

        AppRoleInfo roleInfo = console.getSession().getRoleInfo();

        // Test that we have at least view permission on the entity in question
        AppEntityInfo navEntityInfo = getNavigationEntityInfo();

        // Without a navigation entity, or without view permission on it for the session role, the
        // view is invalid.
        if ((navEntityInfo == null) || (!roleInfo.viewAllowed(navEntityInfo)))
        {
            return false;
        }

        // Check that the navigation view is also valid
        if (getNavigationViewID() != null)
        {
            IViewInfo viewInfo = console.getViews().getViewInfo(getNavigationViewID());

            if ((viewInfo == null) || (!viewInfo.isValid(console)))
            {
                return false;
            }
        }

        return true;
    }
}
