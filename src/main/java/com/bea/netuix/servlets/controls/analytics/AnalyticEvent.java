package com.bea.netuix.servlets.controls.analytics;

/**
 * What the portal reports of one rendered object: labels, ids, the user and session, and the time
 * in nanoseconds that each lifecycle phase took.
 */
public interface AnalyticEvent {

    /**
     * The kind of object an event reports on.
     */
    enum AnalyticEventObject {
        PAGE
    }

    AnalyticEventObject getAnalyticEventObject();

    String getLabel();

    String getServletContextName();

    String getWebappContextPath();

    String getDesktop();

    String getUsername();

    String getSessionId();

    int getRequestId();

    String getWindowLabel();

    String getPageLabel();

    String getDefinitionLabel();

    String getInstanceLabel();

    String getDefinitionId();

    String getInstanceId();

    long getInitLifecycleTime();

    long getRaiseEventsLifecycleTime();

    long getPreRenderLifecycleTime();

    long getLoadStateTime();

    long getLoadTime();

    long getSaveStateTime();

    long getRenderLifecycleTime();

    long getDisposeLifecycleTime();

    long getTotalTime();
}
