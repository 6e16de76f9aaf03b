/*
 * Wraps five user endpoints under /openapi/organization/v1/users. create, readlist and
 * readUseridByUniqtoken POST a JSON body, read sends a GET to the path with the open user id
 * appended, and dimiss POSTs to /dimission/ plus that id. Every method serialises its request with
 * fastjson2 and sends it through HttpUtils with the held config and any tokens given. Four methods
 * reparse the body into a CommonResp of User or ReadUserListData. dimiss instead keeps only code
 * and msg in an EmptyResp.
 */
package com.ralderix.oapi.service.organization.v1.resource;

import cn.hutool.http.Method;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.alibaba.fastjson2.TypeReference;
import com.ralderix.oapi.core.Config;
import com.ralderix.oapi.core.HttpApiRequest;
import com.ralderix.oapi.core.HttpApiResponse;
import com.ralderix.oapi.core.HttpUtils;
import com.ralderix.oapi.core.response.CommonResp;
import com.ralderix.oapi.core.response.EmptyResp;
import com.ralderix.oapi.service.organization.v1.model.CreateUserReq;
import com.ralderix.oapi.service.organization.v1.model.DimissUserReq;
import com.ralderix.oapi.service.organization.v1.model.ReadUserListData;
import com.ralderix.oapi.service.organization.v1.model.ReadUserListReq;
import com.ralderix.oapi.service.organization.v1.model.ReadUserReq;
import com.ralderix.oapi.service.organization.v1.model.ReadUseridByUniqtokenReq;
import com.ralderix.oapi.service.organization.v1.model.User;

import lombok.Data;

@Data
public class Users {

    /**
     * Lombok's setter lets callers swap the config, and every later call then uses the new one.
     */
    private Config config;

    public Users(Config config) {
        this.config = config;
    }

    /**
     * Base path for the user endpoints. The open user id is appended after a slash.
     */
    public static final String entityCommonPrePath = "/openapi/organization/v1/users";

    /**
     * 创建用户
     *
     * @param createUserReq  创建用户请求
     * @param appAccessToken 访问令牌
     * @return 创建的用户
     * @throws Exception 异常
     */
    public CommonResp<User> create(CreateUserReq createUserReq, String... appAccessToken) throws Exception {
        HttpApiRequest apiRequest = new HttpApiRequest();
        apiRequest.setApiPath(entityCommonPrePath);
        apiRequest.setHttpMethod(Method.POST);
        apiRequest.setBody(JSON.toJSONBytes(createUserReq));
        HttpApiResponse apiResponse = HttpUtils.request(config, apiRequest, appAccessToken);
        JSONObject jsonresp = JSON.parseObject(apiResponse.getRawBody());
        String rawDataString = jsonresp.toJSONString();
        CommonResp<User> resp = JSON.parseObject(rawDataString, new TypeReference<CommonResp<User>>() {
        });
        return resp;
    }

    /**
     * 获取用户信息
     *
     * @param readUserReq    获取用户请求
     * @param appAccessToken 访问令牌
     * @return 用户信息
     * @throws Exception 异常
     */
    public CommonResp<User> read(ReadUserReq readUserReq, String... appAccessToken) throws Exception {
        HttpApiRequest apiRequest = new HttpApiRequest();
        // An open user id of u1 gives /openapi/organization/v1/users/u1; the request is still
        // serialised as the GET body.
        apiRequest.setApiPath(entityCommonPrePath + "/" + readUserReq.getOpenUserId());
        apiRequest.setHttpMethod(Method.GET);
        apiRequest.setBody(JSON.toJSONBytes(readUserReq));
        HttpApiResponse apiResponse = HttpUtils.request(config, apiRequest, appAccessToken);
        JSONObject jsonresp = JSON.parseObject(apiResponse.getRawBody());
        String rawDataString = jsonresp.toJSONString();
        CommonResp<User> resp = JSON.parseObject(rawDataString, new TypeReference<CommonResp<User>>() {
        });
        return resp;
    }

    /**
     * 按手机号和邮箱获取用户列表
     *
     * @param readUserListReq 获取用户列表请求
     * @param appAccessToken  访问令牌
     * @return 用户列表
     * @throws Exception 异常
     */
    public CommonResp<ReadUserListData> readlist(ReadUserListReq readUserListReq, String... appAccessToken) throws Exception {
        HttpApiRequest apiRequest = new HttpApiRequest();
        apiRequest.setApiPath(entityCommonPrePath + "/list");
        // Unlike the department list, this lookup is a POST that carries its filters in the JSON
        // body.
        apiRequest.setHttpMethod(Method.POST);
        apiRequest.setBody(JSON.toJSONBytes(readUserListReq));
        HttpApiResponse apiResponse = HttpUtils.request(config, apiRequest, appAccessToken);
        JSONObject jsonresp = JSON.parseObject(apiResponse.getRawBody());
        String rawDataString = jsonresp.toJSONString();
        CommonResp<ReadUserListData> resp = JSON.parseObject(rawDataString, new TypeReference<CommonResp<ReadUserListData>>() {
        });
        return resp;
    }

    /**
     * 用户离职
     *
     * @param dimissUserReq  离职请求
     * @param appAccessToken 访问令牌
     * @return 离职结果
     * @throws Exception 异常
     */
    public EmptyResp dimiss(DimissUserReq dimissUserReq, String... appAccessToken) throws Exception {
        HttpApiRequest apiRequest = new HttpApiRequest();
        // The id goes after /dimission/, and the same request object is also sent as the body.
        apiRequest.setApiPath(entityCommonPrePath + "/dimission/" + dimissUserReq.getOpenUserId());
        apiRequest.setHttpMethod(Method.POST);
        apiRequest.setBody(JSON.toJSONBytes(dimissUserReq));
        HttpApiResponse apiResponse = HttpUtils.request(config, apiRequest, appAccessToken);
        // getIntValue gives 0 for a missing code, and getString gives null for a missing msg; any
        // data key is ignored.
        JSONObject resp = JSON.parseObject(apiResponse.getRawBody());
        EmptyResp emptyResp = new EmptyResp(resp.getIntValue("code"), resp.getString("msg"));
        return emptyResp;
    }

    /**
     * 按唯一识别码获取用户
     *
     * @param readUseridByUniqtokenReq 唯一识别码请求
     * @param appAccessToken           访问令牌
     * @return 用户列表
     * @throws Exception 异常
     */
    public CommonResp<ReadUserListData> readUseridByUniqtoken(ReadUseridByUniqtokenReq readUseridByUniqtokenReq, String... appAccessToken) throws Exception {
        HttpApiRequest apiRequest = new HttpApiRequest();
        // Lookup by unique identification code. The reply reuses ReadUserListData, so the result
        // is a list of users rather than a single one.
        apiRequest.setApiPath(entityCommonPrePath + "/uniq_tokens");
        apiRequest.setHttpMethod(Method.POST);
        apiRequest.setBody(JSON.toJSONBytes(readUseridByUniqtokenReq));
        HttpApiResponse apiResponse = HttpUtils.request(config, apiRequest, appAccessToken);
        JSONObject jsonresp = JSON.parseObject(apiResponse.getRawBody());
        String rawDataString = jsonresp.toJSONString();
        CommonResp<ReadUserListData> resp = JSON.parseObject(rawDataString, new TypeReference<CommonResp<ReadUserListData>>() {
        });
        return resp;
    }
}
