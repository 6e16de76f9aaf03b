/*
 * Client for the conversation v1 HTTP endpoints, in which each public method turns one request
 * model into one HTTP call and one typed result. Every method follows the same steps. It builds an
 * HttpApiRequest with a path under the conversations prefix (one method uses a separate events
 * list path) and sets the HTTP verb. It then serializes the whole request model into the body with
 * fastjson2 and sends it through HttpUtils.request with the shared Config and any access tokens.
 * Calls that return data give a CommonResp typed to a concrete data class, while calls that only
 * change state give an EmptyResp holding just code and msg. The Config held by the instance is the
 * only shared state, and no method calls another, so they can be used in any order.
 */
package com.ralderix.oapi.service.conversation.v1.resource;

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
import com.ralderix.oapi.service.conversation.v1.model.AppendDocReq;
import com.ralderix.oapi.service.conversation.v1.model.AppendGroupDocReq;
import com.ralderix.oapi.service.conversation.v1.model.CreateConversationData;
import com.ralderix.oapi.service.conversation.v1.model.CreateConversationReq;
import com.ralderix.oapi.service.conversation.v1.model.ReadASRData;
import com.ralderix.oapi.service.conversation.v1.model.ReadASRReq;
import com.ralderix.oapi.service.conversation.v1.model.ReadAccountLabelData;
import com.ralderix.oapi.service.conversation.v1.model.ReadAccountLabelReq;
import com.ralderix.oapi.service.conversation.v1.model.ReadConversationData;
import com.ralderix.oapi.service.conversation.v1.model.ReadConversationEventData;
import com.ralderix.oapi.service.conversation.v1.model.ReadConversationEventReq;
import com.ralderix.oapi.service.conversation.v1.model.ReadConversationListData;
import com.ralderix.oapi.service.conversation.v1.model.ReadConversationListReq;
import com.ralderix.oapi.service.conversation.v1.model.ReadConversationReq;
import com.ralderix.oapi.service.conversation.v1.model.ReadConversationScoreData;
import com.ralderix.oapi.service.conversation.v1.model.ReadConversationScoreReq;
import com.ralderix.oapi.service.conversation.v1.model.ReadConversationSummaryData;
import com.ralderix.oapi.service.conversation.v1.model.ReadConversationSummaryReq;
import com.ralderix.oapi.service.conversation.v1.model.ReadCustomerFieldsData;
import com.ralderix.oapi.service.conversation.v1.model.ReadCustomerFieldsReq;
import com.ralderix.oapi.service.conversation.v1.model.ReadDimensionData;
import com.ralderix.oapi.service.conversation.v1.model.ReadDimensionReq;
import com.ralderix.oapi.service.conversation.v1.model.ReadEventItemData;
import com.ralderix.oapi.service.conversation.v1.model.ReadEventItemReq;
import com.ralderix.oapi.service.conversation.v1.model.ReadTodoData;
import com.ralderix.oapi.service.conversation.v1.model.ReadTodoReq;
import com.ralderix.oapi.service.conversation.v1.model.UpdateConversationReq;

import lombok.Data;

/**
 * Lombok generates the getter, setter, equals, hashCode and toString for the config field; the
 * static path constant is not part of them. Because setConfig exists, each call uses whatever
 * Config is set on the instance at the moment it runs.
 */
@Data
public class Conversations {

    /**
     * Passed unchanged to HttpUtils.request on every call; nothing in this class checks it, so a
     * null Config reaches HttpUtils as it is.
     */
    private Config config;

    public Conversations(Config config) {
        this.config = config;
    }

    /**
     * Base path for calls that address conversations. Per-conversation calls append a slash, the
     * conversation id and a suffix, so an id of c1 in readASR gives
     * /openapi/conversation/v1/conversations/c1/asr_data. Being public static final, it is shared
     * by all instances and readable by callers.
     */
    public static final String entityCommonPrePath = "/openapi/conversation/v1/conversations";

