package com.ralderix.oapi.core.exception;

/**
 * The request got no answer within the client's timeout.
 */
public class ClientTimeoutError extends Exception {
    public ClientTimeoutError(String message) {
        super(message);
    }
}
