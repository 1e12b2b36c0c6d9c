/*
 * Supplies a JSP content URL, built from the current request and response, as the URL object for
 * the inherited window URL tag behaviour. It also adds a content uri attribute.
 */
package com.bea.netuix.servlets.jsp.taglib;

import com.bea.portlet.GenericURL;
import com.bea.portlet.JspContentURL;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * JspContentURLTag generates a URL for JSP content given by a content uri.
 */
public class JspContentURLTag extends WindowURLTag {

    public JspContentURLTag() {
        super();
        init();
    }

    /**
     *{@inheritDoc}
     */
    protected GenericURL createUrl() {
        return JspContentURL.createJspContentURL((HttpServletRequest) pageContext.getRequest(),
                (HttpServletResponse) pageContext.getResponse());
    }

    public void setContentUri(String contentUri) {
        // These checks run only when assertions are enabled; otherwise a null value is passed on
        // unchecked. With assertions on, "/" fails because its length is 1.
        assert(contentUri != null) : "Content uri cannot be null";
        assert(contentUri.length() > 1): "Content uri length must be geater then 1";
        ((JspContentURL) getUrl()).setContentUri(contentUri);
    }
}
