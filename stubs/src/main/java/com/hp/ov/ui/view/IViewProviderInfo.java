/* Stand-in for the console host: a provider of views, which converts legacy view structures. */
package com.hp.ov.ui.view;

import com.hp.ov.ui.IUIExtensionProviderInfo;

public interface IViewProviderInfo extends IUIExtensionProviderInfo {
    IViewInfo convertLegacyViewInfo(Object legacyInfo);

    IViewType getType();
}
