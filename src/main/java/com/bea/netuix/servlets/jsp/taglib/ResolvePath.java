/*
 * Base for tags that resolve a uri attribute against the look and feel's window render dependency
 * paths. A subclass gets the paths object for the request from getRenderDependencyPaths, asks it
 * to resolve uri, and hands the result to emitPath. emitPath either stores the result under var in
 * the chosen scope or prints it to the page. The scope comes from a case-insensitive name given
 * through setScope.
 */
package com.bea.netuix.servlets.jsp.taglib;

import com.bea.netuix.laf.PortalLookAndFeel;
import com.bea.netuix.laf.Skin;
import com.bea.netuix.servlets.controls.application.LookAndFeel;
import com.bea.netuix.servlets.controls.application.laf.WindowConfiguration;
import com.bea.netuix.servlets.controls.portlet.PortletPresentationContext;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * helper class for the tags that deal with path resolution
 *
 */
public abstract class ResolvePath
    extends TagSupport
{
    protected String uri;
    protected String var;
    /**
     * Page scope is used when setScope is never called.
     */
    protected int scope = PageContext.PAGE_SCOPE;


    /**
     * Reads the skin from the PortalLookAndFeel instance for this request.
     */
    protected static Skin getSkin(HttpServletRequest req)
    {
        PortalLookAndFeel portalLookAndFeel = PortalLookAndFeel.getInstance(req);

        return portalLookAndFeel.getSkin();
    }

    protected static WindowConfiguration.WindowRenderDependenciesPaths getRenderDependencyPaths(
        HttpServletRequest req)
    {
        LookAndFeel laf = LookAndFeel.getLookAndFeel(req);
        PortletPresentationContext portletCtx = PortletPresentationContext
            .getPortletPresentationContext(req);

        // Stays null when the request has no portlet presentation context; callers treat null as
        // nothing resolved.
        WindowConfiguration.WindowRenderDependenciesPaths paths = null;
        if (portletCtx != null)
        {
            String definitionLabel = portletCtx.getDefinitionLabel();
            // The lookup is keyed by the portlet's definition label, not by a window instance.
            paths = laf.getWindowRenderDependenciesPaths(definitionLabel);
        }

        return paths;
    }

    public void setUri(String uri)
    {
        this.uri = uri;
    }

    public void setVar(String var)
    {
        this.var = var;
    }

    public void setScope(String scope)
    {
        // Matching ignores case, so "request" and "Request" both give request scope; null or any
        // unknown name, such as "global", falls back to page scope.
        if ("REQUEST".equalsIgnoreCase(scope))
        {
            this.scope = PageContext.REQUEST_SCOPE;
        }
        else if ("SESSION".equalsIgnoreCase(scope))
        {
            this.scope = PageContext.SESSION_SCOPE;
        }
        else if ("APPLICATION".equalsIgnoreCase(scope))
        {
            this.scope = PageContext.APPLICATION_SCOPE;
        }
        else
        {
            this.scope = PageContext.PAGE_SCOPE;
        }
    }

    protected void emitPath(String path)
        throws JspTagException
    {
        // When var is set the value goes only to the scoped attribute and nothing is printed; a
        // null path then removes that attribute, as PageContext.setAttribute does with a null
        // value.
        if (var != null)
        {
            pageContext.setAttribute(var, path, scope);
        }
        else
        {
            try
            {
                // A null path is printed as the text null, as JspWriter.print does for a null
                // string.
                pageContext.getOut()
                    .print(path);
            }
            catch (IOException e)
            {
                // The IOException is rewrapped with its message and kept as the cause.
                throw new JspTagException(e.getMessage(), e);
            }
        }
    }
}
