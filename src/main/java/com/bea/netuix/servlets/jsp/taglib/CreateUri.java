/*
 * Stores the URI built from the inherited fragment attribute as a page-scope attribute named by
 * the tag's id, and renders no body.
 */
package com.bea.netuix.servlets.jsp.taglib;

import com.bea.netuix.logging.NetUIxLoggerFactory;

import java.io.IOException;

import javax.servlet.jsp.JspException;

public class CreateUri extends AbstractUri {
    public int doStartTag() throws JspException {
        try {
            pageContext.setAttribute(id, getUri());
            return SKIP_BODY;
        }
        catch (IOException e) {
            // The IOException is logged and then rethrown inside a JspException, so the page sees
            // the failure.
            NetUIxLoggerFactory.getLogger().logTaskException("doStartTag", this.getClass().getName(), e);
            throw new JspException(e);
        }
    }
}
