/*
 * Builds a chart view by querying entity data and feeding it into an OVChart through a JClass data
 * source. reload takes the view's ChartViewInfo, applies its saved display settings, and merges
 * the stored filter and the view filter into one where clause. It then loads grouped records and
 * hands them to one of three shaping methods, chosen by whether a second Y attribute or a series
 * attribute is set. Each shaping method writes labels and values into both the data source and the
 * ChartViewInfo, and getString turns raw keys into display names by a lookup query. close copies
 * the chart's current settings back into ChartViewInfo, and toXML places the chart in the HTTP
 * session.
 */
package com.hp.ov.ui.ext.core.view.chart;

import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ifc.rep.AppEntityInfo;
import com.hp.ifc.rep.AppObjectModel;
import com.hp.ifc.rep.views.AppChartViewInfo;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppCriterium;
import com.hp.ifc.util.marshal.AppMap;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.util.marshal.recordset.AppRecordset;
import com.hp.ifc.wf.AppEntityHome;
import com.hp.ifc.wf.IAppEntitySet;
import com.hp.ov.ui.IConsole;
import com.hp.ov.ui.IWebConsole;
import com.hp.ov.ui.chart.OVChart;
import com.hp.ov.ui.util.Logging;
import com.hp.ov.ui.view.AbstractView;
import com.hp.ov.ui.view.IWebView;
import com.hp.ov.ui.view.IWebViewUtilities;
import com.klg.jclass.chart.JCDataIndex;
import com.klg.jclass.chart.data.JCDefaultDataSource;

import java.awt.Color;
import java.awt.Font;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.servlet.http.HttpSession;
import javax.swing.JLabel;
import javax.swing.border.EmptyBorder;

/**
 * This class contains the basic functionality for a OVChartView.
 */

public class ChartView extends AbstractView implements IWebView
{

	/**
	 * Replaced by an empty source on every reload and attached to data view 0; the shaping methods
	 * write into it, so it must exist before they run.
	 */
	private JCDefaultDataSource m_dataSource = null;
	private JCDataIndex m_dataIndex = null;
	/**
	 * Created in the constructor so loadProperties, saveProperties and the size and font setters
	 * can use it before load runs.
	 */
	private OVChart m_chart = null;
	private static final int lengthTextXas = 255;
	private static final int lengthValue = 10;

	private int defaultSizeOfChart;
	/**
	 * Font family that checkIfUnicodeFontNeeded falls back to; while null, no fallback font is
	 * ever returned.
	 */
	private String unicodeTTFFontForChart;
	
	public ChartView()
	{
		super();
		m_chart = new OVChart();
	}

	public void clear()
	{
		super.clear();
	}
	
	/**
	 * First load and later refreshes take the same query path through reload.
	 */
	public void load()
	{
		super.load();
		reload();
	}
	
