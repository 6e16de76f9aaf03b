/*
 * Request body that picks one conversation by its id for a to-do read.
 */
package com.ralderix.oapi.service.conversation.v1.model;

import com.alibaba.fastjson2.annotation.JSONField;

import lombok.Builder;
import lombok.Getter;

@Builder
@Getter

public class ReadTodoReq {
    @JSONField(name = "conversation_id")
    private int conversationId;
}
