/*
 * Loads the cartridge info class that HostExample names and checks its acronym and that it names
 * UICoreCartridge as the web console implementation. It then starts a console and checks what the
 * cartridge registered: four view provider infos and the core field provider info.
 */
package com.hp.ov.ui.ext.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hp.ov.ui.IWebConsole;
import com.hp.ov.ui.WebConsole;
import com.hp.ov.ui.ext.core.field.CoreFieldProviderInfo;
import com.hp.ov.ui.ext.core.view.chart.ChartViewProviderInfo;
import com.hp.ov.ui.ext.core.view.explorer.ExplorerViewProviderInfo;
import com.hp.ov.ui.ext.core.view.table.TableViewProviderInfo;
import com.hp.ov.ui.ext.core.view.tree.TreeViewProviderInfo;
import com.hp.ov.ui.fw.HostExample;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class UICoreCartridgeTest {
    @Test
    public void theHostLoadsTheCartridgeThatItsInfoNames() throws Exception {
        // newInstance needs a public no-argument constructor on the info class.
        UICoreCartridgeInfo info = (UICoreCartridgeInfo) Class.forName(HostExample.CARTRIDGE_INFO).newInstance();
        assertEquals("UI", info.getAcronym());
        assertEquals(UICoreCartridge.class.getName(), info.getImplementationClassName(IWebConsole.class));

        WebConsole console = HostExample.start();

        List<Class> providers = new ArrayList<Class>();
        for (Object provider : console.getViewProviders()) {
            providers.add(provider.getClass());
        }
        // Compared as a list, so the providers must come back in exactly this order: chart,
        // explorer, table, tree.
        assertEquals(java.util.Arrays.<Class>asList(ChartViewProviderInfo.class, ExplorerViewProviderInfo.class,
                TableViewProviderInfo.class, TreeViewProviderInfo.class), providers);
        assertTrue(console.getFieldProviders().getInfo(CoreFieldProviderInfo.class) instanceof CoreFieldProviderInfo);
    }
}
