/* Stand-in for the console host: a view of a console. */
package com.hp.ov.ui.view;

import com.hp.ifc.util.marshal.AppWhere;

public interface IView {
    void load();

    void reload();

    void clear();

    void close();

    void setViewInfo(IViewInfo viewInfo);

    IViewInfo getViewInfo();

    void setFilter(AppWhere filter);

    AppWhere getFilter();
}
