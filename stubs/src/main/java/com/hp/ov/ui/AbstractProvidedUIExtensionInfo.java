/* Stand-in for the console host: a UI extension that knows the class of its provider. */
package com.hp.ov.ui;

import com.hp.ifc.types.AppOID;

public abstract class AbstractProvidedUIExtensionInfo extends UIExtensionInfo {
    protected Class m_providerClass;

    public AbstractProvidedUIExtensionInfo() {
        super(null, "");
    }

    public AbstractProvidedUIExtensionInfo(AppOID id, String name) {
        super(id, name);
    }

    public Class getProviderInfoClass() {
        return m_providerClass;
    }

    public abstract IUIExtensionProviderInfo getProviderInfo();
}
