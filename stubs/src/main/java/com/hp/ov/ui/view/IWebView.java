/* Stand-in for the console host: a view of the web console. */
package com.hp.ov.ui.view;

import com.hp.ifc.types.AppOID;
import com.hp.ov.ui.component.IWebComponent;

public interface IWebView extends IView, IWebComponent {
    void selectItems(AppOID[] ids, String sender);
}
