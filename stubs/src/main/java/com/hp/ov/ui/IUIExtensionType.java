/* Stand-in for the console host: the type of a UI extension. */
package com.hp.ov.ui;

public interface IUIExtensionType {
}
