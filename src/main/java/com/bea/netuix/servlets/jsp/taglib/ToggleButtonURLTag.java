/*
 * Builds a WindowURL from the current request and response in place of the postback URL of its
 * parent tag. When a button presentation context is found on the request, that button's event is
 * added as a parameter named by the button's event param.
 */
package com.bea.netuix.servlets.jsp.taglib;

import com.bea.netuix.servlets.controls.window.AbstractButtonPresentationContext;
import com.bea.portlet.GenericURL;
import com.bea.portlet.WindowURL;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Tag handler that creates a window URL carrying the event of the current
 * button, if there is one.
 */
public class ToggleButtonURLTag extends PostbackURLTag
{
    public ToggleButtonURLTag()
    {
        super();
        init();
    }

    @Override
    protected GenericURL createUrl()
    {
        final WindowURL url =
            WindowURL.createWindowURL(
                (HttpServletRequest)this.pageContext.getRequest(),
                (HttpServletResponse)this.pageContext.getResponse());

        final AbstractButtonPresentationContext button =
            AbstractButtonPresentationContext.getAbstractButtonPresentationContext(
                (HttpServletRequest)this.pageContext.getRequest());

        // With no button on the request the window URL is returned without the event parameter.
        if (button != null)
        {
            url.addParameter(button.getEventParam(), button.getEvent());
        }

        return url;
    }
}
