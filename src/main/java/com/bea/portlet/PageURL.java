package com.bea.portlet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * A URL back to the current page that addresses a page of the desktop by its label.
 */
public class PageURL extends PostbackURL {

    protected PageURL(HttpServletRequest request, HttpServletResponse response) {
        super(request, response);
    }

    public static PageURL createPageURL(HttpServletRequest request, HttpServletResponse response) {
        return new PageURL(request, response);
    }

    public void setPageLabel(String pageLabel) {
        addParameter("_pageLabel", pageLabel);
    }
}
