/* Stand-in for the console host: an id, a name and the implementation class names recorded per console type. */
package com.hp.ov.ui;

import com.hp.ifc.types.AppOID;
import com.hp.ifc.wf.AppSession;

import java.util.LinkedHashMap;
import java.util.Map;

public class UIExtensionInfo implements IUIExtensionInfo, Cloneable {
    private AppOID m_id;
    private String m_name;
    private Map<Class, String> m_implementationClasses = new LinkedHashMap<Class, String>();

    public UIExtensionInfo(AppOID id, String name) {
        m_id = id;
        m_name = name;
    }

    public AppOID getID() {
        return m_id;
    }

    public void setName(String name) {
        m_name = name;
    }

    public String toString(AppSession session) {
        return m_name;
    }

    public String toString() {
        return m_name;
    }

    public void addImplementationClass(Class consoleClass, String className) {
        m_implementationClasses.put(consoleClass, className);
    }

    /** The class name recorded for the first console type that the console class is assignable to. */
    public String getImplementationClassName(Class consoleClass) {
        for (Map.Entry<Class, String> entry : m_implementationClasses.entrySet()) {
            if (entry.getKey().isAssignableFrom(consoleClass)) {
                return entry.getValue();
            }
        }
        return null;
    }

    public Object createImplementationInstance(Class consoleClass) {
        String className = getImplementationClassName(consoleClass);
        try {
            return className == null ? null : Class.forName(className).newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + className, e);
        }
    }

    public Object clone() throws CloneNotSupportedException {
        UIExtensionInfo copy = (UIExtensionInfo) super.clone();
        copy.m_implementationClasses = new LinkedHashMap<Class, String>(m_implementationClasses);
        return copy;
    }
}
