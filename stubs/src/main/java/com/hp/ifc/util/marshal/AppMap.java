/* Stand-in for the console host's data server: maps an attribute id to its aggregate function. */
package com.hp.ifc.util.marshal;

import java.util.HashMap;

public class AppMap extends HashMap<Object, Object> {
}
