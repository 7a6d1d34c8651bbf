/* Stand-in for the console host: copies what every legacy view holds into a view info. */
package com.hp.ov.ui.util.view;

import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ifc.rep.AppObjectModel;
import com.hp.ifc.rep.views.AppFieldInfo;
import com.hp.ifc.rep.views.AppViewInfo;
import com.hp.ov.obs.util.AttributePath;
import com.hp.ov.ui.view.ViewFieldInfo;
import com.hp.ov.ui.view.ViewInfo;
import com.hp.ov.ui.view.ViewOrderInfo;

public class LegacyViewConversionUtils {
    /** Copies the name, fields, filter, sort keys and groups. */
    public static void convertCoreLegacyViewProperties(AppViewInfo legacy, ViewInfo info) {
        info.setName(legacy.toString());
        AppFieldInfo[] fields = legacy.getFields();
        ViewFieldInfo[] viewFields = new ViewFieldInfo[fields.length];
        for (int i = 0; i < fields.length; i++) {
            viewFields[i] = field(fields[i]);
        }
        info.setFields(viewFields);
        info.setFilterInfo(legacy.getFilterInfo());
        info.setSortKeys(orders(legacy.getSortKeys()));
        info.setGroups(orders(legacy.getGroups()));
    }

    private static ViewOrderInfo[] orders(AppFieldInfo[] fields) {
        ViewOrderInfo[] orders = new ViewOrderInfo[fields.length];
        for (int i = 0; i < fields.length; i++) {
            orders[i] = new ViewOrderInfo(field(fields[i]), fields[i].getOrdering());
        }
        return orders;
    }

    private static ViewFieldInfo field(AppFieldInfo field) {
        AppAttributeInfo[] path = new AppAttributeInfo[field.getPath().length];
        for (int i = 0; i < path.length; i++) {
            path[i] = AppObjectModel.getAttributeInfo(field.getPath()[i]);
        }
        return new ViewFieldInfo(new AttributePath(path));
    }
}
