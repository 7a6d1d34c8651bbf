/* Stand-in for the console host: a component that writes itself as XML for the web pages. */
package com.hp.ov.ui.component;

import java.io.PrintWriter;

public interface IWebComponent {
    void toXML(PrintWriter out);
}
