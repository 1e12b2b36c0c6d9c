/*
 * Builds URLs that return to the page being requested, using GenericURL's default path of the
 * request URI; subclasses add a page label or event name parameter.
 */
package com.bea.portlet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * A URL back to the current page.
 */
public class PostbackURL extends GenericURL {

    protected PostbackURL(HttpServletRequest request, HttpServletResponse response) {
        super(request, response);
    }

    /**
     * Each call returns a new URL with no parameters, so nothing carries over from one URL to the
     * next.
     */
    public static PostbackURL createPostbackURL(HttpServletRequest request,
                                                HttpServletResponse response) {
        return new PostbackURL(request, response);
    }
}
