/* Stand-in for the console host: a table model whose rows stand for entities. */
package com.hp.ov.ui.table;

import java.util.Vector;

public interface OVTableModelAdapter {
    /** The ids of the entities in the given rows (Integer); rows without one are left out. */
    Vector convertToIDs(Vector rows);
}
