package com.hp.ov.ui.ext.core.view.chart;

import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ifc.rep.AppObjectModel;
import com.hp.ifc.rep.AppRoleInfo;
import com.hp.ifc.rep.views.AppChartViewInfo;
import com.hp.ifc.rep.views.AppFieldInfo;
import com.hp.ifc.sys.AppOIDFactory;
import com.hp.ifc.types.AppColor;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.wf.AppSession;
import com.hp.ov.obs.util.AttributePath;
import com.hp.ov.ui.IConsole;
import com.hp.ov.ui.item.IItemInfo;
import com.hp.ov.ui.view.ViewInfo;

import java.awt.Color;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Class representing meta-information about a Chart view
 * <p>
 */
public class ChartViewInfo extends ViewInfo
{
    private AppChartViewInfo appChartViewInfo;

    private int depth;
    private int elevation;
    private int rotation;

    private boolean xAxisGrid;
    private boolean yAxisGrid;
    private int chartType;
    private boolean legendVisible;
    private int topMargin;
    private int bottomMargin;
    private int leftMargin;
    private int rightMargin;

    private Color backgroundColor;
    private Color foregroundColor;
    private boolean opaque;

    private boolean xAxisAutoScale;
    private boolean yAxisAutoScale;
    private double xAxisMinimum;
    private double xAxisMaximum;
    private double yAxisMinimum;
    private double yAxisMaximum;

    private AttributePath xAxisAttribute;
    private AttributePath yAxisAttribute;
    private AttributePath y2AxisAttribute;
    private AttributePath seriesAttribute;

    private int xAxisFunction;
    private int yAxisFunction;
    private int seriesFunction;

    private AppOID detailsView;

    private boolean showEmptyValuesAsZero;

    private transient AppFieldInfo [] availableFields;


    private String [] seriesLabels = null;
    private String [] pointLabels = null;

    private double [][] yValues = null;
    private double [][] xValues = null;
    private Hashtable htValues = null;

    /**
     * Constructor that creates an empty AppChartViewInfo
     */
    public ChartViewInfo()
    {
        // A fresh OID is used; with no parent item the legacy structure has no entity id.
        this(null, AppOIDFactory.create(), null);
    }

    /**
     * Constructor that creates a new legacy AppChartViewInfo structure for the given item
     *
     * @param parent the item this view belongs to
     * @param id the id of this view
     * @param appRoleInfo the role information
     */
    public ChartViewInfo(IItemInfo parent, AppOID id, AppRoleInfo appRoleInfo)
    {
            super(parent, id, "", appRoleInfo);

            // The legacy structure is created before convertToJCChart runs, because that
            // conversion reads every field from it; reversing the two steps would dereference a
            // null structure.
            appChartViewInfo = new AppChartViewInfo(parent == null ? null : parent.getID(), id, appRoleInfo);

            addImplementationClass( IConsole.class, "com.hp.ov.ui.ext.core.view.chart.ChartView");
            m_providerClass = ChartViewProviderInfo.class;

            // Fields are populated from the freshly built legacy structure, so a new view starts
            // from whatever defaults that structure carries rather than Java field defaults.
            convertToJCChart();
    }

    /**
     * Determines if this view state is consistent and could be used to create and to successfully initialize a view
     *
     * @return true if this view state is valid for the current view, false otherwise
     */
    public boolean isValid(IConsole console)
    {
        // A Y axis attribute may be absent only when the Y axis function is 1; the X axis
        // attribute is always required.
        return super.isValid(console) && getXAxisAttribute() != null && (getYAxisAttribute() != null || getYAxisFunction() == 1);
    }

    /**
     * Given a legacy AppChartViewInfo structure, initialize the meta-information structure
     *
     * @param appInfo the legacy AppChartViewInfo structure
     */
    protected void setAppChartViewInfo(AppChartViewInfo appInfo)
    {
        // Replacing the legacy structure discards the current field values: convertToJCChart
        // overwrites them all from the new structure.
        appChartViewInfo = appInfo;

        convertToJCChart();
    }

    /**
     * Return the display depth for the chart
     *
     * @return the display depth for the chart
     */
    public int getDepth()
    {
        return depth;
    }

