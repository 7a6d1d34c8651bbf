/* Stand-in for the console host: a view of a set of entities, which selects entities and tells its listeners. */
package com.hp.ov.ui.util.view;

import com.hp.ifc.types.AppOID;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ov.ui.component.IItemSelectionListener;
import com.hp.ov.ui.component.ItemSelectionEvent;
import com.hp.ov.ui.item.IItemInfo;
import com.hp.ov.ui.view.AbstractView;
import com.hp.ov.ui.view.IItemSetView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BaseItemSetView extends AbstractView implements IItemSetView {
    private final List<IItemSelectionListener> m_listeners = new ArrayList<IItemSelectionListener>();
    private IAppEntity[] m_selection = new IAppEntity[0];

    public void addSelectionListener(IItemSelectionListener listener) {
        m_listeners.add(listener);
    }

    public void removeSelectionListener(IItemSelectionListener listener) {
        m_listeners.remove(listener);
    }

    /** Stores the selection and tells the listeners, with this view as the source. */
    public void setSelectedEntities(IAppEntity[] entities) {
        m_selection = entities;
        fireItemSelectionEvent(this, getItemInfo(), Arrays.asList(entities));
    }

    public IAppEntity[] getSelectedEntities() {
        return m_selection;
    }

    protected void fireItemSelectionEvent(Object source, IItemInfo itemInfo, List entities) {
        ItemSelectionEvent event = new ItemSelectionEvent(source, itemInfo, entities);
        for (IItemSelectionListener listener : new ArrayList<IItemSelectionListener>(m_listeners)) {
            listener.itemSelected(event);
        }
    }

    /** Opens the ids through the entity set and selects them. */
    public void selectItems(AppOID[] ids, String sender) {
        IAppEntity[] entities = new IAppEntity[ids.length];
        for (int i = 0; i < ids.length; i++) {
            entities[i] = getEntitySet().open(ids[i], true);
        }
        setSelectedEntities(entities);
    }

    /** True for the id of an item, an entity type. */
    public boolean isItemInfo(AppOID id) {
        return getConsole().getItems().get(id) != null;
    }
}
