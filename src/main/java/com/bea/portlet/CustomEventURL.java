package com.bea.portlet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * A URL back to the current page that raises a custom event by its name.
 */
public class CustomEventURL extends PostbackURL {

    protected CustomEventURL(HttpServletRequest request, HttpServletResponse response) {
        super(request, response);
    }

    public static CustomEventURL createCustomEventURL(HttpServletRequest request,
                                                      HttpServletResponse response) {
        return new CustomEventURL(request, response);
    }

    public void setEventName(String eventName) {
        addParameter("_event", eventName);
    }
}
