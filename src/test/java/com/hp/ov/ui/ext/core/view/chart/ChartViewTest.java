/*
 * Loads chart views built by HostExample and checks the data and settings that ChartView derives
 * from the incident records. A view is created through the console and then loaded. Writing its
 * XML is what places the OVChart under the session attribute JCChart, so shown writes the XML
 * first and reads the chart from the session afterwards. Settings come over from the legacy
 * AppChartViewInfo on load and are written back to it on close.
 */
package com.hp.ov.ui.ext.core.view.chart;

import static com.hp.ov.ui.ext.XmlOf.xml;
import static com.hp.ov.ui.fw.HostExample.INCIDENT;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hp.ifc.rep.views.AppChartViewInfo;
import com.hp.ifc.rep.views.AppViews;
import com.hp.ifc.types.AppColor;
import com.hp.ifc.types.AppOID;
import com.hp.ov.ui.WebConsole;
import com.hp.ov.ui.chart.OVChart;
import com.hp.ov.ui.fw.HostExample;
import com.klg.jclass.chart.data.JCDefaultDataSource;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JLabel;

import org.junit.Before;
import org.junit.Test;

public class ChartViewTest {
    private WebConsole console;

    @Before
    public void start() throws Exception {
        console = HostExample.start();
    }

    private ChartView load(AppOID viewID) {
        ChartView chart = (ChartView) HostExample.createView(console, viewID);
        chart.load();
        return chart;
    }

    /** The chart that toXML put into the HTTP session. */
    private OVChart shown(ChartView chart) {
        assertTrue(xml(chart).contains("<ChartView>"));
        return (OVChart) console.getHttpSession().getAttribute("JCChart");
    }

    @Test
    public void countsIncidentsByStatusAndPutsTheChartIntoTheSession() {
        ChartView chart = load(HostExample.COUNT_CHART);
        OVChart shown = shown(chart);
        JCDefaultDataSource data = shown.getDataView(0).getDataSource();

        assertEquals("Incidents by status", ((JLabel) shown.getHeader()).getText());
        // One series per status, each with a single point: two closed and three open incidents,
        // all under the one point label Status.
        assertArrayEquals(new String[] { "Closed", "Open" }, data.getSeriesLabels());
        assertArrayEquals(new double[][] { { 2.0 }, { 3.0 } }, data.getYData());
        assertArrayEquals(new String[] { "Status" }, ((ChartViewInfo) chart.getViewInfo()).getPointLabels());
    }

    @Test
    public void aSeriesAttributeGivesASeriesByPointMatrixWithZeroForMissingPairs() {
        ChartView chart = load(HostExample.SERIES_CHART);
        ChartViewInfo info = (ChartViewInfo) chart.getViewInfo();

        assertArrayEquals(new String[] { "Closed", "Open" }, info.getPointLabels());
        // Each value of the series attribute is a series and each status a point, so the Y matrix
        // has one row per series label and one column per point. A pair with no data gets 0.0, as
        // Disk has for Closed.
        assertArrayEquals(new String[] { "", "Hardware", "Disk", "Applications" }, info.getSeriesLabels());
        assertArrayEquals(new double[][] { { 0.5, 2.0 }, { 1.0, 0.0 }, { 0.0, 3.0 }, { 0.0, 5.0 } }, info.getYValues());
        // The X values are the point indices 0 and 1, held in a single row.
        assertArrayEquals(new double[][] { { 0.0, 1.0 } }, info.getXValues());
    }

    @Test
    public void aSecondYAttributeGivesTwoSeriesLabelledByTheReferencedRecords() {
        JCDefaultDataSource data = shown(load(HostExample.TWO_Y_CHART)).getDataView(0).getDataSource();
        // The test does not fix the point order, so each point label is paired with its two Y
        // values as first/second before comparing.
        Map<String, String> valuesByLabel = new HashMap<String, String>();
        for (int i = 0; i < data.getPointLabels().length; i++) {
            valuesByLabel.put(data.getPointLabels()[i], data.getYData()[0][i] + "/" + data.getYData()[1][i]);
        }

        assertArrayEquals(new String[] { "Priority", "Effort" }, data.getSeriesLabels());
        Map<String, String> expected = new HashMap<String, String>();
        expected.put("Applications", "2.0/5.0");
        expected.put("Disk", "1.0/3.0");
        expected.put("Hardware", "3.0/1.0");
        expected.put("", "5.0/2.5");
        assertEquals(expected, valuesByLabel);
    }

