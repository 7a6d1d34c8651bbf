package com.hp.ov.ui.ext.core.view.tree;

import com.hp.ifc.rep.AppRoleInfo;
import com.hp.ifc.types.AppOID;
import com.hp.ov.ui.IConsole;
import com.hp.ov.ui.item.IItemInfo;
import com.hp.ov.ui.util.Logging;
import com.hp.ov.ui.view.ViewFieldInfo;
import com.hp.ov.ui.view.ViewInfo;

/**
 * The purpose of this class is to managed information about a tree view
 */
public class TreeViewInfo extends ViewInfo
{
	private boolean showRootHandles;
	private boolean showRootNode;
	private boolean expandOnDisplay;
	public static final String MODULE = "TreeView";
	
	
	/** 
	 * Constructs ...
	 *
	 */
	public TreeViewInfo()
	{
		super();
		showRootHandles = true;
		showRootNode = true;
		expandOnDisplay = true;
		// Registers WebTreeView as the implementation used when this view is shown in a web
		// console.
		super.addImplementationClass( getWebConsoleClass(), "com.hp.ov.ui.ext.core.view.tree.WebTreeView" );		
		// The provider class is resolved by name at run time; a missing class surfaces as
		// NoClassDefFoundError from loadClass.
		super.m_providerClass = getTreeViewProviderClass();
        Logging.println( 5, MODULE,  "Setting provider class to " + getTreeViewProviderClass() );        
	}
	
	/**
	 * Constructs ...
	 *
	 *
	 * @param entityInfo
	 * @param id
	 * @param sessionRoleInfo
	 */
	public TreeViewInfo( IItemInfo entityInfo, AppOID id, AppRoleInfo sessionRoleInfo )
	{
		// The tree view passes an empty string in place of a name to the base view info.
		super( entityInfo, id, "", sessionRoleInfo );
		showRootHandles = true;
		showRootNode = true;
		expandOnDisplay = true;
		super.addImplementationClass( getWebConsoleClass(), "com.hp.ov.ui.ext.core.view.tree.WebTreeView" );
		super.m_providerClass = getTreeViewProviderClass();
        Logging.println( 5, MODULE, "Setting provider class to " + getTreeViewProviderClass() );
	}
	
		
	/**
	 * Method isValid Returns boolean indicating whether or not this view can be presented 
	 * by the specified IConsole.
	 *
	 *
	 * @param consoleObj
	 * @return boolean
	 */
	@Override
	public boolean isValid( IConsole consoleObj )
	{
		if ( !super.isValid( consoleObj ) )
		{
			return false;
		}

		// A tree view is valid only if the base check passes and at least one field is valid for
		// the console; null or empty fields yield false.
		boolean valid = false;
		
		ViewFieldInfo[] fields = getFields();

		if ( fields != null )
		{
			for (int i = 0; i < fields.length; i++)
			{
				if ( fields[i].isValid(consoleObj) )
				{
					valid = true;
					break;
				}
			}
		}

		return valid;
	}
	
	// Start of variable accessors    

	public boolean getShowRootHandles()
	{
		return showRootHandles;
	}

	public void setShowRootHandles( boolean showRootHandles )
	{
		this.showRootHandles = showRootHandles;
	}

	public boolean getShowRootNode()
	{
		return showRootNode;
	}

	public void setShowRootNode( boolean showRootNode )
	{
		this.showRootNode = showRootNode;
	}

	public boolean getExpandOnDisplay()
	{
		return expandOnDisplay;
	}

	public void setExpandOnDisplay( boolean expandOnDisplay )
	{
		this.expandOnDisplay = expandOnDisplay;
	}

	/** Lazily loaded web console class. */
	static Class webConsoleClass;

	/** Lazily loaded tree view provider class. */
	static Class treeViewProviderInfoClass;

	/**
	 * Method getTreeViewProviderClass 
	 *
	 *
	 * @return Class
	 */
	static Class getTreeViewProviderClass()
	{
		// Not synchronized; concurrent first calls may each load the class, which is harmless
		// because both get the same Class.
		if ( treeViewProviderInfoClass == null )
		{
			treeViewProviderInfoClass = loadClass( "com.hp.ov.ui.ext.core.view.tree.TreeViewProviderInfo" );
		}

		return treeViewProviderInfoClass;
	}

	/**
	 * Method getWebConsoleClass 
	 *
	 *
	 * @return Class
	 */
	static Class getWebConsoleClass()
	{
		if ( webConsoleClass == null )
		{
			webConsoleClass = loadClass( "com.hp.ov.ui.IWebConsole" );
		}

		return webConsoleClass;
	}

	/**
	 * Method loadClass 
	 *
	 *
	 * @param className
	 *
	 * @return Class
	 */
	static Class loadClass( String className )
	{
		Class cls = null;

		try
		{
			cls = Class.forName( className );
		} catch ( ClassNotFoundException ex )
		{
			// Converts the checked ClassNotFoundException into an Error so callers, including
			// constructors, need not declare it.
			throw new NoClassDefFoundError( ex.getMessage() );
		}

		return cls;
	}
}
