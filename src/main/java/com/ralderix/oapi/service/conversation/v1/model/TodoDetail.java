/*
 * One to-do item, mapped from JSON by each field's annotated key.
 */
package com.ralderix.oapi.service.conversation.v1.model;

import com.alibaba.fastjson2.annotation.JSONField;

import java.util.ArrayList;

import lombok.Data;

/**
 * id is a primitive int, so JSON without an id key reads as 0.
 */
@Data
public class TodoDetail {
    /** 待办ID */
    @JSONField(name = "id")
    private int id;
    /** 待办标题 */
    @JSONField(name = "title")
    private String title;
    /** 待办时间 */
    @JSONField(name = "todo_time")
    private String todoTime;
    /** 待办状态 */
    @JSONField(name = "status")
    private String status;
    /** 相关话术 */
    @JSONField(name = "keywords")
    private ArrayList<TodoKeyword> keywords;
}
