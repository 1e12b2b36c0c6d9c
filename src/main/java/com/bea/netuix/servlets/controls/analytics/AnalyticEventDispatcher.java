package com.bea.netuix.servlets.controls.analytics;

import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * Hands analytic events to the handlers of the java.util.logging logger named after this package,
 * as records whose parameters are the event's values, the event itself last.
 */
public class AnalyticEventDispatcher {

    private static final Logger LOGGER =
        Logger.getLogger(AnalyticEventDispatcher.class.getPackage().getName());

    public static void logEventToHandlers(AnalyticEvent event) {
        LogRecord record = new LogRecord(Level.INFO,
            "{0} {1}: request {2,number,#}, user {3}, session {4}, context {5} at {6}, render {7,number,#} ns");
        record.setLoggerName(LOGGER.getName());
        record.setParameters(new Object[] {event.getAnalyticEventObject(), event.getLabel(),
            event.getRequestId(), event.getUsername(), event.getSessionId(),
            event.getServletContextName(), event.getWebappContextPath(),
            event.getRenderLifecycleTime(), event});
        LOGGER.log(record);
    }
}