    /**
     * Set the display depth for the chart
     *
     * @param depth the display depth for the chart
     */
    public void setDepth(int depth)
    {
        this.depth = depth;
    }

    /**
     * Return the display elevation for the chart
     *
     * @return the display elevation for the chart
     */
    public int getElevation()
    {
        return elevation;
    }

    /**
     * Set the display elevation for the chart
     *
     * @param elevation the display elevation for the chart
     */
    public void setElevation(int elevation)
    {
        this.elevation = elevation;
    }

    /**
     * Return the display rotation for the chart
     *
     * @return the display rotation for the chart
     */
    public int getRotation()
    {
        return rotation;
    }

    /**
     * Set the display rotation for the chart
     *
     * @param rotation the display rotation for the chart
     */
    public void setRotation(int rotation)
    {
        this.rotation = rotation;
    }

    /**
     * Return the chart type for the chart
     *
     * @return the chart type
     * @see AppChartUtilities
     */
    public int getChartType()
    {
        return chartType;
    }

    /**
     * Set the chart type for the chart
     *
     * @param chartType the chart type
     * @see AppChartUtilities
     */
    public void setChartType(int chartType)
    {
        this.chartType = chartType;
    }

    /**
     * Return whether the chart legend should be visible or not
     *
     * @return true if the chart legend should be visible, false otherwise
     */
    public boolean getLegendVisible()
    {
        return legendVisible;
    }

    /**
     * Set whether the chart legend should be visible or not
     *
     * @param legendVisible true if the chart legend should be visible, false otherwise
     */
    public void setLegendVisible(boolean legendVisible)
    {
        this.legendVisible = legendVisible;
    }

    /**
     * Return the size per pixel of the chart's top margin
     *
     * @return the size per pixel of the chart's top margin
     */
    public int getTopMargin()
    {
        return topMargin;
    }

    /**
     * Set the size per pixel of the chart's top margin
     *
     * @param topMargin the size per pixel of the chart's top margin
     */
    public void setTopMargin(int topMargin)
    {
        this.topMargin = topMargin;
    }

    /**
     * Return the size per pixel of the chart's bottom margin
     *
     * @return the size per pixel of the chart's bottom margin
     */
    public int getBottomMargin()
    {
        return bottomMargin;
    }

    /**
     * Set the size per pixel of the chart's bottom margin
     *
     * @param bottomMargin the size per pixel of the chart's bottom margin
     */
    public void setBottomMargin(int bottomMargin)
    {
        this.bottomMargin = bottomMargin;
    }

    /**
     * Return the size per pixel of the chart's left margin
     *
     * @return the size per pixel of the chart's left margin
     */
    public int getLeftMargin()
    {
        return leftMargin;
    }

    /**
     * Set the size per pixel of the chart's left margin
     *
     * @param leftMargin the size per pixel of the chart's left margin
     */
    public void setLeftMargin(int leftMargin)
    {
        this.leftMargin = leftMargin;
    }

    /**
     * Return the size per pixel of the chart's right margin
     *
     * @return the size per pixel of the chart's right margin
     */
    public int getRightMargin()
    {
        return rightMargin;
    }

    /**
     * Set the size per pixel of the chart's right margin
     *
     * @param rightMargin the size per pixel of the chart's right margin
     */
    public void setRightMargin(int rightMargin)
    {
        this.rightMargin = rightMargin;
    }

    /**
     * Set whether X axis grid lines should be drawn in this chart
     *
     * @param grid whether X axis grid lines should be drawn in this chart
     */
    public void setXAxisGrid(boolean grid)
    {
        xAxisGrid = grid;
    }

    /**
     * Return whether X axis grid lines should be drawn in this chart
     *
     * @return whether X axis grid lines should be drawn in this chart
     */
    public boolean getXAxisGrid()
    {
        return xAxisGrid;
    }

    /**
     * Set whether Y axis grid lines should be drawn in this chart
     *
     * @param grid whether Y axis grid lines should be drawn in this chart
     */
    public void setYAxisGrid(boolean grid)
    {
        yAxisGrid = grid;
    }