    /**
     * 创建录音对象
     *
     * @param createConversationReq 创建录音请求
     * @param appAccessToken        访问令牌
     * @return 创建录音标识符结果
     * @throws Exception 异常
     */
    public CommonResp<CreateConversationData> CreateConversation(CreateConversationReq createConversationReq, String... appAccessToken) throws Exception {
        // Creation posts to the bare prefix with no id in the path; the result of the create comes
        // back in the data field of the reply.
        HttpApiRequest apiRequest = new HttpApiRequest();
        apiRequest.setApiPath(entityCommonPrePath);
        apiRequest.setHttpMethod(Method.POST);
        // fastjson2 serializes the whole request model to UTF-8 JSON bytes, which become the
        // request body.
        apiRequest.setBody(JSON.toJSONBytes(createConversationReq));
        // The varargs token array is handed on untouched, so a caller may pass none, one or
        // several tokens; this class does no checking of them.
        HttpApiResponse apiResponse = HttpUtils.request(config, apiRequest, appAccessToken);
        // If the raw body is not valid JSON, parsing throws here and the exception leaves through
        // the throws clause; there is no fallback result.
        JSONObject jsonresp = JSON.parseObject(apiResponse.getRawBody());
        // The parsed object is written back to text and read again with a TypeReference, which
        // turns the generic data field into the concrete data class. Every typed read
        // below repeats this round trip.
        String rawDataString = jsonresp.toJSONString();
        // The anonymous TypeReference subclass keeps the generic argument at runtime, which is
        // what lets data be read as CreateConversationData rather than a plain JSON object.
        CommonResp<CreateConversationData> resp = JSON.parseObject(rawDataString, new TypeReference<CommonResp<CreateConversationData>>() {
        });
        return resp;
    }

    /**
     * 追加文本信息
     *
     * @param appendDocReq   追加文本请求
     * @param appAccessToken 访问令牌
     * @return 更新结果
     * @throws Exception 异常
     */
    public EmptyResp AppendDoc(AppendDocReq appendDocReq, String... appAccessToken) throws Exception {
        // Same request flow as CreateConversation, but the reply carries no data, so it is reduced
        // to an EmptyResp.
        HttpApiRequest apiRequest = new HttpApiRequest();
        // The conversation id is read from the request model and is also serialized into the body
        // on the next line, so it travels twice. A null id is concatenated as the text null,
        // giving /openapi/conversation/v1/conversations/null/doc_append, and the call is still
        // sent.
        apiRequest.setApiPath(entityCommonPrePath + "/" + appendDocReq.getConversationId() + "/doc_append");
        apiRequest.setHttpMethod(Method.PUT);
        apiRequest.setBody(JSON.toJSONBytes(appendDocReq));
        HttpApiResponse apiResponse = HttpUtils.request(config, apiRequest, appAccessToken);
        JSONObject resp = JSON.parseObject(apiResponse.getRawBody());
        // Only code and msg are read from the reply, and any other fields are dropped. getIntValue
        // yields 0 when code is absent and getString yields null when msg is absent, so a reply
        // lacking both becomes code 0 with a null message.
        EmptyResp emptyResp = new EmptyResp(resp.getIntValue("code"), resp.getString("msg"));
        return emptyResp;
    }

    /**
     * 微信群追加文本信息
     *
     * @param appendGroupDocReq 追加文本请求
     * @param appAccessToken    访问令牌
     * @return 更新结果
     * @throws Exception 异常
     */
    public EmptyResp AppendGroupDoc(AppendGroupDocReq appendGroupDocReq, String... appAccessToken) throws Exception {
        HttpApiRequest apiRequest = new HttpApiRequest();
        // Same PUT flow as AppendDoc. Only the path suffix differs (groupchat_doc_append instead
        // of doc_append), and the body comes from the group request model.
        apiRequest.setApiPath(entityCommonPrePath + "/" + appendGroupDocReq.getConversationId() + "/groupchat_doc_append");
        apiRequest.setHttpMethod(Method.PUT);
        apiRequest.setBody(JSON.toJSONBytes(appendGroupDocReq));
        HttpApiResponse apiResponse = HttpUtils.request(config, apiRequest, appAccessToken);
        JSONObject resp = JSON.parseObject(apiResponse.getRawBody());
        // Reduced to code and msg exactly as in AppendDoc, with the same 0 and null defaults.
        EmptyResp emptyResp = new EmptyResp(resp.getIntValue("code"), resp.getString("msg"));
        return emptyResp;
    }