	public void reload()
	{
		super.reload();
		// With no ChartViewInfo nothing is queried and the chart keeps whatever it showed before.
		ChartViewInfo chartViewInfo = (ChartViewInfo)getViewInfo();
		AppChartViewInfo info = (chartViewInfo == null) ? null : chartViewInfo.getAppChartViewInfo();

		if (chartViewInfo != null) 
		{
			// Display settings go on first; the Y-axis annotation set there is later replaced in
			// this method.
			loadProperties(chartViewInfo);
	
			// A fresh empty source keeps values from an earlier reload out of the new chart.
			m_dataSource = new JCDefaultDataSource((double[][])null, (double[][])null, (String [])null, (String [])null, "");

			try
			{
				// Starts empty, then the stored filter and the view's own filter are both merged
				// in, so they restrict the same query.
				AppWhere where = new AppWhere();
				if (info.getFilterInfo() != null)
				{
					where.merge(info.getFilterInfo().getWhere(getConsole().getSession()));
				}
				if (getFilter() != null)
				{
					where.merge(getFilter());	   
				}
				AppAttributeSelection select = info.toAttributeSelection();
				AppMap functionMap = info.getFunctions();
				AppAttributeSelection groupBySelect = info.getGroupBySelection();
				AppEntityHome home = getConsole().getSession().getEntityHome(info.getEntityInfo().getID());
				// Shaping methods read column 0 as the aggregated value, column 1 as the X-axis
				// key and column 2 as the series key.
				AppRecordset recordset = home.load(select, where, groupBySelect, functionMap, true);
				// Second Y attribute: two measures per X point, from two queries that share the
				// where clause and grouping. Series attribute: a series-by-X matrix. Otherwise: a
				// single measure.
				if (info.getY2Attribute() != null)
				{
					AppAttributeSelection select2 = info.toAttributeSelection2();
					setTwoSeriesRecordset(recordset, home.load(select2, where, groupBySelect, functionMap, false));
				}
				else if (info.getSeriesAttribute() != null)
				{
					setSeriesRecordset(recordset);
				}
				else
				{
					setRecordset(recordset);
				}


				m_chart.getHeader().setVisible(true);

				// Trailing " (Chart)" is removed, e.g. "Open calls (Chart)" becomes "Open calls".
				String sChartName = info.toStringEx();
				sChartName = truncateParenChartSuffix(sChartName);
				((JLabel)m_chart.getHeader()).setText(sChartName);

				// A null result means the current header font can show the title, or no suitable
				// fallback exists, so the font is left as it is.
				Font fontHeader = checkIfUnicodeFontNeeded(sChartName);
				if (fontHeader != null)
				{
					((JLabel)m_chart.getHeader()).setFont(fontHeader);
				}

				// Attached only after the shaping method has filled the source.
				m_chart.getDataView(0).setDataSource(m_dataSource);

				//**************************************************
				//set x-labels
				//**************************************************

				String xLabels[] = chartViewInfo.getSeriesLabels();

				if (xLabels != null && xLabels.length > 0)
				{
					m_chart.getChartArea().getXAxis(0).setAnnotationMethod(3);
					if(m_chart.getDataView(0) != null)
					{
						ArrayList seriesLabels = new ArrayList();
						for (int i = 0; i < xLabels.length; i++)
						{
							String label = xLabels[i];
							seriesLabels.add(label);
						}			
						// All labels are joined and checked at once, so one label the font cannot
						// show switches both the axis and the legend font, and the legend is
						// forced visible.
						Font fontLabels = checkIfUnicodeFontNeeded(String.join(" ", seriesLabels));
						if (fontLabels != null)
						{
							m_chart.getChartArea().getXAxis(0).setFont(fontLabels);
							m_chart.getLegend().setVisible(true);
							m_chart.getLegend().setFont(fontLabels);
						}
					}
				}
				else
				{
					m_chart.getChartArea().getXAxis(0).setAnnotationMethod(3);
				}

				// This annotation method replaces the one loadProperties set on the Y axis.
				m_chart.getChartArea().getYAxis(0).setVisible(true);
				m_chart.getChartArea().getYAxis(0).setAnnotationMethod(0);

				m_chart.revalidate();


			}
			catch(Throwable t)
			{
				// Any failure in the query or chart setup is printed and swallowed; the chart
				// keeps whatever state it had reached.
				System.err.println("OVChartViewComponent.load exception " + t.toString());
				t.printStackTrace();
			}
		}
	}

	public void close()
	{
		ChartViewInfo viewInfo = (ChartViewInfo)getViewInfo();
		// Saving before the superclass close keeps the user's rotation, margins and scaling for
		// the next loadProperties.
		saveProperties(viewInfo);
		super.close();
	}