    /**
     * Return whether Y axis grid lines should be drawn in this chart
     *
     * @return whether Y axis grid lines should be drawn in this chart
     */
    public boolean getYAxisGrid()
    {
        return yAxisGrid;
    }

    /**
     * Return the X axis attribute for this chart view
     *
     * @return the X axis attribute for this chart view
     * @see #setXAxisAttribute
     * @see AppObjectModel
     */
    public AttributePath getXAxisAttribute()
    {
        return xAxisAttribute;
    }

    /**
     * Set the X axis attribute for this chart view
     *
     * @param attribute the X axis attribute for this chart view
     * @see #getXAxisAttribute
     * @see AppObjectModel
     */
    public void setXAxisAttribute(AttributePath attribute)
    {
        xAxisAttribute = attribute;
    }

    /**
     * Return the Y axis attribute for this chart view
     *
     * @return the Y axis attribute for this chart view
     * @see #setYAxisAttribute
     * @see AppObjectModel
     */
    public AttributePath getYAxisAttribute()
    {
        return yAxisAttribute;
    }

    /**
     * Set the Y axis attribute for this chart view
     *
     * @param attribute the Y axis attribute for this chart view
     * @see #getYAxisAttribute
     * @see AppObjectModel
     */
    public void setYAxisAttribute(AttributePath attribute)
    {
        yAxisAttribute = attribute;
    }

    /**
     * Return the second Y axis attribute for this chart view
     *
     * @return the second Y axis attribute for this chart view
     * @see #setY2AxisAttribute
     * @see AppObjectModel
     */
    public AttributePath getY2AxisAttribute()
    {
        return y2AxisAttribute;
    }

    /**
     * Set the second Y axis attribute for this chart view
     *
     * @param attribute the second Y axis attribute for this chart view
     * @see #getY2AxisAttribute
     * @see AppObjectModel
     */
    public void setY2AxisAttribute(AttributePath attribute)
    {
        y2AxisAttribute = attribute;
    }

    /**
     * Return the Series attribute for this chart view
     *
     * @return the Series attribute for this chart view
     * @see #setSeriesAttribute
     * @see AppObjectModel
     */
    public AttributePath getSeriesAttribute()
    {
        return seriesAttribute;
    }

    /**
     * Set the Series attribute for this chart view
     *
     * @param attribute the Series attribute for this chart view
     * @see #getSeriesAttribute
     * @see AppObjectModel
     */
    public void setSeriesAttribute(AttributePath attribute)
    {
        seriesAttribute = attribute;
    }

    /**
     * Return the X axis function for this chart view
     *
     * @return the X axis function for this chart view
     * @see #setXAxisFunction
     */
    public int getXAxisFunction()
    {
        return xAxisFunction;
    }

    /**
     * Set the X axis function for this chart view
     *
     * @param function the X axis function for this chart view
     * @see #getXAxisFunction
     */
    public void setXAxisFunction(int function)
    {
        xAxisFunction = function;
    }

    /**
     * Return the Y axis function for this chart view
     *
     * @return the Y axis function for this chart view
     * @see #setYAxisFunction
     */
    public int getYAxisFunction()
    {
        return yAxisFunction;
    }

    /**
     * Set the Y axis function for this chart view
     *
     * @param function the Y axis function for this chart view
     * @see #getYAxisFunction
     */
    public void setYAxisFunction(int function)
    {
        yAxisFunction = function;
    }

    /**
     * Return the series axis function for this chart view
     *
     * @return the series axis function for this chart view
     * @see #setSeriesFunction
     */
    public int getSeriesFunction()
    {
        return seriesFunction;
    }

    /**
     * Set the series axis function for this chart view
     *
     * @param function the series axis function for this chart view
     * @see #getSeriesFunction
     */
    public void setSeriesFunction(int function)
    {
        seriesFunction = function;
    }

    /**
     * Return whether the X axis is AutoScale or not
     *
     * @return whether the X axis is AutoScale or not
     * @see #setXAxisAutoScale
     */
    public boolean getXAxisAutoScale()
    {
        return xAxisAutoScale;
    }

