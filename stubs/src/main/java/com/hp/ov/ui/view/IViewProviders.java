/* Stand-in for the console host: where a cartridge registers its view providers. */
package com.hp.ov.ui.view;

public interface IViewProviders {
    void add(IViewProviderInfo provider);
}
