package com.ralderix.oapi.service.conversation.v1.model;

import com.alibaba.fastjson2.annotation.JSONField;

import java.util.Map;

import lombok.Data;

/**
 * One conversation as the server returns it. id and dealId read as 0 when absent.
 */
@Data
public class Conversation {
    /** 对话ID */
    @JSONField(name = "id")
    private int id;
    /** 会话名称 */
    @JSONField(name = "name")
    private String name;
    /** 会话类型 */
    @JSONField(name = "type")
    private String type;
    /** 对话开始时间 */
    @JSONField(name = "begin_time")
    private String beginTime;
    /** 系统内置用户id */
    @JSONField(name = "open_user_id")
    private String openUserId;
    /** 商机ID */
    @JSONField(name = "deal_id")
    private int dealId;
    /** 自定义字段 */
    @JSONField(name = "customize_fields")
    private Map<String, Object> customizeFields;
}