	/**
	 * Single-measure layout: each record becomes its own series holding one value, labeled by its
	 * translated X key, and the X attribute's name is the only point label. E.g. records
	 * (5,"A"),(3,"B") give series labels [A,B] and data [[5],[3]].
	 */
	private void setRecordset(AppRecordset srcSet)
	{
		AppChartViewInfo info = ((ChartViewInfo)getViewInfo()).getAppChartViewInfo();
		ChartViewInfo chartViewInfo = (ChartViewInfo)getViewInfo();
		String[] pLabels = null;
		double[][] xData = null;

		// A null or empty recordset leaves the new data source empty and only prints a message.
		if (srcSet != null && srcSet.getRecordCount() > 0)
		{
			// Sorting on column 1 puts the labels in X-key order.
			srcSet.setSort(new int[] { 1 });
			srcSet.moveFirst();
			String[] xLabels = new String[srcSet.getRecordCount()];
			xData = new double[srcSet.getRecordCount()][1];
			for(int i = 0; !srcSet.getEOF(); i++)
			{
				xLabels[i] = getString(info.getXaxisAttribute(), 
							srcSet.getString(1), 
							info.isXaxisAttributeOrdered(), 
							info.isXaxisEntityRef());
				xData[i][0] = srcSet.getDouble(0);
				srcSet.moveNext();
			}

			chartViewInfo.setSeriesLabels(xLabels);	
			chartViewInfo.setXValues(xData);

			m_dataSource.setSeriesLabels(xLabels);
			m_dataSource.setData((double[][])null, xData);

			if (info.getXAttributeInfo() != null)
			{
				pLabels = new String[1];
				pLabels[0] = info.getXAttributeInfo().toString();

				chartViewInfo.setPointLabels(pLabels);
				m_dataSource.setPointLabels(pLabels);

			}

		}
		else
		{
			System.out.println("OVChartViewComponent.setRecordSet in else but should not be here");
		}

	}

	/**
	 * Formats an array as "[a, b]"; null gives "" and an empty array gives "[]". Null elements
	 * appear as "null" through string concatenation.
	 */
	private String dumpStringArray(String[] array)
	{
		if (array == null)
		{
			return "";
		}
		else
		{
			String str = "";
			str += "[";
			for (int i = 0; i < array.length; i++)
			{
				String arr = array[i];
				if (i > 0)
				{
					str += ", ";
				}
				str += arr;
			}

			str += "]";

			return str;
		}
	}

