/* Stand-in for the console host's logging: plain, it writes nothing. */
package com.hp.ov.ui.util;

public class Logging {
    public static void println(int level, String module, String message) {
    }

    public static void assertCondition(boolean condition) {
    }
}
