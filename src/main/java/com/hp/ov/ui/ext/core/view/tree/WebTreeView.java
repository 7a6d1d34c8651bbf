package com.hp.ov.ui.ext.core.view.tree;

import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ifc.wf.IAppEntitySet;
import com.hp.ov.portal.util.XMLHelper;
import com.hp.ov.ui.IWebUIExtensionUtilities;
import com.hp.ov.ui.component.IItemSelectionListener;
import com.hp.ov.ui.component.ItemSelectionEvent;
import com.hp.ov.ui.util.Logging;
import com.hp.ov.ui.util.view.BaseItemSetView;
import com.hp.ov.ui.view.IItemSetView;
import com.hp.ov.ui.view.IViewInfo;
import com.hp.ov.ui.view.IWebView;
import com.hp.ov.ui.view.IWebViewUtilities;

import java.io.PrintWriter;
import java.net.URL;

/**
 * Web tree view that renders its tree model as an XML fragment.
 */
public class WebTreeView extends BaseItemSetView implements IWebView, IItemSetView, IItemSelectionListener
{
	private AppTreeViewModel m_model;
	private boolean          m_itemTypeSelected = false;


	/**
	 * Constructs ...
	 *
	 */
	public WebTreeView()
	{

		super();
		// The model is built once here and dropped in close; any call after close fails on the
		// null model.
		m_model = new AppTreeViewModel( getConsole() );
	}


	/**
	 * Method isTraversable 
	 *
	 *
	 * @return boolean
	 */
	public boolean isTraversable()
	{
		return false;
	}


	/**
	 * Method moveTo 
	 *
	 *
	 * @param destination
	 * @param direction
	 *
	 * @return Object
	 */
	public Object moveTo( Object destination, int direction )
	{
		return null;
	}


	/**
	 * Method setViewInfo 
	 *
	 *
	 * @param info
	 */
	@Override
	public void setViewInfo( IViewInfo info )
	{
		super.setViewInfo( info );

		// pass down to model
		m_model.setViewInfo( info );
	}


	/**
	 * Method setFilter 
	 *
	 *
	 * @param filter
	 */
	@Override
	public void setFilter( AppWhere filter )
	{
		super.setFilter( filter );

		// pass down to model
		m_model.setFilter( filter );
	}


	/**
	 * Method load 
	 *
	 */
	@Override
	public void load()
	{
		super.load();
		m_model.load();

		// get the root node
		MutableTreeNode root = (MutableTreeNode) m_model.getRoot();
		// Select the root node right after loading so the view always starts with a selection.
		AppOID        nodeOid = convertToOID( root.getID() );

		// set item to be this nodes oid
		selectItems( new AppOID[] { nodeOid }, "WebNavigation" );
	}


	/**
	 * Method reload 
	 *
	 */
	@Override
	public void reload()
	{
		super.reload();
		m_model.reload();
	}


	/**
	 * Method clear 
	 *
	 */
	@Override
	public void clear()
	{
		super.clear();
		m_model.clear();
	}


	/**
	 * Method close 
	 *
	 */
	@Override
	public void close()
	{
		super.close();
		m_model.close();
		m_model = null;
	}


	/**
	 * Method itemSelected Implementation of IItemSelectionListener.itemSelected()
	 * Handle item selection event
	 *
	 *
	 * @param event
	 */
	public void itemSelected( ItemSelectionEvent event )
	{
		super.setSelectedEntities( event.getSelectedEntities() );
	}


	/**
	 * Method selectItems 
	 *
	 *
	 * @param oids
	 * @param mode
	 */
	@Override
	public void selectItems( AppOID[] oids, String mode )
	{
		// Reset on every call; set again below only when a selected oid is an item type that
		// cannot be opened as an entity.
		m_itemTypeSelected = false;

		// With no entity set or no oids the previous selection is left unchanged.
		if ( ( getEntitySet() != null ) && ( oids != null ) )
		{
			IAppEntity[] entities = new IAppEntity[oids.length];

			for ( int i = 0; i < oids.length; ++i )
			{
				if ( !isItemInfo( oids[i] ) )
				{
					entities[i] = getEntitySet().open( oids[i], getItemInfo().getDefaultSelection(), true );
				}
				else if ( ( getConsole().getItems().get( oids[i] ) != null )
					&& getViewInfo().getItemInfo().getID().equals( 102L ) &&!oids[i].equals( 102L ) )
				{

					// use entity set to open the requested item
					entities[i] = getEntitySet().open( oids[i], getItemInfo().getDefaultSelection(), true );
				}
				else
				{

					// handle case of user picking a filter somewhere other than IViewInfo.itemMeta type
					entities    = new IAppEntity[0];
					m_itemTypeSelected = true;
					break;
				}
			}

			setSelectedEntities( entities );
		}
	}


