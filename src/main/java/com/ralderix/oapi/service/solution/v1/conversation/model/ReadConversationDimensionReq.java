/*
 * Request body with one origin conversation id, which fastjson2 writes as origin_conversation_id;
 * built through Lombok's builder and read through getters.
 */
package com.ralderix.oapi.service.solution.v1.conversation.model;

import com.alibaba.fastjson2.annotation.JSONField;

import lombok.Builder;
import lombok.Getter;

@Getter
@Builder
public class ReadConversationDimensionReq {

    /**
     * 业务id
     */
    @JSONField(name = "origin_conversation_id")
    private String originConversationId;
}
