package com.bea.netuix.servlets.jsp.taglib;

import com.bea.portlet.AsyncContentContext;
import com.bea.portlet.UrlCompressionContext;

import javax.servlet.jsp.tagext.TagSupport;
import javax.servlet.jsp.tagext.TryCatchFinally;

import javax.servlet.http.HttpServletRequest;

/**
 * Context tag that pushes URL compression and async content settings onto
 * the request for the tag <strong>body</strong> and pops them again when the
 * tag finishes. Only the settings given as attributes are pushed.
 */
public class RenderContext
    extends TagSupport
    implements TryCatchFinally
{
    private static final long serialVersionUID = 1L;

    /**
     * Null means the attribute was not given. Nothing is then pushed for this setting.
     */
    private Boolean urlCompressionDisabled;

    private Boolean asyncContentDisabled;

    public int doStartTag()
    {
        final HttpServletRequest servletReq =
            (HttpServletRequest)pageContext.getRequest();

        if (urlCompressionDisabled != null)
        {
            // Each push here is matched by a pop in doFinally, guarded by the same null check.
            final UrlCompressionContext context =
                UrlCompressionContext.push(servletReq);
            context.setUrlCompressionDisabled(urlCompressionDisabled);
        }

        if (asyncContentDisabled != null)
        {
            final AsyncContentContext context =
                AsyncContentContext.push(servletReq);
            context.setAsyncContentDisabled(asyncContentDisabled);
        }

        // The body is evaluated while the pushed contexts are in effect.
        return EVAL_BODY_INCLUDE;
    }

    /**
     * @see javax.servlet.jsp.tagext.TryCatchFinally#doCatch(java.lang.Throwable)
     */
    public void doCatch(Throwable t)
        throws Throwable
    {
        // Rethrows unchanged. The container still calls doFinally, so the contexts are popped on
        // failure too.
        throw t;
    }

    /**
     * @see javax.servlet.jsp.tagext.TryCatchFinally#doFinally()
     */
    public void doFinally()
    {
        final HttpServletRequest servletReq =
            (HttpServletRequest)pageContext.getRequest();

        // Pops run in reverse push order: async content was pushed last, so it is popped first.
        if (asyncContentDisabled != null)
        {
            AsyncContentContext.pop(servletReq);
        }

        if (urlCompressionDisabled != null)
        {
            UrlCompressionContext.pop(servletReq);
        }
    }

    /**
     * Sets whether URL compression is disabled inside the tag body.
     *
     * @param urlCompressionDisabled
     *            true to disable URL compression
     */
    public void setUrlCompressionDisabled(final boolean urlCompressionDisabled)
    {
        // Autoboxed. Once set, the field stays non-null for this handler, so later uses of the
        // same instance push this setting too.
        this.urlCompressionDisabled = urlCompressionDisabled;
    }

    /**
     * Sets whether async content is disabled inside the tag body.
     *
     * @param asyncContentDisabled
     *            true to disable async content
     */
    public void setAsyncContentDisabled(final boolean asyncContentDisabled)
    {
        this.asyncContentDisabled = asyncContentDisabled;
    }
}
