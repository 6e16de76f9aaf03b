/*
 * Request body for updating a deal, built with the Lombok builder; each field goes out under its
 * annotated snake_case key.
 */
package com.ralderix.oapi.service.solution.v1.crm.model;

import com.alibaba.fastjson2.annotation.JSONField;

import java.util.Map;

import lombok.Builder;
import lombok.Getter;

/**
 * 云云对话更新商机数据
 */
@Getter
@Builder
public class UpdateDealReq {
    @JSONField(name = "origin_deal_id")
    private String originDealId;
    @JSONField(name = "name")
    private String name;
    /**
     * 负责人的 user_origin_id
     */
    @JSONField(name = "origin_owner")
    private String originOwner;
    /**
     * Primitive, so unlike the String fields it is never null: an unset amount is 0.0.
     */
    @JSONField(name = "amount")
    private double amount;
    /**
     * Kept as a String, so no date format is checked here.
     */
    @JSONField(name = "plan_to_deal_at")
    private String planToDealAt;
    /**
     * Also primitive, so an unset stage is 0 rather than absent.
     */
    @JSONField(name = "deal_stage")
    private int dealStage;
    /**
     * 商机对应的客户ID
     */
    @JSONField(name = "origin_account_id")
    private String originAccountId;
    @JSONField(name = "origin_department_id")
    private String originDepartmentId;
    @JSONField(name = "origin_update_by")
    private String originUpdateBy;
    @JSONField(name = "customize_fields")
    private Map<String, Object> customizeFields;
}