    /**
     * 获取录音内容信息
     *
     * @param readConversationReq 读取录音请求
     * @param appAccessToken      访问令牌
     * @return 录音内容信息
     * @throws Exception 异常
     */
    public CommonResp<ReadConversationData> read(ReadConversationReq readConversationReq, String... appAccessToken) throws Exception {
        HttpApiRequest apiRequest = new HttpApiRequest();
        // Here the path ends at the conversation id itself, so an id of c1 gives
        // /openapi/conversation/v1/conversations/c1. The update method uses this same path with
        // PUT, so only the verb tells the two operations apart.
        apiRequest.setApiPath(entityCommonPrePath + "/" + readConversationReq.getConversationId());
        apiRequest.setHttpMethod(Method.GET);
        // The request model is serialized into the body for this GET as well, matching every other
        // GET method in this class.
        apiRequest.setBody(JSON.toJSONBytes(readConversationReq));
        HttpApiResponse apiResponse = HttpUtils.request(config, apiRequest, appAccessToken);
        JSONObject jsonresp = JSON.parseObject(apiResponse.getRawBody());
        String rawDataString = jsonresp.toJSONString();
        // Typed read as in CreateConversation, but with ReadConversationData as the data class.
        CommonResp<ReadConversationData> resp = JSON.parseObject(rawDataString, new TypeReference<CommonResp<ReadConversationData>>() {
        });
        return resp;
    }

    /**
     * 更新录音内容信息
     *
     * @param updateConversationReq 更新录音请求
     * @param appAccessToken        访问令牌
     * @return 更新结果
     * @throws Exception 异常
     */
    public EmptyResp update(UpdateConversationReq updateConversationReq, String... appAccessToken) throws Exception {
        HttpApiRequest apiRequest = new HttpApiRequest();
        // Same path as read; the PUT verb is what selects the update operation, and the full
        // update model goes in the body.
        apiRequest.setApiPath(entityCommonPrePath + "/" + updateConversationReq.getConversationId());
        apiRequest.setHttpMethod(Method.PUT);
        apiRequest.setBody(JSON.toJSONBytes(updateConversationReq));
        HttpApiResponse apiResponse = HttpUtils.request(config, apiRequest, appAccessToken);
        JSONObject resp = JSON.parseObject(apiResponse.getRawBody());
        // Like AppendDoc, only code and msg survive from the reply.
        EmptyResp emptyResp = new EmptyResp(resp.getIntValue("code"), resp.getString("msg"));
        return emptyResp;
    }

    /**
     * 录音对象列表批量分页获取
     *
     * @param readConversationListReq 录音列表请求
     * @param appAccessToken          访问令牌
     * @return 录音列表
     * @throws Exception 异常
     */
    public CommonResp<ReadConversationListData> readlist(ReadConversationListReq readConversationListReq, String... appAccessToken) throws Exception {
        HttpApiRequest apiRequest = new HttpApiRequest();
        // Listing posts to the fixed list segment with no conversation id, so whatever paging
        // values the request model holds travel only in the body.
        apiRequest.setApiPath(entityCommonPrePath + "/list");
        apiRequest.setHttpMethod(Method.POST);
        apiRequest.setBody(JSON.toJSONBytes(readConversationListReq));
        HttpApiResponse apiResponse = HttpUtils.request(config, apiRequest, appAccessToken);
        JSONObject jsonresp = JSON.parseObject(apiResponse.getRawBody());
        String rawDataString = jsonresp.toJSONString();
        // The data class here is the list wrapper ReadConversationListData, so a page of results
        // arrives as one typed object.
        CommonResp<ReadConversationListData> resp = JSON.parseObject(rawDataString, new TypeReference<CommonResp<ReadConversationListData>>() {
        });
        return resp;
    }

