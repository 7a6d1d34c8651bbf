/* Stand-in for the console host: something that the console can show, with the classes that implement it per console type. */
package com.hp.ov.ui;

import com.hp.ifc.types.AppOID;
import com.hp.ifc.wf.AppSession;

public interface IUIExtensionInfo {
    AppOID getID();

    String toString(AppSession session);

    void addImplementationClass(Class consoleClass, String className);

    Object createImplementationInstance(Class consoleClass);
}
