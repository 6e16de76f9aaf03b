/*
 * Sends user read, update and departure calls to the organization API. Every method builds an
 * HttpApiRequest from the shared users prefix and the user id, serializes the request object as
 * the body, and sends it through HttpUtils.request with the Config held since construction.
 * ReadUser parses the reply into a typed CommonResp. UpdateUser and Dimission keep only the code
 * and msg fields, wrapped in an EmptyResp. No state changes between calls.
 */
package com.ralderix.oapi.service.solution.v1.organization.resource;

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
import com.ralderix.oapi.service.solution.v1.organization.model.DimissionReq;
import com.ralderix.oapi.service.solution.v1.organization.model.ReadUserData;
import com.ralderix.oapi.service.solution.v1.organization.model.ReadUserReq;
import com.ralderix.oapi.service.solution.v1.organization.model.UpdateUserReq;

public class User {

    /**
     * Base path; ReadUser and UpdateUser append the id directly, while Dimission inserts a
     * dimission segment before it.
     */
    public static final String entityCommonPrePath = "/openapi/organization/v1/origin_users";
    private Config config;

    public User(Config config) {

        this.config = config;
    }


    /**
     * 获取成员信息
     */
    public CommonResp<ReadUserData> ReadUser(ReadUserReq readUserReq, String ... appAccessToken) throws Exception {
        // The id goes into the path unencoded, and a null id becomes the text null.
        HttpApiRequest apiRequest = new HttpApiRequest();
//        /openapi/organization/v1/origin_users/{origin_user_id}
        apiRequest.setApiPath(entityCommonPrePath+"/"+readUserReq.getOriginUserId());
        apiRequest.setHttpMethod(Method.GET);
        // The request object is sent as the GET body as well as giving the path id.
        apiRequest.setBody(JSON.toJSONBytes(readUserReq));
        HttpApiResponse apiResponse = HttpUtils.request(this.config, apiRequest, appAccessToken);
        JSONObject jsonresp = JSON.parseObject(apiResponse.getRawBody());
        String rawDataString = jsonresp.toJSONString();
       // The TypeReference subclass keeps the generic type, so the data part becomes ReadUserData.
       CommonResp<ReadUserData> resp = JSON.parseObject(rawDataString, new TypeReference<CommonResp<ReadUserData>>(){});

        return resp;
    }

    /**
     * 更新用户信息
     */
    public EmptyResp UpdateUser(UpdateUserReq req, String ... appAccessToken) throws Exception {

        // Same path as ReadUser, sent with PUT.
        HttpApiRequest apiRequest = new HttpApiRequest();
        //        /openapi/organization/v1/origin_users/{origin_user_id}
        apiRequest.setApiPath(entityCommonPrePath+"/"+req.getOriginUserId());
        apiRequest.setHttpMethod(Method.PUT);
        apiRequest.setBody(JSON.toJSONBytes(req));

        HttpApiResponse apiResponse = HttpUtils.request(this.config, apiRequest, appAccessToken);
        // Only the top-level reply fields are read; any data part in the reply is dropped.
        JSONObject resp = JSON.parseObject(apiResponse.getRawBody());
        // A missing code key reads as 0 through getIntValue, and a missing msg gives null.
        EmptyResp emptyResp = new EmptyResp(resp.getIntValue("code"), resp.getString("msg"));

        return emptyResp;

    }

    /**
     * 离职
     */
    public EmptyResp Dimission(DimissionReq req, String ... appAccessToken) throws Exception {

        // Unlike the other calls, this one uses POST on its own path segment.
        HttpApiRequest apiRequest = new HttpApiRequest();
  //  /openapi/organization/v1/origin_users/dimission/{origin_user_id}
        // For id u1 the path is /openapi/organization/v1/origin_users/dimission/u1.
        apiRequest.setApiPath(entityCommonPrePath+"/dimission/"+req.getOriginUserId());
        apiRequest.setHttpMethod(Method.POST);
        apiRequest.setBody(JSON.toJSONBytes(req));

        HttpApiResponse apiResponse = HttpUtils.request(this.config, apiRequest, appAccessToken);
        // The reply is reduced to code and msg, just as in UpdateUser.
        JSONObject resp = JSON.parseObject(apiResponse.getRawBody());
        EmptyResp emptyResp = new EmptyResp(resp.getIntValue("code"), resp.getString("msg"));

        return emptyResp;
    }
}
