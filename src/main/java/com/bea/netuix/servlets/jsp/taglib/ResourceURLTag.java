/*
 * Supplies a ResourceURL, built from the page's current HTTP request and response, as the URL
 * object for the GenericURLTag base through createUrl.
 */
package com.bea.netuix.servlets.jsp.taglib;

import com.bea.portlet.GenericURL;
import com.bea.portlet.ResourceURL;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Tag handler that creates a resource URL.
 */
public class ResourceURLTag extends GenericURLTag
{
    @Override
    protected GenericURL createUrl()
    {
        return ResourceURL.createResourceURL(
                (HttpServletRequest)this.pageContext.getRequest(),
                (HttpServletResponse)this.pageContext.getResponse());
    }
}