    /**
     * 获取对象ASR信息
     *
     * @param readASRReq     获取对象ASR请求
     * @param appAccessToken 访问令牌
     * @return 获取对象ASR结果
     * @throws Exception 异常
     */
    public CommonResp<ReadASRData> readASR(ReadASRReq readASRReq, String... appAccessToken) throws Exception {
        HttpApiRequest apiRequest = new HttpApiRequest();
        // The conversation id plus the asr_data suffix forms the path; for example, id c1 gives
        // /openapi/conversation/v1/conversations/c1/asr_data.
        apiRequest.setApiPath(entityCommonPrePath + "/" + readASRReq.getConversationId() + "/asr_data");
        apiRequest.setHttpMethod(Method.GET);
        apiRequest.setBody(JSON.toJSONBytes(readASRReq));
        HttpApiResponse apiResponse = HttpUtils.request(config, apiRequest, appAccessToken);
        JSONObject jsonresp = JSON.parseObject(apiResponse.getRawBody());
        String rawDataString = jsonresp.toJSONString();
        CommonResp<ReadASRData> resp = JSON.parseObject(rawDataString, new TypeReference<CommonResp<ReadASRData>>() {
        });
        return resp;
    }

    /**
     * 读取录音包含的账户标签信息
     *
     * @param readAccountLabelReq 读取账户标签请求
     * @param appAccessToken      访问令牌
     * @return 读取包含的标签信息
     * @throws Exception 异常
     */
    public CommonResp<ReadAccountLabelData> readAccountLabel(ReadAccountLabelReq readAccountLabelReq, String... appAccessToken) throws Exception {
        HttpApiRequest apiRequest = new HttpApiRequest();
        // Same GET flow as readASR; only the suffix account_labels and the data class differ.
        apiRequest.setApiPath(entityCommonPrePath + "/" + readAccountLabelReq.getConversationId() + "/account_labels");
        apiRequest.setHttpMethod(Method.GET);
        apiRequest.setBody(JSON.toJSONBytes(readAccountLabelReq));
        HttpApiResponse apiResponse = HttpUtils.request(config, apiRequest, appAccessToken);
        JSONObject jsonresp = JSON.parseObject(apiResponse.getRawBody());
        String rawDataString = jsonresp.toJSONString();
        CommonResp<ReadAccountLabelData> resp = JSON.parseObject(rawDataString, new TypeReference<CommonResp<ReadAccountLabelData>>() {
        });
        return resp;
    }

    /**
     * 获取会话待办
     *
     * @param readTodoReq    读取待办请求
     * @param appAccessToken 访问令牌
     * @return 获取会话待办
     * @throws Exception 异常
     */
    public CommonResp<ReadTodoData> readTodo(ReadTodoReq readTodoReq, String... appAccessToken) throws Exception {
        HttpApiRequest apiRequest = new HttpApiRequest();
        apiRequest.setApiPath(entityCommonPrePath + "/" + readTodoReq.getConversationId() + "/todos");
        apiRequest.setHttpMethod(Method.GET);
        apiRequest.setBody(JSON.toJSONBytes(readTodoReq));
        HttpApiResponse apiResponse = HttpUtils.request(config, apiRequest, appAccessToken);
        JSONObject jsonresp = JSON.parseObject(apiResponse.getRawBody());
        String rawDataString = jsonresp.toJSONString();
        CommonResp<ReadTodoData> resp = JSON.parseObject(rawDataString, new TypeReference<CommonResp<ReadTodoData>>() {
        });
        return resp;
    }

