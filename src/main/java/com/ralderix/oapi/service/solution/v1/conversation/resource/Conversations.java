/*
 * Wraps a remote HTTP API for conversation records, with one method per endpoint. Each method
 * follows the same path: it builds an HttpApiRequest whose path hangs under a fixed prefix, sets
 * the HTTP verb, serializes the request object to JSON bytes as the body, and sends it through
 * HttpUtils.request together with the stored Config and any access tokens passed in. The read
 * methods turn the response body into a CommonResp typed to that endpoint's data class.
 * UpdateConversation keeps only the code and msg fields. The Config given at construction is the
 * only state the methods share, and they can be called in any order.
 */
package com.ralderix.oapi.service.solution.v1.conversation.resource;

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
import com.ralderix.oapi.service.solution.v1.conversation.model.ReadConversationASRData;
import com.ralderix.oapi.service.solution.v1.conversation.model.ReadConversationASRReq;
import com.ralderix.oapi.service.solution.v1.conversation.model.ReadConversationAccountLabelsData;
import com.ralderix.oapi.service.solution.v1.conversation.model.ReadConversationAccountLabelsReq;
import com.ralderix.oapi.service.solution.v1.conversation.model.ReadConversationData;
import com.ralderix.oapi.service.solution.v1.conversation.model.ReadConversationDimensionData;
import com.ralderix.oapi.service.solution.v1.conversation.model.ReadConversationDimensionReq;
import com.ralderix.oapi.service.solution.v1.conversation.model.ReadConversationEventData;
import com.ralderix.oapi.service.solution.v1.conversation.model.ReadConversationEventReq;
import com.ralderix.oapi.service.solution.v1.conversation.model.ReadConversationListData;
import com.ralderix.oapi.service.solution.v1.conversation.model.ReadConversationListReq;
import com.ralderix.oapi.service.solution.v1.conversation.model.ReadConversationReq;
import com.ralderix.oapi.service.solution.v1.conversation.model.ReadConversationScoreData;
import com.ralderix.oapi.service.solution.v1.conversation.model.ReadConversationScoreReq;
import com.ralderix.oapi.service.solution.v1.conversation.model.ReadConversationSummaryData;
import com.ralderix.oapi.service.solution.v1.conversation.model.ReadConversationSummaryReq;
import com.ralderix.oapi.service.solution.v1.conversation.model.ReadConversationTodosData;
import com.ralderix.oapi.service.solution.v1.conversation.model.ReadConversationTodosReq;
import com.ralderix.oapi.service.solution.v1.conversation.model.UpdateConversationReq;

/**
 * A new endpoint fits by copying one method and changing only the path suffix, the verb, the
 * request and data types, and the TypeReference.
 */
public class Conversations {

    /**
     * Every call passes this Config to HttpUtils.request. It is set once in the constructor and
     * never reassigned here.
     */
    private Config config;

    /**
     * This prefix is public and static, so other code can build the same URLs. Every path below
     * starts with it, and each method adds no trailing slash.
     */
    public static final String entityCommonPrePath = "/openapi/conversation/v1/origin_conversations";

    public Conversations(Config config) {
        this.config = config;
    }

    /**
     * Fetches a single conversation by id. The varargs appAccessToken is handed to HttpUtils
     * unchanged, so a caller may pass zero tokens or several.
     */
    public CommonResp<ReadConversationData> ReadConversation(ReadConversationReq req, String... appAccessToken) throws Exception {
        HttpApiRequest apiRequest = new HttpApiRequest();
        // The id is appended as it is. For id "abc" the path is
        // "/openapi/conversation/v1/origin_conversations/abc", and a null id turns into the
        // literal text "null" through string concatenation.
        apiRequest.setApiPath(entityCommonPrePath + "/" + req.getOriginConversationId());
        apiRequest.setHttpMethod(Method.GET);
        // The whole request object is serialized as the body even on this GET, with the same JSON
        // conversion the other methods use.
        apiRequest.setBody(JSON.toJSONBytes(req));

        // Any exception from the transport or from parsing is not caught here. It reaches the
        // caller through the throws Exception clause.
        HttpApiResponse apiResponse = HttpUtils.request(config, apiRequest, appAccessToken);
        JSONObject jsonresp = JSON.parseObject(apiResponse.getRawBody());
        // The parsed tree is written back to text and parsed a second time into the typed
        // response.
        String rawDataString = jsonresp.toJSONString();
        // The anonymous TypeReference subclass keeps the generic argument, so the data field is
        // built as ReadConversationData and not as a plain map.
        CommonResp<ReadConversationData> resp = JSON.parseObject(rawDataString, new TypeReference<CommonResp<ReadConversationData>>() {});
        return resp;
    }

