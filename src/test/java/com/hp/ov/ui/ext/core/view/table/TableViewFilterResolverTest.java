/*
 * Checks that TableViewFilterResolver, bound to a loaded incident table model and a row, answers
 * whether that row's record is in the entity set it holds. evaluate is called with null
 * throughout.
 */
package com.hp.ov.ui.ext.core.view.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ov.ui.WebConsole;
import com.hp.ov.ui.fw.HostExample;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class TableViewFilterResolverTest {
    @Test
    public void answersWhetherTheRowsEntityIsInTheGivenSet() throws Exception {
        WebConsole console = HostExample.start();
        TableViewModel model = new TableViewModel(console.getViews().getViewInfo(HostExample.INCIDENT_TABLE), console);
        model.load();
        TableViewFilterResolver resolver = new TableViewFilterResolver();
        resolver.setModel(model);
        resolver.setRow(0);
        // With no entity set yet, evaluate answers false.
        assertFalse(resolver.evaluate(null));

        // The set holds the closed incidents, so only their rows answer true, and their ids are
        // collected in model row order.
        resolver.setEntitySet(console.getSession().getEntityHome(HostExample.INCIDENT)
                .find(new AppAttributeSelection(), new AppWhere(HostExample.STATUS, "Closed")));
        List<String> inSet = new ArrayList<String>();
        for (int row = 0; row < model.getRowCount(); row++) {
            resolver.setRow(row);
            if (resolver.evaluate(null)) {
                inSet.add(model.getRowID(row).toString());
            }
        }
        assertEquals("[203, 204]", inSet.toString());
    }
}
