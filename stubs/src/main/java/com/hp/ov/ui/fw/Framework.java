/* Stand-in for the console host: the framework, which knows the running console. */
package com.hp.ov.ui.fw;

import com.hp.ov.ui.IFramework;
import com.hp.ov.ui.IWebConsole;

public class Framework implements IFramework {
    private static IWebConsole s_console;

    public static IWebConsole getConsole() {
        return s_console;
    }

    public static void setConsole(IWebConsole console) {
        s_console = console;
    }
}
