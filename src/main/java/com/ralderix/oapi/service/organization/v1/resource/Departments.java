/*
 * Wraps three department endpoints. create posts a JSON body to the base path, read sends a GET to
 * the base path plus the department id, and readlist sends a GET to the base path plus /list. Each
 * method serialises its request with fastjson2 and sends it through HttpUtils with the held config
 * and any tokens passed in. It then parses the raw body to a JSONObject, writes that back to a
 * string and reparses it into a CommonResp of the endpoint's model. Errors from sending or parsing
 * are not caught and reach the caller.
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
import com.ralderix.oapi.service.organization.v1.model.CreateDepartmentReq;
import com.ralderix.oapi.service.organization.v1.model.Department;
import com.ralderix.oapi.service.organization.v1.model.ReadDepartmentListData;
import com.ralderix.oapi.service.organization.v1.model.ReadDepartmentListReq;
import com.ralderix.oapi.service.organization.v1.model.ReadDepartmentReq;

import lombok.Data;

@Data
public class Departments {

    /**
     * The field is not final and Lombok generates a setter for it, so setConfig changes the config
     * used by every later call on this instance.
     */
    private Config config;

    public Departments(Config config) {
        this.config = config;
    }

    /**
     * Base path for the department endpoints. The department id is appended after a slash.
     */
    public static final String entityCommonPrePath = "/openapi/organization/v1/departments";

    /**
     * 创建部门
     *
     * @param createDepartmentReq 创建部门请求
     * @param appAccessToken      访问令牌
     * @return 创建的部门
     * @throws Exception 异常
     */
    public CommonResp<Department> create(CreateDepartmentReq createDepartmentReq, String... appAccessToken) throws Exception {
        // A new request object is built per call, so concurrent calls share nothing but the
        // config.
        HttpApiRequest apiRequest = new HttpApiRequest();
        apiRequest.setApiPath(entityCommonPrePath);
        apiRequest.setHttpMethod(Method.POST);
        apiRequest.setBody(JSON.toJSONBytes(createDepartmentReq));
        HttpApiResponse apiResponse = HttpUtils.request(config, apiRequest, appAccessToken);
        // An empty raw body gives null here, and the following toJSONString call then throws.
        JSONObject jsonresp = JSON.parseObject(apiResponse.getRawBody());
        String rawDataString = jsonresp.toJSONString();
        // The TypeReference keeps the Department type argument, so data is bound to that model
        // rather than a generic map.
        CommonResp<Department> resp = JSON.parseObject(rawDataString, new TypeReference<CommonResp<Department>>() {
        });
        return resp;
    }

    /**
     * 获取部门信息
     *
     * @param readDepartmentReq 获取部门请求
     * @param appAccessToken    访问令牌
     * @return 部门信息
     * @throws Exception 异常
     */
    public CommonResp<Department> read(ReadDepartmentReq readDepartmentReq, String... appAccessToken) throws Exception {
        HttpApiRequest apiRequest = new HttpApiRequest();
        // The id is concatenated as text: an id of 12 gives
        // /openapi/organization/v1/departments/12.
        apiRequest.setApiPath(entityCommonPrePath + "/" + readDepartmentReq.getDepartmentId());
        apiRequest.setHttpMethod(Method.GET);
        // Even for this GET, the whole request object is serialised as the body, including the id
        // already in the path.
        apiRequest.setBody(JSON.toJSONBytes(readDepartmentReq));
        HttpApiResponse apiResponse = HttpUtils.request(config, apiRequest, appAccessToken);
        JSONObject jsonresp = JSON.parseObject(apiResponse.getRawBody());
        String rawDataString = jsonresp.toJSONString();
        CommonResp<Department> resp = JSON.parseObject(rawDataString, new TypeReference<CommonResp<Department>>() {
        });
        return resp;
    }

    /**
     * 获取部门列表
     *
     * @param readDepartmentListReq 获取部门列表请求
     * @param appAccessToken        访问令牌
     * @return 部门列表
     * @throws Exception 异常
     */
    public CommonResp<ReadDepartmentListData> readlist(ReadDepartmentListReq readDepartmentListReq, String... appAccessToken) throws Exception {
        HttpApiRequest apiRequest = new HttpApiRequest();
        // The literal /list segment sits where read puts the id, so list requests go to
        // /openapi/organization/v1/departments/list as a GET with the request serialised as the
        // body.
        apiRequest.setApiPath(entityCommonPrePath + "/list");
        apiRequest.setHttpMethod(Method.GET);
        apiRequest.setBody(JSON.toJSONBytes(readDepartmentListReq));
        HttpApiResponse apiResponse = HttpUtils.request(config, apiRequest, appAccessToken);
        JSONObject jsonresp = JSON.parseObject(apiResponse.getRawBody());
        String rawDataString = jsonresp.toJSONString();
        CommonResp<ReadDepartmentListData> resp = JSON.parseObject(rawDataString, new TypeReference<CommonResp<ReadDepartmentListData>>() {
        });
        return resp;
    }
}
