/* Stand-in for the console host's data server: an opened entity. */
package com.hp.ifc.wf;

import com.hp.ifc.types.AppOID;

public interface IAppEntity {
    AppOID getID();
}