    /**
     * Return whether the Y axis is AutoScale or not
     *
     * @return whether the Y axis is AutoScale or not
     * @see #setYAxisAutoScale
     */
    public boolean getYAxisAutoScale()
    {
        return yAxisAutoScale;
    }

    /**
     * Set whether the X axis is AutoScale or not
     *
     * @param autoScale whether the X axis is AutoScale or not
     * @see #getXAxisAutoScale
     */
    public void setXAxisAutoScale(boolean autoScale)
    {
        xAxisAutoScale = autoScale;
    }

    /**
     * Set whether the Y axis is AutoScale or not
     *
     * @param autoScale whether the Y axis is AutoScale or not
     * @see #getYAxisAutoScale
     */
    public void setYAxisAutoScale(boolean autoScale)
    {
        yAxisAutoScale = autoScale;
    }

    /**
     * Return the minimum X axis value if the X axis is not AutoScale
     *
     * @return the minimum X axis value if the X axis is not AutoScale
     * @see #setXAxisMinimum
     */
    public double getXAxisMinimum()
    {
        return xAxisMinimum;
    }

    /**
     * Set the minimum X axis value if the X axis is not AutoScale
     *
     * @param minimum the minimum X axis value if the X axis is not AutoScale
     * @see #getXAxisMinimum
     */
    public void setXAxisMinimum(double minimum)
    {
        xAxisMinimum = minimum;
    }

    /**
     * Return the minimum Y axis value if the Y axis is not AutoScale
     *
     * @return the minimum Y axis value if the Y axis is not AutoScale
     * @see #setYAxisMinimum
     */
    public double getYAxisMinimum()
    {
        return yAxisMinimum;
    }

    /**
     * Set the minimum Y axis value if the Y axis is not AutoScale
     *
     * @param minimum the minimum Y axis value if the Y axis is not AutoScale
     * @see #getYAxisMinimum
     */
    public void setYAxisMinimum(double minimum)
    {
        yAxisMinimum = minimum;
    }

    /**
     * Return the maximum X axis value if the X axis is not AutoScale
     *
     * @return the maximum X axis value if the X axis is not AutoScale
     * @see #setXAxisMaximum
     */
    public double getXAxisMaximum()
    {
        return xAxisMaximum;
    }

    /**
     * Set the maximum X axis value if the X axis is not AutoScale
     *
     * @param maximum the maximum X axis value if the X axis is not AutoScale
     * @see #getXAxisMaximum
     */
    public void setXAxisMaximum(double maximum)
    {
        xAxisMaximum = maximum;
    }

    /**
     * Return the maximum Y axis value if the Y axis is not AutoScale
     *
     * @return the maximum Y axis value if the Y axis is not AutoScale
     * @see #setYAxisMaximum
     */
    public double getYAxisMaximum()
    {
        return yAxisMaximum;
    }

    /**
     * Set the maximum Y axis value if the Y axis is not AutoScale
     *
     * @param maximum the maximum Y axis value if the Y axis is not AutoScale
     * @see #getYAxisMaximum
     */
    public void setYAxisMaximum(double maximum)
    {
        yAxisMaximum = maximum;
    }

    /**
     * Return the fields available for the X axis
     *
     * @param session the current session
     * @return the fields available for the X axis
     */
    public AppFieldInfo [] getXAvailableFields(AppSession session)
    {
        // getAppChartViewInfo first writes the current field values back into the legacy
        // structure, so the fields listed reflect unsaved edits too.
        return getAppChartViewInfo().getAvailableFields(session.getRoleInfo());
    }

    /**
     * Return the fields available for the Y axis
     *
     * @param session the current session
     * @return the fields available for the Y axis
     */
    public AppFieldInfo [] getYAvailableFields(AppSession session)
    {
        return getAppChartViewInfo().getAvailableFieldsY(session.getRoleInfo());
    }

    /**
     * Get the details view to be used by this chart
     *
     * @return the details view to be used by this chart
     * @see #setDetailsView
     */
    public AppOID getDetailsView()
    {
        return detailsView;
    }

    /**
     * Set the details view to be used by this chart
     *
     * @param detailsView the details view to be used by this chart
     * @see #getDetailsView
     */
    public void setDetailsView(AppOID detailsView)
    {
        this.detailsView = detailsView;
    }

