/*
 * Request that updates a conversation, found by its origin ID, with a new name and a map of
 * customized fields, using snake_case JSON keys.
 */
package com.ralderix.oapi.service.solution.v1.conversation.model;

import com.alibaba.fastjson2.annotation.JSONField;

import java.util.Map;

import lombok.Builder;
import lombok.Getter;

@Builder
@Getter
public class UpdateConversationReq {

    @JSONField(name = "origin_conversation_id")
    private String originConversationId;

    @JSONField(name = "name")
    private String name;

    @JSONField(name = "customize_fields")
    private Map<String,Object> customizeFields;
}
