/* Stand-in for the console host: an item, the console's face of an entity; its id is the entity's id. */
package com.hp.ov.ui.item;

import com.hp.ifc.rep.AppEntityInfo;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.marshal.AppAttributeSelection;

public interface IItemInfo {
    AppOID getID();

    AppEntityInfo getEntityInfo();

    AppAttributeSelection getDefaultSelection();
}
