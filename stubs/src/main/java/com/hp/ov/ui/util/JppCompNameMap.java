/*
 * Stand-in for the console host: maps a legacy data type and UI class to a web UI class. The
 * mapping file named by the key is read from the class path as KEY.properties, whose keys are
 * "dataTypeClass,uiClass".
 */
package com.hp.ov.ui.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class JppCompNameMap {
    private final Properties m_map = new Properties();

    public JppCompNameMap(String key) {
        InputStream in = JppCompNameMap.class.getResourceAsStream("/" + key + ".properties");
        if (in != null) {
            try {
                m_map.load(in);
                in.close();
            } catch (IOException e) {
                m_map.clear();
            }
        }
    }

    public String getUIType(String dataType, String uiClass) {
        return m_map.getProperty(dataType + "," + uiClass);
    }
}
