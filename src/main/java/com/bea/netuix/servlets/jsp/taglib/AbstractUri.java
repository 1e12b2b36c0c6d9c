/*
 * Builds a URI for subclasses from the current HTTP request and the uriFragment attribute, through
 * the HTML render toolkit. The release method clears the fragment, so a pooled tag starts fresh.
 */
package com.bea.netuix.servlets.jsp.taglib;

import com.bea.netuix.servlets.util.RenderToolkit;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;

public abstract class AbstractUri
    extends AbstractRenderToolkitTag {

    public String uriFragment = null;

    protected String getUri() throws IOException {
        // The cast assumes the page is serving an HTTP request, which the toolkit call needs.
        HttpServletRequest request =
            (HttpServletRequest) pageContext.getRequest();
        RenderToolkit toolkit = getRenderToolkit();
        return toolkit.uri(request, uriFragment);
    }

    public void release() {
        super.release();
        this.uriFragment = null;
    }

    public String getUriFragment() {
        return uriFragment;
    }

    public void setUriFragment(String uriFragment) {
        this.uriFragment = uriFragment;
    }

}
