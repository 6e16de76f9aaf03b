/*
 * Chat history for an IM conversation request, given as a file URL or an inline list of
 * ChatRecord; the list field maps to the key chat_records.
 */
package com.ralderix.oapi.service.solution.v1.conversation.model;

import com.alibaba.fastjson2.annotation.JSONField;
import com.ralderix.oapi.service.conversation.v1.model.ChatRecord;

import java.util.ArrayList;

import lombok.Builder;
import lombok.Getter;

@Getter
@Builder
public class ChatRecords {

    /**
     * 聊天记录文件url
     */
    @JSONField(name = "chat_records_url")
    private String chatRecordsUrl;

    /**
     * 聊天记录列表
     */
    @JSONField(name = "chat_records")
    private ArrayList<ChatRecord> chatRecord;
}
