/*
 * Customer account detail from the CRM reply. customizeFields holds extra keys as an untyped map,
 * and every field, the map included, stays null when its key is missing.
 */
package com.ralderix.oapi.service.solution.v1.crm.model;

import com.alibaba.fastjson2.annotation.JSONField;

import java.util.Map;

import lombok.Data;

/**
 * 客户详情
 */
@Data
public class ReadAccountData {
    @JSONField(name = "origin_account_id")
    private String originAccountId;
    @JSONField(name = "name")
    private String name;
    /**
     * 负责人的 user_origin_id
     */
    @JSONField(name = "origin_follow_up_by")
    private String originFollowUpBy;
    @JSONField(name = "customize_fields")
    private Map<String, Object> customizeFields;
}
