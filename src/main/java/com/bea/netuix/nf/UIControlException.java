package com.bea.netuix.nf;

/**
 * Thrown when a control fails to render.
 */
public class UIControlException extends Exception {

    public UIControlException(String message, Throwable cause) {
        super(message, cause);
    }
}
