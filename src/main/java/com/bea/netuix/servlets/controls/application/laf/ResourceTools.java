package com.bea.netuix.servlets.controls.application.laf;

import java.net.MalformedURLException;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

/**
 * Paths of the web app's resources.
 */
public class ResourceTools {

    /**
     * Returns the path as a browser fetches it: under the context path of the request.
     */
    public static String getFullResourcePath(String path, HttpServletRequest request) {
        return request.getContextPath() + path;
    }

    /**
     * Tells whether the servlet context holds a resource at path.
     */
    public static boolean isResource(String path, ServletContext servletContext) {
        try {
            return servletContext.getResource(path) != null;
        }
        catch (MalformedURLException e) {
            return false;
        }
    }
}
