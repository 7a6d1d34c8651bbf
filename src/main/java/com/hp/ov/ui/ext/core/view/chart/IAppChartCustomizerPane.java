package com.hp.ov.ui.ext.core.view.chart;

/**
 * Interface to be implemented by Customizer Panes for ChartView
 * <p>
 */
public interface IAppChartCustomizerPane
{
    /**
     * Load the pane state from a supplied ChartViewInfo
     */
    public void loadState(ChartViewInfo value);

    /**
     * Save the pane state into a supplied ChartViewInfo
     */
    public void saveState(ChartViewInfo value);
}
