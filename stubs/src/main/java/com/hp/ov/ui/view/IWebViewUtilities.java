/* Stand-in for the console host: the helpers of one web view. */
package com.hp.ov.ui.view;

import java.io.PrintWriter;

public interface IWebViewUtilities extends IViewUtilities {
    void createHelpButton(PrintWriter out);

    IWebSortableView getSortableView();

    boolean isTableStringDataLengthLimited();

    int getMaxTableStringDataLength();
}
