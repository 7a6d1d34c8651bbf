/* Stand-in for the console host: the signed-in user's role, holding attributes by name. */
package com.hp.ov.portal.security;

import java.util.HashMap;
import java.util.Map;

public class ActiveRole {
    private final Map<String, Object> m_attributes = new HashMap<String, Object>();

    public void setAttribute(String name, Object value) {
        m_attributes.put(name, value);
    }

    public Object getAttribute(String name) {
        return m_attributes.get(name);
    }
}
