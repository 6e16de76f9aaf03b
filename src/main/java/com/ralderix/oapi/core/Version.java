package com.ralderix.oapi.core;

/**
 * The library's artifact name and version, as in the pom.
 */
public final class Version {
    public static final String ARTIFACT = "oapi-sdk-java";
    public static final String VERSION = "1.0.0";

    private Version() {}

    /**
     * User-Agent header value, for example oapi-sdk-java/1.0.0.
     */
    public static String userAgent() {
        return ARTIFACT + "/" + VERSION;
    }
}
