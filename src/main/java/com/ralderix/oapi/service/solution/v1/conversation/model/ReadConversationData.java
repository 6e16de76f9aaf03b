package com.ralderix.oapi.service.solution.v1.conversation.model;

import com.alibaba.fastjson2.annotation.JSONField;

import lombok.Data;

@Data
public class ReadConversationData {
    /** 会话, null when the key is absent */
    @JSONField(name = "conversation")
    private ReadConversationListData.Conversation conversation;
}
