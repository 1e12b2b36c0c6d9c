package com.bea.portlet;

import javax.servlet.http.HttpServletRequest;

/**
 * Whether URL compression is disabled, for the part of a request between push and pop.
 */
public class UrlCompressionContext {

    private boolean urlCompressionDisabled;

    /**
     * Puts a new context on top of the request's stack and returns it.
     */
    public static UrlCompressionContext push(HttpServletRequest request) {
        UrlCompressionContext context = new UrlCompressionContext();
        RequestStacks.of(request, UrlCompressionContext.class).push(context);
        return context;
    }

    /**
     * Removes the top context of the request's stack.
     */
    public static void pop(HttpServletRequest request) {
        RequestStacks.of(request, UrlCompressionContext.class).pop();
    }

    /**
     * Returns the innermost context of the request, null outside any.
     */
    public static UrlCompressionContext getUrlCompressionContext(HttpServletRequest request) {
        return RequestStacks.of(request, UrlCompressionContext.class).peek();
    }

    public boolean isUrlCompressionDisabled() {
        return urlCompressionDisabled;
    }

    public void setUrlCompressionDisabled(boolean urlCompressionDisabled) {
        this.urlCompressionDisabled = urlCompressionDisabled;
    }
}
