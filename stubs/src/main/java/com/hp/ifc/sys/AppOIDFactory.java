/* Stand-in for the console host's data server: hands out fresh object ids. */
package com.hp.ifc.sys;

import com.hp.ifc.types.AppOID;

import java.util.concurrent.atomic.AtomicLong;

public class AppOIDFactory {
    private static final AtomicLong s_next = new AtomicLong(1000000L);

    public static AppOID create() {
        return new AppOID(s_next.incrementAndGet());
    }
}
