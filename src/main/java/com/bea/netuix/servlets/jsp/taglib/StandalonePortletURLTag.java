package com.bea.netuix.servlets.jsp.taglib;

import com.bea.portlet.GenericURL;
import com.bea.portlet.StandalonePortletURL;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Tag handler that creates a standalone portlet URL.
 */
public class StandalonePortletURLTag extends WindowURLTag
{
    /**
     * init() runs once in each constructor of the chain: PostbackURLTag, WindowURLTag, then here.
     */
    public StandalonePortletURLTag()
    {
        super();
        init();
    }

    /**
     * The setters below cast getUrl() to StandalonePortletURL, so this method must keep returning
     * that type.
     */
    @Override
    protected GenericURL createUrl()
    {
        final HttpServletRequest servletReq =
            (HttpServletRequest)this.pageContext.getRequest();
        final HttpServletResponse servletRes =
            (HttpServletResponse)this.pageContext.getResponse();

        return StandalonePortletURL.createStandalonePortletURL(servletReq,
            servletRes);
    }

    /**
     * Set an explicit path to a .portlet file.
     *
     * @param portletUri
     *            the path to a .portlet file
     */
    public void setPortletUri(final String portletUri)
    {
        ((StandalonePortletURL)getUrl()).setPortletUri(portletUri);
    }

    /**
     * Set whether to return content only.
     *
     * @param contentOnly
     *            true to return content only
     */
    public void setContentOnly(final boolean contentOnly)
    {
        ((StandalonePortletURL)getUrl()).setContentOnly(contentOnly);
    }

    /**
     * Set the mode of the returned portlet content.
     *
     * @param contentMode
     *            the name of a content mode
     */
    public void setContentMode(final String contentMode)
    {
        // The name must match a ContentMode constant exactly, case included. Otherwise valueOf
        // throws IllegalArgumentException, or NullPointerException for null.
        final StandalonePortletURL.ContentMode mode = StandalonePortletURL.ContentMode.valueOf(contentMode);
        ((StandalonePortletURL)getUrl()).setContentMode(mode);
    }

    /**
     * Set whether the desktop state is shared.
     *
     * @param desktopStateShared
     *            true if the desktop state is shared
     */
    public void setDesktopStateShared(final boolean desktopStateShared)
    {
        ((StandalonePortletURL)getUrl()).setDesktopStateShared(
            desktopStateShared);
    }
}
