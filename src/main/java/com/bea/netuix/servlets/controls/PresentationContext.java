package com.bea.netuix.servlets.controls;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * A control of the page as the portal runtime hands it to the render toolkit: its label, its CSS
 * class, the JSP that renders it and its children. While the toolkit renders it, it is the current
 * context of the request.
 */
public class PresentationContext {

    private static final String CURRENT = PresentationContext.class.getName();

    private final String label;
    private final String presentationClass;
    private final String jspUri;
    private final List<PresentationContext> children;

    public PresentationContext(String label, String presentationClass, String jspUri,
                               PresentationContext... children) {
        this.label = label;
        this.presentationClass = presentationClass;
        this.jspUri = jspUri;
        this.children = Arrays.asList(children);
    }

    /**
     * Returns the context being rendered for the request, or null outside any rendering.
     */
    public static PresentationContext getCurrent(HttpServletRequest request) {
        return (PresentationContext) request.getAttribute(CURRENT);
    }

    /**
     * Makes context the one being rendered; null makes none current.
     */
    public static void setCurrent(HttpServletRequest request, PresentationContext context) {
        request.setAttribute(CURRENT, context);
    }

    public String getLabel() {
        return label;
    }

    public String getPresentationClass() {
        return presentationClass;
    }

    public String getJspUri() {
        return jspUri;
    }

    public List<PresentationContext> getChildren() {
        return children;
    }
}
