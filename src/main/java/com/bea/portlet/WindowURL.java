/*
 * Adds window parameters to a postback URL for the current request. Each setter adds one query
 * parameter (_windowLabel, _state or _mode), and the static factory creates instances for callers
 * that cannot reach the protected constructor.
 */
package com.bea.portlet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * A URL back to the current page that addresses a window: its label, state and mode.
 */
public class WindowURL extends PostbackURL {

    protected WindowURL(HttpServletRequest request, HttpServletResponse response) {
        super(request, response);
    }

    public static WindowURL createWindowURL(HttpServletRequest request,
                                            HttpServletResponse response) {
        return new WindowURL(request, response);
    }

    public void setWindowLabel(String windowLabel) {
        addParameter("_windowLabel", windowLabel);
    }

    public void setWindowState(String windowState) {
        addParameter("_state", windowState);
    }

    public void setWindowMode(String windowMode) {
        addParameter("_mode", windowMode);
    }
}
