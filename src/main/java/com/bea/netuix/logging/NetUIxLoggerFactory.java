package com.bea.netuix.logging;

/**
 * Hands out the framework logger.
 */
public class NetUIxLoggerFactory {

    private static final NetUIxLogger LOGGER = new NetUIxLogger();

    public static NetUIxLogger getLogger() {
        return LOGGER;
    }
}
