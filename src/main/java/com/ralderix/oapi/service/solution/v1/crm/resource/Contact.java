/*
 * Wraps the CRM contact endpoints: ReadContact sends GET to the base path plus the contact id and
 * returns a typed CommonResp, while UpdateContact sends PUT to the same path and returns only code
 * and msg. Both serialize their argument as the JSON body and pass it, with the Config and any
 * tokens, to HttpUtils.request.
 */
package com.ralderix.oapi.service.solution.v1.crm.resource;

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
import com.ralderix.oapi.service.solution.v1.crm.model.ReadContactData;
import com.ralderix.oapi.service.solution.v1.crm.model.ReadContactReq;
import com.ralderix.oapi.service.solution.v1.crm.model.UpdateContactReq;

public class Contact {

    /**
     * Appending an id such as C7 gives /openapi/crm/v1/origin_contacts/C7.
     */
    public static final String entityCommonPrePath = "/openapi/crm/v1/origin_contacts";

    private Config config;
    public Contact(Config config){
        this.config = config;
    }


    /**
     * 根据外部联系人id获取crm联系人详情
     * @param readContactReq
     * @return
     * @throws Exception
     */
    public CommonResp<ReadContactData> ReadContact(ReadContactReq readContactReq, String ... appAccessToken) throws Exception {
        HttpApiRequest apiRequest = new HttpApiRequest();
        // A null contact id becomes the literal text null in the path.
        apiRequest.setApiPath(entityCommonPrePath + "/" + readContactReq.getOriginContactId());
        apiRequest.setHttpMethod(Method.GET);
        apiRequest.setBody(JSON.toJSONBytes(readContactReq));
        HttpApiResponse apiResponse = HttpUtils.request(this.config, apiRequest,appAccessToken);
        JSONObject jsonresp = JSON.parseObject(apiResponse.getRawBody());
        String rawDataString = jsonresp.toJSONString();
        // The anonymous TypeReference keeps the ReadContactData type argument so the data part of
        // the reply binds to that class rather than a plain map.
        CommonResp<ReadContactData> resp = JSON.parseObject(rawDataString, new TypeReference<CommonResp<ReadContactData>>() {});
        return resp;
    }

    /**
     * 根据外部联系人id更新crm联系人详情
     * @param req
     * @return
     * @throws Exception
     */
    public EmptyResp UpdateContact(UpdateContactReq req,String...appAccessToken) throws Exception{
        HttpApiRequest apiRequest = new HttpApiRequest();
        apiRequest.setApiPath(entityCommonPrePath + "/" + req.getOriginContactId());
        apiRequest.setHttpMethod(Method.PUT);
        apiRequest.setBody(JSON.toJSONBytes(req));
        HttpApiResponse apiResponse = HttpUtils.request(this.config,apiRequest,appAccessToken);
        JSONObject resp = JSON.parseObject(apiResponse.getRawBody());
        // A reply without code gives 0 here, and one without msg gives null.
        EmptyResp emptyResp = new EmptyResp(resp.getIntValue("code"),resp.getString("msg"));
        return emptyResp;
    }


}
