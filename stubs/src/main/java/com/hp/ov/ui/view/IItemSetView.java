/* Stand-in for the console host: a view of a set of entities, with a selection. */
package com.hp.ov.ui.view;

import com.hp.ifc.wf.IAppEntity;
import com.hp.ifc.wf.IAppEntitySet;
import com.hp.ov.ui.component.IItemSelectionListener;

public interface IItemSetView extends IView {
    void addSelectionListener(IItemSelectionListener listener);

    void removeSelectionListener(IItemSelectionListener listener);

    void setSelectedEntities(IAppEntity[] entities);

    IAppEntity[] getSelectedEntities();

    void setEntitySet(IAppEntitySet entities);

    IAppEntitySet getEntitySet();

    boolean isTraversable();

    Object moveTo(Object entity, int direction);
}