	/**
	 * Two passes over the recordset sorted by X key, then series key. The first pass collects
	 * distinct translated labels in first-seen order, and the second fills yData[series][x], so
	 * pairs with no record stay 0.0. E.g. rows (4,A,s1),(2,B,s2) give xLabels [A,B], zLabels
	 * [s1,s2], yData [[4,0],[0,2]], xData [[0,1]].
	 */
	private void setSeriesRecordset(AppRecordset srcSet)
	{
		AppChartViewInfo info = ((ChartViewInfo)getViewInfo()).getAppChartViewInfo();
		ChartViewInfo chartViewInfo = (ChartViewInfo)getViewInfo();
		double[][] yData = null;
		double[][] xData = null;
		String pointLabel, seriesLabel;
		
		Vector xLabels = new Vector();
		Vector zLabels = new Vector();
		if (srcSet != null && srcSet.getRecordCount() > 0)
		{
			srcSet.setSort(new int[] { 1, 2 });
			//build the labels
			srcSet.moveFirst();
			for(int itterator = 0; !srcSet.getEOF(); itterator++)
			{
				String seriesStr = srcSet.getString(2);
				// Null becomes "", which getString also returns for "", so null and empty keys
				// share one label.
				if (seriesStr == null)
				{
					seriesStr = "";
				}
				String seriesString = getString(info.getSeriesAttribute(), seriesStr, 
												info.isSeriesAttributeOrdered(), 
												info.isSeriesEntityRef());
				// Raw keys whose translations are equal share one label; in the second pass the
				// later record's value then replaces the earlier one.
				if (!zLabels.contains(seriesString))
				{
					zLabels.add(seriesString);
				}
				
				String pointStr = srcSet.getString(1);
				if (pointStr == null)
				{
					pointStr = "";
				}
				String pointString = getString(info.getXaxisAttribute(), pointStr,
												info.isXaxisAttributeOrdered(), 
												info.isXaxisEntityRef());
				if (!xLabels.contains(pointString))
				{
					xLabels.add(pointString);
				}
				
				srcSet.moveNext();
			}

			// The cursor is rewound so the second pass starts again at the first record.
			srcSet.setSort(new int[] { 1, 2 });
			srcSet.moveFirst();
			
			// Rows are series and columns are X points; xData gives each X point its index as its
			// position.
			yData = new double[zLabels.size()][xLabels.size()];
			xData = new double[1][xLabels.size()];
			
			for (int z = 0; z < yData.length; z++)
			{
				for (int x = 0; x < yData[z].length; x++)
				{
					yData[z][x] = 0.0;
					xData[0][x] = x;
				}
			}
			
			for(int r = 0; !srcSet.getEOF(); r++)
			{
				pointLabel = srcSet.getString(1);
				if (pointLabel == null)
				{
					pointLabel = "";
				}
				// Labels are translated exactly as in the first pass so indexOf finds them; each
				// translation may run its lookup query again.
				pointLabel = getString(info.getXaxisAttribute(), pointLabel, info.isXaxisAttributeOrdered(), info.isXaxisEntityRef());

				seriesLabel = srcSet.getString(2);
				if (seriesLabel == null)
				{
					seriesLabel = "";
				}
				seriesLabel = getString(info.getSeriesAttribute(), seriesLabel, info.isSeriesAttributeOrdered(), info.isSeriesEntityRef());
				
				int zIndex = zLabels.indexOf(seriesLabel);
				int xIndex = xLabels.indexOf(pointLabel);
				double chartValue = srcSet.getDouble(0);
				yData[zIndex][xIndex] = chartValue;
				srcSet.moveNext();
			}

			// Also stored in ChartViewInfo so reload can read them back for the font check.
			chartViewInfo.setSeriesLabels(getStringArray(zLabels));
			chartViewInfo.setPointLabels(getStringArray(xLabels));
			chartViewInfo.setYValues(yData);	
			chartViewInfo.setXValues(xData);

			m_dataSource.setData(xData, yData);
			m_dataSource.setPointLabels(getStringArray(xLabels));
			m_dataSource.setSeriesLabels(getStringArray(zLabels));

		}

	}

