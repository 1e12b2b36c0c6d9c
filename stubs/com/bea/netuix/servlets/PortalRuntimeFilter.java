/*
 * Stand-in for the portal runtime, the host that loads this tag library: the desktop, its look
 * and feel and its control tree are not rebuilt here. For each request this filter puts the
 * desktop's look and feel and the response on the request and builds the presentation contexts
 * of the example page; a request for a .portlet file renders that one portlet alone.
 */
package com.bea.netuix.servlets;

import com.bea.netuix.laf.Skin;
import com.bea.netuix.nf.UIControlException;
import com.bea.netuix.servlets.controls.PresentationContext;
import com.bea.netuix.servlets.controls.application.LookAndFeel;
import com.bea.netuix.servlets.controls.application.laf.WindowConfiguration;
import com.bea.netuix.servlets.controls.portlet.PortletPresentationContext;
import com.bea.netuix.servlets.controls.window.AbstractButtonPresentationContext;
import com.bea.netuix.servlets.util.RenderToolkit;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

public class PortalRuntimeFilter implements Filter {

    private static final String SKIN = "/framework/skins/classic";
    private static final String PORTLET = "/portlets/example";

    public void init(FilterConfig filterConfig) {
    }

    public void destroy() {
    }

    public void doFilter(ServletRequest req, ServletResponse res, FilterChain chain)
        throws IOException, ServletException {
        HttpServletRequest request = (HttpServletRequest) req;
        WindowConfiguration.WindowRenderDependenciesPaths paths =
            new WindowConfiguration.WindowRenderDependenciesPaths(
                List.of(PORTLET + "/images", SKIN + "/images"), List.of(PORTLET + "/links"),
                List.of(PORTLET + "/scripts"), List.of(PORTLET + "/styles"));
        request.setAttribute(LookAndFeel.LOOK_AND_FEEL, new LookAndFeel(
            new Skin("classic", SKIN, request.getServletContext()), Map.of("example", paths)));
        request.setAttribute(RenderToolkit.RESPONSE, res);

        if (request.getRequestURI().endsWith(".portlet")) {
            String label = request.getParameter("_portlet.instanceLabel");
            if (label == null) {
                label = request.getParameter("_windowLabel");
            }
            res.setContentType("text/html;charset=UTF-8");
            try {
                RenderToolkit.htmlInstance().renderChild(portlet(label), request);
            }
            catch (UIControlException e) {
                throw new ServletException(e);
            }
            return;
        }
        request.setAttribute("window", new PresentationContext("window1", "bea-portal-window",
            "/framework/skeletons/window.jsp",
            new AbstractButtonPresentationContext("toggle1", "bea-portal-button",
                "/framework/skeletons/button.jsp", "_event", "toggle"),
            portlet("portlet1")));
        chain.doFilter(req, res);
    }

    private static PortletPresentationContext portlet(String label) {
        return new PortletPresentationContext(label, "bea-portal-window-content",
            PORTLET + "/content.jsp", "example");
    }
}
