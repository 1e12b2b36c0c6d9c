package com.bea.p13n.util.debug;

import java.util.logging.Logger;

/**
 * Debug output of one class. It is off unless the system property named by the class name
 * followed by ".debug" is true, for example -Dcom.bea.netuix.servlets.jsp.taglib.RenderChild.debug=true.
 */
public class Debug {

    private final Logger logger;
    private final boolean on;

    private Debug(Class<?> type) {
        this.logger = Logger.getLogger(type.getName());
        this.on = Boolean.getBoolean(type.getName() + ".debug");
    }

    public static Debug getInstance(Class<?> type) {
        return new Debug(type);
    }

    public boolean isOn() {
        return on;
    }

    public void out(String message) {
        logger.info(message);
    }
}
