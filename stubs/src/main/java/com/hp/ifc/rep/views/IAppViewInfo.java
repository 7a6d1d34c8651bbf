/* Stand-in for the console host's data server: a legacy view structure. */
package com.hp.ifc.rep.views;

import com.hp.ifc.types.AppOID;

public interface IAppViewInfo {
    AppOID getID();
}
