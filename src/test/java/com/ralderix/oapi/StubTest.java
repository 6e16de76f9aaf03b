package com.ralderix.oapi;

import com.ralderix.oapi.service.Client;
import com.ralderix.oapi.stub.PlatformStub;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;

/**
 * Starts the stand-in of the platform's server on a free port of 127.0.0.1 and points a Client at
 * it, the way the library's users build one.
 */
public abstract class StubTest {
    protected static PlatformStub stub;
    protected static Client client;

    @BeforeAll
    static void startStub() throws Exception {
        stub = new PlatformStub(0);
        client = Client.builder("test-token").openBaseUrl(baseUrl()).build();
    }

    @AfterAll
    static void stopStub() {
        stub.stop();
    }

    protected static String baseUrl() {
        return "http://127.0.0.1:" + stub.port();
    }
}
