package com.ralderix.oapi.service.solution.v1.conversation.model;

import com.alibaba.fastjson2.annotation.JSONField;

import lombok.Builder;
import lombok.Getter;

/**
 * ReadConversationAccountLabelsReq
 *
 */
@Getter
@Builder
public class ReadConversationAccountLabelsReq {
    /**
    * origin_conversation_id
    */
    @JSONField(name = "origin_conversation_id")
    private String originConversationId;

}
