/*
 * Deal payload assembled through the Lombok builder and written by fastjson2 under snake_case
 * keys, with an Account nested under "account" and free-form extra fields under
 * "customize_fields".
 */
package com.ralderix.oapi.service.solution.v1.crm.model;

import com.alibaba.fastjson2.annotation.JSONField;

import java.util.Map;

import lombok.Builder;
import lombok.Getter;

@Builder
@Getter
public class DealsReq {
    @JSONField(name = "origin_deal_id")
    private String originDealId;

    @JSONField(name = "name")
    private String name;

    /**
     * Primitive fields such as this one, amount, dealStage and workspaceId hold 0 when the builder
     * leaves them unset, so they always carry a value rather than null.
     */
    @JSONField(name = "type")
    private int type;

    @JSONField(name = "origin_owner_id")
    private String originOwnerId;

    @JSONField(name = "amount")
    private double amount;

    @JSONField(name = "plan_to_deal_at")
    private String planToDealAt;

    @JSONField(name = "deal_stage")
    private int dealStage;

    @JSONField(name = "create_at")
    private String createAt;

    @JSONField(name = "origin_create_by")
    private String originCreateBy;

    @JSONField(name = "origin_department_id")
    private String originDepartmentId;

    @JSONField(name = "customize_fields")
    private Map<String, Object> customizeFields;

    @JSONField(name = "workspace_id")
    private int workspaceId;

    @JSONField(name = "account")
    private Account account;
}
