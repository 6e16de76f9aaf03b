/*
 * Wraps the conversation object read from the JSON key conversation.
 */
package com.ralderix.oapi.service.conversation.v1.model;

import com.alibaba.fastjson2.annotation.JSONField;

import lombok.Data;

@Data
public class CreateConversationData {

    @JSONField(name = "conversation")
    private Conversation conversation;
}
