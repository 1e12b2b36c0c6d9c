package com.bea.portlet;

import javax.servlet.http.HttpServletRequest;

/**
 * Whether async content is disabled, for the part of a request between push and pop.
 */
public class AsyncContentContext {

    private boolean asyncContentDisabled;

    /**
     * Puts a new context on top of the request's stack and returns it.
     */
    public static AsyncContentContext push(HttpServletRequest request) {
        AsyncContentContext context = new AsyncContentContext();
        RequestStacks.of(request, AsyncContentContext.class).push(context);
        return context;
    }

    /**
     * Removes the top context of the request's stack.
     */
    public static void pop(HttpServletRequest request) {
        RequestStacks.of(request, AsyncContentContext.class).pop();
    }

    /**
     * Returns the innermost context of the request, null outside any.
     */
    public static AsyncContentContext getAsyncContentContext(HttpServletRequest request) {
        return RequestStacks.of(request, AsyncContentContext.class).peek();
    }

    public boolean isAsyncContentDisabled() {
        return asyncContentDisabled;
    }

    public void setAsyncContentDisabled(boolean asyncContentDisabled) {
        this.asyncContentDisabled = asyncContentDisabled;
    }
}
