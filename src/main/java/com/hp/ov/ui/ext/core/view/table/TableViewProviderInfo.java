/*
 * Supplies table views: a fixed image, one type object that describes table capabilities, and
 * conversion of legacy table view info. convertLegacyViewInfo builds a TableViewInfo for the
 * matching console item, using the current session's role, and copies the core view properties. It
 * then copies the column auto-resize setting and turns on odd/even row coloring.
 */
package com.hp.ov.ui.ext.core.view.table;

import com.hp.ifc.rep.views.AppTableViewInfo;
import com.hp.ov.ui.IUIExtensionType;
import com.hp.ov.ui.fw.Framework;
import com.hp.ov.ui.item.IItemInfo;
import com.hp.ov.ui.util.view.LegacyViewConversionUtils;
import com.hp.ov.ui.view.IViewInfo;
import com.hp.ov.ui.view.IViewType;
import com.hp.ov.ui.view.ViewProviderInfo;

/**
 * Implements IViewProviderInfo with some predefined values
 */
public class TableViewProviderInfo extends ViewProviderInfo {

    /**
     * One instance serves both getType and getTypeInfo.
     */
    private IViewType m_type = new TableViewType();

    
    public TableViewProviderInfo() {
        super(null, "");
        super.setImageName("common/tablehoriz");
    }

    /**
     * Null input throws. Only an object whose class is exactly AppTableViewInfo is converted; any
     * other class, subclasses included, gives null.
     */
    public IViewInfo convertLegacyViewInfo(Object legacyInfo) {
        if (legacyInfo == null)
            throw new RuntimeException("legacyInfo may not be null");

        Class tbClass = legacyInfo.getClass();
        if (!tbClass.equals(AppTableViewInfo.class))
            return null;

        AppTableViewInfo avi = (AppTableViewInfo) legacyInfo;
        // The item is looked up from the console's items by the legacy view's entity info.
        IItemInfo itemInfo = Framework.getConsole().getItems().getInfo(avi.getEntityInfo());
        // create the view
        TableViewInfo gwtvi = new TableViewInfo(
                itemInfo, avi.getID(), Framework.getConsole().getSession().getRoleInfo());
        // convert all the parts which it has in common with the legacy view
        LegacyViewConversionUtils.convertCoreLegacyViewProperties(avi, gwtvi);
        // the following are the parts specific to the TableView
        gwtvi.setColumnAutoResize(avi.getColumnAutoResize());
        // set the on-by-default property
        gwtvi.setUseOddEvenColor(true);
        return gwtvi;
    }

    /**
     * @see com.hp.ov.ui.view.IViewProviderInfo#getType()
     */
    public IViewType getType() {
        return m_type;
    }

    public IUIExtensionType getTypeInfo() {
        return m_type;
    }

    /**
     * Flags a table view as a base, navigational, entity-bound and tabular type that can show
     * abstract entities; it is not allowed in dashboards and is not a summary, hierarchical or
     * composite type.
     */
    private class TableViewType implements IViewType {

        /**
         * @see com.hp.ov.ui.view.IViewType#isBase()
         */
        public boolean isBase() {
            return true;
        }

        /**
         * @see com.hp.ov.ui.view.IViewType#isNavigational()
         */
        public boolean isNavigational() {
            return true;
        }

        /**
         * @see com.hp.ov.ui.view.IViewType#isEntityBound()
         */
        public boolean isEntityBound() {
            return true;
        }

        /**
         * @see com.hp.ov.ui.view.IViewType#canDisplayAbstractEntity()
         */
        public boolean canDisplayAbstractEntity() {
            return true;
        }

        /**
         * @see com.hp.ov.ui.view.IViewType#isAllowedInDashboard()
         */
        public boolean isAllowedInDashboard() {
            return false;
        }

        /**
         * @see com.hp.ov.ui.view.IViewType#getTypeLabel()
         */
        public String getTypeLabel() {
            return "Table";
        }

        /**
         * @see com.hp.ov.ui.view.IViewType#isSummary()
         */
        public boolean isSummary() {
            return false;
        }

        /**
         * @see com.hp.ov.ui.view.IViewType#isHierarchical()
         */
        public boolean isHierarchical() {
            return false;
        }

        /**
         * @see com.hp.ov.ui.view.IViewType#isTabular()
         */
        public boolean isTabular() {
            return true;
        }

        /**
         * @see com.hp.ov.ui.view.IViewType#isComposite()
         */
        public boolean isComposite() {
            return false;
        }
    }
}
