/* Stand-in for the console host: where a cartridge registers its providers. */
package com.hp.ov.ui;

import com.hp.ov.ui.field.FieldProviders;
import com.hp.ov.ui.view.IViewProviders;

public interface IProviderCollections {
    IViewProviders getViewProviders();

    FieldProviders getFieldProviders();
}
