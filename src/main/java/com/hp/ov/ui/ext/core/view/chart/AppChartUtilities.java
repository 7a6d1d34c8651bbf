/*
 * Static helpers that translate chart settings (type code, depth, rotation and elevation) between
 * two numeric codings, chosen by a direction flag; any direction other than CFX_TO_JCCHART is
 * handled as the reverse conversion.
 */
package com.hp.ov.ui.ext.core.view.chart;

import com.hp.ifc.types.AppOID;

public class AppChartUtilities
{
	public static final short CFX_TO_JCCHART = 1;
	public static final short JCCHART_TO_CFX = 2;

	/**
	 * Each known code maps back to itself on a round trip, e.g. 5 -> 11 -> 5; unknown codes fall
	 * back to 9 or 2, so 3 -> 9 -> 2.
	 */
	public static short convertChartType(short chartType, short direction)
	{
		short type;

		if (direction == CFX_TO_JCCHART)
		{
			// CFX chart type code -> JClass chart type code
			switch(chartType)
			{
				case 1:
					type = 0;
					break;
				case 2:
					type = 9;
					break;
				case 4:
					type = 1;
					break;
				case 5:
					type = 11;
					break;
				case 6:
					type = 8;
					break;
				case 16:
					type = 6;
					break;
				case 17:
					type = 7;
					break;
				default:
					type = 9;
			}
		}
		else
		{
			// JCCHART_TO_CFX: JClass chart type code -> CFX chart type code
			switch(chartType)
			{
				case 0:
					type = 1;
					break;
				case 1:
					type = 4;
					break;
				case 6:
					type = 16;
					break;
				case 7:
					type = 17;
					break;
				case 8:
					type = 6;
					break;
				case 9:
					type = 2;
					break;
				case 11:
					type = 5;
					break;
				default:
					type = 2;
			}
		}

		return type;
	}

	/**
	 * Integer division drops odd remainders, so 7 -> 3 -> 6 on a round trip.
	 */
	public static short convertDepth(short depth, short direction)
	{
		short jcchartDepth;
		if (direction == CFX_TO_JCCHART)
			jcchartDepth = ((short)(depth / 2));
		else
			jcchartDepth = ((short)(depth * 2));

		return jcchartDepth;
	}

	public static short convertRotation(short rotation, short direction)
	{
		short jcRotation;
		if (direction == CFX_TO_JCCHART)
		{
			// Angles of 315 and above become negative (330 -> -30, back to 330); anything in
			// 46..314 is clamped to 45 and cannot be recovered.
			if (rotation >= 315)
				jcRotation = ((short)(rotation-360));
			else if ((rotation > 45) && (rotation < 315))
				jcRotation = 45;
			else
				jcRotation = rotation;
		}
		else
		{
			if (rotation < 0)
				jcRotation = ((short)(rotation+360));
			else
				jcRotation = rotation;
		}

		return jcRotation;
	}

	public static short convertElevation(short elevation, short direction)
	{
		short jcElevation;
		if (direction == CFX_TO_JCCHART)
		{
			// 300 -> -45 and 60 -> 45; values in 91..269 pass through unchanged, e.g. 180 stays
			// 180.
			if (elevation >= 315)
				jcElevation = ((short)(elevation-360));
			else if ((elevation >= 270) && (elevation < 315))
				jcElevation = -45;
			else if ((elevation > 45) && (elevation <= 90))
				jcElevation = 45;
			else
				jcElevation = elevation;
		}
		else
		{
			if (elevation < 0)
				jcElevation = ((short)(elevation+360));
			else
				jcElevation = elevation;
		}

		return jcElevation;
	}

	public static int getFunction(Object function)
	{
		if (function instanceof AppOID)
		{
			// Throws NumberFormatException if the identifier's text is not a decimal integer.
			return Integer.parseInt(((AppOID) function).toString());
		}
		else if (function instanceof Integer)
		{
			return ((Integer) function).intValue();
		}
		else
		{
			// Also reached for null, since instanceof is false for null.
			return -1;
		}
	}
}
