package com.hp.ov.ui.ext.core.view.tree;

import com.hp.ifc.rep.views.AppTreeViewInfo;
import com.hp.ov.ui.IUIExtensionType;
import com.hp.ov.ui.fw.Framework;
import com.hp.ov.ui.item.IItemInfo;
import com.hp.ov.ui.util.view.LegacyViewConversionUtils;
import com.hp.ov.ui.view.IViewInfo;
import com.hp.ov.ui.view.IViewType;
import com.hp.ov.ui.view.ViewProviderInfo;

public class TreeViewProviderInfo extends ViewProviderInfo
{
	/**
	 * One shared type object serves both getType and getTypeInfo.
	 */
	private IViewType m_viewType = new TreeViewType();


	public TreeViewProviderInfo()
	{
		// Call the supertype's constructor.
		super(null, "Tree View Provider");

		// Set the image to be used for this view provider.
		super.setImageName("common/tree");
	}


	/**
	 * Method convertLegacyViewInfo 
	 * Converts a legacy tree view info to its current equivalent.
	 *
	 *
	 * @param legacyInfo
	 *
	 * @return IViewInfo
	 */
	public IViewInfo convertLegacyViewInfo(Object legacyInfo)
	{
		// check value for null
		if (legacyInfo == null)
		{
			// throw exception if null
			throw new RuntimeException("legacyInfo may not be null");
		}

		// check that the info is supported
		if (!(legacyInfo instanceof AppTreeViewInfo) )
		{
			// Returning null rather than throwing lets the caller try other providers for infos of
			// a different type.
			return null;
		}

		// convert to legacy type
		AppTreeViewInfo legacyTreeInfo = (AppTreeViewInfo)legacyInfo;

		// convert legacy item info to item info
		IItemInfo itemInfo = Framework.getConsole().getItems().getInfo(legacyTreeInfo.getEntityInfo());

		// prepare return
		TreeViewInfo treeViewInfo = new TreeViewInfo(itemInfo, legacyTreeInfo.getID(), Framework.getConsole().getSession().getRoleInfo() );

		// perform conversion of core properties
		LegacyViewConversionUtils.convertCoreLegacyViewProperties( legacyTreeInfo, treeViewInfo );

		// return the converted legacy view info
		return treeViewInfo;        
	}


	/**
	 * Method getType 
	 *
	 *
	 * @return IViewType
	 */
	public IViewType getType()
	{
		return m_viewType;
	}


	/**
	 * Method getTypeInfo 
	 *
	 *
	 * @return IUIExtensionType
	 */
	public IUIExtensionType getTypeInfo()
	{
		return m_viewType;
	}


	/**
	 * Describes a tree as navigational, hierarchical and entity bound, not tabular, composite or
	 * summary, and not allowed in a dashboard.
	 */
	private class TreeViewType implements IViewType
	{

		/**
		 * Method isBase Implementation of IViewType.isBase().
		 *
		 *
		 * @return boolean
		 */
		public boolean isBase()
		{
			return false;
		}


		/**
		 * Method isNavigational Implementation of IViewType.isNavigational().
		 *
		 *
		 * @return boolean
		 */
		public boolean isNavigational()
		{
			return true;
		}


		/**
		 * Method isEntityBound Implementation of IViewType.isEntityBound().
		 *
		 *
		 * @return boolean
		 */
		public boolean isEntityBound()
		{
			return true;
		}


		/**
		 * Method canDisplayAbstractEntity Implementation of IViewType.canDisplayAbstractEntity().
		 *
		 *
		 * @return boolean
		 */
		public boolean canDisplayAbstractEntity()
		{
			return true;
		}


		/**
		 * Method isAllowedInDashboard Implementation of IViewType.isAllowedInDashboard().
		 *
		 *
		 * @return boolean
		 */
		public boolean isAllowedInDashboard()
		{
			return false;
		}


		/**
		 * Method getTypeLabel Implementation of IViewType.getTypeLabel().
		 *
		 *
		 * @return String
		 */
		public String getTypeLabel()
		{
			return "Tree";
		}


		/**
		 * Method isSummary Implementation of IViewType.isSummary().
		 *
		 *
		 * @return boolean
		 */
		public boolean isSummary()
		{
			return false;
		}


		/**
		 * Method isHierarchical Implementation of IViewType.isHierarchical().
		 *
		 *
		 * @return boolean
		 */
		public boolean isHierarchical()
		{
			return true;
		}


		/**
		 * Method isTabular Implementation of IViewType.isTabular().
		 *
		 *
		 * @return boolean
		 */
		public boolean isTabular()
		{
			return false;
		}


		/**
		 * Method isComposite Implementation of IViewType.isComposite().
		 *
		 *
		 * @return boolean
		 */
		public boolean isComposite()
		{
			return false;
		}
	}
}
