/*
 * Filters messages by a level before passing them to the class's SLF4J logger. newLogger stores a
 * proxy in Config, defaulting to INFO when no level is set; defaultLogger leaves the level null,
 * so every message passes on.
 */
package com.ralderix.oapi.core;

import lombok.Data;
import lombok.extern.slf4j.Slf4j;

@Data
@Slf4j
public class LoggerProxy {
    private LogLevel logLevel;

    private LoggerProxy() {
        logLevel = null;
    }

    private LoggerProxy(LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    public static void newLogger(Config config) {
        if (config.getLogLevel() == null) {
            config.setLogger(new LoggerProxy(LogLevel.INFO));
            return;
        }

        config.setLogger(new LoggerProxy(config.getLogLevel()));
    }

    public static LoggerProxy defaultLogger() {
        return new LoggerProxy();
    }

    public void DEBUG(String msg) {
        // A message passes when no level is set or the set level's value is at most DEBUG's value.
        if (logLevel == null || (logLevel != null && logLevel.getValue() <= LogLevel.DEBUG.getValue())) {
            log.debug(msg);
        }
    }

    public void INFO(String msg) {
        if (logLevel == null || (logLevel != null && logLevel.getValue() <= LogLevel.INFO.getValue())) {
            log.info(msg);
        }
    }

    public void WARN(String msg) {
        if (logLevel == null || (logLevel != null && logLevel.getValue() <= LogLevel.WARN.getValue())) {
            log.warn(msg);
        }
    }

    public void ERROR(String msg) {
        if (logLevel == null || (logLevel != null && logLevel.getValue() <= LogLevel.ERROR.getValue())) {
            log.error(msg);
        }
    }
}