    /**
     * Determine whether we should represent missing values as 0.
     *
     * @return true if we should represent missing values as 0, false otherwise
     */
    public boolean getShowEmptyValuesAsZero()
    {
        return showEmptyValuesAsZero;
    }

    /**
     * Set whether we should represent missing values as 0.
     *
     * @param showEmptyValuesAsZero whether we should represent missing values as 0.
     */
    public void setShowEmptyValuesAsZero(boolean showEmptyValuesAsZero)
    {
        this.showEmptyValuesAsZero = showEmptyValuesAsZero;
    }

    /**
     * @return the background color for this view
     */
    public Color getBackground()
    {
        return backgroundColor;
    }

    /**
     * Set the background color for this view
     *
     * @param color the background color for this view
     */
    public void setBackground(Color color)
    {
        backgroundColor = color;
    }

    /**
     * @return the foreground color for this view
     */
    public Color getForeground()
    {
        return foregroundColor;
    }

    /**
     * Set the foreground color for this view
     *
     * @param color the foreground color for this view
     */
    public void setForeground(Color color)
    {
        foregroundColor = color;
    }

    /**
     * @return is this view opaque?
     */
    public boolean isOpaque()
    {
        return opaque;
    }

    /**
     * Set whether this view is opaque or not
     *
     * @param opaque whether this view is opaque or not
     */
    public void setOpaque(boolean opaque)
    {
        this.opaque = opaque;
    }

    /**
     * Return a legacy AppChartViewInfo structure describing the state of this chart view
     *
     * @return a legacy AppChartViewInfo structure describing the state of this chart view
     */
    protected AppChartViewInfo getAppChartViewInfo()
    {
        // Convert JCharts-relevant state to legacy AppChartViewInfo
        convertFromJCChart();

        // Every call rewrites the legacy structure from the fields, so the returned object is only
        // current as of this call; later setter calls are not reflected until it is requested
        // again.
        return appChartViewInfo;
    }

    /**
     * Convert fields from legacy AppChartViewInfo structure to JCharts fields
     */
    private void convertToJCChart()
    {
        // grid bit 2 is the X axis, bit 1 the Y axis
        xAxisGrid = (appChartViewInfo.getGrid() & 2) != 0;
        // Grid bits: 1 is the Y axis and 2 the X axis, so a value of 3 turns on both grids;
        // convertToGrid encodes the same layout.
        yAxisGrid = (appChartViewInfo.getGrid() & 1) != 0;

        chartType = AppChartUtilities.convertChartType(appChartViewInfo.getGallery(), AppChartUtilities.CFX_TO_JCCHART);

        depth = AppChartUtilities.convertDepth(appChartViewInfo.getView3DDepth(), AppChartUtilities.CFX_TO_JCCHART);
        elevation = AppChartUtilities.convertElevation(appChartViewInfo.getAngleX(), AppChartUtilities.CFX_TO_JCCHART);
        rotation = AppChartUtilities.convertRotation(appChartViewInfo.getAngleY(), AppChartUtilities.CFX_TO_JCCHART);

        legendVisible = appChartViewInfo.getSerLegBox();

        // TODO: remove - hardcode legend
        legendVisible = true;

        topMargin = appChartViewInfo.getTopGap();
        // The legacy structure has no bottom gap, so the bottom margin always starts at 0 and is
        // never written back.
        bottomMargin = 0;
        leftMargin = appChartViewInfo.getLeftGap();
        rightMargin = appChartViewInfo.getRightGap();

        backgroundColor = convertToColor(appChartViewInfo.getBackColor()) ;
        // Opacity is taken from the alpha byte of the same legacy color; only a full 0xFF alpha
        // counts as opaque.
        opaque = isAppOpaque(appChartViewInfo.getBackColor());
        foregroundColor = Color.black; // legacy ChartViewInfo has no Foreground color

        xAxisAutoScale = appChartViewInfo.getXaxisAutoScale();
        yAxisAutoScale = appChartViewInfo.getYaxisAutoScale();

        xAxisMinimum = appChartViewInfo.getXaxisMinimum();
        xAxisMaximum = appChartViewInfo.getXaxisMaximum();
        yAxisMinimum = appChartViewInfo.getYaxisMinimum();
        yAxisMaximum = appChartViewInfo.getYaxisMaximum();

        detailsView = appChartViewInfo.getDetailsViewID();

        // If any OID along an attribute path cannot be resolved, the whole path becomes null,
        // which makes isValid fail for a missing X axis.
        xAxisAttribute = getAttributePath(appChartViewInfo.getXaxisAttribute());
        xAxisFunction = appChartViewInfo.getXaxisFunction();
        yAxisAttribute = getAttributePath(appChartViewInfo.getYaxisAttribute());
        y2AxisAttribute = getAttributePath(appChartViewInfo.getY2Attribute());
        yAxisFunction = appChartViewInfo.getYaxisFunction();
        seriesAttribute = getAttributePath(appChartViewInfo.getSeriesAttribute());
        seriesFunction = appChartViewInfo.getSeriesFunction();
    }