    @Test
    public void theLegacySettingsComeOverAndCloseWritesThemBack() {
        // The legacy view is changed before load, so the conversion reads these values.
        AppChartViewInfo legacy = (AppChartViewInfo) AppViews.getView(HostExample.COUNT_CHART);
        legacy.setGrid((short) 2);
        legacy.setGallery((short) 4);
        legacy.setView3DDepth((short) 20);
        legacy.setAngleX((short) 330);
        legacy.setAngleY((short) 100);
        legacy.setTopGap((short) 5);
        legacy.setLeftGap((short) 6);
        legacy.setRightGap((short) 7);
        legacy.setBackColor(new AppColor(0x80336699));
        legacy.setYaxisAutoScale(false);
        legacy.setYaxisMaximum(10);
        ChartView chart = load(HostExample.COUNT_CHART);
        ChartViewInfo info = (ChartViewInfo) chart.getViewInfo();

        // Legacy grid 2 turns on the X axis grid only.
        assertTrue(info.getXAxisGrid());
        assertFalse(info.getYAxisGrid());
        // Gallery 4 becomes chart type 1 and depth 20 becomes 10, matching the AppChartUtilities
        // table and its halving.
        assertEquals(1, info.getChartType());
        assertEquals(10, info.getDepth());
        // Angle X 330 becomes elevation -30, and angle Y 100 is held at a rotation of 45.
        assertEquals(-30, info.getElevation());
        assertEquals(45, info.getRotation());
        // Only the low 24 bits of the legacy colour become the background, and the chart is then
        // not opaque.
        assertEquals(new Color(0x336699), info.getBackground());
        assertFalse(info.isOpaque());
        assertEquals(10.0, info.getYAxisMaximum(), 0.0);
        assertEquals(HostExample.STATUS, info.getXAxisAttribute().getInfo(0).getID().longValue());
        assertEquals(1, info.getYAxisFunction());

        chart.close();
        AppChartViewInfo written = info.getAppChartViewInfo();
        assertEquals(2, written.getGrid());
        assertEquals(4, written.getGallery());
        assertEquals(20, written.getView3DDepth());
        assertEquals(330, written.getAngleX());
        // Rotation was held at 45 on load, so 100 does not come back, while angle X 330 makes the
        // round trip.
        assertEquals(45, written.getAngleY());
        assertEquals(5, written.getTopGap());
        assertEquals(6, written.getLeftGap());
        assertEquals(7, written.getRightGap());
        // The colour is written back with its top byte zero.
        assertEquals(0x00336699, written.getBackColor().getValue());
        assertFalse(written.getYaxisAutoScale());
        assertEquals(10.0, written.getYaxisMaximum(), 0.0);
        assertArrayEquals(new AppOID[] { new AppOID(HostExample.STATUS) }, written.getXaxisAttribute());
        assertEquals(1, written.getYaxisFunction());
    }

    @Test
    public void aChartNeedsAnXAttributeAndAYAttributeUnlessItCounts() {
        ChartViewInfo info = (ChartViewInfo) console.getViews().getViewInfo(HostExample.COUNT_CHART);
        assertTrue(info.isValid(console));
        // Function 2 makes the count chart invalid, as does dropping the X attribute, and an empty
        // ChartViewInfo is not valid either.
        info.setYAxisFunction(2);
        assertFalse(info.isValid(console));
        info.setYAxisFunction(1);
        info.setXAxisAttribute(null);
        assertFalse(info.isValid(console));
        assertFalse(new ChartViewInfo().isValid(console));
    }
}