	/**
	 * Copies the Vector in iteration order; an empty Vector gives an empty array, and a non-String
	 * element throws ClassCastException.
	 */
	public static String[] getStringArray(Vector vec)
	{
		Iterator iter = vec.iterator();
		String[] strArray = new String[vec.size()];
		int i = 0;
		while (iter.hasNext())
		{
			strArray[i] = (String)iter.next();
			i++;
		}
		return strArray;
	}
	
	
	/**
	 * Merges two single-measure results by raw X key. Each key's TwiceValue holds the first
	 * query's value in value1 and the second's in value2, and a key found by only one query keeps
	 * 0.0 on the other side. E.g. first A=5, second A=7 and B=2 give A:(5,7) and B:(0,2).
	 */
	private void setTwoSeriesRecordset(AppRecordset recordset1, AppRecordset recordset2)
	{
		AppChartViewInfo info = ((ChartViewInfo)getViewInfo()).getAppChartViewInfo();
		ChartViewInfo chartViewInfo = (ChartViewInfo)getViewInfo();
		Hashtable xAxisHashtable = new Hashtable();

		Vector seriesLabels = new Vector();

		// If either recordset is null, neither the data source nor ChartViewInfo is changed.
		if (recordset1 != null && recordset2 != null)
		{
			if (recordset1.getRecordCount() > 0)
			{
				recordset1.setSort(new int[] { 1 });
				for (recordset1.moveFirst(); !recordset1.getEOF(); recordset1.moveNext())
				{
					String xAxisValue = recordset1.getString(1);
					if (xAxisValue == null)
					{
						xAxisValue = "";
					}
					TwiceValue twoV = new TwiceValue();
					twoV.setValue1(recordset1.getDouble(0));

					// A repeated key replaces the earlier record's TwiceValue.
					xAxisHashtable.put(xAxisValue, twoV);
				}
			}
			if (recordset2.getRecordCount() > 0)
			{
				recordset2.setSort(new int[] { 1 });
				for (recordset2.moveFirst(); !recordset2.getEOF(); recordset2.moveNext())
				{
					String xAxisValue = recordset2.getString(1);
					if (xAxisValue == null)
					{
						xAxisValue = "";
					}
					if (!xAxisHashtable.containsKey(xAxisValue))
					{
						xAxisHashtable.put(xAxisValue, new TwiceValue());
					}
					// The entry may come from the first recordset, in which case value1 is kept
					// and only value2 is set.
					TwiceValue twoValue = (TwiceValue)xAxisHashtable.get(xAxisValue);
					twoValue.setValue2(recordset2.getDouble(0));

				}
			}

			// Point order follows the Hashtable's key iteration, not the sort applied above; keys
			// are translated only here, so the merge matches on raw ids.
			Iterator iter = xAxisHashtable.keySet().iterator();

			String[] pointlabels = new String[xAxisHashtable.keySet().size()];
			double[][] yvalues = new double[2][xAxisHashtable.keySet().size()];
			double[][] xvalues = new double[1][xAxisHashtable.keySet().size()];

			int x = 0;

			while (iter.hasNext())
			{
				String pLabel = (String)iter.next();
				TwiceValue twoValue = (TwiceValue)xAxisHashtable.get(pLabel);

				pointlabels[x] =  getString(info.getXaxisAttribute(), 
											pLabel, 
											info.isXaxisAttributeOrdered(), 
											info.isXaxisEntityRef());
				yvalues[0][x] = twoValue.getValue1();
				yvalues[1][x] = twoValue.getValue2();
				xvalues[0][x] = x;
				x++;
			}

			chartViewInfo.setPointLabels(pointlabels);
			m_dataSource.setPointLabels(pointlabels);
			m_dataSource.setData(xvalues, yvalues);

			// Series labels are the Y then the Y2 attribute names, matching yvalues rows 0 and 1;
			// a missing attribute info leaves fewer labels than rows.
			if (info.getYAttributeInfo() != null)
			{
				String yString = info.getYAttributeInfo().toString();
				seriesLabels.add(yString);
			}

			if (info.getY2AttributeInfo() != null)
			{
				String y2String = info.getY2AttributeInfo().toString();
				seriesLabels.add(y2String);
			}
			m_dataSource.setSeriesLabels(getStringArray(seriesLabels));
			chartViewInfo.setSeriesLabels(seriesLabels);
			// The merged table is kept in ChartViewInfo along with the labels.
			chartViewInfo.setSavedHashtable(xAxisHashtable);
		}

	}




	/**
	 * Builds one criterium on attribute path fid and stores it under key 1 of where. An empty
	 * value names only the attribute, and for an entity reference it matches the ids of related
	 * entities found by their display attribute. Any other value is matched directly; function is
	 * applied only when positive, and it is ignored for an empty value.
	 */
	private static void buildWhere(AppOID[] fid, AppWhere where, String value, int function, IConsole console)
	{
		if(fid == null)
			return;
		// Get AppAttributeInfo of attribute
		AppAttributeInfo attInfo = AppObjectModel.getAttributeInfo(fid[fid.length-1]);
		if (attInfo == null)
		{
		   return;
		}

		AppCriterium criterium = null;
		// No value: the criterium only names the attribute
		if (value == null || value.length() == 0)
		{
			// E.g. path [owner, name], where name is the owner entity's default show attribute,
			// becomes [owner]; the length check keeps fid[fid.length-2] in range.
			boolean removeAttribute = fid.length > 1 && AppObjectModel.getAttributeInfo(
																fid[fid.length-2]).getEntityToInfo().getDefaultShowAttributeID()
																.equals(fid[fid.length-1]);
			if (removeAttribute)
			{
				fid = removeLastAttribute(fid);
			}
			criterium = new AppCriterium(fid, (String)null);
		}
		else if(attInfo.getEntityToInfo() != null)
		{
			AppEntityInfo entToInfo = attInfo.getEntityToInfo();
			AppAttributeSelection homeWhere = new AppAttributeSelection();
			// Related entities are looked up by their default show attribute equal to value.
			AppWhere where2 = new AppWhere(attInfo.getEntityToInfo().getDefaultShowAttributeID().longValue(), value);
			IAppEntitySet finds =
				console.getSession().getEntityHome(entToInfo.getID()).find(homeWhere, where2);
			criterium = new AppCriterium(fid, finds.getIdList ());
			if (function > 0)
			{
				criterium.setFunction(function);
			}
		}
		else
		{
			criterium = new AppCriterium(fid, value);
			if (function > 0)
			{
				criterium.setFunction(function);
			}
		}

		// Adding the criterium to the where clause
		where.putValue(1, criterium);
	}