    /**
     * Convert fields from JCharts fields to legacy AppChartViewInfo structure
     */
    private void convertFromJCChart()
    {
        // Values are cast to short when written back, so ints outside the short range wrap
        // silently.
        appChartViewInfo.setGrid(convertToGrid());

        appChartViewInfo.setView3DDepth(AppChartUtilities.convertDepth((short)depth, AppChartUtilities.JCCHART_TO_CFX));
        appChartViewInfo.setAngleX(AppChartUtilities.convertElevation((short)elevation, AppChartUtilities.JCCHART_TO_CFX));
        appChartViewInfo.setAngleY(AppChartUtilities.convertRotation((short)rotation, AppChartUtilities.JCCHART_TO_CFX));

        appChartViewInfo.setGallery(AppChartUtilities.convertChartType((short)chartType, AppChartUtilities.JCCHART_TO_CFX));

        // TODO: remove - hardcode legend
        legendVisible = true;

        // Point labels are always switched on in the legacy structure, independent of any field
        // here.
        appChartViewInfo.setPointLabels(true);
        appChartViewInfo.setSerLegBox(legendVisible);

        appChartViewInfo.setLeftGap((short)leftMargin);
        appChartViewInfo.setRightGap((short)rightMargin);
        appChartViewInfo.setTopGap((short)topMargin);

        // This depends on opaque being set first; the background color must not be null here or
        // getRGB fails.
        appChartViewInfo.setBackColor(convertFromColor(backgroundColor));

        appChartViewInfo.setXaxisAutoScale(xAxisAutoScale);
        appChartViewInfo.setYaxisAutoScale(yAxisAutoScale);

        appChartViewInfo.setXaxisMinimum(xAxisMinimum);
        appChartViewInfo.setXaxisMaximum(xAxisMaximum);
        appChartViewInfo.setYaxisMinimum(yAxisMinimum);
        appChartViewInfo.setYaxisMaximum(yAxisMaximum);

        appChartViewInfo.setDetailsView(detailsView);

        appChartViewInfo.setXaxisAttribute(getAttributeOIDs(xAxisAttribute));
        appChartViewInfo.setXaxisFunction(xAxisFunction);
        appChartViewInfo.setYaxisAttribute(getAttributeOIDs(yAxisAttribute));
        appChartViewInfo.setY2Attribute(getAttributeOIDs(y2AxisAttribute));
        appChartViewInfo.setYaxisFunction(yAxisFunction);
        appChartViewInfo.setSeriesAttribute(getAttributeOIDs(seriesAttribute));
        appChartViewInfo.setSeriesFunction(seriesFunction);
    }

    /**
     * Given an array of attribute OIDs, convert it into an AttributePath
     *
     * @param attributes the array of attribute OIDs to be converted
     * @return an AttributePath
     */
    private AttributePath getAttributePath(AppOID [] attributes)
    {
        // A null OID array maps to a null path rather than an empty one.
        if (attributes != null)
        {
            AppAttributeInfo[] attrInfo = new AppAttributeInfo[attributes.length];

            for (int i = 0; i < attributes.length; i++)
            {
                attrInfo[i] = AppObjectModel.getAttributeInfo(attributes[i]);

                if (attrInfo[i] == null)
                {
                    // One unresolvable OID voids the whole path rather than yielding a shorter
                    // one.
                    return null;
                }
            }

            return new AttributePath(attrInfo);
        }

        return null;
    }

