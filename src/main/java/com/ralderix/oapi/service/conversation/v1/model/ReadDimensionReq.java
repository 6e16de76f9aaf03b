/*
 * Request body that names one conversation by the id the service returned.
 */
package com.ralderix.oapi.service.conversation.v1.model;

import com.alibaba.fastjson2.annotation.JSONField;

import lombok.Builder;
import lombok.Getter;

/**
 * Built only through its builder and read through getters.
 */
@Getter
@Builder
public class ReadDimensionReq {
    /**
     * 服务端返回的会话id
     */
    @JSONField(name = "conversation_id")
    private int conversationId;
}
