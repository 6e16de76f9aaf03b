/*
 * Carries an HTTP response's status code, headers and raw body bytes as built by
 * HttpUtils.sendRequest; every field is marked not to serialize, so fastjson2 output of this type
 * omits all three.
 */
package com.ralderix.oapi.core;

import com.alibaba.fastjson2.annotation.JSONField;

import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Http 请求的返回结果
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class HttpApiResponse {
    /**
     * Http 响应码
     */
    @JSONField(serialize = false)
    private int statusCode;

    /***
     * headers
     */
    @JSONField(serialize = false)
    private Map<String, List<String>> headers;

    @JSONField(serialize = false)
    private byte[] rawBody;
}
