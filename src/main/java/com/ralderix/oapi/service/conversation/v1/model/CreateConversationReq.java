package com.ralderix.oapi.service.conversation.v1.model;

import com.alibaba.fastjson2.annotation.JSONField;

import lombok.Builder;
import lombok.Getter;

/**
 * dealId is a primitive int, so an unset one is sent as 0.
 */
@Builder
@Getter
public class CreateConversationReq {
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
    /** files().uploadfile 返回的文件token */
    @JSONField(name = "file_token")
    private String fileToken;
}
