/*
 * Exercises ApplicationOptions, which loads the application records of the console session once
 * into a static cache that cancel empties. Each test starts a fresh console and then calls cancel,
 * so the first getApplications reads that console's records and not those cached by an earlier
 * test.
 */
package com.hp.ov.ui.ext.core.option;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hp.ifc.types.AppOID;
import com.hp.ov.ui.WebConsole;
import com.hp.ov.ui.fw.HostExample;

import org.junit.Before;
import org.junit.Test;

public class ApplicationOptionsTest {
    private WebConsole console;

    @Before
    public void start() throws Exception {
        console = HostExample.start();
        ApplicationOptions.cancel();
    }

    @Test
    public void loadsTheApplicationsThroughTheConsoleSession() {
        ApplicationObject[] applications = ApplicationOptions.getApplications();

        assertEquals(2, applications.length);
        // getValues gives name, command, directory, enabled flag and id, in that order.
        assertEquals("[Editor, edit, /tmp, true, 601]", java.util.Arrays.toString(applications[0].getValues()));
        ApplicationObject copy = ApplicationOptions.getApplication(new AppOID(602));
        // getApplication answers a new object for the id, not the cached one, and an unknown id
        // gives null.
        assertNotSame(applications[1], copy);
        assertEquals("Terminal", copy.getName());
        assertNull(ApplicationOptions.getApplication(new AppOID(999)));
    }

    @Test
    public void editsMarkAnApplicationChangedResetRestoresAndApplySavesIt() {
        ApplicationObject editor = ApplicationOptions.getApplications()[0];
        editor.setCommand("edit");
        // Setting the command it already has does not count as a change.
        assertFalse(editor.isChanged());
        editor.setCommand("vi");
        editor.setEnabled(false);
        assertTrue(editor.isChanged());
        assertTrue(editor.isCustomized());

        // apply clears changed, but customized stays set.
        new ApplicationOptions().apply();
        assertFalse(editor.isChanged());
        assertTrue(editor.isCustomized());

        // reset brings back the loaded command and enabled flag and clears customized, yet leaves
        // the application changed until the next apply.
        editor.reset();
        assertEquals("edit", editor.getCommand());
        assertTrue(editor.isEnabled());
        assertFalse(editor.isCustomized());
        assertTrue(editor.isChanged());
    }

    @Test
    public void anApplicationWithoutADirectoryLoadsWithAnEmptyOne() {
        // The new record has no directory attribute at all.
        console.getSession().getEntityHome(HostExample.APPLICATION).add(21, 603, HostExample.APPLICATION_NAME, "Browser",
                HostExample.COMMAND, "browse");
        ApplicationObject browser = ApplicationOptions.getApplications()[2];

        assertEquals("", browser.getDir());
        assertFalse(browser.isCustomized());
        browser.setDir("/home");
        assertTrue(browser.isCustomized());
    }

    @Test
    public void cancelMakesTheNextCallReload() {
        ApplicationObject[] before = ApplicationOptions.getApplications();
        console.getSession().getEntityHome(HostExample.APPLICATION).add(21, 603, HostExample.APPLICATION_NAME, "Browser",
                HostExample.COMMAND, "browse", HostExample.DIRECTORY, "/");
        // A record added after the first load is not seen until cancel empties the cache.
        assertEquals(before.length, ApplicationOptions.getApplications().length);

        ApplicationOptions.cancel();
        assertEquals(3, ApplicationOptions.getApplications().length);
    }
}
