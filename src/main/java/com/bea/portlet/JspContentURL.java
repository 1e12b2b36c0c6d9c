package com.bea.portlet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * A window URL that asks for the JSP content given by a content uri.
 */
public class JspContentURL extends WindowURL {

    protected JspContentURL(HttpServletRequest request, HttpServletResponse response) {
        super(request, response);
    }

    public static JspContentURL createJspContentURL(HttpServletRequest request,
                                                    HttpServletResponse response) {
        return new JspContentURL(request, response);
    }

    public void setContentUri(String contentUri) {
        addParameter("_contentUri", contentUri);
    }
}