    /**
     * Given an AttributePath, convert it into an array of attribute OIDs
     *
     * @param attributes the AttributePath to be converted
     * @return an array of attribute OIDs
     */
    private AppOID [] getAttributeOIDs(AttributePath attributes)
    {
        if (attributes != null)
        {
            // Paths of length 0 produce an empty array, distinct from the null returned for a null
            // path.
            AppOID[] attrOID = new AppOID[attributes.getLength()];

            for (int i = 0; i < attributes.getLength(); i++)
            {
                attrOID[i] = attributes.getInfo(i).getID();
            }

            return attrOID;
        }

        return null;
    }

    /**
     * Convert AWT color to AppColor
     *
     * @param in AWT color to be converted
     * @return in converted to an AppColor
     */
    private AppColor convertFromColor(Color in)
    {
        AppColor color = null;

        if (opaque)
        {
            // Opaque colors get alpha forced to 0xFF; for example 0x00336699 becomes 0xFF336699.
            color = new AppColor(0xFF000000 | in.getRGB());
        }
        else
        {
            // Non-opaque colors have their alpha cleared to 0x00, so opacity survives the round
            // trip only through isAppOpaque.
            color = new AppColor(0x00FFFFFF & in.getRGB());
        }

        return color;
    }

    /**
     * Convert AppColor to AWT color
     *
     * @param in AppColor to be converted
     * @return in converted to an AWT color
     */
    private Color convertToColor(AppColor in)
    {
        // The single-argument Color constructor ignores the alpha byte, so the returned AWT color
        // is always fully opaque; transparency is carried by the separate opaque flag.
        return new Color(in.getValue());
    }

    /**
     * Determine if an opaque AppColor is being represented
     *
     * @param in AppColor to be tested
     * @return true if the AppColor represents an opaque color, false otherwise
     */
    private boolean isAppOpaque(AppColor in)
    {
        // Partial alpha such as 0x80 counts as not opaque.
        if ((in.getValue() & 0xFF000000) == 0xFF000000)
        {
            return true;
        }

        return false;
    }

    /**
     * Convert the values of X and Y Axis Grid into their legacy Grid value
     *
     * @return The corresponding legacy Grid value
     */
    public short convertToGrid()
    {
        // With both grids on this yields 3; with only the X axis, 2.
        short grid = 0;

        if (yAxisGrid)
        {
            grid |= 1;
        }

        if (xAxisGrid)
        {
            grid |= 2;
        }

        return grid;
    }

    /**
     * @return Point Labels
     */
    public String[] getPointLabels()
    {
        return pointLabels;
    }
    /**
     * Set point labels
     */
    public void setPointLabels(String[] pointLabels)
    {
        this.pointLabels = pointLabels;
    }
    /**
     * @return series labels
     */
    public String[] getSeriesLabels()
    {
        return seriesLabels;
    }
    /**
     * Set series labels
     */
    public void setSeriesLabels(String[] seriesLabels)
    {
        this.seriesLabels = seriesLabels;
    }
    public void setSeriesLabels(Vector vector)
    {
        // Replaces any earlier labels; the conversion to an array is done by ChartView.
        this.seriesLabels = ChartView.getStringArray(vector);
    }
    /**
     * @return X values
     */
    public double[][] getXValues()
    {
        return xValues;
    }
    /**
     * Set X values
     */
    public void setXValues(double[][] xValues)
    {
        this.xValues = xValues;
    }
    /**
     * @return Y values
     */
    public double[][] getYValues()
    {
        return yValues;
    }
    /**
     * Set Y values
     */
    public void setYValues(double[][] yValues)
    {
        this.yValues = yValues;
    }
    /**
     * @return saved Hashtable
     */
    public Hashtable getSavedHashtable()
    {
        return htValues;
    }
    /**
     * Set saved Hashtable
     */
    public void setSavedHashtable(Hashtable htValues)
    {
        this.htValues = htValues;
    }
}
