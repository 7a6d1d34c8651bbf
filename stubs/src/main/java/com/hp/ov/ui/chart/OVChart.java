/*
 * Stand-in for the console host's chart component and the chart library under it: plain, it
 * renders nothing and only holds what is set on it.
 */
package com.hp.ov.ui.chart;

import com.klg.jclass.chart.data.JCDefaultDataSource;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class OVChart extends JComponent {
    private final JLabel m_header = new JLabel();
    private final JPanel m_legend = new JPanel();
    private final ChartArea m_chartArea = new ChartArea();
    private final DataView m_dataView = new DataView();
    private int m_defaultSizeOfChart;
    private String m_unicodeTTFFontForChart;

    public JComponent getHeader() {
        return m_header;
    }

    public JPanel getLegend() {
        return m_legend;
    }

    public ChartArea getChartArea() {
        return m_chartArea;
    }

    /**
     * The index is ignored and every call returns the same single data view, unlike JClass Chart,
     * where getDataView(int) returns the data view at that index of the chart.
     */
    public DataView getDataView(int index) {
        return m_dataView;
    }

    public void setDefaultSizeOfChart(int size) {
        m_defaultSizeOfChart = size;
    }

    public void setUnicodeTTFFontForChart(String font) {
        m_unicodeTTFFontForChart = font;
    }

    /** The plotting area: its axes and 3D angles. */
    public static class ChartArea extends JPanel {
        private final Axis m_xAxis = new Axis();
        private final Axis m_yAxis = new Axis();
        private int m_depth;
        private int m_elevation;
        private int m_rotation;

        /**
         * The x and y axis getters ignore the index and give one axis each, unlike JClass Chart,
         * where the chart area keeps a list of axes and the index picks one.
         */
        public Axis getXAxis(int index) {
            return m_xAxis;
        }

        public Axis getYAxis(int index) {
            return m_yAxis;
        }

        public int getDepth() { return m_depth; }
        public void setDepth(int depth) { m_depth = depth; }
        public int getElevation() { return m_elevation; }
        public void setElevation(int elevation) { m_elevation = elevation; }
        public int getRotation() { return m_rotation; }
        public void setRotation(int rotation) { m_rotation = rotation; }
    }

    /** An axis: grid, annotation and scale. */
    public static class Axis extends JPanel {
        private boolean m_gridVisible;
        private int m_annotationMethod;
        private boolean m_minIsDefault = true;
        private boolean m_maxIsDefault = true;
        private double m_min;
        private double m_max;

        public boolean isGridVisible() { return m_gridVisible; }
        public void setGridVisible(boolean visible) { m_gridVisible = visible; }
        public void setAnnotationMethod(int method) { m_annotationMethod = method; }
        public boolean getMinIsDefault() { return m_minIsDefault; }
        public void setMinIsDefault(boolean isDefault) { m_minIsDefault = isDefault; }
        public boolean getMaxIsDefault() { return m_maxIsDefault; }
        public void setMaxIsDefault(boolean isDefault) { m_maxIsDefault = isDefault; }
        public double getMin() { return m_min; }
        public void setMin(double min) { m_min = min; }
        public double getMax() { return m_max; }
        public void setMax(double max) { m_max = max; }
    }

    /** The data shown and how it is drawn. */
    public static class DataView {
        private final Axis m_xAxis = new Axis();
        private final Axis m_yAxis = new Axis();
        private JCDefaultDataSource m_dataSource;
        private int m_chartType;

        public Axis getXAxis() { return m_xAxis; }
        public Axis getYAxis() { return m_yAxis; }
        public JCDefaultDataSource getDataSource() { return m_dataSource; }
        public void setDataSource(JCDefaultDataSource dataSource) { m_dataSource = dataSource; }
        public int getChartType() { return m_chartType; }
        public void setChartType(int chartType) { m_chartType = chartType; }
    }
}
