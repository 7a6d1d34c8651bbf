/* Stand-in for the console host: the registered field providers. */
package com.hp.ov.ui.field;

import com.hp.ov.ui.IUIExtensionProviderInfo;

import java.util.ArrayList;
import java.util.List;

public class FieldProviders {
    private final List<FieldProviderInfo> m_providers = new ArrayList<FieldProviderInfo>();

    public synchronized void add(FieldProviderInfo provider) {
        m_providers.add(provider);
    }

    /** The first registered provider of the class, or null. */
    public synchronized IUIExtensionProviderInfo getInfo(Class providerClass) {
        for (FieldProviderInfo provider : m_providers) {
            if (provider.getClass() == providerClass) {
                return provider;
            }
        }
        return null;
    }
}
