/*
 * Organization member as the server returns it, mapping snake_case keys such as open_user_id to
 * fields. The string fields stay null when their key is absent.
 */
package com.ralderix.oapi.service.organization.v1.model;

import com.alibaba.fastjson2.annotation.JSONField;

import lombok.Data;

/**
 * mainDepartmentId is a primitive int, so a missing key reads as 0.
 */
@Data
public class User {
    @JSONField(name = "open_user_id")
    private String openUserId;
    @JSONField(name = "uniq_token")
    private String uniqToken;
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "login_method")
    private String loginMethod;
    @JSONField(name = "tel")
    private String tel;
    @JSONField(name = "email")
    private String email;
    @JSONField(name = "main_department_id")
    private int mainDepartmentId;
}
