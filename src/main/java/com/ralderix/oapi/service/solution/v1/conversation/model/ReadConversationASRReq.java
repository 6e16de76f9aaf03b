/*
 * Request carrying only the original conversation id, built through the builder and mapped to the
 * key origin_conversation_id.
 */
package com.ralderix.oapi.service.solution.v1.conversation.model;

import com.alibaba.fastjson2.annotation.JSONField;

import lombok.Builder;
import lombok.Getter;

@Getter
@Builder
public class ReadConversationASRReq {

    /**
     * 原始会话ID
     */
    @JSONField(name = "origin_conversation_id")
    private String originConversationId;


}
