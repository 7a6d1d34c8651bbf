/*
 * Checks the conversions AppChartUtilities makes between two chart settings formats, in the
 * direction named by CFX_TO_JCCHART or JCCHART_TO_CFX. It covers chart type, 3D depth, rotation
 * and elevation angles, and reading a function number from an id or an Integer.
 */
package com.hp.ov.ui.ext.core.view.chart;

import static com.hp.ov.ui.ext.core.view.chart.AppChartUtilities.CFX_TO_JCCHART;
import static com.hp.ov.ui.ext.core.view.chart.AppChartUtilities.JCCHART_TO_CFX;
import static org.junit.Assert.assertEquals;

import com.hp.ifc.types.AppOID;

import org.junit.Test;

public class AppChartUtilitiesTest {
    /**
     * Checks each from[i] against to[i] in the given direction, so to needs at least as many
     * entries as from.
     */
    private static void assertTypes(short direction, int[] from, int[] to) {
        for (int i = 0; i < from.length; i++) {
            assertEquals("type " + from[i], to[i], AppChartUtilities.convertChartType((short) from[i], direction));
        }
    }

    @Test
    public void chartTypesMapBothWaysWithTheirDefaults() {
        // The last pair in each row is a type with no entry of its own, showing the fallback: 9
        // one way and 2 the other.
        assertTypes(CFX_TO_JCCHART, new int[] { 1, 2, 4, 5, 6, 16, 17, 3 }, new int[] { 0, 9, 1, 11, 8, 6, 7, 9 });
        assertTypes(JCCHART_TO_CFX, new int[] { 0, 1, 6, 7, 8, 9, 11, 3 }, new int[] { 1, 4, 16, 17, 6, 2, 5, 2 });
    }

    @Test
    public void depthHalvesOneWayAndDoublesTheOther() {
        // Integer halving drops the remainder, so 21 gives 10, and going back doubles it to 42.
        assertEquals(10, AppChartUtilities.convertDepth((short) 21, CFX_TO_JCCHART));
        assertEquals(42, AppChartUtilities.convertDepth((short) 21, JCCHART_TO_CFX));
    }

    @Test
    public void rotationWrapsAboveThreeFifteenAndClampsTheMiddleToFortyFive() {
        // 315 wraps to -45, and each angle tried from 45 to 314 ends at 45; on the way back -45
        // becomes 315 while 30 passes through.
        assertEquals(-45, AppChartUtilities.convertRotation((short) 315, CFX_TO_JCCHART));
        assertEquals(45, AppChartUtilities.convertRotation((short) 46, CFX_TO_JCCHART));
        assertEquals(45, AppChartUtilities.convertRotation((short) 314, CFX_TO_JCCHART));
        assertEquals(45, AppChartUtilities.convertRotation((short) 45, CFX_TO_JCCHART));
        assertEquals(315, AppChartUtilities.convertRotation((short) -45, JCCHART_TO_CFX));
        assertEquals(30, AppChartUtilities.convertRotation((short) 30, JCCHART_TO_CFX));
    }

    @Test
    public void elevationWrapsClampsAndPassesTheRestThrough() {
        assertEquals(-30, AppChartUtilities.convertElevation((short) 330, CFX_TO_JCCHART));
        // 330 wraps to -30, 270 comes out as -45 and 90 as 45, while 180 passes through unchanged.
        assertEquals(-45, AppChartUtilities.convertElevation((short) 270, CFX_TO_JCCHART));
        assertEquals(45, AppChartUtilities.convertElevation((short) 90, CFX_TO_JCCHART));
        assertEquals(180, AppChartUtilities.convertElevation((short) 180, CFX_TO_JCCHART));
        assertEquals(330, AppChartUtilities.convertElevation((short) -30, JCCHART_TO_CFX));
        assertEquals(20, AppChartUtilities.convertElevation((short) 20, JCCHART_TO_CFX));
    }

    @Test
    public void aFunctionIsReadFromAnIdOrAnIntegerAndIsMinusOneOtherwise() {
        assertEquals(3, AppChartUtilities.getFunction(new AppOID(3)));
        assertEquals(2, AppChartUtilities.getFunction(Integer.valueOf(2)));
        // A numeric String is not parsed: it gives -1, as null does.
        assertEquals(-1, AppChartUtilities.getFunction("2"));
        assertEquals(-1, AppChartUtilities.getFunction(null));
    }
}
