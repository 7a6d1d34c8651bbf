/* Stand-in for the console host: a provider of views. */
package com.hp.ov.ui.view;

import com.hp.ifc.types.AppOID;
import com.hp.ov.ui.UIExtensionInfo;

public abstract class ViewProviderInfo extends UIExtensionInfo implements IViewProviderInfo {
    private String m_imageName;

    public ViewProviderInfo(AppOID id, String name) {
        super(id, name);
    }

    public void setImageName(String imageName) {
        m_imageName = imageName;
    }
}
