package com.hp.ov.ui.ext.core.field;

import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ifc.rep.forms.AppPageAttributeInfo;
import com.hp.ifc.sys.AppOIDFactory;
import com.hp.ifc.types.AppDataTypes;
import com.hp.ifc.wf.AppSession;
import com.hp.ov.ui.IUIExtensionType;
import com.hp.ov.ui.IWebConsole;
import com.hp.ov.ui.field.FieldInfo;
import com.hp.ov.ui.field.FieldProviderInfo;
import com.hp.ov.ui.field.IFieldInfo;
import com.hp.ov.ui.util.JppCompNameMap;

/**
 * Core implementation of Field providers.
 */
public class CoreFieldProviderInfo extends FieldProviderInfo {
    /** table for mapping from legacy JPP to application fields */
    private static JppCompNameMap appCompMap = new JppCompNameMap("JppToAppFieldMappingFile");

    /** table for mapping from legacy JPP to web fields */
    private static JppCompNameMap webCompMap = new JppCompNameMap("JppToWebFieldMappingFile");

    /**
     * Initialize a CoreFieldProviderInfo object
     */
    public CoreFieldProviderInfo() {
        super(AppOIDFactory.create(), "Core UI field provider");
    }

    /** {@inheritDoc} */
    public String toString(AppSession session) {
        return "Core UI field provider";
    }

    /**
     * {@inheritDoc}
     */
    public IFieldInfo convertLegacyFieldInfo(Object legacyFieldInfo) {
        // Null input is rejected outright rather than mapped to a null field.
        if (legacyFieldInfo == null) {
            throw new RuntimeException("legacyInfo may not be null");
        }

        IFieldInfo fieldInfo = null;

        AppAttributeInfo attrInfo = null;

        // Page attributes are checked before plain attributes; separators and group box edges
        // return their own field types and skip the web UI class lookup.
        if (legacyFieldInfo instanceof AppPageAttributeInfo) {
            AppPageAttributeInfo pageInfo = (AppPageAttributeInfo) legacyFieldInfo;
            attrInfo = pageInfo.getAttributeInfo();
            if (pageInfo.isSeparator()) {
                return new SeparatorFieldInfo();
            } else if (pageInfo.isGroupBoxBottom()) {
                return new GroupBoxFieldInfo(false, pageInfo.getTitle());
            } else if (pageInfo.isGroupBoxTop()) {
                return new GroupBoxFieldInfo(true, pageInfo.getTitle());
            }
        } else if (legacyFieldInfo instanceof AppAttributeInfo) {
            attrInfo = (AppAttributeInfo) legacyFieldInfo;
        } else if (legacyFieldInfo instanceof FieldInfo) {
            attrInfo = ((FieldInfo) legacyFieldInfo).getAttributeInfo();
        } else {
            throw new RuntimeException("legacyInfo must be of type IAttributeInfo or AppPageAttributeInfo");
        }

        // A FieldInfo that cannot be built from the attribute, including a null attribute, yields
        // null instead of an exception.
        try {
            fieldInfo = new FieldInfo(attrInfo);
        } catch (RuntimeException e) {
            return null;
        }

        // The web implementation class is attached only when a mapping exists; otherwise the field
        // keeps whatever FieldInfo sets up.
        String implClass = getUIClass(attrInfo, IWebConsole.class);
        if (implClass != null) {
            fieldInfo.addImplementationClass(IWebConsole.class, implClass);
        }

        return fieldInfo;
    }

    /** {@inheritDoc} */
    public IUIExtensionType getTypeInfo() {
        throw new UnsupportedOperationException("Method getTypeInfo() not yet implemented.");
    }


    /**
     * look up the web UI component class mapped to an attribute's legacy UI class
     *
     * @param rv attribute to find UI for
     * @param console console type; only web consoles get a mapping
     * @return the mapped class name, or null if none
     */
    protected String getUIClass(AppAttributeInfo rv, Class console) {
        String retVal = null;
        // Both the attribute and its UI class must be present before a lookup is attempted.
        Class uiClass = rv != null ? rv.getUIClass() : null;
        if (rv != null && uiClass != null) {
            if (console.isAssignableFrom(IWebConsole.class)) {
                // The mapping key is the class name of the data type object for the attribute's
                // type class plus the legacy UI class name.
                retVal = webCompMap.getUIType(AppDataTypes.get(rv.getTypeClass()).getClass().getName(), rv.getUIClass().getName());
            }
        }
        return retVal;
    }
}
