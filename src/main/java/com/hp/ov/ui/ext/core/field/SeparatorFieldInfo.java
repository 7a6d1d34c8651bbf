/*
 * Stands for a separator line among form fields; CoreFieldProviderInfo returns it when a legacy
 * page attribute is a separator, and it carries no item or attribute.
 */
package com.hp.ov.ui.ext.core.field;

import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ifc.wf.AppSession;
import com.hp.ov.ui.AbstractProvidedUIExtensionInfo;
import com.hp.ov.ui.IUIExtensionProviderInfo;
import com.hp.ov.ui.field.IFieldInfo;
import com.hp.ov.ui.fw.Framework;
import com.hp.ov.ui.item.IItemInfo;

/**
 * Implementation of field info to record separators
 *
 */
public class SeparatorFieldInfo extends AbstractProvidedUIExtensionInfo implements IFieldInfo {
    /** Initializes a SeparatorFieldInfo object */
    public SeparatorFieldInfo() {
        // Names CoreFieldProviderInfo as the owning provider, the same class GroupBoxFieldInfo
        // names.
        m_providerClass = CoreFieldProviderInfo.class;
    }

    /** {@inheritDoc} */
    public IUIExtensionProviderInfo getProviderInfo() {
        return Framework.getConsole().getFieldProviders().getInfo(getProviderInfoClass());
    }

    /** {@inheritDoc} */
    public IItemInfo getItemInfo() {
        return null;
    }

    /** {@inheritDoc} */
    public AppAttributeInfo getAttributeInfo() {
        // Null, since a separator comes from page layout rather than from an attribute.
        return null;
    }

    /**
     * Returns whether the field can be viewed
     */
    public boolean isViewable() {
        return true;
    }

    public boolean isAggregation() {
        return false;
    }

    /** {@inheritDoc} */
    public String getDescription(AppSession session) {
        return "Separator";
    }
}
