/*
 * Executes an already built Hutool request and returns its raw response; HttpUtils reaches it
 * through Config.
 */
package com.ralderix.oapi.core;

import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;

public class HttpClient {
    // Http 请求核心函数，返回响应结果
    public HttpResponse Do(HttpRequest httpRequest) {
        return httpRequest.execute();
    }
}
