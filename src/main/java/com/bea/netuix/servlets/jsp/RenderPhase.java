package com.bea.netuix.servlets.jsp;

import javax.servlet.http.HttpServletRequest;

/**
 * The phase of the skeleton being rendered. A skeleton JSP is included twice, once in the begin
 * phase, before its children, and once in the end phase, after them. Outside any rendering the
 * phase is END.
 */
public enum RenderPhase {
    BEGIN, END;

    private static final String ATTRIBUTE = RenderPhase.class.getName();

    public static RenderPhase getRenderPhase(HttpServletRequest request) {
        RenderPhase phase = (RenderPhase) request.getAttribute(ATTRIBUTE);
        return phase == null ? END : phase;
    }

    /**
     * Makes this the phase of the request.
     */
    public void setRenderPhase(HttpServletRequest request) {
        request.setAttribute(ATTRIBUTE, this);
    }

    public boolean isBeginRenderPhase() {
        return this == BEGIN;
    }
}
