/*
 * Has the same fields and JSON keys as AppendDocReq: a conversation id, a chat-records URL and
 * chat records, built with Lombok's builder.
 */
package com.ralderix.oapi.service.conversation.v1.model;

import com.alibaba.fastjson2.annotation.JSONField;

import java.util.ArrayList;

import lombok.Builder;
import lombok.Getter;

@Builder
@Getter
public class AppendGroupDocReq {
    @JSONField(name = "conversation_id")
    private int conversationId;
    @JSONField(name = "chat_records_url")
    private String chatRecordsUrl;
    @JSONField(name = "chat_records")
    private ArrayList<ChatRecord> chatRecords;
}
