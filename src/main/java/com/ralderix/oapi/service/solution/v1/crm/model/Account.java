/*
 * Account payload built with the Lombok builder and read through getters, with no setters;
 * fastjson2 writes each field under its snake_case key, and DealsReq nests one under "account".
 */
package com.ralderix.oapi.service.solution.v1.crm.model;

import com.alibaba.fastjson2.annotation.JSONField;

import java.util.Map;

import lombok.Builder;
import lombok.Getter;

@Builder
@Getter
public class Account {
    @JSONField(name = "name")
    private String name;

    @JSONField(name = "origin_follow_up_by")
    private String originFollowUpBy;

    @JSONField(name = "id")
    private String id;

    @JSONField(name = "origin_account_id")
    private String  origin_account_id;

    /**
     * Free-form extra fields keyed by name, written as a nested JSON object.
     */
    @JSONField(name = "customize_fields")
    private Map<String, Object> customizeFields;
}
