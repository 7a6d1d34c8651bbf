/* Stand-in for the console host: XML escaping. */
package com.hp.ov.portal.util;

public class XMLHelper {
    /** Escapes & < > ' and " for an XML attribute. */
    public static String encodeAttribute(String text) {
        if (text == null) {
            return "";
        }
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("'", "&apos;").replace("\"", "&quot;");
    }
}