    /**
     * 获取单个会话流程节点的事件
     *
     * @param readEventReq   获取会话事件请求
     * @param appAccessToken 访问令牌
     * @return 获取会话事件
     * @throws Exception 异常
     */
    public CommonResp<ReadConversationEventData> readConversationEvent(ReadConversationEventReq readEventReq, String... appAccessToken) throws Exception {
        HttpApiRequest apiRequest = new HttpApiRequest();
        // The parameter is named readEventReq but holds a ReadConversationEventReq. This
        // per-conversation events suffix is a different path from the events list literal used by
        // readEventItem.
        apiRequest.setApiPath(entityCommonPrePath + "/" + readEventReq.getConversationId() + "/events");
        apiRequest.setHttpMethod(Method.GET);
        apiRequest.setBody(JSON.toJSONBytes(readEventReq));
        HttpApiResponse apiResponse = HttpUtils.request(config, apiRequest, appAccessToken);
        JSONObject jsonresp = JSON.parseObject(apiResponse.getRawBody());
        String rawDataString = jsonresp.toJSONString();
        CommonResp<ReadConversationEventData> resp = JSON.parseObject(rawDataString, new TypeReference<CommonResp<ReadConversationEventData>>() {
        });
        return resp;
    }

    /**
     * 读取录音的维度节点分析结果
     *
     * @param readDimensionReq 读取会话维度请求
     * @param appAccessToken   访问令牌
     * @return 读取会话维度结果
     * @throws Exception 异常
     */
    public CommonResp<ReadDimensionData> readDimension(ReadDimensionReq readDimensionReq, String... appAccessToken) throws Exception {
        HttpApiRequest apiRequest = new HttpApiRequest();
        // Suffix dimension, singular, under the given conversation id.
        apiRequest.setApiPath(entityCommonPrePath + "/" + readDimensionReq.getConversationId() + "/dimension");
        apiRequest.setHttpMethod(Method.GET);
        apiRequest.setBody(JSON.toJSONBytes(readDimensionReq));
        HttpApiResponse apiResponse = HttpUtils.request(config, apiRequest, appAccessToken);
        JSONObject jsonresp = JSON.parseObject(apiResponse.getRawBody());
        String rawDataString = jsonresp.toJSONString();
        CommonResp<ReadDimensionData> resp = JSON.parseObject(rawDataString, new TypeReference<CommonResp<ReadDimensionData>>() {
        });
        return resp;
    }

    /**
     * 获取事件包的事件列表
     *
     * @param readEventItemReq 获取事件列表请求
     * @param appAccessToken   访问令牌
     * @return 获取事件列表结果
     * @throws Exception 异常
     */
    public CommonResp<ReadEventItemData> readEventItem(ReadEventItemReq readEventItemReq, String... appAccessToken) throws Exception {
        HttpApiRequest apiRequest = new HttpApiRequest();
        // This is the only method that does not build on entityCommonPrePath. Its path is a fixed
        // literal beside the conversations prefix with no conversation id in it, so the serialized
        // request model is the only input sent.
        apiRequest.setApiPath("/openapi/conversation/v1/events/list");
        apiRequest.setHttpMethod(Method.GET);
        apiRequest.setBody(JSON.toJSONBytes(readEventItemReq));
        HttpApiResponse apiResponse = HttpUtils.request(config, apiRequest, appAccessToken);
        JSONObject jsonresp = JSON.parseObject(apiResponse.getRawBody());
        String rawDataString = jsonresp.toJSONString();
        // Typed read into ReadEventItemData, following the same round trip as the other
        // data-returning calls.
        CommonResp<ReadEventItemData> resp = JSON.parseObject(rawDataString, new TypeReference<CommonResp<ReadEventItemData>>() {
        });
        return resp;
    }

