/*
 * Describes a table view: row colours, fonts, column auto-resizing, initial collapse and a counted
 * field, on top of the generic view description in ViewInfo. Both constructors set
 * TableViewProviderInfo as the provider class and pass the WebTableView class name to
 * addImplementationClass keyed by IWebConsole. isValid adds the rule that at least one field must
 * be valid.
 */
package com.hp.ov.ui.ext.core.view.table;

import com.hp.ifc.rep.AppRoleInfo;
import com.hp.ifc.types.AppOID;
import com.hp.ov.ui.IConsole;
import com.hp.ov.ui.IWebConsole;
import com.hp.ov.ui.item.IItemInfo;
import com.hp.ov.ui.view.ViewFieldInfo;
import com.hp.ov.ui.view.ViewInfo;

import java.awt.Color;
import java.awt.Font;

public class TableViewInfo extends ViewInfo
{

	/**
	 * Being transient, these four colour and font fields and the counted field are skipped by Java
	 * serialization and come back null after deserialization, while the three flags are kept.
	 */
	private transient Color oddRowColor;
	private transient Color evenRowColor;
	private transient Font rowFont;
	private transient Font headerFont;
	private transient ViewFieldInfo m_countedField;
	private boolean useOddEvenColor = true;
	private boolean columnAutoResize = true;
	private boolean initialCollapsed = false;
	
	public TableViewInfo()
	{
		super();
		m_providerClass = TableViewProviderInfo.class;
		// The class is given by name as a string, so no compile-time reference to WebTableView is
		// needed here.
		super.addImplementationClass(IWebConsole.class,
					"com.hp.ov.ui.ext.core.view.table.WebTableView");
	}

	public TableViewInfo(IItemInfo theItem, AppOID theParent, AppRoleInfo ownerRole)
	{
		super(theItem, theParent, "", ownerRole);
		super.addImplementationClass(IWebConsole.class,
					"com.hp.ov.ui.ext.core.view.table.WebTableView");
		m_providerClass = TableViewProviderInfo.class;
	}

	public void setOddRowColor(Color oddRowColor)
	{
		this.oddRowColor = oddRowColor;
	}

	public Color getOddRowColor()
	{
		return oddRowColor;
	}

	public void setEvenRowColor(Color evenRowColor)
	{
		this.evenRowColor = evenRowColor;
	}

	public Color getEvenRowColor()
	{
		return evenRowColor;
	}

	public void setRowFont(Font rowFont)
	{
		this.rowFont = rowFont;
	}

	public Font getRowFont()
	{
		return rowFont;
	}

	public void setHeaderFont(Font headerFont)
	{
		this.headerFont = headerFont;
	}

	public Font getHeaderFont()
	{
		return headerFont;
	}

	public void setUseOddEvenColor(boolean useOddEvenColor)
	{
		this.useOddEvenColor = useOddEvenColor;
	}

	public boolean useOddEvenColor()
	{
		return useOddEvenColor;
	}

	public void setColumnAutoResize(boolean columnAutoResize)
	{
		this.columnAutoResize = columnAutoResize;
	}

	public boolean isValid(IConsole console)
	{
		if (!super.isValid(console))
		{
			return false;
		}

		// The superclass check must pass first; then a null or empty field array gives false, and
		// one valid field is enough, so three fields of which only the second is valid give true.
		boolean isValid = false;
		ViewFieldInfo fields[] = getFields();
		if (fields != null)
		{
			for (int i = 0; i < fields.length; i++)
			{
				if (fields[i].isValid(console))
				{
					isValid = true;
					break;
				}
			}
		}

		return isValid;
	}

	public boolean isColumnAutoResize()
	{
		return columnAutoResize;
	}

	public void setInitialCollapsed(boolean initialCollapsed)
	{
		this.initialCollapsed = initialCollapsed;
	}

	public boolean isInitialCollapsed()
	{
		return initialCollapsed;
	}

	public void setCountedField(ViewFieldInfo countedField)
	{
		m_countedField = countedField;
	}

	public ViewFieldInfo getCountedField()
	{
		return m_countedField;
	}
}
