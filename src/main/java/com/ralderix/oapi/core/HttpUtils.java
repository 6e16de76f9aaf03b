/*
 * Sends API requests built from an HttpApiRequest and a Config. request stores the token, creates
 * a client if none is set, converts the request by content type, logs it, then loops over
 * sendRequest. sendRequest runs one exchange, turns socket timeouts, refused connections and 504
 * replies into typed errors, and wraps everything else in an HttpApiResponse.
 */
package com.ralderix.oapi.core;

import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;
import cn.hutool.http.HttpStatus;

import com.ralderix.oapi.core.enums.ContentType;
import com.ralderix.oapi.core.exception.ClientTimeoutError;
import com.ralderix.oapi.core.exception.DialFailedError;
import com.ralderix.oapi.core.exception.ServerTimeoutError;

import java.net.SocketTimeoutException;

public class HttpUtils {
    /**
     * 发送 Http 请求
     *
     * @param config     配置
     * @param rawRequest 请求对象
     * @return 响应结果
     * @throws Exception 异常
     */
    public static HttpApiResponse sendRequest(Config config, HttpRequest rawRequest) throws Exception {
        // Both the client and the logger come from config, so request must have filled in the
        // client and the caller must have set the logger first.
        HttpResponse rawResp;
        try {
            rawResp = config.getHttpClient().Do(rawRequest);
        } catch (Exception e) {
            // Socket timeouts and refused connections become typed errors so callers and the retry
            // loop can tell them apart. Hutool wraps a read timeout in an HttpException.
            if (e instanceof SocketTimeoutException || e.getCause() instanceof SocketTimeoutException) {
                // The check covers the exception itself and its direct cause only; a timeout
                // nested any deeper falls through to the checks below.
                throw new ClientTimeoutError(e.getMessage());
            }
            // 抛出 Hutool 类问题
            if (e.getMessage().contains("Connection refused")){
                // Only this error type is retried by request, so the message text decides whether
                // a failure gets a second attempt.
                throw new DialFailedError(e.getMessage());
            }
            throw e;
        }

        int statusCode = rawResp.getStatus();

        // 日志
        config.getLogger().DEBUG("Response:" + rawResp.toString());

        // A 504 is the only status turned into an exception; 4xx and other 5xx replies are
        // returned to the caller unchanged.
        if (statusCode == HttpStatus.HTTP_GATEWAY_TIMEOUT) {
            throw new ServerTimeoutError("server time out error");
        }

        HttpApiResponse httpApiResponse = new HttpApiResponse(rawResp.getStatus(), rawResp.headers(), rawResp.bodyBytes());

        return httpApiResponse;
    }

    /**
     * Http 请求主函数
     *
     * @param config         配置
     * @param httpApiRequest 请求参数
     * @return 响应结果
     * @throws Exception 异常
     */
    public static HttpApiResponse request(Config config, HttpApiRequest httpApiRequest, String... appAccessToken) throws Exception {

        HttpRequest httpRequest;
        HttpApiResponse httpApiResponse;

        // An empty or absent token leaves the request's stored token as it was, and translate also
        // adds no Authorization header.
        if (appAccessToken.length > 0 && appAccessToken[0].length() > 0) {
            httpApiRequest.setAppAccessToken(appAccessToken[0]);
        }

        // The client is created once and stored in config, so later calls with the same config
        // reuse it.
        if (config.getHttpClient() == null) {
            config.setHttpClient(new HttpClient());
        }

        // 转换为 Hutool 中的请求对象
        httpRequest = httpApiRequest.translate(config, appAccessToken);
        // Only JSON and multipart content types are accepted: JSON sends the byte body, multipart
        // sends the formdata fields, and any other value throws before anything is sent.
        if (config.getContentType().equals(ContentType.APPLICATION_JSON.getContentType())) {
            // application/json的
            httpRequest = httpApiRequest.translate(config, appAccessToken);
        } else if (config.getContentType().equals(ContentType.MUTIPART_FORMDATA.getContentType())) {
            // formData
            httpRequest = httpApiRequest.translateFormData(config, appAccessToken);
        } else {
            throw new Exception("undefined contenttype!!!");
        }

        // The full request dump is logged only when logReqDebug is set; otherwise just the method
        // and unexpanded path are logged.
        if (config.isLogReqDebug()) {
            config.getLogger().DEBUG("req: " + httpRequest.toString());
        } else {
            config.getLogger().DEBUG("req:" + httpApiRequest.getHttpMethod() + httpApiRequest.getApiPath());
        }

        httpApiResponse = new HttpApiResponse();

        // 发起重试
        int i = 0;
        // At most two attempts, and only DialFailedError is retried. Example: attempt one is
        // refused, so i becomes 1 and the loop repeats; if attempt two succeeds its response is
        // returned, and if it is refused again the error is rethrown.
        while (i < 2) {
            try {
                httpApiResponse = sendRequest(config, httpRequest);
            } catch (Exception e) {
                if (e instanceof DialFailedError) {
                    if (i==0) {
                        config.getLogger().DEBUG("发生一次DialFailedError，进行重试。");
                        i++;
                        continue;
                    }else{
                        throw e;
                    }
                }else{
                    throw e;
                }
            }
            // Any response, including a 4xx one, ends the loop at once.
            break;
        }
        return httpApiResponse;

    }

}
