package com.ralderix.oapi.core.exception;

/**
 * The connection to the server was refused.
 */
public class DialFailedError extends Exception {
    public DialFailedError(String message) {
        super(message);
    }
}
