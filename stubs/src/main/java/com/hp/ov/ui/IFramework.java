/* Stand-in for the console host: the framework that starts cartridges. */
package com.hp.ov.ui;

public interface IFramework {
}
