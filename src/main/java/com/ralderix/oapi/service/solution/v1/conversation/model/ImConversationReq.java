/*
 * Request body for one instant-messaging conversation, carrying its ids, name, time range, linked
 * sales user, deal and account, nested ChatRecords, workspace and custom fields; fastjson2 maps
 * each field to its @JSONField key.
 */
package com.ralderix.oapi.service.solution.v1.conversation.model;

import com.alibaba.fastjson2.annotation.JSONField;

import java.util.Map;

import lombok.Builder;
import lombok.Getter;

/**
 * With only getters and a builder, an instance has no setters once built; the boolean group maps
 * to is_group and is false, and workspaceId is 0, when the builder leaves them unset.
 */
@Getter
@Builder
public class ImConversationReq {

    /**
     * 会话ID
     */
    @JSONField(name = "origin_conv_id")
    private String originConvId;

    /**
     * 会话名称
     */
    @JSONField(name = "name")
    private String name;

    /**
     * 会话开始时间
     */
    @JSONField(name = "begin_time")
    private String beginTime;

    /**
     * 会话结束时间
     */
    @JSONField(name = "end_time")
    private String endTime;

    /**
     * 是否群聊，默认false
     */
    @JSONField(name = "is_group")
    private boolean group;

    /**
     * 企业内销售user_id
     */
    @JSONField(name = "origin_user_id")
    private String originUserId;

    /**
     * 商机id
     */
    @JSONField(name = "origin_deal_id")
    private String originDealId;

    /**
     * 客户ID
     */
    @JSONField(name = "origin_account_id")
    private String originAccountId;

    /**
     * 聊天记录
     */
    @JSONField(name = "chat_record")
    private ChatRecords chatRecords;

    /**
     * 子企业ID
     */
    @JSONField(name = "workspace_id")
    private int workspaceId;

    /**
     * 自定义字段
     */
    @JSONField(name = "customize_fields")
    private Map<String, Object> customizeFields;

}
