package com.hp.ov.ui.ext;

import static org.junit.Assert.assertTrue;

import com.hp.ov.ui.component.IWebComponent;

import java.io.PrintWriter;
import java.io.StringWriter;

/** Test helper: what a web component writes, and checks on its order. */
public final class XmlOf {
    private XmlOf() {
    }

    /**
     * Fails with ClassCastException when the object is not an IWebComponent.
     */
    public static String xml(Object component) {
        StringWriter text = new StringWriter();
        PrintWriter out = new PrintWriter(text);
        ((IWebComponent) component).toXML(out);
        // Flushed so that whatever toXML left in the writer is in the text before it is read.
        out.flush();
        return text.toString();
    }

    /** Asserts that each part stands in the text after the one before. */
    public static void assertInOrder(String text, String... parts) {
        int from = 0;
        for (String part : parts) {
            int at = text.indexOf(part, from);
            assertTrue("'" + part + "' after position " + from + " in\n" + text, at >= 0);
            // The search resumes after the end of the match, so parts cannot overlap and a part
            // listed twice must occur twice.
            from = at + part.length();
        }
    }
}
