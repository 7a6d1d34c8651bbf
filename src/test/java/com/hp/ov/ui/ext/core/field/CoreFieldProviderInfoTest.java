/*
 * Drives convertLegacyFieldInfo, which takes a legacy form page item, a bare attribute or a
 * FieldInfo and returns the matching field info tied to the provider. Each test starts a fresh
 * console through HostExample, looks the core provider up by its class and fetches the title
 * attribute. convert wraps a kind, an attribute and a title in an AppPageAttributeInfo, so one
 * line covers each page item.
 */
package com.hp.ov.ui.ext.core.field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.hp.ifc.rep.AppAttributeInfo;
import com.hp.ifc.rep.AppObjectModel;
import com.hp.ifc.rep.forms.AppPageAttributeInfo;
import com.hp.ifc.types.AppOID;
import com.hp.ov.ui.IWebConsole;
import com.hp.ov.ui.WebConsole;
import com.hp.ov.ui.field.FieldInfo;
import com.hp.ov.ui.fw.HostExample;

import org.junit.Before;
import org.junit.Test;

public class CoreFieldProviderInfoTest {
    private CoreFieldProviderInfo provider;
    private AppAttributeInfo title;

    @Before
    public void start() throws Exception {
        WebConsole console = HostExample.start();
        provider = (CoreFieldProviderInfo) console.getFieldProviders().getInfo(CoreFieldProviderInfo.class);
        title = AppObjectModel.getAttributeInfo(new AppOID(HostExample.TITLE));
    }

    private Object convert(int kind, AppAttributeInfo attribute, String title) {
        return provider.convertLegacyFieldInfo(new AppPageAttributeInfo(kind, attribute, title));
    }

    @Test
    public void convertsThePartsOfAFormPage() {
        // Separators and group boxes carry no attribute, so null is passed, and each converted
        // item points back to the provider that made it.
        SeparatorFieldInfo separator = (SeparatorFieldInfo) convert(AppPageAttributeInfo.SEPARATOR, null, null);
        assertSame(provider, separator.getProviderInfo());

        GroupBoxFieldInfo top = (GroupBoxFieldInfo) convert(AppPageAttributeInfo.GROUP_BOX_TOP, null, "Summary");
        assertTrue(top.isTopOfGrouping());
        assertEquals("Summary", top.getTitle());
        assertSame(provider, top.getProviderInfo());
        GroupBoxFieldInfo bottom = (GroupBoxFieldInfo) convert(AppPageAttributeInfo.GROUP_BOX_BOTTOM, null, "Summary");
        assertTrue(bottom.isBottomOfGrouping());

        // An attribute item keeps its attribute, and the title attribute maps to the web TextField
        // class for IWebConsole.
        FieldInfo field = (FieldInfo) convert(AppPageAttributeInfo.ATTRIBUTE, title, null);
        assertSame(title, field.getAttributeInfo());
        assertEquals("com.hp.ov.ui.field.web.TextField", field.getImplementationClassName(IWebConsole.class));
    }

    @Test
    public void aPlainAttributeOrFieldInfoGetsTheWebClassOnlyWhenOneIsMapped() {
        FieldInfo fromAttribute = (FieldInfo) provider.convertLegacyFieldInfo(title);
        assertEquals("com.hp.ov.ui.field.web.TextField", fromAttribute.getImplementationClassName(IWebConsole.class));

        AppAttributeInfo status = AppObjectModel.getAttributeInfo(new AppOID(HostExample.STATUS));
        FieldInfo fromField = (FieldInfo) provider.convertLegacyFieldInfo(new FieldInfo(status));
        assertSame(status, fromField.getAttributeInfo());
        // Status has no web class mapped, so the converted info keeps the attribute but answers
        // null for IWebConsole.
        assertNull(fromField.getImplementationClassName(IWebConsole.class));
    }

    @Test
    public void nullAndOtherTypesAreRefusedAndAPageItemWithoutAttributeGivesNull() {
        // Both a null and a plain String must raise a RuntimeException that carries a non-empty
        // message.
        for (Object wrong : new Object[] { null, "Title" }) {
            try {
                provider.convertLegacyFieldInfo(wrong);
                fail("converted " + wrong);
            } catch (RuntimeException expected) {
                assertFalse(expected.getMessage().isEmpty());
            }
        }
        // An attribute item without an attribute is not refused; it converts to null.
        assertNull(convert(AppPageAttributeInfo.ATTRIBUTE, null, null));
    }
}
