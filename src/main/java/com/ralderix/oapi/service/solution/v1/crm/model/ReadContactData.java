/*
 * Contact detail as listed under an account's contacts. Every field is an object type, so a key
 * missing from the reply stays null, including the customize_fields map of extra values.
 */
package com.ralderix.oapi.service.solution.v1.crm.model;

import com.alibaba.fastjson2.annotation.JSONField;

import java.util.Map;

import lombok.Data;

/**
 * 联系人详情
 */
@Data
public class ReadContactData {
    @JSONField(name = "origin_contact_id")
    private String originContactId;
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "tel")
    private String tel;
    @JSONField(name = "email")
    private String email;
    @JSONField(name = "position")
    private String position;
    @JSONField(name = "customize_fields")
    private Map<String, Object> customizeFields;
}