    /**
     * Reads the speech-recognition data of one conversation, addressed by id with the suffix
     * "/asr_data". Request building, sending and two-step parsing are the same as in
     * ReadConversation.
     */
    public CommonResp<ReadConversationASRData> ReadConversationASR(ReadConversationASRReq req, String... appAccessToken) throws Exception {
        HttpApiRequest apiRequest = new HttpApiRequest();
        apiRequest.setApiPath(entityCommonPrePath + "/" + req.getOriginConversationId() + "/asr_data");
        apiRequest.setHttpMethod(Method.GET);
        apiRequest.setBody(JSON.toJSONBytes(req));

        HttpApiResponse apiResponse = HttpUtils.request(config, apiRequest, appAccessToken);
        JSONObject jsonresp = JSON.parseObject(apiResponse.getRawBody());
        String rawDataString = jsonresp.toJSONString();
        CommonResp<ReadConversationASRData> resp = JSON.parseObject(rawDataString, new TypeReference<CommonResp<ReadConversationASRData>>() {});
        return resp;
    }

    /**
     * Lists conversations. It is the only read that puts no conversation id in the path.
     */
    public CommonResp<ReadConversationListData> ReadConversationList(ReadConversationListReq req, String... appAccessToken) throws Exception {
        HttpApiRequest apiRequest = new HttpApiRequest();
        // For the fixed path "/openapi/conversation/v1/origin_conversations/list", the filter
        // criteria travel only in the JSON body.
        apiRequest.setApiPath(entityCommonPrePath + "/list");
        // POST is used here, while the per-id reads use GET, so the body built on the next line
        // carries the query.
        apiRequest.setHttpMethod(Method.POST);
        apiRequest.setBody(JSON.toJSONBytes(req));

        HttpApiResponse apiResponse = HttpUtils.request(config, apiRequest, appAccessToken);
        JSONObject jsonresp = JSON.parseObject(apiResponse.getRawBody());
        String rawDataString = jsonresp.toJSONString();
        CommonResp<ReadConversationListData> resp = JSON.parseObject(rawDataString, new TypeReference<CommonResp<ReadConversationListData>>() {});
        return resp;
    }

    /**
     * Reads the account labels of one conversation from "<prefix>/<id>/account_labels". The
     * response is typed as ReadConversationAccountLabelsData.
     */
    public CommonResp<ReadConversationAccountLabelsData> ReadConversationAccountLabels(ReadConversationAccountLabelsReq req, String... appAccessToken) throws Exception {
        HttpApiRequest apiRequest = new HttpApiRequest();
        apiRequest.setApiPath(entityCommonPrePath + "/" + req.getOriginConversationId() + "/account_labels");
        apiRequest.setHttpMethod(Method.GET);
        apiRequest.setBody(JSON.toJSONBytes(req));

        HttpApiResponse apiResponse = HttpUtils.request(config, apiRequest, appAccessToken);
        JSONObject jsonresp = JSON.parseObject(apiResponse.getRawBody());
        String rawDataString = jsonresp.toJSONString();
        CommonResp<ReadConversationAccountLabelsData> resp = JSON.parseObject(rawDataString, new TypeReference<CommonResp<ReadConversationAccountLabelsData>>() {});
        return resp;
    }

    public CommonResp<ReadConversationTodosData> ReadConversationTodos(ReadConversationTodosReq req, String... appAccessToken) throws Exception {
        HttpApiRequest apiRequest = new HttpApiRequest();
        apiRequest.setApiPath(entityCommonPrePath + "/" + req.getOriginConversationId() + "/todos");
        apiRequest.setHttpMethod(Method.GET);
        apiRequest.setBody(JSON.toJSONBytes(req));

        HttpApiResponse apiResponse = HttpUtils.request(config, apiRequest, appAccessToken);
        JSONObject jsonresp = JSON.parseObject(apiResponse.getRawBody());
        String rawDataString = jsonresp.toJSONString();
        CommonResp<ReadConversationTodosData> resp = JSON.parseObject(rawDataString, new TypeReference<CommonResp<ReadConversationTodosData>>() {});
        return resp;
    }

    /**
     * Reads the events of one conversation from "<prefix>/<id>/events". The response is typed as
     * ReadConversationEventData.
     */
    public CommonResp<ReadConversationEventData> ReadConversationEvent(ReadConversationEventReq req, String... appAccessToken) throws Exception {
        HttpApiRequest apiRequest = new HttpApiRequest();
        apiRequest.setApiPath(entityCommonPrePath + "/" + req.getOriginConversationId() + "/events");
        apiRequest.setHttpMethod(Method.GET);
        apiRequest.setBody(JSON.toJSONBytes(req));

        HttpApiResponse apiResponse = HttpUtils.request(config, apiRequest, appAccessToken);
        JSONObject jsonresp = JSON.parseObject(apiResponse.getRawBody());
        String rawDataString = jsonresp.toJSONString();
        CommonResp<ReadConversationEventData> resp = JSON.parseObject(rawDataString, new TypeReference<CommonResp<ReadConversationEventData>>() {});
        return resp;
    }

