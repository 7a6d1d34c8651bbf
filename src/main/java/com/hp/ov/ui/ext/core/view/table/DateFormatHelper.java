/*
 * Subclass of AppAbstractDate holding a table view; WebTableView reaches getFormatString through
 * this class.
 */
package com.hp.ov.ui.ext.core.view.table;

import com.hp.ifc.types.AppAbstractDate;

class DateFormatHelper extends AppAbstractDate
{
    private final WebTableView view;
    
    DateFormatHelper(final WebTableView view) {
        this.view = view;
    }
}
