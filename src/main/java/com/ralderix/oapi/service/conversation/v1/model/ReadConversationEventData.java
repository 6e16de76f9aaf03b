/*
 * Holds a conversation's event list with its conversation and workspace IDs, filled by fastjson2
 * from snake_case keys; for example, event_data maps to eventData.
 */
package com.ralderix.oapi.service.conversation.v1.model;

import com.alibaba.fastjson2.annotation.JSONField;

import java.util.ArrayList;

import lombok.Data;

@Data
public class ReadConversationEventData {

    /** 对话ID */
    @JSONField(name = "conversation_id")
    private int conversationId;

    /** 工作空间ID */
    @JSONField(name = "workspace_id")
    private int workspaceId;

    /** 事件列表 */
    @JSONField(name = "event_data")
    private ArrayList<EventData> eventData;
}
