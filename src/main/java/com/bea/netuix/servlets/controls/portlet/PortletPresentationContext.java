package com.bea.netuix.servlets.controls.portlet;

import com.bea.netuix.servlets.controls.PresentationContext;

import javax.servlet.http.HttpServletRequest;

/**
 * A portlet window. Its label is the window's instance label; the definition label names the
 * portlet it shows.
 */
public class PortletPresentationContext extends PresentationContext {

    private final String definitionLabel;

    public PortletPresentationContext(String label, String presentationClass, String jspUri,
                                      String definitionLabel) {
        super(label, presentationClass, jspUri);
        this.definitionLabel = definitionLabel;
    }

    /**
     * Returns the context being rendered when it is a portlet, else null.
     */
    public static PortletPresentationContext getPortletPresentationContext(HttpServletRequest request) {
        return getCurrent(request) instanceof PortletPresentationContext portlet ? portlet : null;
    }

    public String getDefinitionLabel() {
        return definitionLabel;
    }
}
