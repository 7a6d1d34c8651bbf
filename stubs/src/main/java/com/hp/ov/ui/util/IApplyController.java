/* Stand-in for the console host: a type that the cartridge only passes on. */
package com.hp.ov.ui.util;

public interface IApplyController {
}
