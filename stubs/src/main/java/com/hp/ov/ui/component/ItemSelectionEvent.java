/* Stand-in for the console host: the entities that a view selected. */
package com.hp.ov.ui.component;

import com.hp.ifc.wf.IAppEntity;
import com.hp.ov.ui.item.IItemInfo;

import java.util.EventObject;
import java.util.List;

public class ItemSelectionEvent extends EventObject {
    private final IItemInfo m_itemInfo;
    private final IAppEntity[] m_entities;

    public ItemSelectionEvent(Object source, IItemInfo itemInfo, List entities) {
        super(source);
        m_itemInfo = itemInfo;
        m_entities = (IAppEntity[]) entities.toArray(new IAppEntity[0]);
    }

    public IAppEntity[] getSelectedEntities() {
        return m_entities;
    }
}
