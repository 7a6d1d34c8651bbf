/* Stand-in for the console host: the helpers of one view. */
package com.hp.ov.ui.view;

public interface IViewUtilities {
}
