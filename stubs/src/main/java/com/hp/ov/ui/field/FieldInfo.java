/* Stand-in for the console host: a form field that shows one attribute. */
package com.hp.ov.ui.field;

import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ifc.wf.AppSession;
import com.hp.ov.ui.AbstractProvidedUIExtensionInfo;
import com.hp.ov.ui.IUIExtensionProviderInfo;
import com.hp.ov.ui.fw.Framework;
import com.hp.ov.ui.item.IItemInfo;

public class FieldInfo extends AbstractProvidedUIExtensionInfo implements IFieldInfo {
    private final AppAttributeInfo m_attributeInfo;

    public FieldInfo(AppAttributeInfo attributeInfo) {
        super(attributeInfo == null ? null : attributeInfo.getID(), String.valueOf(attributeInfo));
        if (attributeInfo == null) {
            throw new IllegalArgumentException("a field needs an attribute");
        }
        m_attributeInfo = attributeInfo;
    }

    public AppAttributeInfo getAttributeInfo() {
        return m_attributeInfo;
    }

    public IUIExtensionProviderInfo getProviderInfo() {
        return Framework.getConsole().getFieldProviders().getInfo(getProviderInfoClass());
    }

    public IItemInfo getItemInfo() {
        return null;
    }

    public boolean isViewable() {
        return true;
    }

    public boolean isAggregation() {
        return false;
    }

    public String getDescription(AppSession session) {
        return m_attributeInfo.toString();
    }
}
