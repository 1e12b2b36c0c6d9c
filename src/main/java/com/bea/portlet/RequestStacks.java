package com.bea.portlet;

import java.util.ArrayDeque;
import java.util.Deque;

import javax.servlet.http.HttpServletRequest;

/**
 * The stacks of render contexts of a request, each kept under the name of its context class.
 */
class RequestStacks {

    @SuppressWarnings("unchecked")
    static <T> Deque<T> of(HttpServletRequest request, Class<T> type) {
        Deque<T> stack = (Deque<T>) request.getAttribute(type.getName());
        if (stack == null) {
            stack = new ArrayDeque<>();
            request.setAttribute(type.getName(), stack);
        }
        return stack;
    }
}
