package com.bea.portlet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * A window URL that asks for one portlet alone, by the path of its .portlet file in the web app.
 */
public class StandalonePortletURL extends WindowURL {

    /**
     * The portlet's content as a whole document, or as a fragment of a page.
     */
    public enum ContentMode {
        FULL, FRAGMENT
    }

    protected StandalonePortletURL(HttpServletRequest request, HttpServletResponse response) {
        super(request, response);
    }

    public static StandalonePortletURL createStandalonePortletURL(HttpServletRequest request,
                                                                  HttpServletResponse response) {
        return new StandalonePortletURL(request, response);
    }

    public void setPortletUri(String portletUri) {
        setContextualPath(portletUri);
    }

    public void setContentOnly(boolean contentOnly) {
        addParameter("_portlet.contentOnly", String.valueOf(contentOnly));
    }

    public void setContentMode(ContentMode contentMode) {
        addParameter("_portlet.contentMode", contentMode.name());
    }

    public void setDesktopStateShared(boolean desktopStateShared) {
        addParameter("_portlet.desktopStateShared", String.valueOf(desktopStateShared));
    }
}
