/*
 * Times the rendering of the tag body and reports it as a page analytic event. doTag fills an
 * event with the label, user, session and web app details. It then runs the body while measuring
 * elapsed nanoseconds. A finally block records the time and hands the event to the dispatcher, so
 * the event is logged even when the body throws.
 */
package com.bea.netuix.servlets.jsp.taglib;

import com.bea.netuix.servlets.controls.analytics.AnalyticEvent;
import com.bea.netuix.servlets.controls.analytics.AnalyticEventDispatcher;

import java.io.IOException;
import java.security.Principal;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.JspFragment;
import javax.servlet.jsp.tagext.SimpleTagSupport;

public class Analytics extends SimpleTagSupport {

    public String label = null;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void doTag() throws JspException, IOException {
        JspFragment body = getJspBody();
        AnalyticEventImpl event = new AnalyticEventImpl();
        event.setLabel(label);
        // Every event from this tag is marked as a page event, whatever the body renders.
        event.setAnalyticEventObject(AnalyticEvent.AnalyticEventObject.PAGE);

        PageContext pageContext = (PageContext) getJspContext();
        // The request id set below is the identity hash code of this request object, not a value
        // sent by the client.
        HttpServletRequest request = (HttpServletRequest)
            pageContext.getRequest();

        // RequestId
        event.setRequestId(System.identityHashCode(request));

        // Username
        Principal principal = request.getUserPrincipal();
        // Anonymous requests have no principal, so the username stays null.
        if (principal != null) {
            event.setUsername(principal.getName());
        }

        // SessionId
        HttpSession httpSession = request.getSession();
        // getSession() creates a session when the request has none, so a session id is available
        // here.
        event.setSessionId(httpSession.getId());

        // ServletContextName
        event.setServletContextName(httpSession.getServletContext()
                                      .getServletContextName());

        // WebappContextPath
        event.setWebappContextPath(request.getContextPath());

        // Start Timer
        long start = System.nanoTime();
        try {
            // Passing null writes the body to the JSP context's current writer.
            body.invoke(null);
        }
        finally {
            // Stop Timer
            long stop = System.nanoTime();
            // The time is in nanoseconds. A body that starts at 1,000,000 and stops at 3,500,000
            // records 2,500,000, which is 2.5 ms.
            event.setRenderLifecycleTime(stop - start);
            // This runs inside finally, so the event is still dispatched when the body throws, and
            // the exception then propagates.
            AnalyticEventDispatcher.logEventToHandlers(event);
        }
    }

    /**
     * The event behind this tag uses a single label for every label query and times only the
     * render phase, so the total time equals the render time. The other phase times report 0, and
     * the desktop, definition and instance ids report null.
     */
    private class AnalyticEventImpl implements AnalyticEvent {

        /**
         * -1 marks a time not yet measured; doTag sets it in its finally block before dispatch.
         */
        private long renderLifecycleTime = -1;
        private String label = null;
        private AnalyticEventObject analyticEventObject;
        /**
         * Stays -1 until doTag assigns the request's identity hash.
         */
        private int requestId = -1;
        private String sessionId;
        private String username;
        private String servletContextName;
        private String webappContextPath;

        public AnalyticEventObject getAnalyticEventObject() {
            return analyticEventObject;
        }

        public void setAnalyticEventObject(
            AnalyticEventObject analyticEventObject) {
            this.analyticEventObject = analyticEventObject;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getServletContextName() {
            return servletContextName;
        }

        public void setServletContextName(String servletContextName) {
            this.servletContextName = servletContextName;
        }

        public String getWebappContextPath() {
            return webappContextPath;
        }

        public void setWebappContextPath(String webappContextPath) {
            this.webappContextPath = webappContextPath;
        }

        public String getDesktop() {
            return null;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public int getRequestId() {
            return requestId;
        }

        public void setRequestId(int requestId) {
            this.requestId = requestId;
        }

        /**
         * The window, page, definition and instance labels all return the one label from the tag
         * attribute.
         */
        public String getWindowLabel() {
            return getLabel();
        }

        public String getPageLabel() {
            return getLabel();
        }

        public String getDefinitionLabel() {
            return getLabel();
        }

        public String getInstanceLabel() {
            return getLabel();
        }

        public String getDefinitionId() {
            return null;
        }

        public String getInstanceId() {
            return null;
        }

        /**
         * This tag does not measure the phases other than rendering, so they report zero.
         */
        public long getInitLifecycleTime() {
            return 0;
        }

        public long getRaiseEventsLifecycleTime() {
            return 0;
        }

        public long getPreRenderLifecycleTime() {
            return 0;
        }

        public long getLoadStateTime() {
            return 0;
        }

        public long getLoadTime() {
            return 0;
        }

        public long getSaveStateTime() {
            return 0;
        }

        public long getRenderLifecycleTime() {
            return renderLifecycleTime;
        }

        public void setRenderLifecycleTime(long renderLifecycleTime) {
            this.renderLifecycleTime = renderLifecycleTime;
        }

        public long getDisposeLifecycleTime() {
            return 0;
        }

        public long getTotalTime() {
            return getRenderLifecycleTime();
        }
    }
}
