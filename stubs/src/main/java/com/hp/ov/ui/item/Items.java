/* Stand-in for the console host: the console's items, one per entity of the object model. */
package com.hp.ov.ui.item;

import com.hp.ifc.rep.AppEntityInfo;
import com.hp.ifc.rep.AppObjectModel;
import com.hp.ifc.types.AppOID;
import com.hp.ifc.util.marshal.AppAttributeSelection;

import java.util.HashMap;
import java.util.Map;

public class Items {
    private final Map<AppOID, IItemInfo> m_items = new HashMap<AppOID, IItemInfo>();

    public synchronized IItemInfo getInfo(final AppEntityInfo entityInfo) {
        IItemInfo item = m_items.get(entityInfo.getID());
        if (item == null) {
            item = new IItemInfo() {
                public AppOID getID() {
                    return entityInfo.getID();
                }

                public AppEntityInfo getEntityInfo() {
                    return entityInfo;
                }

                public AppAttributeSelection getDefaultSelection() {
                    return new AppAttributeSelection(entityInfo.getPrimaryKeyID());
                }
            };
            m_items.put(entityInfo.getID(), item);
        }
        return item;
    }

    /** The item of the entity with the id, or null when the id is not an entity's. */
    public IItemInfo get(AppOID id) {
        AppEntityInfo entityInfo = AppObjectModel.getEntityInfo(id);
        return entityInfo == null ? null : getInfo(entityInfo);
    }
}
