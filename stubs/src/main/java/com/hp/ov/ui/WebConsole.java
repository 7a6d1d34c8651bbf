/*
 * Stand-in for the console host: a web console over one data server session. It holds the
 * items, views, view and field providers that cartridges register, the utilities and an HTTP
 * session.
 */
package com.hp.ov.ui;

import com.hp.ifc.wf.AppSession;
import com.hp.ov.ui.field.FieldProviders;
import com.hp.ov.ui.item.Items;
import com.hp.ov.ui.view.ViewProviders;
import com.hp.ov.ui.view.Views;

import javax.servlet.http.HttpSession;

import org.springframework.mock.web.MockHttpSession;

public class WebConsole implements IWebConsole, IProviderCollections {
    private final AppSession m_session;
    private final Items m_items = new Items();
    private final Views m_views = new Views(this);
    private final ViewProviders m_viewProviders = new ViewProviders();
    private final FieldProviders m_fieldProviders = new FieldProviders();
    private final IWebUIExtensionUtilities m_utilities = new WebUIExtensionUtilities(this);
    private final HttpSession m_httpSession = new MockHttpSession();
    private int m_maxTableStringDataLength = 0;

    public WebConsole(AppSession session) {
        m_session = session;
    }

    public AppSession getSession() {
        return m_session;
    }

    public Items getItems() {
        return m_items;
    }

    public Views getViews() {
        return m_views;
    }

    public ViewProviders getViewProviders() {
        return m_viewProviders;
    }

    public FieldProviders getFieldProviders() {
        return m_fieldProviders;
    }

    public IWebUIExtensionUtilities getUtilities() {
        return m_utilities;
    }

    public HttpSession getHttpSession() {
        return m_httpSession;
    }

    /** How long a string in a table may be; 0 does not limit it. */
    public int getMaxTableStringDataLength() {
        return m_maxTableStringDataLength;
    }

    public void setMaxTableStringDataLength(int length) {
        m_maxTableStringDataLength = length;
    }
}
