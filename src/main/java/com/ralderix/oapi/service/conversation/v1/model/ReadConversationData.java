/*
 * Wraps a single Conversation object decoded from the JSON key conversation.
 */
package com.ralderix.oapi.service.conversation.v1.model;

import com.alibaba.fastjson2.annotation.JSONField;

import lombok.Data;

@Data
public class ReadConversationData {

    /** 对话 */
    @JSONField(name = "conversation")
    private Conversation conversation;
}
