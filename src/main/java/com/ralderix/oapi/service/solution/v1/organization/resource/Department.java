/*
 * Sends department read and update calls to the organization API. Each method builds an
 * HttpApiRequest from the shared path prefix plus the department id, serializes the request object
 * as the body, and sends it through HttpUtils.request with the Config given at construction. It
 * then turns the raw reply into a CommonResp with a typed data part. The instance holds no
 * per-call state, so calls may come in any order.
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
import com.ralderix.oapi.service.solution.v1.organization.model.ReadDepartmentData;
import com.ralderix.oapi.service.solution.v1.organization.model.ReadDepartmentReq;
import com.ralderix.oapi.service.solution.v1.organization.model.UpdateDepartmentData;
import com.ralderix.oapi.service.solution.v1.organization.model.UpdateDepartmentReq;

public class Department {

    /**
     * Base path both methods extend with one slash-separated id segment.
     */
    public static final String entityCommonPrePath = "/openapi/organization/v1/origin_departments";
    private Config config;

    public Department(Config config) {

        this.config = config;
    }

    /**
     * 获取部门信息
     */
    public CommonResp<ReadDepartmentData> ReadDepartment(ReadDepartmentReq readDepartmentReq, String ... appAccessToken) throws Exception {
        // The id is concatenated as-is, without encoding, so a null id becomes the literal segment
        // null.
        HttpApiRequest apiRequest = new HttpApiRequest();
        //        /openapi/organization/v1/origin_departments/{origin_department_id}
        apiRequest.setApiPath(entityCommonPrePath+"/"+readDepartmentReq.getOriginDepartmentId());
        apiRequest.setHttpMethod(Method.GET);
        // The GET still carries the serialized request as its body.
        apiRequest.setBody(JSON.toJSONBytes(readDepartmentReq));
        // Any access tokens are passed on unchanged; calling with none passes an empty array.
        HttpApiResponse apiResponse = HttpUtils.request(this.config, apiRequest, appAccessToken);
        // The reply is parsed once into a generic object, then re-serialized to a string for the
        // typed parse below.
        JSONObject jsonresp = JSON.parseObject(apiResponse.getRawBody());
        String rawDataString = jsonresp.toJSONString();
        // The anonymous TypeReference subclass keeps the generic argument, so the data part is
        // read as ReadDepartmentData rather than a plain map.
        CommonResp<ReadDepartmentData> resp = JSON.parseObject(rawDataString, new TypeReference<CommonResp<ReadDepartmentData>>(){});

        return resp;
    }

    /**
     * 更新部门信息
     */
    public CommonResp<UpdateDepartmentData> UpdateDepartment(UpdateDepartmentReq req, String ... appAccessToken) throws Exception {

        // Same steps as ReadDepartment, but with PUT and a larger body.
        HttpApiRequest apiRequest = new HttpApiRequest();
        //        /openapi/organization/v1/origin_departments/{origin_department_id}
        apiRequest.setApiPath(entityCommonPrePath+"/"+req.getOriginDepartmentId());
        apiRequest.setHttpMethod(Method.PUT);
        apiRequest.setBody(JSON.toJSONBytes(req));
        HttpApiResponse apiResponse = HttpUtils.request(this.config, apiRequest, appAccessToken);
        JSONObject jsonresp = JSON.parseObject(apiResponse.getRawBody());
        String rawDataString = jsonresp.toJSONString();
        // Parses into CommonResp of UpdateDepartmentData.
        CommonResp<UpdateDepartmentData> resp = JSON.parseObject(rawDataString, new TypeReference<CommonResp<UpdateDepartmentData>>(){});

        return resp;
    }

}