	/**
	 * Returns a copy one element shorter; a zero-length input throws NegativeArraySizeException,
	 * so callers pass at least two elements.
	 */
	private static AppOID[] removeLastAttribute(AppOID[] fid)
	{
		AppOID[] newArray = new AppOID[fid.length-1];
		for (int i = 0; i < fid.length - 1; i++)
		{
			newArray[i] = fid[i];
		}
		return newArray;
	}


	/**
	 * Null or empty keys give "". Keys on a plain attribute, or keys that do not parse as numbers,
	 * are returned unchanged. Otherwise the related entity's default show attribute is loaded
	 * where the ordering attribute, or fixed attribute 21 for non-ordered entity references,
	 * equals the number; no match gives "". E.g. key "3" on an ordered attribute returns the
	 * display text of the entity whose ordering value is 3.0.
	 */
	private String getString(AppOID[] attAId, String id, boolean isAttributeOrdered, boolean isEntityRef)
	{  
		if((id == null) || (id.length() <= 0))
			return "";
			
		if((isAttributeOrdered == false) && (isEntityRef == false))
		{
		   return id;
		}
			
		Double pos;
		try
		{
			// Parsing as a number makes "3" and "3.0" query the same value.
			pos = new Double(Double.parseDouble(id));
		}
		catch(Throwable t)
		{
			return id;
		}

		AppEntityInfo entToInfo = AppObjectModel.getAttributeInfo(attAId[attAId.length-1]).getEntityToInfo();
		
		// When the last path element has no related entity, the one before it supplies the entity.
		if(entToInfo == null && attAId.length > 1)
		{
			entToInfo = AppObjectModel.getAttributeInfo(attAId[attAId.length-2]).getEntityToInfo();
		}
		
		long ordAttAId = 0;
		
		if(isAttributeOrdered == true)
			ordAttAId = entToInfo.getOrderingAttributeID().longValue();
		else
			ordAttAId = 21L;

		// Extract the name of the entity which is related through attAId
		AppRecordset rs = getConsole().getSession().getEntityHome(entToInfo.getID()).load(
				new AppAttributeSelection(entToInfo.getDefaultShowAttributeID()), 
				new AppWhere(ordAttAId, pos));

		if (rs.getRecordCount() > 0)
		{
			rs.moveFirst();
			return rs.getField(0).getString();
		}
		else
		{
			return "";
		}
	}

