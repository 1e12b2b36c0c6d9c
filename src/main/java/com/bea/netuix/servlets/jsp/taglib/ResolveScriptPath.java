/*
 * Tag that resolves its uri attribute as a script path against the current portlet's window render
 * dependency paths, then stores or prints the result through ResolvePath.emitPath.
 */
package com.bea.netuix.servlets.jsp.taglib;

import com.bea.netuix.servlets.controls.application.laf.WindowConfiguration;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspTagException;

/**
 * property tag for retrieving script paths
 *
 */
public class ResolveScriptPath extends ResolvePath
{
    public ResolveScriptPath()
    {
        super();
    }

    /**
     * @throws JspTagException
     * @see javax.servlet.jsp.tagext.Tag#doStartTag()
     */
    public int doStartTag() throws JspTagException
    {
        HttpServletRequest req = (HttpServletRequest)pageContext.getRequest();
        String ret = null;

        WindowConfiguration.WindowRenderDependenciesPaths paths = getRenderDependencyPaths(req);
        // With no portlet presentation context on the request the paths are null, so ret stays
        // null and emitPath receives null.
        if (paths != null)
        {
            ret = paths.resolveScriptPath(uri, req);
        }
        emitPath(ret);

        return SKIP_BODY;
    }
}
