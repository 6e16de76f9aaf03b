/*
 * Request body for updating a contact, built with the Lombok builder and written under the
 * snake_case key in each annotation.
 */
package com.ralderix.oapi.service.solution.v1.crm.model;

import com.alibaba.fastjson2.annotation.JSONField;

import java.util.Map;

import lombok.Builder;
import lombok.Getter;

/**
 * 云云对话边更新联系人数据
 */
@Getter
@Builder
public class UpdateContactReq {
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
    /**
     * Holds extra fields by name as a nested object; stays null when the builder does not set it.
     */
    @JSONField(name = "customize_fields")
    private Map<String, Object> customizeFields;
}
