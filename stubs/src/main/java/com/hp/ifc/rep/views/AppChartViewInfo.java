/*
 * Stand-in for the console host's data server: a legacy chart view. It holds what is set on it
 * and builds its query selections from its axes. A new one has an opaque white background.
 */
package com.hp.ifc.rep.views;

import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ifc.rep.AppObjectModel;
import com.hp.ifc.rep.AppRoleInfo;
import com.hp.ifc.types.AppColor;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppMap;

import java.util.ArrayList;
import java.util.List;

public class AppChartViewInfo extends AppViewInfo {
    private short m_grid;
    private short m_gallery;
    private short m_view3DDepth;
    private short m_angleX;
    private short m_angleY;
    private boolean m_serLegBox;
    private boolean m_pointLabels;
    private short m_topGap;
    private short m_leftGap;
    private short m_rightGap;
    private AppColor m_backColor = new AppColor(0xFFFFFFFF);
    private boolean m_xaxisAutoScale = true;
    private boolean m_yaxisAutoScale = true;
    private double m_xaxisMinimum;
    private double m_xaxisMaximum;
    private double m_yaxisMinimum;
    private double m_yaxisMaximum;
    private AppOID m_detailsView;
    private AppOID[] m_xaxisAttribute;
    private AppOID[] m_yaxisAttribute;
    private AppOID[] m_y2Attribute;
    private AppOID[] m_seriesAttribute;
    private int m_xaxisFunction;
    private int m_yaxisFunction;
    private int m_seriesFunction;

    public AppChartViewInfo(AppOID entityID, AppOID id, AppRoleInfo role) {
        super(entityID, id);
    }

    /** The name with the view type, as the legacy console shows it. */
    public String toStringEx() {
        return toString() + " (Chart)";
    }

    /** Y (or the id when there is no Y), X, then the series attribute. */
    public AppAttributeSelection toAttributeSelection() {
        AppAttributeSelection selection = new AppAttributeSelection();
        selection.putValue(m_yaxisAttribute != null ? m_yaxisAttribute : idPath());
        selection.putValue(m_xaxisAttribute);
        if (m_seriesAttribute != null) {
            selection.putValue(m_seriesAttribute);
        }
        return selection;
    }

    /** Y2, then X. */
    public AppAttributeSelection toAttributeSelection2() {
        AppAttributeSelection selection = new AppAttributeSelection();
        selection.putValue(m_y2Attribute);
        selection.putValue(m_xaxisAttribute);
        return selection;
    }

    /** X, then the series attribute. */
    public AppAttributeSelection getGroupBySelection() {
        AppAttributeSelection selection = new AppAttributeSelection();
        selection.putValue(m_xaxisAttribute);
        if (m_seriesAttribute != null) {
            selection.putValue(m_seriesAttribute);
        }
        return selection;
    }

    /** Maps the Y attribute (or the id when there is no Y) to the Y function. */
    public AppMap getFunctions() {
        AppOID[] y = m_yaxisAttribute != null ? m_yaxisAttribute : idPath();
        AppMap functions = new AppMap();
        functions.put(y[y.length - 1], new Integer(m_yaxisFunction));
        return functions;
    }

    private static AppOID[] idPath() {
        return new AppOID[] { new AppOID(AppObjectModel.ID_ATTRIBUTE) };
    }

    private static AppAttributeInfo last(AppOID[] path) {
        return path == null ? null : AppObjectModel.getAttributeInfo(path[path.length - 1]);
    }

    public AppAttributeInfo getXAttributeInfo() {
        return last(m_xaxisAttribute);
    }

    public AppAttributeInfo getYAttributeInfo() {
        return last(m_yaxisAttribute);
    }

    public AppAttributeInfo getY2AttributeInfo() {
        return last(m_y2Attribute);
    }

    public boolean isXaxisEntityRef() {
        return getXAttributeInfo() != null && getXAttributeInfo().getEntityToInfo() != null;
    }

    public boolean isSeriesEntityRef() {
        AppAttributeInfo series = last(m_seriesAttribute);
        return series != null && series.getEntityToInfo() != null;
    }

    /** The stand-in object model has no ordered attributes. */
    public boolean isXaxisAttributeOrdered() {
        return false;
    }

