/*
 * Request body for uploading chat records, built with a Lombok builder and serialized by fastjson2
 * under the snake_case key set on each field.
 */
package com.ralderix.oapi.service.conversation.v1.model;

import com.alibaba.fastjson2.annotation.JSONField;

import java.util.ArrayList;

import lombok.Builder;
import lombok.Getter;

@Builder
@Getter
public class UploadChatRecordReq {
    @JSONField(name = "uniq_token")
    private String uniqToken;
    @JSONField(name = "chat_records_url")
    private String chatRecordsUrl;
    @JSONField(name = "chat_records")
    private ArrayList<ChatRecord> chatRecords;
}
