package com.hp.ov.ui.ext.core;

import com.hp.ov.ui.IFramework;
import com.hp.ov.ui.IProviderCollections;
import com.hp.ov.ui.cartridge.AbstractCartridge;
import com.hp.ov.ui.ext.core.field.CoreFieldProviderInfo;
import com.hp.ov.ui.ext.core.view.chart.ChartViewProviderInfo;
import com.hp.ov.ui.ext.core.view.explorer.ExplorerViewProviderInfo;
import com.hp.ov.ui.ext.core.view.table.TableViewProviderInfo;
import com.hp.ov.ui.ext.core.view.tree.TreeViewProviderInfo;
import com.hp.ov.ui.view.IViewProviders;

/**
 * Implementation of <code>AbstractCartridge</code> for the Web Console.
 */
public class UICoreCartridge extends AbstractCartridge {
    /**
     * Implementation of an abstract method declared in <code>AbstractCartridge</code>
     * which initializes all cartridge Providers.
     */
    public void initProviders(IProviderCollections providerCollections) {
        // Add View providers...
        IViewProviders viewProviders = providerCollections.getViewProviders();
        // Providers are added in a fixed order: chart, explorer, table, tree views, then the core
        // field provider.
        viewProviders.add(new ChartViewProviderInfo());
        viewProviders.add(new ExplorerViewProviderInfo());
        viewProviders.add(new TableViewProviderInfo());
        viewProviders.add(new TreeViewProviderInfo());
        // Add Field providers...
        providerCollections.getFieldProviders().add(new CoreFieldProviderInfo());
    }

    /** {@inheritDoc} */
    public void init(IFramework fw) {
    }
}
