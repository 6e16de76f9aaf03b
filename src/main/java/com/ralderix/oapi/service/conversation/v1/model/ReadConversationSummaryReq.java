/*
 * Request body for reading one conversation's summary, built with a Lombok builder.
 */
package com.ralderix.oapi.service.conversation.v1.model;

import com.alibaba.fastjson2.annotation.JSONField;

import lombok.Builder;
import lombok.Getter;

@Builder
@Getter
public class ReadConversationSummaryReq {
    @JSONField(name = "conversation_id")
    private int conversationId;
}
