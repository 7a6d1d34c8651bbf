/* Stand-in for the console host: helpers of the web console. */
package com.hp.ov.ui;

import com.hp.ifc.rep.AppEntityInfo;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ov.ui.view.ViewFieldInfo;

import java.io.PrintWriter;
import java.net.URL;

public interface IWebUIExtensionUtilities {
    String encodeAttribute(String text);

    void createContextMenus(PrintWriter out, IAppEntity[] entities);

    IAttributeValueDisplay getAttributeValueDisplay(ViewFieldInfo field, AppEntityInfo entityInfo);

    URL getImage(String name, String size);
}
