/* Stand-in for the console host: describes a cartridge and the class that implements it. */
package com.hp.ov.ui.cartridge;

import com.hp.ov.ui.IUIExtensionInfo;

public interface ICartridgeInfo extends IUIExtensionInfo {
    String getAcronym();
}
