/* Stand-in for the console host: a field of a form. */
package com.hp.ov.ui.field;

import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ifc.wf.AppSession;
import com.hp.ov.ui.IUIExtensionInfo;
import com.hp.ov.ui.IUIExtensionProviderInfo;
import com.hp.ov.ui.item.IItemInfo;

public interface IFieldInfo extends IUIExtensionInfo {
    IUIExtensionProviderInfo getProviderInfo();

    IItemInfo getItemInfo();

    AppAttributeInfo getAttributeInfo();

    boolean isViewable();

    boolean isAggregation();

    String getDescription(AppSession session);
}
