/*
 * Checks rules of the core request layer that need no shared server. It covers the argument checks
 * of AudioConversation and the time-format checker, and how HttpApiRequest.translate fills path
 * placeholders and query strings. It also covers how HttpUtils.request turns an unknown content
 * type, a 504 reply, a read timeout and a refused connection into exceptions. Each test builds its
 * own Config on 127.0.0.1. The port is 1 where only a URL is needed, or the port of a socket the
 * test opens itself.
 */
package com.ralderix.oapi.core;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;
import cn.hutool.http.Method;

import com.ralderix.oapi.core.exception.ClientTimeoutError;
import com.ralderix.oapi.core.exception.DialFailedError;
import com.ralderix.oapi.core.exception.ServerTimeoutError;
import com.ralderix.oapi.service.solution.v1.conversation.model.AudioConversionReq;
import com.ralderix.oapi.service.solution.v1.conversation.resource.AudioConversation;
import com.ralderix.utils.TimeFormatTestify;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

class CoreRulesTest {

    /**
     * Every test gets its Config through this helper, so LoggerProxy.newLogger has always run on a
     * Config before request code sees it.
     */
    private static Config config(int port) {
        Config config = new Config();
        config.setBaseUrl("http://127.0.0.1:" + port);
        LoggerProxy.newLogger(config);
        return config;
    }

    /**
     * Only the method and path are set, so any path or query parameters must be added by the test
     * before translate or request.
     */
    private static HttpApiRequest get(String path) {
        HttpApiRequest request = new HttpApiRequest();
        request.setHttpMethod(Method.GET);
        request.setApiPath(path);
        return request;
    }

    @Test
    void audioConversationNeedsItsFieldsAndAFile() {
        // The request has name, begin time and user but neither filePath nor fileUrl, which the
        // audio tests elsewhere supply. con is expected to refuse it with the message checked
        // below.
        AudioConversation audio = new AudioConversation(config(1));
        Exception e = assertThrows(Exception.class, () -> audio.con(AudioConversionReq.builder().originConvId("a").name("n")
                .beginTime("2024-05-01 10:00:00").originUserId("u").build()));
        assertEquals("require necessary requestdata!!!", e.getMessage());
    }

    @Test
    void timeFormatTakesTwoForms() {
        // Two accepted forms: a space-separated local time, and ISO 8601 with an offset. Slashes
        // and a missing seconds field are refused.
        assertDoesNotThrow(() -> TimeFormatTestify.timeFormatTestify("2024-05-01 10:00:00"));
        assertDoesNotThrow(() -> TimeFormatTestify.timeFormatTestify("2024-05-01T10:00:00+08:00"));
        assertThrows(Exception.class, () -> TimeFormatTestify.timeFormatTestify("2024/05/01 10:00"));
    }

    @Test
    void pathPlaceholderNeedsAValue() {
        // ":id" marks a placeholder. translate fails with a message ending "not found value" when
        // no value is set, and with one ending "is empty" once the value is the empty string.
        HttpApiRequest request = get("/users/:id");
        assertTrue(assertThrows(Exception.class, () -> request.translate(config(1))).getMessage().endsWith("not found value"));
        request.setPathParams("id", "");
        assertTrue(assertThrows(Exception.class, () -> request.translate(config(1))).getMessage().endsWith("is empty"));
    }

    @Test
    void queryParamsFollowAQuestionMark() throws Exception {
        HttpApiRequest request = get("/x");
        request.setQueryParams("a", "b");
        assertEquals("http://127.0.0.1:1/x?a=b", request.translate(config(1)).getUrl());
    }

    @Test
    void undefinedContentTypeIsRefused() {
        // "text/plain" is not a content type HttpUtils.request handles, so it throws with the
        // message asserted here.
        Config config = config(1);
        config.setContentType("text/plain");
        assertEquals("undefined contenttype!!!", assertThrows(Exception.class, () -> HttpUtils.request(config, get("/x"))).getMessage());
    }

    @Test
    void gatewayTimeoutBecomesServerTimeoutError() throws Exception {
        // A JDK HttpServer on a free port answers every path with 504 and no body (length -1),
        // which HttpUtils.request reports as ServerTimeoutError. The finally block stops the
        // server even when the assertion fails.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            ex.sendResponseHeaders(504, -1);
            ex.close();
        });
        server.start();
        try {
            assertThrows(ServerTimeoutError.class, () -> HttpUtils.request(config(server.getAddress().getPort()), get("/x")));
        } finally {
            server.stop(0);
        }
    }

    @Test
    void readTimeoutBecomesClientTimeoutError() throws Exception {
        // The ServerSocket lets the connection complete but never reads or replies. The failure
        // therefore comes from the 500 request timeout as ClientTimeoutError, not from dialing.
        try (ServerSocket silent = new ServerSocket(0)) {
            Config config = config(silent.getLocalPort());
            config.setReqTimeout(500);
            assertThrows(ClientTimeoutError.class, () -> HttpUtils.request(config, get("/x")));
        }
    }

    @Test
    void refusedConnectionIsRetriedOnceThenDialFailedError() throws Exception {
        // Opening and at once closing the socket leaves a port with no listener, so connecting to
        // it is refused.
        int port;
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        AtomicInteger attempts = new AtomicInteger();
        Config config = config(port);
        // The subclass counts each Do call before the normal send. A count of 2 shows one retry
        // after the refused connection before DialFailedError is thrown.
        config.setHttpClient(new HttpClient() {
            @Override
            public HttpResponse Do(HttpRequest httpRequest) {
                attempts.incrementAndGet();
                return super.Do(httpRequest);
            }
        });
        assertThrows(DialFailedError.class, () -> HttpUtils.request(config, get("/x")));
        assertEquals(2, attempts.get());
    }
}
