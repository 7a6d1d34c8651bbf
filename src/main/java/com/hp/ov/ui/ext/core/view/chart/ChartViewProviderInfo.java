/*
 * Describes the chart view kind to the framework and turns legacy chart records into ChartViewInfo
 * objects. A single inner ChartViewType instance answers both getType and getTypeInfo and also
 * supplies the provider's display name. convertLegacyViewInfo looks up the parent item and role
 * through the framework console, builds a ChartViewInfo, then loads the legacy record into it.
 */
package com.hp.ov.ui.ext.core.view.chart;

import com.hp.ifc.rep.views.AppChartViewInfo;
import com.hp.ov.ui.IUIExtensionType;
import com.hp.ov.ui.fw.Framework;
import com.hp.ov.ui.item.IItemInfo;
import com.hp.ov.ui.view.IViewInfo;
import com.hp.ov.ui.view.IViewType;
import com.hp.ov.ui.view.ViewProviderInfo;

/**
 * Chart view meta-information provider
 * <p>
 */
public class ChartViewProviderInfo extends ViewProviderInfo
{
    /**
     * Default constructor
     */
    public ChartViewProviderInfo()
    {
        super(null, "");
        
        super.setImageName("common/barvert");
        // m_viewType is already set here, because field initializers run as soon as super(...)
        // returns, before the rest of this body.
        super.setName(m_viewType.getTypeLabel());
    }

    public IViewType getType()
    {
    	return m_viewType;
    }

    public IUIExtensionType getTypeInfo()
    {
    	return m_viewType;
    }

    /**
     * Null input throws, while an object of any other type yields null.
     */
    public IViewInfo convertLegacyViewInfo(Object o)
    {
        if (o == null)
        {
            throw new RuntimeException("legacyInfo may not be null");
        }
        
        if (!(o instanceof AppChartViewInfo))
        {
            return null;
        }
        
        AppChartViewInfo appInfo = (AppChartViewInfo)o;
        
        IItemInfo parent = Framework.getConsole().getItems().getInfo(appInfo.getEntityInfo());
        
        ChartViewInfo  cvInfo = new ChartViewInfo(parent, appInfo.getID(), Framework.getConsole().getSession().getRoleInfo());
        
        // The constructor made a blank legacy record, and this swaps in the given one and re-reads
        // the chart settings from it.
        cvInfo.setAppChartViewInfo(appInfo);
    
        cvInfo.setName(appInfo.toString());
    
        return cvInfo;
    }

    /**
     * Flags charts as entity-bound summary base views that may appear in dashboards.
     */
    private class ChartViewType implements IViewType
    {
        public boolean isBase()
        {
            return true;
        }

        public boolean isComposite()
        {
            return false;
        }

        public boolean isNavigational()
        {
            return false;
        }

        public boolean isEntityBound()
        {
            return true;
        }

        public boolean canDisplayAbstractEntity()
        {
            return false;
        }

        public boolean isAllowedInDashboard()
        {
            return true;
        }

        public String getTypeLabel()
        {
            return "Chart";
        }

        public boolean isSummary()
        {
            return true;
        }

        public boolean isHierarchical()
        {
            return false;
        }

        public boolean isTabular()
        {
            return false;
        }

    }
    public IViewType m_viewType = new ChartViewType();

}
