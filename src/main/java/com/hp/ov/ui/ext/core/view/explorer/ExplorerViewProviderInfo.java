/*
 * Turns legacy explorer view definitions into ExplorerViewInfo objects and describes the explorer
 * kind of view through a fixed view type. A caller such as BaseExplorerView.getWrappedView offers
 * legacy info to each provider in turn and keeps the first non-null result, so this provider
 * answers only for explorer definitions. The one type instance serves as both the view type and
 * the extension type info.
 */
package com.hp.ov.ui.ext.core.view.explorer;

import com.hp.ifc.rep.views.AppExplorerViewInfo;
import com.hp.ov.ui.IUIExtensionType;
import com.hp.ov.ui.fw.Framework;
import com.hp.ov.ui.item.IItemInfo;
import com.hp.ov.ui.util.view.LegacyViewConversionUtils;
import com.hp.ov.ui.view.IViewInfo;
import com.hp.ov.ui.view.IViewType;
import com.hp.ov.ui.view.ViewProviderInfo;

/**
 * Defines an explorer view
 */
public class ExplorerViewProviderInfo
    extends ViewProviderInfo
{
    /**
     * Implementation of IViewType for explorer views
     */
    private class ExplorerViewType
        implements IViewType
    {
        /**
         * Explorer views are entity-bound, hierarchical, tabular and composite, and may show
         * abstract entities, but they are not base, navigational, summary or dashboard views.
         */
        @Override
        public boolean isBase()
        {
            return false;
        }

        @Override
        public boolean isNavigational()
        {
            return false;
        }

        @Override
        public boolean isEntityBound()
        {
            return true;
        }

        @Override
        public boolean canDisplayAbstractEntity()
        {
            return true;
        }

        @Override
        public boolean isAllowedInDashboard()
        {
            return false;
        }

        @Override
        public String getTypeLabel()
        {
            return "Explorer";
        }

        /**
        * @see com.hp.ov.ui.view.IViewType#isSummary()
        */
        @Override
        public boolean isSummary()
        {
            return false;
        }

        @Override
        public boolean isHierarchical()
        {
            return true;
        }

        @Override
        public boolean isTabular()
        {
            return true;
        }

        @Override
        public boolean isComposite()
        {
            return true;
        }
    }

    /**
     * The type
     */
    private IViewType m_viewType;

    /**
     * Basic constructor
     */
    public ExplorerViewProviderInfo()
    {
        super(null, "Explorer View Provider");
        // Created once per provider and returned by both getType and getTypeInfo.
        m_viewType = new ExplorerViewType();
        super.setImageName("common/explorer");
    }

    /**
     * Utility method to convert from legacy view info
     * @param legacyInfo The legacy info to convert
     * @return The conventional view info
     */
    @Override
    public IViewInfo convertLegacyViewInfo(Object legacyInfo)
    {
        // A null argument is an error, while an unrelated type returns null so the caller can go
        // on to the next provider.
        if (legacyInfo == null)
        {
            throw new RuntimeException("legacyInfo may not be null");
        }

        if (!(legacyInfo instanceof AppExplorerViewInfo))
        {
            return null;
        }

        AppExplorerViewInfo legacy = (AppExplorerViewInfo)legacyInfo;

        // The item info and role come from the global console, not from a console passed in.
        IItemInfo itemInfo = Framework.getConsole().getItems().getInfo(legacy.getEntityInfo());

        ExplorerViewInfo explorerInfo = new ExplorerViewInfo(itemInfo,
            legacy.getID(),
            Framework.getConsole().getSession().getRoleInfo());

        // Shared view properties are set first, then the five explorer settings that
        // BaseExplorerView reads when it loads.
        LegacyViewConversionUtils.convertCoreLegacyViewProperties(legacy, explorerInfo);

        explorerInfo.setLeafs(legacy.getLeafs());
        explorerInfo.setNavigationAttribute(legacy.getNavigationAttribute());
        explorerInfo.setBaseViewInfo(legacy.getBaseViewID());
        explorerInfo.setNavigationView(legacy.getNavigationViewID());
        explorerInfo.setTree(legacy.isTree());

        return explorerInfo;
    }

    @Override
    public IViewType getType()
    {
        return m_viewType;
    }

    @Override
    public IUIExtensionType getTypeInfo()
    {
        return m_viewType;
    }
}
