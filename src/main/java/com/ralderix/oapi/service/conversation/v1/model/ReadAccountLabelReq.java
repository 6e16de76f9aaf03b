/*
 * Carries one conversation ID for an account-label read; it is built through Lombok's builder and
 * exposes getters only.
 */
package com.ralderix.oapi.service.conversation.v1.model;

import com.alibaba.fastjson2.annotation.JSONField;

import lombok.Builder;
import lombok.Getter;

@Getter
@Builder
public class ReadAccountLabelReq {

    /** 对话ID */
    @JSONField(name = "conversation_id")
    private int conversationId;
}
