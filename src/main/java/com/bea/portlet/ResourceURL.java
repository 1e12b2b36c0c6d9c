package com.bea.portlet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * A URL of a resource of this web app: the path is taken in the web app, under the context path.
 */
public class ResourceURL extends GenericURL {

    protected ResourceURL(HttpServletRequest request, HttpServletResponse response) {
        super(request, response);
    }

    public static ResourceURL createResourceURL(HttpServletRequest request,
                                                HttpServletResponse response) {
        return new ResourceURL(request, response);
    }

    public void setPath(String path) {
        setContextualPath(path);
    }
}
