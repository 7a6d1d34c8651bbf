/* Stand-in for the console host's data server: hears insert (1), delete (2) and change (4) events. */
package com.hp.ifc.wf;

public interface IAppEntitySetListener {
    void entitySetEvent(IAppEntitySet set, int event, Object data);
}
