/* Stand-in for the console host: the helpers of one web view; its sortable view starts with no column (-1). */
package com.hp.ov.ui.view;

import com.hp.ov.ui.WebConsole;

import java.io.PrintWriter;

public class WebViewUtilities implements IWebViewUtilities, IWebSortableView {
    private final WebConsole m_console;
    private int m_sortOrder = -1;

    public WebViewUtilities(WebConsole console) {
        m_console = console;
    }

    /** Plain: the stand-in has no help pages. */
    public void createHelpButton(PrintWriter out) {
    }

    public IWebSortableView getSortableView() {
        return this;
    }

    public int getSortOrder() {
        return m_sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        m_sortOrder = sortOrder;
    }

    public boolean isTableStringDataLengthLimited() {
        return m_console.getMaxTableStringDataLength() > 0;
    }

    public int getMaxTableStringDataLength() {
        return m_console.getMaxTableStringDataLength();
    }
}
