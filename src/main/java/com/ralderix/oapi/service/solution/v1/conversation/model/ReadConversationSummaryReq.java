/*
 * Request body built with Lombok's builder that fastjson2 serializes under the
 * origin_conversation_id key.
 */
package com.ralderix.oapi.service.solution.v1.conversation.model;

import com.alibaba.fastjson2.annotation.JSONField;

import lombok.Builder;
import lombok.Getter;

@Builder
@Getter
public class ReadConversationSummaryReq {

    @JSONField(name = "origin_conversation_id")
    private String originConversationId;
}
