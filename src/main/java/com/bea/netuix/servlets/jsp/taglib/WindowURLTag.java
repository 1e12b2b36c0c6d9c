package com.bea.netuix.servlets.jsp.taglib;

import com.bea.portlet.GenericURL;
import com.bea.portlet.WindowURL;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Tag handler that creates a window URL. The window label, window state and
 * window mode of the URL can be set as attributes.
 */
public class WindowURLTag extends PostbackURLTag
{
    /**
     * init() runs twice, once in PostbackURLTag and once here.
     */
    public WindowURLTag()
    {
        super();
        init();
    }

    /**
     * The setters below cast getUrl() to WindowURL, so any override must still return a WindowURL.
     */
    @Override
    protected GenericURL createUrl()
    {
        return WindowURL.createWindowURL(
            (HttpServletRequest)this.pageContext.getRequest(),
            (HttpServletResponse)this.pageContext.getResponse());
    }

    public void setWindowLabel(final String windowLabel)
    {
        ((WindowURL)getUrl()).setWindowLabel(windowLabel);
    }

    public void setWindowState(final String windowState)
    {
        ((WindowURL)getUrl()).setWindowState(windowState);
    }

    public void setWindowMode(final String windowMode)
    {
        ((WindowURL)getUrl()).setWindowMode(windowMode);
    }
}
