/* Stand-in for the console host's data server: a colour held as an ARGB int. */
package com.hp.ifc.types;

public class AppColor {
    private final int m_value;

    public AppColor(int value) {
        m_value = value;
    }

    public int getValue() {
        return m_value;
    }
}
