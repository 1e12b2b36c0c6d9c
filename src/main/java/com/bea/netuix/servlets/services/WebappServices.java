package com.bea.netuix.servlets.services;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;

/**
 * Web application services of the servlet container.
 */
public class WebappServices {

    /**
     * Flushes the page's writer, so that what the page wrote so far reaches the response before
     * output that is written to the response directly, such as an included child's.
     */
    public void fixupTomcatFlushIssue(PageContext pageContext) throws JspException {
        try {
            pageContext.getOut().flush();
        }
        catch (IOException e) {
            throw new JspException(e);
        }
    }
}
