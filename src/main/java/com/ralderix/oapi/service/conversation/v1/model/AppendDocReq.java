/*
 * Carries a conversation id, a chat-records URL and a list of chat records under snake_case JSON
 * keys, built with Lombok's builder and read through getters.
 */
package com.ralderix.oapi.service.conversation.v1.model;

import com.alibaba.fastjson2.annotation.JSONField;

import java.util.ArrayList;

import lombok.Builder;
import lombok.Getter;

@Builder
@Getter
public class AppendDocReq {
    @JSONField(name = "conversation_id")
    private int conversationId;
    @JSONField(name = "chat_records_url")
    private String chatRecordsUrl;
    @JSONField(name = "chat_records")
    private ArrayList<ChatRecord> chatRecords;
}
