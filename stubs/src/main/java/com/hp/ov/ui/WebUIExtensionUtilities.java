/*
 * Stand-in for the console host: the web console's helpers. A referenced value shows as the
 * referenced record's default show attribute; images and context menus are plain.
 */
package com.hp.ov.ui;

import com.hp.ifc.rep.AppEntityInfo;
import com.hp.ifc.util.marshal.AppAttributeSelection;
import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ifc.util.marshal.recordset.AppField;
import com.hp.ifc.util.marshal.recordset.AppRecordset;
import com.hp.ifc.wf.IAppEntity;
import com.hp.ov.portal.util.XMLHelper;
import com.hp.ov.ui.view.ViewFieldInfo;

import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.net.URL;

public class WebUIExtensionUtilities implements IWebUIExtensionUtilities {
    private final IConsole m_console;

    public WebUIExtensionUtilities(IConsole console) {
        m_console = console;
    }

    public String encodeAttribute(String text) {
        return XMLHelper.encodeAttribute(text);
    }

    /** Plain: one empty menu per entity. */
    public void createContextMenus(PrintWriter out, IAppEntity[] entities) {
        for (int i = 0; i < entities.length; i++) {
            out.println("<ContextMenu entityID='" + entities[i].getID() + "'/>");
        }
    }

    public IAttributeValueDisplay getAttributeValueDisplay(ViewFieldInfo field, AppEntityInfo entityInfo) {
        final AppEntityInfo referenced = field.getAttributeInfo().getEntityToInfo();
        return new IAttributeValueDisplay() {
            public String getValueAsString(Object value) {
                if (referenced == null || referenced.getDefaultShowAttributeID() == null || value == null) {
                    return AppField.toText(value);
                }
                AppRecordset record = m_console.getSession().getEntityHome(referenced.getID()).load(
                        new AppAttributeSelection(referenced.getDefaultShowAttributeID()),
                        new AppWhere(referenced.getPrimaryKeyID().longValue(), value));
                return record.getRecordCount() > 0 ? record.getString(0) : "";
            }

            public URL getImage(Object value, String size) {
                return null;
            }

            public String getImageText(Object value) {
                return null;
            }
        };
    }

    /** Plain: the path that the image would have on the web server. */
    public URL getImage(String name, String size) {
        try {
            return new URL("file:/images/" + name + size + ".gif");
        } catch (MalformedURLException e) {
            return null;
        }
    }
}
