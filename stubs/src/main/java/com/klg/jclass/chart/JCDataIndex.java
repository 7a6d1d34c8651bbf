/* Stand-in for the chart library: a point of a data view; plain. */
package com.klg.jclass.chart;

public class JCDataIndex {
}
