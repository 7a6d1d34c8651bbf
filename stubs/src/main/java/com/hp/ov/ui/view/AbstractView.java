/* Stand-in for the console host: what every view has: its console, info, filter and helpers. */
package com.hp.ov.ui.view;

import com.hp.ifc.util.marshal.AppWhere;
import com.hp.ov.ui.IConsole;
import com.hp.ov.ui.IWebUIExtensionUtilities;
import com.hp.ov.ui.WebConsole;
import com.hp.ov.ui.fw.Framework;
import com.hp.ov.ui.item.IItemInfo;

public abstract class AbstractView implements IView {
    private final IConsole m_console = Framework.getConsole();
    private final IViewUtilities m_viewUtilities = new WebViewUtilities((WebConsole) m_console);
    private IViewInfo m_viewInfo;
    private AppWhere m_filter;

    public void load() {
    }

    public void reload() {
    }

    public void clear() {
    }

    public void close() {
    }

    public IConsole getConsole() {
        return m_console;
    }

    public IViewUtilities getViewUtilities() {
        return m_viewUtilities;
    }

    public IWebUIExtensionUtilities getUtilities() {
        return m_console.getUtilities();
    }

    public void setViewInfo(IViewInfo viewInfo) {
        m_viewInfo = viewInfo;
    }

    public IViewInfo getViewInfo() {
        return m_viewInfo;
    }

    public IItemInfo getItemInfo() {
        return m_viewInfo == null ? null : m_viewInfo.getItemInfo();
    }

    public void setFilter(AppWhere filter) {
        m_filter = filter;
    }

    public AppWhere getFilter() {
        return m_filter;
    }
}
