/*
 * Deal detail from the CRM reply, tied to its account and department through their origin ids. The
 * numeric fields are primitives, so an absent key cannot be told apart from a real zero.
 * plan_to_deal_at stays a raw string with no date parsing.
 */
package com.ralderix.oapi.service.solution.v1.crm.model;

import com.alibaba.fastjson2.annotation.JSONField;

import java.util.Map;

import lombok.Data;

/**
 * 商机详情; type, amount and dealStage read as 0 when absent.
 */
@Data
public class ReadDealData {
    @JSONField(name = "origin_deal_id")
    private String originDealId;
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "type")
    private int type;
    @JSONField(name = "origin_owner_id")
    private String originOwnerId;
    /**
     * A double, so a fractional amount such as 1999.5 survives parsing intact.
     */
    @JSONField(name = "amount")
    private double amount;
    @JSONField(name = "plan_to_deal_at")
    private String planToDealAt;
    @JSONField(name = "deal_stage")
    private int dealStage;
    @JSONField(name = "origin_account_id")
    private String originAccountId;
    @JSONField(name = "origin_department_id")
    private String originDepartmentId;
    @JSONField(name = "customize_fields")
    private Map<String, Object> customizeFields;
}
