/*
 * Yields the directory part of the URI of the JSP being rendered, ending in a slash. The result is
 * stored under the tag id or written to the page. When webAppQualified is false, the web
 * application's context path is cut from the front.
 */
package com.bea.netuix.servlets.jsp.taglib;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class JspUri extends TagSupport {

    /**
     * Defaults to true and is set back to true on release.
     */
    private boolean webAppQualified = true;

    public void release() {
        super.release();
        this.webAppQualified = true;
    }

    public int doStartTag() throws JspException {
        // This attribute is set while the JSP runs through an include, so the included page's own
        // URI is used rather than the outer request's.
        String completeUri =
            (String) pageContext.getRequest()
                .getAttribute("javax.servlet.include.request_uri");

        if (completeUri == null) {
            completeUri = ((HttpServletRequest)
                pageContext.getRequest()).getRequestURI();
        }

        // Keeps everything up to and including the last slash, so "/app/dir/page.jsp" gives
        // "/app/dir/". A URI with no slash gives index -1 and an empty result.
        int index = completeUri.lastIndexOf('/');
        String newUri = completeUri.substring(0, index + 1);

        if (!this.webAppQualified) {
            // strip the leading web application segment
            int sUriPos = ((HttpServletRequest) pageContext.getRequest()).getContextPath().length();
            // For "/app/dir/" the context path "/app" is cut, giving "/dir/". In a web app
            // deployed at the root the context path is empty and nothing is cut.
            newUri = newUri.substring(sUriPos);
        }

        if (this.id != null) {
            pageContext.setAttribute(id, newUri);
        }
        else {
            JspWriter writer = pageContext.getOut();
            try {
                writer.write(newUri);
            } catch (IOException e) {
                throw new JspException(e);
            }
        }
        return SKIP_BODY;
    }

    public boolean isWebAppQualified() {
        return webAppQualified;
    }

    public void setWebAppQualified(boolean webAppQualified) {
        this.webAppQualified = webAppQualified;
    }
}
