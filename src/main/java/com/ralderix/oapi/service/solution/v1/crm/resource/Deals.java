/*
 * Wraps the CRM deal endpoints plus one solution-level deals endpoint, each method doing one HTTP
 * round trip. Methods build an HttpApiRequest from a path, a verb and a JSON body serialized from
 * the request model, then send it with the Config and any tokens through HttpUtils.request.
 * ReadDeal and ReadDealSummary map the reply to a typed CommonResp; dl, UpdateDeal and BindContact
 * keep only code and msg in an EmptyResp.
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
import com.ralderix.oapi.service.solution.v1.crm.model.DealBindContactReq;
import com.ralderix.oapi.service.solution.v1.crm.model.DealsReq;
import com.ralderix.oapi.service.solution.v1.crm.model.ReadDealData;
import com.ralderix.oapi.service.solution.v1.crm.model.ReadDealReq;
import com.ralderix.oapi.service.solution.v1.crm.model.ReadDealSummaryData;
import com.ralderix.oapi.service.solution.v1.crm.model.ReadDealSummaryReq;
import com.ralderix.oapi.service.solution.v1.crm.model.UpdateDealReq;

import lombok.Data;

@Data
public class Deals {

    /**
     * Used by every method except dl; an id such as D3 gives /openapi/crm/v1/origin_deals/D3.
     */
    public static final String entityCommonPrePath = "/openapi/crm/v1/origin_deals";

    private Config config;
    public Deals(Config config){
        this.config = config;
    }

    /**
     * 向 /openapi/solution/v1/deals 提交商机请求
     * @param dealsRequest
     * @return
     * @throws Exception
     */
    public EmptyResp dl(DealsReq dealsRequest, String ... appAccessToken) throws Exception {
        HttpApiRequest apiRequest = new HttpApiRequest();
        // This fixed path ignores entityCommonPrePath and takes no deal id, so nothing in
        // dealsRequest affects the path.
        apiRequest.setApiPath("/openapi/solution/v1/deals");
        apiRequest.setHttpMethod(Method.POST);


        apiRequest.setBody(JSON.toJSONBytes(dealsRequest));
        HttpApiResponse apiResponse = HttpUtils.request(this.config, apiRequest,appAccessToken);
        JSONObject resp = JSON.parseObject(apiResponse.getRawBody());
        // getIntValue returns 0 when the reply has no code field, and getString returns null for a
        // missing msg.
        EmptyResp emptyResp = new EmptyResp(resp.getIntValue("code"),resp.getString("msg"));
        return emptyResp;
    }



    /**
     * 获取商机详情信息
     * @param readDealReq
     */
    public CommonResp<ReadDealData> ReadDeal(ReadDealReq readDealReq, String ... appAccessToken) throws Exception {
        HttpApiRequest apiRequest = new HttpApiRequest();
        // The id is read from the request model, so a null id becomes the text null in the path.
        apiRequest.setApiPath(entityCommonPrePath + "/" + readDealReq.getOriginDealId());
        apiRequest.setHttpMethod(Method.GET);
        apiRequest.setBody(JSON.toJSONBytes(readDealReq));
        HttpApiResponse apiResponse = HttpUtils.request(this.config, apiRequest,appAccessToken);
        JSONObject jsonresp = JSON.parseObject(apiResponse.getRawBody());
        String rawDataString = jsonresp.toJSONString();
        // The body is parsed generically, turned back into text, then parsed through an anonymous
        // TypeReference so ReadDealData survives erasure and the data part binds to it.
        CommonResp<ReadDealData> resp = JSON.parseObject(rawDataString, new TypeReference<CommonResp<ReadDealData>>() {});
        return resp;
    }


    /**
     * 获取商机摘要信息
     * @param readDealSummaryReq
     * @param appAccessToken
     * @return
     * @throws Exception
     */
    public CommonResp<ReadDealSummaryData> ReadDealSummary(ReadDealSummaryReq readDealSummaryReq, String ... appAccessToken) throws Exception {
        HttpApiRequest apiRequest = new HttpApiRequest();
        // Same id-based path as ReadDeal with the /summary_pro suffix, so D3 gives
        // /openapi/crm/v1/origin_deals/D3/summary_pro.
        apiRequest.setApiPath(entityCommonPrePath + "/" + readDealSummaryReq.getOriginDealId() + "/summary_pro");
        apiRequest.setHttpMethod(Method.GET);
        apiRequest.setBody(JSON.toJSONBytes(readDealSummaryReq));
        HttpApiResponse apiResponse = HttpUtils.request(this.config, apiRequest,appAccessToken);
        JSONObject jsonresp = JSON.parseObject(apiResponse.getRawBody());
        String rawDataString = jsonresp.toJSONString();
        // Like ReadDeal, the TypeReference carries ReadDealSummaryData so the data part is typed.
        CommonResp<ReadDealSummaryData> resp = JSON.parseObject(rawDataString, new TypeReference<CommonResp<ReadDealSummaryData>>() {});
        return resp;
    }



    /**
     * 更新商机信息
     * @param req
     * @return
     * @throws Exception
     */
    public EmptyResp UpdateDeal(UpdateDealReq req,String...appAccessToken) throws Exception{
        HttpApiRequest apiRequest = new HttpApiRequest();
        // PUT to the plain deal path; the whole request model, id included, goes in the body.
        apiRequest.setApiPath(entityCommonPrePath + "/" + req.getOriginDealId());
        apiRequest.setHttpMethod(Method.PUT);
        apiRequest.setBody(JSON.toJSONBytes(req));
        HttpApiResponse apiResponse = HttpUtils.request(this.config,apiRequest,appAccessToken);
        JSONObject resp = JSON.parseObject(apiResponse.getRawBody());
        EmptyResp emptyResp = new EmptyResp(resp.getIntValue("code"),resp.getString("msg"));
        return emptyResp;
    }


    /**
     * 绑定联系人
     * @param req
     * @param appAccessToken
     * @return
     * @throws Exception
     */
    public EmptyResp BindContact(DealBindContactReq req, String...appAccessToken) throws Exception{
        HttpApiRequest apiRequest = new HttpApiRequest();
        // Unlike the account BindContact, the deal id is taken from the request model itself
        // rather than a separate argument.
        apiRequest.setApiPath(entityCommonPrePath + "/" + req.getOriginDealId() + "/bind_contact");
        apiRequest.setHttpMethod(Method.PUT);
        apiRequest.setBody(JSON.toJSONBytes(req));
        HttpApiResponse apiResponse = HttpUtils.request(this.config,apiRequest,appAccessToken);
        JSONObject resp = JSON.parseObject(apiResponse.getRawBody());
        EmptyResp emptyResp = new EmptyResp(resp.getIntValue("code"),resp.getString("msg"));
        return emptyResp;
    }






}
