/*
 * Holds the transcription result of one conversation: its type, the URL of the transcribed file
 * and its numeric id, each mapped to a snake_case JSON key.
 */
package com.ralderix.oapi.service.solution.v1.conversation.model;

import com.alibaba.fastjson2.annotation.JSONField;

import lombok.Data;

@Data
public class ReadConversationASRData {

    /**
     * 会话类型
     */
    @JSONField(name = "conversation_type")
    private String conversationType;

    /**
     * 转写后文件链接
     */
    @JSONField(name = "asr_file_url")
    private String asrFileUrl;

    /**
     * 会话id
     */
    @JSONField(name = "conversation_id")
    private int conversationId;

}
