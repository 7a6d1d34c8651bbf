/*
 * Describes the core UI cartridge: a new OID and its own class name go to the superclass, and
 * UICoreCartridge is registered as the IWebConsole implementation.
 */
package com.hp.ov.ui.ext.core;

import com.hp.ifc.sys.AppOIDFactory;
import com.hp.ov.ui.IWebConsole;
import com.hp.ov.ui.UIExtensionInfo;
import com.hp.ov.ui.cartridge.ICartridgeInfo;

/**
 *  Web Console implementation of a ICartridgeInfo.
 */
public class UICoreCartridgeInfo extends UIExtensionInfo implements ICartridgeInfo {
    private final String m_acronym = "UI";

    /** Default constructor. */
    public UICoreCartridgeInfo() {
        super(AppOIDFactory.create(), UICoreCartridgeInfo.class.getName());
        // The class is named by a string, so renaming or moving UICoreCartridge means updating
        // this text.
        super.addImplementationClass(
                IWebConsole.class,
                "com.hp.ov.ui.ext.core.UICoreCartridge");
    }

    public String getAcronym() {
        return m_acronym;
    }
}
