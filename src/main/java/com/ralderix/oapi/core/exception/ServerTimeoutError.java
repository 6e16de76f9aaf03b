/*
 * Checked exception whose only state is the message handed to Exception.
 */
package com.ralderix.oapi.core.exception;

/**
 * The server answered 504.
 */
public class ServerTimeoutError extends Exception {
    public ServerTimeoutError(String message) {
        super(message);
    }
}
