/*
 * Request body for changing one to-do's status and time.
 */
package com.ralderix.oapi.service.conversation.v1.model;

import com.alibaba.fastjson2.annotation.JSONField;

import lombok.Builder;
import lombok.Getter;

@Getter
@Builder
public class UpdateTodoReq {
    /**
     * The status and time are plain strings passed through unparsed, so their format is up to the
     * caller.
     */
    @JSONField(name = "todo_id")
    private int todoId;
    /**
     * 代办事项状态
     */
    @JSONField(name = "todo_status")
    private String todoStatus;
    /**
     * 代办事项时间
     */
    @JSONField(name = "todo_time")
    private String todoTime;

}
