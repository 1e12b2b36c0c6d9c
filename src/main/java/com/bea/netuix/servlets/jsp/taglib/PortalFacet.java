package com.bea.netuix.servlets.jsp.taglib;

import com.bea.portlet.StandalonePortletURL;

import java.io.IOException;
import java.io.PrintWriter;
import java.text.MessageFormat;

import javax.servlet.RequestDispatcher;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * <p>
 * The portlet async content feature facet. It emits the async content script
 * once per request and includes a placeholder page (AJAX or iframe based) that
 * loads the content of a single portlet through a standalone portlet URL.
 * </p>
 *
 * <p>
 * The placeholder page receives the portlet label as the request attribute
 * <code>id</code> and the standalone portlet URL as the request attribute
 * <code>url</code>.
 * </p>
 */
public class PortalFacet
    extends TagSupport
{
    /**
     * Shared prefix of both placeholder page names, so the two paths differ only in the "ajax" or
     * "iframe" suffix.
     */
    static private final String FEATURE_PREFIX =
        "portletasynccontent";

    private static final String AJAX_PLACEHOLDER_PATH =
        "/framework/features/" + FEATURE_PREFIX + "ajax.jspx";

    private static final String IFRAME_PLACEHOLDER_PATH =
        "/framework/features/" + FEATURE_PREFIX + "iframe.jspx";

    private static final String ASYNC_JS_PATH =
        "/framework/features/js/async.js";

    /**
     * Request attribute that records that the async script element was already written. It is
     * shared by every facet tag in the same request.
     */
    private static final String DEPENDENCIES_FLAG =
        "com.bea.netuix.servlets.jsp.taglib.DEPENDENCIES";

    /**
     * {0} is the context path and {1} is ASYNC_JS_PATH; a context path of "/portal" gives
     * src="/portal/framework/features/js/async.js".
     */
    private static final MessageFormat SCRIPT_ELEMENT_FORMAT =
        new MessageFormat("<script type=\"text/javascript\" "
            + "src=\"{0}{1}\"></script>");

    public PortalFacet()
    {
    }

    /**
     * Portlet instance label
     *
     * @param label
     */
    public void setLabel(final String label)
    {
        this.label = label;
    }

    /**
     * Get previously set portlet instance label
     *
     * @return
     */
    public String getLabel()
    {
        return this.label;
    }

    /**
     * Path to portlet file
     *
     * @param path
     */
    public void setPath(final String path)
    {
        this.path = path;
    }

    /**
     * Get previously set path to the portlet file
     *
     * @return
     */
    public String getPath()
    {
        return this.path;
    }

    /**
     * Portlet mode
     *
     * @param mode
     */
    public void setMode(final String mode)
    {
        this.mode = mode;
    }

    /**
     * Get previously set portlet mode
     *
     * @return
     */
    public String getMode()
    {
        return this.mode;
    }

    /**
     * If embedded is true, the content is loaded through the iframe
     * placeholder in full content mode; otherwise through the AJAX placeholder
     * as a fragment.
     *
     * @param embedded
     */
    public void setEmbedded(final boolean embedded)
    {
        this.embedded = embedded;
    }

    /**
     * Whether the content is loaded through the iframe placeholder
     *
     * @return
     */
    public boolean isEmbedded()
    {
        return this.embedded;
    }

    /**
     * @throws JspException
     * @see javax.servlet.jsp.tagext.Tag#doStartTag()
     */
    public int doStartTag()
        throws JspException
    {
        final HttpServletRequest request =
            (HttpServletRequest)pageContext.getRequest();

        final HttpServletResponse response =
            (HttpServletResponse)pageContext.getResponse();

        final StandalonePortletURL url = createURL(request, response);
        // The placeholder page reads these two request attributes. Each facet overwrites them, so
        // they hold this tag's values only until the next facet runs.
        pageContext.setAttribute("id", getLabel(), PageContext.REQUEST_SCOPE);
        pageContext.setAttribute("url", url, PageContext.REQUEST_SCOPE);
        // The placeholder choice must agree with the content mode that createURL picks from the
        // same flag.
        final RequestDispatcher rd = isEmbedded()
            ? request.getRequestDispatcher(IFRAME_PLACEHOLDER_PATH)
            : request.getRequestDispatcher(AJAX_PLACEHOLDER_PATH);

        try
        {
            // The page's output so far goes first; the script element and the placeholder page are
            // written to the response directly.
            pageContext.getOut().flush();
            // The script element is emitted before the placeholder page is included.
            emitDependencies(request, response);
            rd.include(request, response);
        }
        catch (final Exception e)
        {
            // Any failure from writing or from the include, checked or not, reaches the page as a
            // JspException.
            throw new JspException("Unable to render resource;", e);
        }

        return SKIP_BODY;
    }

    private void emitDependencies(final HttpServletRequest request,
        final HttpServletResponse response)
        throws IOException
    {
        final String contextPath = request.getContextPath();
        final PrintWriter out = new PrintWriter(response.getWriter());
        final Object scriptFlag = pageContext.getAttribute(
            DEPENDENCIES_FLAG, PageContext.REQUEST_SCOPE);

        // the script element is written only once per request
        if (scriptFlag == null)
        {
            // Context path first, then the script path, matching the {0}{1} order in
            // SCRIPT_ELEMENT_FORMAT.
            final Object[] args = new Object[] { contextPath, ASYNC_JS_PATH };
            final String scriptText = SCRIPT_ELEMENT_FORMAT.format(args);
            out.println(scriptText);
            // Set only after the element is printed, so later facets in this request skip it.
            pageContext.setAttribute(DEPENDENCIES_FLAG,
                Boolean.TRUE,
                PageContext.REQUEST_SCOPE);
        }
    }

    private StandalonePortletURL createURL(
        final HttpServletRequest request,
        final HttpServletResponse response)
    {
        final StandalonePortletURL url =
            StandalonePortletURL.createStandalonePortletURL(request, response);
        url.setForcedAmpForm(false);
        url.setContextualPath(getPath());
        // Only the portlet's content is requested: a full document for the iframe placeholder, a
        // fragment for the AJAX one.
        url.setContentOnly(true);
        url.setContentMode(isEmbedded()
            ? StandalonePortletURL.ContentMode.FULL
            : StandalonePortletURL.ContentMode.FRAGMENT);

        final String mode = getMode();
        // A null or empty mode addresses the portlet by instance label alone. Any other mode sends
        // the label as window label together with the mode.
        if (mode == null || mode.length() == 0)
        {
            url.addParameter("_portlet.instanceLabel", getLabel());
        }
        else
        {
            url.addParameter("_windowLabel", getLabel());
            url.addParameter("_mode", mode);
        }
        return url;
    }

    private String label;
    private String path;
    private String mode;
    private boolean embedded;
}