    /**
     * 获取默认客户信息
     *
     * @param readCustomerfieldsReq 获取默认客户请求
     * @param appAccessToken        访问令牌
     * @return 获取默认客户信息
     * @throws Exception 异常
     */
    public CommonResp<ReadCustomerFieldsData> readCustomerfields(ReadCustomerFieldsReq readCustomerfieldsReq, String... appAccessToken) throws Exception {
        HttpApiRequest apiRequest = new HttpApiRequest();
        // No conversation id here either; the fixed customer_fields segment follows the prefix,
        // giving /openapi/conversation/v1/conversations/customer_fields.
        apiRequest.setApiPath(entityCommonPrePath + "/customer_fields");
        apiRequest.setHttpMethod(Method.GET);
        apiRequest.setBody(JSON.toJSONBytes(readCustomerfieldsReq));
        HttpApiResponse apiResponse = HttpUtils.request(config, apiRequest, appAccessToken);
        JSONObject jsonresp = JSON.parseObject(apiResponse.getRawBody());
        String rawDataString = jsonresp.toJSONString();
        // Reply is read into ReadCustomerFieldsData through the same TypeReference round trip.
        CommonResp<ReadCustomerFieldsData> resp = JSON.parseObject(rawDataString, new TypeReference<CommonResp<ReadCustomerFieldsData>>() {
        });
        return resp;

    }

    /**
     * 获取录音评分标签
     *
     * @param readConversationScoreReq 获取录音评分标签请求
     * @param appAccessToken           访问令牌
     * @return 获取录音评分标签
     * @throws Exception 异常
     */
    public CommonResp<ReadConversationScoreData> readConversationScore(ReadConversationScoreReq readConversationScoreReq, String... appAccessToken) throws Exception {
        HttpApiRequest apiRequest = new HttpApiRequest();
        // Suffix score_result under the given conversation id; otherwise the flow matches readASR.
        apiRequest.setApiPath(entityCommonPrePath + "/" + readConversationScoreReq.getConversationId() + "/score_result");
        apiRequest.setHttpMethod(Method.GET);
        apiRequest.setBody(JSON.toJSONBytes(readConversationScoreReq));
        HttpApiResponse apiResponse = HttpUtils.request(config, apiRequest, appAccessToken);
        JSONObject jsonresp = JSON.parseObject(apiResponse.getRawBody());
        String rawDataString = jsonresp.toJSONString();
        // The score result arrives typed as ReadConversationScoreData.
        CommonResp<ReadConversationScoreData> resp = JSON.parseObject(rawDataString, new TypeReference<CommonResp<ReadConversationScoreData>>() {
        });
        return resp;

    }

    /**
     * 获取录音摘要数据
     *
     * @param readConversationSummaryReq 获录音摘要数据请求
     * @param appAccessToken             访问令牌
     * @return 获取录音摘要数据
     * @throws Exception 异常
     */
    public CommonResp<ReadConversationSummaryData> readConversationSummary(ReadConversationSummaryReq readConversationSummaryReq, String... appAccessToken) throws Exception {
        HttpApiRequest apiRequest = new HttpApiRequest();
        // Suffix summary_pro under the given conversation id; otherwise the flow matches readASR.
        apiRequest.setApiPath(entityCommonPrePath + "/" + readConversationSummaryReq.getConversationId() + "/summary_pro");
        apiRequest.setHttpMethod(Method.GET);
        apiRequest.setBody(JSON.toJSONBytes(readConversationSummaryReq));
        HttpApiResponse apiResponse = HttpUtils.request(config, apiRequest, appAccessToken);
        JSONObject jsonresp = JSON.parseObject(apiResponse.getRawBody());
        String rawDataString = jsonresp.toJSONString();
        // Typed read into ReadConversationSummaryData; a failure to parse the raw body surfaces as
        // an exception from the parse a few lines earlier.
        CommonResp<ReadConversationSummaryData> resp = JSON.parseObject(rawDataString, new TypeReference<CommonResp<ReadConversationSummaryData>>() {
        });
        return resp;
    }


}
