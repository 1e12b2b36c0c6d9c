package com.bea.netuix.servlets.util;

import com.bea.netuix.nf.UIControlException;
import com.bea.netuix.servlets.controls.PresentationContext;
import com.bea.netuix.servlets.jsp.RenderPhase;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

/**
 * Renders presentation contexts and builds the ids and URIs of the HTML they write.
 */
public class RenderToolkit {

    /**
     * Request attribute under which the portal runtime puts the response that contexts are
     * rendered into.
     */
    public static final String RESPONSE = RenderToolkit.class.getName() + ".response";

    private static final RenderToolkit HTML = new RenderToolkit();

    public static RenderToolkit htmlInstance() {
        return HTML;
    }

    /**
     * Returns baseId, or defaultId where baseId is null, followed by "_" and idT where idT is
     * given: ("portlet", "title", "x") gives "portlet_title", (null, "title", "x") gives "x_title",
     * ("portlet", null, "x") gives "portlet". Where baseId and defaultId are both null the id is
     * idT, null when that is null too.
     */
    public String id(String baseId, String idT, String defaultId) {
        String id = baseId != null ? baseId : defaultId;
        if (idT == null) {
            return id;
        }
        return id == null ? idT : id + "_" + idT;
    }

    /**
     * Resolves a fragment starting with "/" against the context path, any other against the folder
     * of the request URI.
     */
    public String uri(HttpServletRequest request, String uriFragment) {
        if (uriFragment.startsWith("/")) {
            return request.getContextPath() + uriFragment;
        }
        String requestUri = request.getRequestURI();
        return requestUri.substring(0, requestUri.lastIndexOf('/') + 1) + uriFragment;
    }

    /**
     * Renders context as the current one of the request: its JSP in the begin phase, then its
     * children, then its JSP again in the end phase. The context and phase that were current
     * before are restored afterwards. A null context renders nothing.
     */
    public void renderChild(PresentationContext context, HttpServletRequest request)
        throws IOException, UIControlException {
        if (context == null) {
            return;
        }
        PresentationContext parent = PresentationContext.getCurrent(request);
        RenderPhase phase = RenderPhase.getRenderPhase(request);
        PresentationContext.setCurrent(request, context);
        try {
            include(context, RenderPhase.BEGIN, request);
            for (PresentationContext child : context.getChildren()) {
                renderChild(child, request);
            }
            include(context, RenderPhase.END, request);
        }
        finally {
            PresentationContext.setCurrent(request, parent);
            phase.setRenderPhase(request);
        }
    }

    private void include(PresentationContext context, RenderPhase phase, HttpServletRequest request)
        throws IOException, UIControlException {
        phase.setRenderPhase(request);
        try {
            request.getRequestDispatcher(context.getJspUri())
                .include(request, (ServletResponse) request.getAttribute(RESPONSE));
        }
        catch (ServletException e) {
            throw new UIControlException("Unable to render " + context.getLabel(), e);
        }
    }
}