	/**
	 * Method toXML Creates an XML fragment that enable the JSP to generate the contents
	 * <P>
	 * This method is called by web infrastructure
	 *
	 * FWB_TBD: Move this method and its helpers to an Impl Class
	 *
	 * @param out
	 */
	public void toXML( PrintWriter out )
	{
		MutableTreeNode root = (MutableTreeNode) m_model.getRoot();

		Logging.assertCondition( root != null );

		IAppEntity[]  selection = getSelectedEntities();
		StringBuffer  sb = new StringBuffer( "<TreeView rootNodeID=\"" );

		sb.append( root.getID().toString() );
		sb.append( "\"" );

		String startTag;

		// When an item type was picked, the root node is marked as selected instead of an entity.
		if ( m_itemTypeSelected )
		{
			sb.append( " selectedNodeID=\"" );
			sb.append( root.getID() );
			sb.append( "\">" );
			startTag = sb.toString();
		}
		else
		{
			// Only the first selected entity becomes the selected node; an empty selection writes
			// an empty selectedNodeID.
			startTag = ( ( selection != null ) && ( selection.length > 0 ) )
					   ? sb.append( " selectedNodeID=\"" ).append( selection[0].getID().toString() ).append( "\">" ).toString()
					   : sb.append( " selectedNodeID=\"\">" ).toString();
		}

		// Add the help button to the form.
		( (IWebViewUtilities) getViewUtilities() ).createHelpButton( out );
		out.println( startTag );

		// wrtie the nodes of the view
		writeNode( out, 0, root, "0" );

		// close the TreeView tag
		out.println( "</TreeView>" );
	}


	/**
	 * Method writeNode 
	 *
	 *
	 * @param out
	 * @param nodeIndex
	 * @param treeNode
	 * @param parentNodeID
	 *
	 * @return the next free node index
	 */
	private int writeNode( PrintWriter out, int nodeIndex, MutableTreeNode treeNode, String parentNodeID )
	{
		// Nodes are numbered in depth first pre-order, so a root with two leaf children gets
		// indexes 0, 1 and 2.
		int    currentIndex = nodeIndex;
		String nodeID = treeNode.getID().toString();
		String imageName  = null;
		URL    iconPath = null;

		// Backslashes in icon names are turned into slashes so they can be used as image paths.
		if ( treeNode.getIconName() != null )
		{
			iconPath = getConsole().getUtilities().getImage( "entities/" + treeNode.getIconName().replace( '\\', '/' ), ".16" );
		}

		if ( iconPath == null )
		{
			// Fall back to the default entity icon when the node has none or its icon cannot be
			// found; if that fails too, the image is empty.
			iconPath = getConsole().getUtilities().getImage( "entities/Default", ".16" );
		}

		imageName = ( iconPath != null ) ? iconPath.getPath() : "";

		IWebUIExtensionUtilities utilities    = (IWebUIExtensionUtilities) getUtilities();
		// Single quotes become backticks, then the label is encoded twice, once here and once in
		// the output line.
		String                   encodedName = XMLHelper.encodeAttribute( treeNode.getLabel().trim().replace( '\'', '`' ) );

		out.println( "<TreeNode nodeIndex=\"" + currentIndex + "\" nodeID=\"" + nodeID + "\" parentNodeID=\"" + parentNodeID
					 + "\" nodeName=\"" + utilities.encodeAttribute( encodedName ) + "\" image=\""
					 + utilities.encodeAttribute( imageName ) + "\"/>" );
		++currentIndex;


		//now we write the children
		int childCount = treeNode.getChildCount();

		for ( int i = 0; i < childCount; ++i )
		{
			// Each child returns the next free index, which the following sibling continues from.
			currentIndex = writeNode( out, currentIndex, (MutableTreeNode) treeNode.getChildAt( i ), nodeID );
		}

		return currentIndex;
	}


	/**
	 * Method setEntitySet 
	 *
	 *
	 * @param entitySet
	 */
	@Override
	public void setEntitySet( IAppEntitySet entitySet )
	{
		// The entity set belongs to the model, not to the base view, so getEntitySet reads from
		// the model as well.
		m_model.setEntitySet( entitySet );
	}


	/**
	 * Method getEntitySet 
	 *
	 *
	 * @return IAppEntitySet
	 */
	public IAppEntitySet getEntitySet()
	{
		return m_model.getEntitySet();
	}


	/**
	 * Method convertToOID 
	 *
	 *
	 * @param valueToConvert
	 *
	 * @return AppOID
	 */
	private AppOID convertToOID( Object valueToConvert )
	{
		// Only non-empty strings and AppOID values convert; anything else, including null, gives
		// null.
		if ( valueToConvert != null )
		{
			if ( valueToConvert instanceof String )
			{
				if ( ( (String) valueToConvert ).length() > 0 )
                {
                    return new AppOID( (String) valueToConvert );
                }
			}
			else if ( valueToConvert instanceof AppOID )
			{
				return (AppOID) valueToConvert;
			}
		}

		return null;
	}


	/**
	 * Wraps the given oid string in a single element AppOID array; returns an
	 * empty array for a null or empty string.
	 * NOTE: this method does not validate the strings oid format
	 *
	 * @param oidString
	 */
	private AppOID[] convertToAppOIDvector( String oidString )
	{

	    // The string's format is not validated; bad input fails inside the AppOID constructor, if
	    // anywhere.
	    AppOID[] oidVector = new AppOID[0];
	    
		if ( ( oidString != null ) && ( oidString.length() > 0 ) )
		{
			oidVector    = new AppOID[1];
			oidVector[0] = new AppOID( oidString );
		}

		return oidVector;
	}
}
