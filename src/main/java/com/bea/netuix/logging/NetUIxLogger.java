package com.bea.netuix.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The framework's messages, written to the java.util.logging logger "com.bea.netuix".
 */
public class NetUIxLogger {

    private final Logger logger = Logger.getLogger("com.bea.netuix");

    /**
     * Logs a failure of the given task of a class, with its cause.
     */
    public void logTaskException(String task, String className, Throwable throwable) {
        logger.log(Level.SEVERE, "Task " + task + " of " + className + " failed", throwable);
    }

    /**
     * Logs a forcedAmpForm value that is neither true nor false.
     */
    public void badForcedAmpForm(String value) {
        logger.warning("forcedAmpForm must be true or false, not " + value);
    }
}