    /**
     * Reads dimension data for one conversation from "<prefix>/<id>/dimension".
     */
    public CommonResp<ReadConversationDimensionData> ReadConversationDimension(ReadConversationDimensionReq req, String... appAccessToken) throws Exception {
        HttpApiRequest apiRequest = new HttpApiRequest();
        apiRequest.setApiPath(entityCommonPrePath + "/" + req.getOriginConversationId() + "/dimension");
        apiRequest.setHttpMethod(Method.GET);
        apiRequest.setBody(JSON.toJSONBytes(req));

        HttpApiResponse apiResponse = HttpUtils.request(config, apiRequest, appAccessToken);
        JSONObject jsonresp = JSON.parseObject(apiResponse.getRawBody());
        String rawDataString = jsonresp.toJSONString();
        CommonResp<ReadConversationDimensionData> resp = JSON.parseObject(rawDataString, new TypeReference<CommonResp<ReadConversationDimensionData>>() {});
        return resp;
    }

    /**
     * Reads the score result of one conversation. The suffix is "/score_result", which differs
     * from the method name, so copy it exactly when editing.
     */
    public CommonResp<ReadConversationScoreData> ReadConversationScore(ReadConversationScoreReq req, String... appAccessToken) throws Exception {
        HttpApiRequest apiRequest = new HttpApiRequest();
        apiRequest.setApiPath(entityCommonPrePath + "/" + req.getOriginConversationId() + "/score_result");
        apiRequest.setHttpMethod(Method.GET);
        apiRequest.setBody(JSON.toJSONBytes(req));

        HttpApiResponse apiResponse = HttpUtils.request(config, apiRequest, appAccessToken);
        JSONObject jsonresp = JSON.parseObject(apiResponse.getRawBody());
        String rawDataString = jsonresp.toJSONString();
        CommonResp<ReadConversationScoreData> resp = JSON.parseObject(rawDataString, new TypeReference<CommonResp<ReadConversationScoreData>>() {});
        return resp;
    }

    /**
     * Reads the summary of one conversation. The path suffix is "/summary_pro", not "/summary".
     */
    public CommonResp<ReadConversationSummaryData> ReadConversationSummary(ReadConversationSummaryReq req, String... appAccessToken) throws Exception {
        HttpApiRequest apiRequest = new HttpApiRequest();
        apiRequest.setApiPath(entityCommonPrePath + "/" + req.getOriginConversationId() + "/summary_pro");
        apiRequest.setHttpMethod(Method.GET);
        apiRequest.setBody(JSON.toJSONBytes(req));

        HttpApiResponse apiResponse = HttpUtils.request(config, apiRequest, appAccessToken);
        JSONObject jsonresp = JSON.parseObject(apiResponse.getRawBody());
        String rawDataString = jsonresp.toJSONString();
        CommonResp<ReadConversationSummaryData> resp = JSON.parseObject(rawDataString, new TypeReference<CommonResp<ReadConversationSummaryData>>() {});
        return resp;
    }

    /**
     * Updates one conversation in place and reports only whether the server accepted it, with no
     * typed data.
     */
    public EmptyResp UpdateConversation(UpdateConversationReq req, String... appAccessToken) throws Exception {
        HttpApiRequest apiRequest = new HttpApiRequest();
        apiRequest.setApiPath(entityCommonPrePath + "/" + req.getOriginConversationId());
        // PUT goes to the same path that ReadConversation reads with GET. The verb alone separates
        // update from read.
        apiRequest.setHttpMethod(Method.PUT);
        apiRequest.setBody(JSON.toJSONBytes(req));

        HttpApiResponse apiResponse = HttpUtils.request(config, apiRequest, appAccessToken);
        // The body is parsed only as far as a generic JSONObject, because only two top-level
        // fields are needed.
        JSONObject resp = JSON.parseObject(apiResponse.getRawBody());
        // The fastjson2 getIntValue returns 0 when "code" is missing or null, and getString
        // returns null when "msg" is missing, so a response without these keys still yields an
        // EmptyResp with code 0.
        EmptyResp emptyResp = new EmptyResp(resp.getIntValue("code"), resp.getString("msg"));
        return emptyResp;
    }
}
