/* Stand-in for the console host: resolves table rules for one row of a table model. */
package com.hp.ov.ui.table;

import com.hp.ov.ui.util.IResolver;

import javax.swing.table.TableModel;

public interface ITableResolver extends IResolver {
    void setModel(TableModel model);

    void setRow(int row);

    int getRow();
}
