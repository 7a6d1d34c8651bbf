/* Stand-in for the console host: a provider of form fields. */
package com.hp.ov.ui.field;

import com.hp.ifc.types.AppOID;
import com.hp.ov.ui.IUIExtensionProviderInfo;
import com.hp.ov.ui.UIExtensionInfo;

public abstract class FieldProviderInfo extends UIExtensionInfo implements IUIExtensionProviderInfo {
    public FieldProviderInfo(AppOID id, String name) {
        super(id, name);
    }

    /** Turns a legacy field structure into a field info. */
    public abstract IFieldInfo convertLegacyFieldInfo(Object legacyFieldInfo);
}
