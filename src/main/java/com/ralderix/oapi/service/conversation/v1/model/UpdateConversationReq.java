/*
 * Request body for renaming a conversation and setting its custom fields.
 */
package com.ralderix.oapi.service.conversation.v1.model;

import com.alibaba.fastjson2.annotation.JSONField;

import java.util.Map;

import lombok.Builder;
import lombok.Getter;

@Getter
@Builder
public class UpdateConversationReq {

    /**
     * Each entry in customizeFields goes out as a member of a nested JSON object under
     * customize_fields.
     */
    @JSONField(name = "conversation_id")
    private int conversationId;
    /**
     * 会话名称
     */
    @JSONField(name = "name")
    private String name;
    /**
     * 自定义字段
     */
    @JSONField(name = "customize_fields")
    private Map<String, Object> customizeFields;
}
