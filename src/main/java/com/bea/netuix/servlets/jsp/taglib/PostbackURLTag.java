/*
 * Supplies the URL object for the GenericURLTag base: createUrl builds a PostbackURL from the
 * page's current request and response, cast to their HTTP types.
 */
package com.bea.netuix.servlets.jsp.taglib;

import com.bea.portlet.GenericURL;
import com.bea.portlet.PostbackURL;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Tag handler that creates a postback URL.
 */
public class PostbackURLTag
    extends GenericURLTag
{
    public PostbackURLTag()
    {
        super();
        init();
    }

    @Override
    protected GenericURL createUrl()
    {
        return PostbackURL.createPostbackURL(
            (HttpServletRequest)this.pageContext.getRequest(),
            (HttpServletResponse)this.pageContext.getResponse());
    }
}
