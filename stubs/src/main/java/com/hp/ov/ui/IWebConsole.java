/* Stand-in for the console host: the web console, with its HTTP session. */
package com.hp.ov.ui;

import javax.servlet.http.HttpSession;

public interface IWebConsole extends IConsole {
    HttpSession getHttpSession();
}
