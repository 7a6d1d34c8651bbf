/* Stand-in for the console host's data server: the session's role; the stand-in role may view everything. */
package com.hp.ifc.rep;

public class AppRoleInfo {
    public boolean viewAllowed(AppEntityInfo entity) {
        return true;
    }

    public boolean viewAllowed(AppEntityInfo entity, AppAttributeInfo attribute) {
        return true;
    }
}
