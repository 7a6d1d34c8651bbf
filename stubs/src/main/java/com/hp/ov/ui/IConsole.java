/* Stand-in for the console host: the console that a cartridge runs in. */
package com.hp.ov.ui;

import com.hp.ifc.wf.AppSession;
import com.hp.ov.ui.field.FieldProviders;
import com.hp.ov.ui.item.Items;
import com.hp.ov.ui.view.Views;

import java.util.Vector;

public interface IConsole {
    AppSession getSession();

    Items getItems();

    Views getViews();

    Vector getViewProviders();

    FieldProviders getFieldProviders();

    IWebUIExtensionUtilities getUtilities();
}
