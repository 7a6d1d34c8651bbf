/* Stand-in for the console host's data server: date display formats, taken as DateFormat styles. */
package com.hp.ifc.types;

import com.hp.ifc.wf.AppSession;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public abstract class AppAbstractDate {
    public static String getFormatString(AppSession session, int displayFormat) {
        return ((SimpleDateFormat) DateFormat.getDateInstance(displayFormat)).toPattern();
    }
}
