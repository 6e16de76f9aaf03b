/*
 * Wraps the CRM account endpoints under one base path, each method doing one HTTP round trip.
 * Every method fills an HttpApiRequest with an id-based path, an HTTP verb and a JSON body
 * serialized from its argument, then passes it with the Config and any tokens to
 * HttpUtils.request. The read methods turn the reply into a typed CommonResp, while update and
 * bind keep only code and msg in an EmptyResp.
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
import com.ralderix.oapi.service.solution.v1.crm.model.AccountBindContactReq;
import com.ralderix.oapi.service.solution.v1.crm.model.ReadAccountContactsData;
import com.ralderix.oapi.service.solution.v1.crm.model.ReadAccountContactsReq;
import com.ralderix.oapi.service.solution.v1.crm.model.ReadAccountData;
import com.ralderix.oapi.service.solution.v1.crm.model.ReadAccountReq;
import com.ralderix.oapi.service.solution.v1.crm.model.UpdateAccountReq;

public class Account {

    /**
     * Base path used by all four methods; appending an id such as A1 gives
     * /openapi/crm/v1/origin_accounts/A1.
     */
    public static final String entityCommonPrePath = "/openapi/crm/v1/origin_accounts";

    /**
     * Handed unchanged to every HttpUtils.request call; set once by the constructor and not
     * replaced in this class.
     */
    private Config config;
    public Account(Config config){
        this.config = config;
    }

    /**
     * 获取客户详情信息
     * @param readAccountReq
     */
    public CommonResp<ReadAccountData> ReadAccount(ReadAccountReq readAccountReq, String ... appAccessToken) throws Exception {
        HttpApiRequest apiRequest = new HttpApiRequest();
        // The id is concatenated as is, so a null id puts the text null into the path; the whole
        // request object, id included, is also serialized as the body.
        apiRequest.setApiPath(entityCommonPrePath + "/" + readAccountReq.getOriginAccountId());
        apiRequest.setHttpMethod(Method.GET);
        apiRequest.setBody(JSON.toJSONBytes(readAccountReq));
        // The token varargs array, empty when the caller gives none, is forwarded untouched, and
        // any exception from the call propagates out.
        HttpApiResponse apiResponse = HttpUtils.request(this.config, apiRequest,appAccessToken);
        JSONObject jsonresp = JSON.parseObject(apiResponse.getRawBody());
        String rawDataString = jsonresp.toJSONString();
        // The reply is parsed generically, written back to text, then parsed again through an
        // anonymous TypeReference so the ReadAccountData type argument survives erasure and the
        // data part binds to that class.
        CommonResp<ReadAccountData> resp = JSON.parseObject(rawDataString, new TypeReference<CommonResp<ReadAccountData>>() {});
        return resp;
    }

    /**
     * 获取客户相关联系人
     * @param readAccountContactsReq
     * @return
     * @throws Exception
     */
    public CommonResp<ReadAccountContactsData> ReadAccountContacts(ReadAccountContactsReq readAccountContactsReq, String ... appAccessToken) throws Exception {
        HttpApiRequest apiRequest = new HttpApiRequest();
        // Same id-based path as ReadAccount with a /contacts suffix, but sent as POST instead of
        // GET.
        apiRequest.setApiPath(entityCommonPrePath + "/" + readAccountContactsReq.getOriginAccountId() + "/contacts");
        apiRequest.setHttpMethod(Method.POST);
        apiRequest.setBody(JSON.toJSONBytes(readAccountContactsReq));
        HttpApiResponse apiResponse = HttpUtils.request(this.config, apiRequest,appAccessToken);
        JSONObject jsonresp = JSON.parseObject(apiResponse.getRawBody());
        String rawDataString = jsonresp.toJSONString();
        CommonResp<ReadAccountContactsData> resp = JSON.parseObject(rawDataString, new TypeReference<CommonResp<ReadAccountContactsData>>() {});
        return resp;
    }


    /**
     * 更新客户信息
     * @param req
     * @return 空响应 code, msg
     * @throws Exception
     */
    public EmptyResp UpdateAccount(UpdateAccountReq req,String...appAccessToken) throws Exception{
        HttpApiRequest apiRequest = new HttpApiRequest();
        apiRequest.setApiPath(entityCommonPrePath + "/" + req.getOriginAccountId());
        apiRequest.setHttpMethod(Method.PUT);
        apiRequest.setBody(JSON.toJSONBytes(req));
        HttpApiResponse apiResponse = HttpUtils.request(this.config,apiRequest,appAccessToken);
        JSONObject resp = JSON.parseObject(apiResponse.getRawBody());
        // getIntValue yields 0 when the reply has no code field and getString yields null for a
        // missing msg.
        EmptyResp emptyResp = new EmptyResp(resp.getIntValue("code"),resp.getString("msg"));
        return emptyResp;
    }


    /**
     * 绑定联系人
     * @param originAccountId
     * @param req
     * @return
     * @throws Exception
     */
    public EmptyResp BindContact(String originAccountId, AccountBindContactReq req,String...appAccessToken) throws Exception{
        // Unlike the other three methods, the account id comes from a separate argument, so req
        // supplies only the body.
        HttpApiRequest apiRequest = new HttpApiRequest();
        // The path gets its id from originAccountId, followed by the "/bind_contact" suffix.
        apiRequest.setApiPath(entityCommonPrePath + "/" + originAccountId + "/bind_contact");
        apiRequest.setHttpMethod(Method.PUT);
        apiRequest.setBody(JSON.toJSONBytes(req));
        HttpApiResponse apiResponse = HttpUtils.request(this.config,apiRequest,appAccessToken);
        JSONObject resp = JSON.parseObject(apiResponse.getRawBody());
        EmptyResp emptyResp = new EmptyResp(resp.getIntValue("code"),resp.getString("msg"));
        return emptyResp;
    }

}
