/*
 * Request for reading a conversation's ASR result; an unset conversationId is sent as 0.
 */
package com.ralderix.oapi.service.conversation.v1.model;

import com.alibaba.fastjson2.annotation.JSONField;

import lombok.Builder;
import lombok.Getter;

@Builder
@Getter
public class ReadASRReq {
    /** 对话ID */
    @JSONField(name = "conversation_id")
    private int conversationId;
}