    public boolean isSeriesAttributeOrdered() {
        return false;
    }

    public AppFieldInfo[] getAvailableFields(AppRoleInfo role) {
        return fields(false);
    }

    public AppFieldInfo[] getAvailableFieldsY(AppRoleInfo role) {
        return fields(true);
    }

    private AppFieldInfo[] fields(boolean numbersOnly) {
        List<AppFieldInfo> fields = new ArrayList<AppFieldInfo>();
        for (AppAttributeInfo attribute : getEntityInfo().getAttributes()) {
            if (!numbersOnly || attribute.getTypeClass() == Double.class) {
                fields.add(new AppFieldInfo(1, attribute.getID().longValue()));
            }
        }
        return fields.toArray(new AppFieldInfo[0]);
    }

    public short getGrid() { return m_grid; }
    public void setGrid(short grid) { m_grid = grid; }
    public short getGallery() { return m_gallery; }
    public void setGallery(short gallery) { m_gallery = gallery; }
    public short getView3DDepth() { return m_view3DDepth; }
    public void setView3DDepth(short depth) { m_view3DDepth = depth; }
    public short getAngleX() { return m_angleX; }
    public void setAngleX(short angle) { m_angleX = angle; }
    public short getAngleY() { return m_angleY; }
    public void setAngleY(short angle) { m_angleY = angle; }
    public boolean getSerLegBox() { return m_serLegBox; }
    public void setSerLegBox(boolean serLegBox) { m_serLegBox = serLegBox; }
    public void setPointLabels(boolean pointLabels) { m_pointLabels = pointLabels; }
    public short getTopGap() { return m_topGap; }
    public void setTopGap(short gap) { m_topGap = gap; }
    public short getLeftGap() { return m_leftGap; }
    public void setLeftGap(short gap) { m_leftGap = gap; }
    public short getRightGap() { return m_rightGap; }
    public void setRightGap(short gap) { m_rightGap = gap; }
    public AppColor getBackColor() { return m_backColor; }
    public void setBackColor(AppColor color) { m_backColor = color; }
    public boolean getXaxisAutoScale() { return m_xaxisAutoScale; }
    public void setXaxisAutoScale(boolean autoScale) { m_xaxisAutoScale = autoScale; }
    public boolean getYaxisAutoScale() { return m_yaxisAutoScale; }
    public void setYaxisAutoScale(boolean autoScale) { m_yaxisAutoScale = autoScale; }
    public double getXaxisMinimum() { return m_xaxisMinimum; }
    public void setXaxisMinimum(double value) { m_xaxisMinimum = value; }
    public double getXaxisMaximum() { return m_xaxisMaximum; }
    public void setXaxisMaximum(double value) { m_xaxisMaximum = value; }
    public double getYaxisMinimum() { return m_yaxisMinimum; }
    public void setYaxisMinimum(double value) { m_yaxisMinimum = value; }
    public double getYaxisMaximum() { return m_yaxisMaximum; }
    public void setYaxisMaximum(double value) { m_yaxisMaximum = value; }
    public AppOID getDetailsViewID() { return m_detailsView; }
    public void setDetailsView(AppOID view) { m_detailsView = view; }
    public AppOID[] getXaxisAttribute() { return m_xaxisAttribute; }
    public void setXaxisAttribute(AppOID[] path) { m_xaxisAttribute = path; }
    public AppOID[] getYaxisAttribute() { return m_yaxisAttribute; }
    public void setYaxisAttribute(AppOID[] path) { m_yaxisAttribute = path; }
    public AppOID[] getY2Attribute() { return m_y2Attribute; }
    public void setY2Attribute(AppOID[] path) { m_y2Attribute = path; }
    public AppOID[] getSeriesAttribute() { return m_seriesAttribute; }
    public void setSeriesAttribute(AppOID[] path) { m_seriesAttribute = path; }
    public int getXaxisFunction() { return m_xaxisFunction; }
    public void setXaxisFunction(int function) { m_xaxisFunction = function; }
    public int getYaxisFunction() { return m_yaxisFunction; }
    public void setYaxisFunction(int function) { m_yaxisFunction = function; }
    public int getSeriesFunction() { return m_seriesFunction; }
    public void setSeriesFunction(int function) { m_seriesFunction = function; }
}
