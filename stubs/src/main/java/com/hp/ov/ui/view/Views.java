/* Stand-in for the console host: the console's views, converted from the legacy views by the registered providers. */
package com.hp.ov.ui.view;

import com.hp.ifc.rep.views.AppViews;
import com.hp.ifc.rep.views.IAppViewInfo;
import com.hp.ifc.types.AppOID;
import com.hp.ov.ui.IConsole;

public class Views {
    private final IConsole m_console;

    public Views(IConsole console) {
        m_console = console;
    }

    /** The first non-null conversion of the legacy view with the id, or null. */
    public IViewInfo getViewInfo(AppOID id) {
        IAppViewInfo legacy = AppViews.getView(id);
        for (int i = 0; legacy != null && i < m_console.getViewProviders().size(); i++) {
            IViewInfo info = ((IViewProviderInfo) m_console.getViewProviders().get(i)).convertLegacyViewInfo(legacy);
            if (info != null) {
                return info;
            }
        }
        return null;
    }
}
