package com.ralderix.oapi.service.solution.v1.conversation.model;

import com.alibaba.fastjson2.annotation.JSONField;

import lombok.Builder;
import lombok.Getter;

/**
 * ReadConversationReq
 */
@Getter
@Builder
public class ReadConversationReq {

    /** 第三方id */
    @JSONField(name = "origin_conversation_id")
    private String originConversationId;
}
