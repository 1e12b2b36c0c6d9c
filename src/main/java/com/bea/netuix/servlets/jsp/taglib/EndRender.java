/*
 * Includes the tag body only when the request is not in its begin render phase, and skips it
 * otherwise. This is the inverse of the begin render tag; the rest of the page is always
 * evaluated.
 */
package com.bea.netuix.servlets.jsp.taglib;

import com.bea.netuix.servlets.jsp.RenderPhase;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public class EndRender extends TagSupport {
    public int doStartTag() throws JspException {
        RenderPhase renderPhase =
            RenderPhase.getRenderPhase((HttpServletRequest)
                                           pageContext.getRequest());

        if (!renderPhase.isBeginRenderPhase()) {
            return EVAL_BODY_INCLUDE;
        }
        return SKIP_BODY;
    }

    public int doEndTag() throws JspException {
        return EVAL_PAGE;
    }
}
