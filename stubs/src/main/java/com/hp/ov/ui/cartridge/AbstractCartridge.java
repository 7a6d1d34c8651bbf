/* Stand-in for the console host: a cartridge that the console loads. */
package com.hp.ov.ui.cartridge;

import com.hp.ov.ui.IFramework;
import com.hp.ov.ui.IProviderCollections;

public abstract class AbstractCartridge {
    public abstract void initProviders(IProviderCollections providerCollections);

    public abstract void init(IFramework framework);
}
