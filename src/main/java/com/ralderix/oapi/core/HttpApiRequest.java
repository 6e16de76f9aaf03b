package com.ralderix.oapi.core;

import cn.hutool.core.net.URLEncodeUtil;
import cn.hutool.http.Header;
import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpUtil;
import cn.hutool.http.Method;

import com.ralderix.oapi.core.enums.BaseUrl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 用于请求对象调用http请求的参数
 */
@Data
@NoArgsConstructor
public class HttpApiRequest {
    /**
     * Http 请求方法, GET, HEAD, POST, PUT, DELETE 等
     */
    private Method httpMethod;

    /**
     * 请求的 Api 地址
     */
    private String apiPath;

    /**
     * 请求体
     */
    private byte[] body;

    /**
     * 访问令牌
     */
    private String appAccessToken;

    /**
     * FormData
     */
    private Formdata formdata;

    /**
     * 路径参数
     */
    private Map<String, String> pathParams = new HashMap<>();

    /**
     * Query 参数
     */
    private Map<String, List<String>> queryParams = new HashMap<>();

    /**
     * 设置路径参数
     *
     * @param key   key
     * @param value value
     */
    public void setPathParams(String key, String value) {
        pathParams.put(key, value);
    }

    /**
     * 获取路径参数
     *
     * @param key key
     * @return 返回key对应的路径参数
     */
    public String getPathParams(String key) {
        // A missing key reads as an empty string, not null.
        return pathParams.getOrDefault(key, "");
    }

    /**
     * 设置Query参数
     *
     * @param key   参数key
     * @param value 参数值
     */
    public void setQueryParams(String key, String value) {
        // 首次添加
        if (!queryParams.containsKey(key)) {
            // A key may hold several values; each call appends rather than replaces.
            queryParams.put(key, new ArrayList<>());
        }
        queryParams.get(key).add(value);
    }

    /***
     * 获取Query参数
     * @param key 参数key
     * @return 参数列表
     */
    public List<String> getQueryParams(String key) {
        // Unlike path parameters, an absent key returns null.
        return queryParams.getOrDefault(key, null);
    }

    /**
     * queryParams 编码
     *
     * @return 编码后的 query 字符串
     */
    public String encodeQueryParams() {
        return HttpUtil.toParams(queryParams);
    }

    /**
     * 组装请求路径的参数 (主要用于填充 :xxx 的参数)
     *
     * @param config 配置
     * @return url 路径
     * @throws Exception 异常
     */
    private String parsePath(Config config) throws Exception {
        // Splitting a path that starts with "/" yields an empty first segment, so the join keeps
        // the leading slash.
        List<String> pathSegs = new ArrayList<>();

        // 根据路径参数，拼接 url
        for (String p : apiPath.split("/")) {
            // A segment such as ":id" is a placeholder filled from pathParams; a missing or empty
            // value fails before any request is built.
            if (p.indexOf(':') == 0) {
                String varName = p.substring(1);
                if (!pathParams.containsKey(varName)) {
                    throw new Exception("http path:" + apiPath + ", name: " + varName + ", not found value");
                }
                if (pathParams.get(varName).length() == 0) {
                    throw new Exception("http path:" + apiPath + ", name: " + varName + ", is empty");
                }

                // Values are URL-encoded so a slash or space inside a value stays within one
                // segment.
                pathSegs.add(URLEncodeUtil.encode(pathParams.get(varName)));
            } else {
                pathSegs.add(p);
            }
        }

        String baseUrl = "";
        // A null or empty base URL falls back to the default open-platform address.
        if (config.getBaseUrl() == null || config.getBaseUrl().length() == 0) {
            baseUrl = BaseUrl.MGVOpen.getUrl();
        } else {
            baseUrl = config.getBaseUrl();
        }

        // The path already begins with "/", so a trailing slash here would double it.
        if (baseUrl.endsWith("/")) {
            baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
        }

        // 拼接路径参数
        String newPath = String.join("/", pathSegs);

        // Paths that already start with "http" are taken as absolute and keep their own host.
        if (newPath.indexOf("http") != 0) {
            newPath = baseUrl + newPath;
        }

        // 拼接 query 参数
        String queryPath = encodeQueryParams();
        if (queryPath.length() != 0) {
            newPath += "?" + queryPath;
        }

        return newPath;

    }

    /**
     * 添加必要的 Header 头信息以及将参数转换为 HttpRequest
     *
     * @param config         配置
     * @param appAccessToken token
     * @return HttpRequest
     */
    public HttpRequest translate(Config config, String... appAccessToken) throws Exception {
        String newPath = parsePath(config);
        HttpRequest httpRequest;
        // 构建请求
        httpRequest = HttpRequest.of(newPath).method(httpMethod).header(Header.USER_AGENT, Version.userAgent()).header(Header.CONTENT_TYPE, config.getContentType()).body(body);
        // 设置 token
        if (appAccessToken.length > 0 && appAccessToken[0].length() > 0) {
            httpRequest = httpRequest.header(Header.AUTHORIZATION, "Bearer " + appAccessToken[0]);
        }

        // 设置请求超时
        if (config.getReqTimeout() != 0) {
            httpRequest = httpRequest.timeout(config.getReqTimeout());
        }
        return httpRequest;
    }

    /**
     * 添加必要的 Header 头信息以及将参数转换为 HttpRequest
     *
     * @param config         配置
     * @param appAccessToken token
     * @return HttpRequest
     */
    public HttpRequest translateFormData(Config config, String... appAccessToken) throws Exception {
        String newPath = parsePath(config);
        HttpRequest httpRequest;
        // 构建请求
        httpRequest = HttpRequest.of(newPath).method(httpMethod).header(Header.USER_AGENT, Version.userAgent()).header(Header.CONTENT_TYPE, config.getContentType()).form(formdata.fields);
        // 设置 token
        if (appAccessToken.length > 0 && appAccessToken[0].length() > 0) {
            httpRequest = httpRequest.header(Header.AUTHORIZATION, "Bearer " + appAccessToken[0]);
        }

        // 设置请求超时
        if (config.getReqTimeout() != 0) {
            httpRequest = httpRequest.timeout(config.getReqTimeout());
        }
        return httpRequest;
    }

}
