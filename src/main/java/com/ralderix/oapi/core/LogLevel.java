package com.ralderix.oapi.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Lower values are more verbose: a logger at a level logs the messages of that level and above.
 */
@Getter
@AllArgsConstructor
public enum LogLevel {
    DEBUG(1),
    INFO(2),
    WARN(3),
    ERROR(4);

    private final int value;
}
