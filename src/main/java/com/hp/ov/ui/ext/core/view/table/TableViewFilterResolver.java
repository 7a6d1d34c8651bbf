package com.hp.ov.ui.ext.core.view.table;

import com.hp.ifc.types.AppOID;
import com.hp.ifc.wf.IAppEntitySet;
import com.hp.ov.ui.table.ITableResolver;
import com.hp.ov.ui.table.OVTableModelAdapter;
import com.hp.ov.ui.util.IExpression;
import com.hp.ov.ui.util.IReference;

import java.util.Arrays;
import java.util.Vector;

import javax.swing.table.TableModel;

/**
 * Table row resolver that only keeps a row index, a model and an entity set.
 */
public class TableViewFilterResolver implements ITableResolver {

	TableModel model;

	int row = -1;
	IAppEntitySet entitySet = null;

	public void setModel(TableModel model) {
		this.model = model;
	}

	public void setRow(int row) {
		this.row = row;
	}

	public int getRow() {
		return row;
	}

	/**
	 * Always returns null for any reference.
	 */
	public Object get(IReference reference) {
		return null;
	}

	/**
	 * The model must be an OVTableModelAdapter or the cast throws. The result is whether the
	 * entity set holds the row's entity, for every expression; false without an entity set.
	 */
	public boolean evaluate(IExpression expression) {
		Vector rows = new Vector();
		rows.add(new Integer(row));
		Vector ids = ((OVTableModelAdapter) model).convertToIDs(rows);
		if (ids.size() == 1)
		{
			if (entitySet != null) {
				AppOID oid = (AppOID) ids.get(0);
				return Arrays.asList(entitySet.getIdList()).contains(oid);
			}
		}
		return false;
	}

	public void setEntitySet(IAppEntitySet entitySet) {
		this.entitySet = entitySet;
	}
}
