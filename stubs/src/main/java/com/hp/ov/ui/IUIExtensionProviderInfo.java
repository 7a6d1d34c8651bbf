/* Stand-in for the console host: a provider of UI extensions. */
package com.hp.ov.ui;

public interface IUIExtensionProviderInfo extends IUIExtensionInfo {
    IUIExtensionType getTypeInfo();
}
