package com.ralderix.oapi.service.conversation.v1.model;

import com.alibaba.fastjson2.annotation.JSONField;

import java.util.ArrayList;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@NoArgsConstructor
@EqualsAndHashCode
public class ReadTodoData {

    /**
     * 会话ID
     */
    @JSONField(name = "conversation_id")
    private int converastionId;
    /**
     * 代办内容
     */
    @JSONField(name = "todo_details")
    private ArrayList<TodoDetail> todoDetails;
    /**
     * 会话所属用户ID
     */
    @JSONField(name = "user_id")
    private int userId;
}
