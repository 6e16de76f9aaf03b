/*
 * Holds client settings on top of Hutool's HttpConfig: a base URL and content type that start with
 * defaults, logging options, a request timeout, the HTTP client and an access token, all read by
 * the request code.
 */
package com.ralderix.oapi.core;

import cn.hutool.http.HttpConfig;

import com.ralderix.oapi.core.enums.BaseUrl;
import com.ralderix.oapi.core.enums.ContentType;

import lombok.Data;

@Data
public class Config extends HttpConfig {
    private String baseUrl = BaseUrl.MGVOpen.getUrl();
    // 媒体类型
    private String contentType = ContentType.APPLICATION_JSON.getContentType();
    private LogLevel logLevel;
    private LoggerProxy logger;
    private boolean logReqDebug;
    // 请求超时(毫秒)
    private int reqTimeout;
    private HttpClient httpClient;
    // 应用访问令牌
    private String appAccessToken;
}
