/* Stand-in for the console host: what kind of view a provider offers. */
package com.hp.ov.ui.view;

import com.hp.ov.ui.IUIExtensionType;

public interface IViewType extends IUIExtensionType {
    boolean isBase();

    boolean isComposite();

    boolean isNavigational();

    boolean isEntityBound();

    boolean canDisplayAbstractEntity();

    boolean isAllowedInDashboard();

    String getTypeLabel();

    boolean isSummary();

    boolean isHierarchical();

    boolean isTabular();
}
