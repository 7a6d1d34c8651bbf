/*
 * Checks that MsgHandler picks its strings from the bundle of the default locale. restart sets the
 * locale and clears MsgHandler's private static initialized flag by reflection, so the next
 * getString looks the bundle up again. The @After method puts the first locale back the same way,
 * so later tests see it.
 */
package com.hp.ov.ui.ext;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;

public class MsgHandlerTest {
    /**
     * Read when JUnit builds the instance for each test, before any restart changes the locale.
     */
    private final Locale original = Locale.getDefault();

    /** MsgHandler looks its bundle up once; start it afresh in the given default locale. */
    private static void restart(Locale locale) throws Exception {
        Locale.setDefault(locale);
        Field initialized = MsgHandler.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.setBoolean(null, false);
    }

    @After
    public void restoreLocale() throws Exception {
        restart(original);
    }

    @Test
    public void anotherLocaleReadsTheBundleEntryForTheDecimalIndex() throws Exception {
        restart(Locale.FRENCH);
        assertEquals("Fichier", MsgHandler.getString(12, "File"));
        assertEquals("Edit", MsgHandler.getString(13, "Edit"));
    }

    @Test
    public void englishAndALocaleWithoutBundleGiveTheDefault() throws Exception {
        restart(Locale.ENGLISH);
        assertEquals("File", MsgHandler.getString(12, "File"));
        restart(Locale.GERMAN);
        assertEquals("File", MsgHandler.getString(12, "File"));
    }
}
