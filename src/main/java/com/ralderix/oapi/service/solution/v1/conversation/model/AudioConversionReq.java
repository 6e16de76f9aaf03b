/*
 * Request body for one recorded audio conversation, carrying its ids, name, time range, audio
 * source as file id, URL or path, linked sales user, deal, contact and account, workspace and
 * custom fields. Lombok generates getters, setters and a builder, and each @JSONField name sets
 * the snake_case key that fastjson2 uses for that field.
 */
package com.ralderix.oapi.service.solution.v1.conversation.model;

import com.alibaba.fastjson2.annotation.JSONField;

import java.util.Map;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

/**
 * Times are plain strings passed through as given, with no parsing or format check here;
 * workspaceId is a primitive int, so a builder that never sets it yields 0 rather than null.
 */
@Getter
@Setter
@Builder
public class AudioConversionReq {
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
     * 文件id
     */
    @JSONField(name = "file_id")
    private String fileId;

    /**
     * 文件链接
     */
    @JSONField(name = "file_url")
    private String fileUrl;

    /**
     * 音频文件路径
     */
    @JSONField(name = "file_path")
    private String filePath;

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
     * 联系人id
     */
    @JSONField(name = "origin_contact_id")
    private String originContactId;

    /**
     * 联系人名称
     */
    @JSONField(name = "contact_name")
    private String contactName;

    /**
     * 客户ID
     */
    @JSONField(name = "origin_account_id")
    private String originAccountId;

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
