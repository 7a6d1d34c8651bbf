/* Stand-in for the chart library: holds the data and labels of a chart; plain. */
package com.klg.jclass.chart.data;

public class JCDefaultDataSource {
    private double[][] m_xData;
    private double[][] m_yData;
    private String[] m_pointLabels;
    private String[] m_seriesLabels;

    public JCDefaultDataSource(double[][] xData, double[][] yData, String[] pointLabels, String[] seriesLabels, String name) {
        setData(xData, yData);
        m_pointLabels = pointLabels;
        m_seriesLabels = seriesLabels;
    }

    public void setData(double[][] xData, double[][] yData) {
        m_xData = xData;
        m_yData = yData;
    }

    public void setPointLabels(String[] labels) {
        m_pointLabels = labels;
    }

    public void setSeriesLabels(String[] labels) {
        m_seriesLabels = labels;
    }

    public String[] getPointLabels() { return m_pointLabels; }
    public String[] getSeriesLabels() { return m_seriesLabels; }
    public double[][] getXData() { return m_xData; }
    public double[][] getYData() { return m_yData; }
}
