/*
 * Validates and submits a transcript conversation to
 * /openapi/solution/v1/conversations/transcript. con rejects a request whose origin conversation
 * id, begin time, name, origin user id or transcript records are null. It checks only the begin
 * time format through TimeFormatTestify, then POSTs the request as JSON through HttpUtils and
 * keeps code and msg. Lombok supplies the all-args constructor that sets the config and a setter
 * that can swap it.
 */
package com.ralderix.oapi.service.solution.v1.conversation.resource;

import cn.hutool.http.Method;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.ralderix.oapi.core.Config;
import com.ralderix.oapi.core.HttpApiRequest;
import com.ralderix.oapi.core.HttpApiResponse;
import com.ralderix.oapi.core.HttpUtils;
import com.ralderix.oapi.core.response.EmptyResp;
import com.ralderix.oapi.service.solution.v1.conversation.model.TranscriptConversationReq;
import com.ralderix.utils.TimeFormatTestify;

import lombok.AllArgsConstructor;
import lombok.Data;

@AllArgsConstructor
@Data
public class TranscriptConversation {

	public static final String entityCommonPrePath = "/openapi/solution/v1";

	/**
	 * Config
	 */
	private Config config;

	/**
	 * Submits a transcript conversation with its transcript records; nothing is uploaded first.
	 */
	public EmptyResp con(TranscriptConversationReq conversationRequest, String... appAccessToken) throws Exception {

		//here do requestparams testify
		if(conversationRequest.getOriginConvId()==null||conversationRequest.getBeginTime()==null||conversationRequest.getName()==null||conversationRequest.getOriginUserId()==null||conversationRequest.getTranscriptRecords()==null) {
			// A null field stops the call before any request is built; empty strings and empty
			// record lists still pass.
			throw new Exception("require necessary requestdata!!!");
		}

		// Unlike ImConversation, no end time is format-checked here.
		TimeFormatTestify.timeFormatTestify(conversationRequest.getBeginTime());

		HttpApiRequest apiRequest = new HttpApiRequest();
		apiRequest.setApiPath(entityCommonPrePath+"/conversations/transcript");
		apiRequest.setHttpMethod(Method.POST);
		apiRequest.setBody(JSON.toJSONBytes(conversationRequest));

		HttpApiResponse apiResponse = HttpUtils.request(config, apiRequest,appAccessToken);
		JSONObject resp = JSON.parseObject(apiResponse.getRawBody());

		// Only code and msg are kept; any response data is dropped.
		EmptyResp emptyResp=new EmptyResp(resp.getIntValue("code"), resp.getString("msg"));
		return emptyResp;
	}

}
