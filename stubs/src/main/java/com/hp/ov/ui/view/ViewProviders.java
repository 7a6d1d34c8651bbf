/* Stand-in for the console host: the registered view providers, in the order they were added. */
package com.hp.ov.ui.view;

import java.util.Vector;

public class ViewProviders extends Vector implements IViewProviders {
    public void add(IViewProviderInfo provider) {
        addElement(provider);
    }
}