	/**
	 * Copies saved settings onto the chart. Each autoscale flag sets both min-is-default and
	 * max-is-default, and explicit bounds are applied only when autoscale is off. Both axes are
	 * forced visible.
	 */
	public void loadProperties(ChartViewInfo chartViewInfo)
	{
		if (m_chart != null)
		{
			m_chart.getChartArea().getXAxis(0).setGridVisible(chartViewInfo.getXAxisGrid());
			m_chart.getChartArea().getYAxis(0).setGridVisible(chartViewInfo.getYAxisGrid());

			m_chart.setName(chartViewInfo.toStringEx(getConsole().getSession()));
		
			m_chart.getDataView(0).setChartType(chartViewInfo.getChartType());
		
			m_chart.getChartArea().setDepth(chartViewInfo.getDepth());
			m_chart.getChartArea().setElevation(chartViewInfo.getElevation());
			m_chart.getChartArea().setRotation(chartViewInfo.getRotation());
		
			m_chart.getLegend().setVisible(chartViewInfo.getLegendVisible());
		
			// EmptyBorder takes top, left, bottom, right in that order.
			m_chart.setBorder(new EmptyBorder(chartViewInfo.getTopMargin(), chartViewInfo.getLeftMargin(), chartViewInfo.getBottomMargin(), chartViewInfo.getRightMargin()));
		
			m_chart.setBackground(chartViewInfo.getBackground());
			m_chart.setOpaque(chartViewInfo.isOpaque());
			m_chart.setForeground(chartViewInfo.getForeground());
		
			m_chart.getDataView(0).getXAxis().setMinIsDefault(chartViewInfo.getXAxisAutoScale());
			m_chart.getDataView(0).getXAxis().setMaxIsDefault(chartViewInfo.getXAxisAutoScale());
			if(!chartViewInfo.getXAxisAutoScale())
			{
				m_chart.getDataView(0).getXAxis().setMin(chartViewInfo.getXAxisMinimum());
				m_chart.getDataView(0).getXAxis().setMax(chartViewInfo.getXAxisMaximum());
			}
		
			m_chart.getDataView(0).getYAxis().setMinIsDefault(chartViewInfo.getYAxisAutoScale());
			m_chart.getDataView(0).getYAxis().setMaxIsDefault(chartViewInfo.getYAxisAutoScale());
			if(!chartViewInfo.getYAxisAutoScale())
			{
				m_chart.getDataView(0).getYAxis().setMin(chartViewInfo.getYAxisMinimum());
				m_chart.getDataView(0).getYAxis().setMax(chartViewInfo.getYAxisMaximum());
			}

			m_chart.getChartArea().getXAxis(0).setVisible(true);
			m_chart.getChartArea().getXAxis(0).setAnnotationMethod(3);
			
			m_chart.getChartArea().getYAxis(0).setVisible(true);
			m_chart.getChartArea().getYAxis(0).setAnnotationMethod(1);
		}
	}


	/**
	 * Reverse of loadProperties. Values are narrowed to short, and margins come from getInsets, so
	 * they include every border inset. Autoscale is judged from min-is-default alone, and bounds
	 * are saved only when it is off.
	 */
	public void saveProperties(ChartViewInfo info)
	{
		if (m_chart != null)
		{
			info.setXAxisGrid(m_chart.getChartArea().getXAxis(0).isGridVisible());
			info.setYAxisGrid(m_chart.getChartArea().getYAxis(0).isGridVisible());
		
			info.setDepth((short)m_chart.getChartArea().getDepth());
			info.setElevation((short)m_chart.getChartArea().getElevation());
			info.setRotation((short)m_chart.getChartArea().getRotation());
		
			info.setChartType((short)(m_chart.getDataView(0).getChartType()));
		
			info.setLegendVisible(m_chart.getLegend().isVisible());
		
			info.setLeftMargin((short)m_chart.getInsets().left);
			info.setRightMargin((short)m_chart.getInsets().right);
			info.setTopMargin((short)m_chart.getInsets().top);
			info.setBottomMargin((short)m_chart.getInsets().bottom);
		
			info.setBackground(m_chart.getBackground());
		
			info.setXAxisAutoScale(m_chart.getDataView(0).getXAxis().getMinIsDefault());
			if(!info.getXAxisAutoScale())
			{
				info.setXAxisMinimum(m_chart.getDataView(0).getXAxis().getMin());
				info.setXAxisMaximum(m_chart.getDataView(0).getXAxis().getMax());
			}
		
			info.setYAxisAutoScale(m_chart.getDataView(0).getYAxis().getMinIsDefault());
			if(!info.getYAxisAutoScale())
			{
				info.setYAxisMinimum(m_chart.getDataView(0).getYAxis().getMin());
				info.setYAxisMaximum(m_chart.getDataView(0).getYAxis().getMax());
			}
		}
	}


