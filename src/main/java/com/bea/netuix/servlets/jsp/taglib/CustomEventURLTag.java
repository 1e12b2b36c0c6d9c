/*
 * Generates custom event URLs: createUrl supplies a custom event URL built from the current
 * request and response, and setEventName configures it.
 */
package com.bea.netuix.servlets.jsp.taglib;

import com.bea.portlet.CustomEventURL;
import com.bea.portlet.GenericURL;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * CustomEventURL tag which allows generation of custom event urls
 */
public class CustomEventURLTag extends PostbackURLTag {

    public CustomEventURLTag() {
        super();
        init();
    }

    /**
     *{@inheritDoc}
     */
    protected GenericURL createUrl() {
        return CustomEventURL.createCustomEventURL((HttpServletRequest) pageContext.getRequest(),
                (HttpServletResponse) pageContext.getResponse());
    }

    /**
     * The cast relies on createUrl returning a CustomEventURL. getUrl creates it on first use,
     * which needs the page context already set.
     */
    public void setEventName(String eventName) {
        ((CustomEventURL) getUrl()).setEventName(eventName);
    }
}
