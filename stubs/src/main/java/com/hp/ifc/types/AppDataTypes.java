/*
 * Stand-in for the console host's data server: the data type object of an attribute's type
 * class, here the plain value of that class that the data server stores.
 */
package com.hp.ifc.types;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class AppDataTypes {
    private static final Map<Class, Object> s_types = new HashMap<Class, Object>();

    static {
        s_types.put(String.class, "");
        s_types.put(Double.class, new Double(0));
        s_types.put(Date.class, new Date(0));
        s_types.put(AppOID.class, new AppOID(0));
    }

    public static Object get(Class typeClass) {
        return s_types.get(typeClass);
    }
}