	// overriding the IWebView interface.
	/**
	 * This method stores the chart in the HTTP session and writes the XML markup
	 * for the chart view.
	 *
	 * @param out the XML output stream to which to write the markup.
	 */
	public void toXML(PrintWriter out)
	{
		// This fixed grey replaces the loaded background on every render; saveProperties then
		// stores this grey.
		m_chart.setBackground(new Color(216,216,216));
		m_chart.setOpaque(true);

		HttpSession session = ((IWebConsole)getConsole()).getHttpSession();
		Logging.assertCondition(session != null);
		// setAttribute replaces any earlier value under "JCChart", so the session holds one chart
		// at a time.
		session.setAttribute("JCChart", m_chart);

		out.println("<ChartView>");
		((IWebViewUtilities)getViewUtilities()).createHelpButton(out);
		out.println("</ChartView>");
	}
	/**
	 * These flags are fixed: the view is always enabled and never read-only, and the setters
	 * ignore their arguments.
	 */
	public void setEnabled(boolean enabled) {}
	public boolean isEnabled() { return true;}
	public void setReadOnly(boolean readOnly) {}
	public boolean isReadOnly() { return false; }
	

	/**
	 * Selecting items has no effect on this view.
	 */
	public void selectItems(AppOID[] arr, String id) {}
	

	public int getDefaultSizeOfChart()
	{
		return defaultSizeOfChart;
	}
	
	public void setDefaultSizeOfChart(int defaultSizeOfChart)
	{
		this.defaultSizeOfChart = defaultSizeOfChart;
		// Kept here and forwarded to the chart, which applies it itself.
		m_chart.setDefaultSizeOfChart(defaultSizeOfChart);

	}

	public String getUnicodeTTFFontForChart()
	{
		return unicodeTTFFontForChart;
	}

	public void setUnicodeTTFFontForChart(String unicodeTTFFontForChart)
	{
		this.unicodeTTFFontForChart = unicodeTTFFontForChart;
		// Kept here for checkIfUnicodeFontNeeded and also forwarded to the chart.
		m_chart.setUnicodeTTFFontForChart(unicodeTTFFontForChart);
	}
	
	/**
	 * Returns null when the chart area font is missing or can show all of str (canDisplayUpTo
	 * gives -1). Otherwise returns a plain size-18 font of the configured family, but only if that
	 * font shows all of str; it returns null in every other case and on any exception.
	 */
	public Font checkIfUnicodeFontNeeded(String str)
	{
		Font font = null;

		try
		{
			font = m_chart.getChartArea().getFont();
			if (font == null)
			{
				return null;
			}
			
			int c = font.canDisplayUpTo(str);
			
			if (c == -1)
			{
				return null;
			}
			else
			{
				String fontForUnicode = getUnicodeTTFFontForChart();
				font = null;
				if (fontForUnicode != null)
				{
					font = new Font(fontForUnicode, Font.PLAIN, 18);
					if (font != null)
						c = font.canDisplayUpTo(str);
					if (c != -1)
						font = null;
				}
			}
		}
		catch(Throwable t)
		{
			t.printStackTrace();
			font = null;
		}
		
		return font;
	}
	
	private String truncateParenChartSuffix(String name)
	{
		// Cuts at the last " (Chart)" and drops everything after it, e.g. "Calls (Chart) x"
		// becomes "Calls".
		int parenChart = name.lastIndexOf(" (Chart)");
		
		if (parenChart != -1)
			name = name.substring(0,parenChart);
		
		return name;
	}


	
		 /**
		  * Pairs the two Y measures for one X key; both start at 0.0, so a side that is never set
		  * shows as zero.
		  */
		 private class TwiceValue
		 {
			  private double value1 = 0.0;
			  private double value2 = 0.0;
			  
			  public TwiceValue()
			  {
			  }
			  
			  public void setValue1(double val)
			  {
					value1 = val;
			  }
			  public double getValue1()
			  {
					return value1;
			  }
			  
			  public void setValue2(double val)
			  {
					value2 = val;
			  }
			  public double getValue2()
			  {
					return value2;
			  }
		 }
}
