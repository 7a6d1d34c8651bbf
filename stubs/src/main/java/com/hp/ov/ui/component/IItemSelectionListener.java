/* Stand-in for the console host: hears that a view selected items. */
package com.hp.ov.ui.component;

public interface IItemSelectionListener {
    void itemSelected(ItemSelectionEvent event);
}
