/*
 * Supplies a page URL, built from the current request and response, as the URL object of this
 * postback URL tag. The page label attribute chooses the target page.
 */
package com.bea.netuix.servlets.jsp.taglib;

import com.bea.portlet.GenericURL;
import com.bea.portlet.PageURL;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * PageURLTag generates a URL for the page given by a page label.
 */
public class PageURLTag extends PostbackURLTag {

    public PageURLTag() {
        super();
        init();
    }

    /**
     *{@inheritDoc}
     */
    protected GenericURL createUrl() {
        return PageURL.createPageURL((HttpServletRequest) pageContext.getRequest(),
                (HttpServletResponse) pageContext.getResponse());
    }


    /**
     * The cast relies on createUrl returning a PageURL, which getUrl creates on first use.
     */
    public void setPageLabel(String pageLabel) {
        ((PageURL) getUrl()).setPageLabel(pageLabel);
    }
}
