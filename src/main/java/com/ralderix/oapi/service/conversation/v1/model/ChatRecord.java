/*
 * Describes one chat message for the append requests, built with Lombok's builder and written to
 * JSON under the keys named in each JSONField.
 */
package com.ralderix.oapi.service.conversation.v1.model;

import com.alibaba.fastjson2.annotation.JSONField;

import lombok.Builder;
import lombok.Getter;

@Builder
@Getter
public class ChatRecord {

    @JSONField(name = "entity_id")
    private String entityId;

    @JSONField(name = "name")
    private String name;

    @JSONField(name = "entity_type")
    private String entityType;

    /**
     * 聊天内容
     */
    @JSONField(name = "content")
    private String content;

    /**
     * 聊天开始时间
     */
    @JSONField(name = "begin_timestamp")
    private int beginTimestamp;

    /**
     * 聊天结束时间
     */
    @JSONField(name = "end_timestamp")
    private int endTimestamp;

    /**
     * 消息类型
     */
    @JSONField(name = "msg_type")
    private String msgType;

    /**
     * 消息来源
     */
    @JSONField(name = "origin_src")
    private String originSrc;

    /**
     * 引用内容
     */
    @JSONField(name = "reference_content")
    private String referenceContent;
}
