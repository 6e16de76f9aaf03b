/*
 * Request body for creating a user; the builder fills every field, fastjson2 serializes each one
 * under its annotated name, and the department is given by numeric id.
 */
package com.ralderix.oapi.service.organization.v1.model;

import com.alibaba.fastjson2.annotation.JSONField;

import lombok.Builder;
import lombok.Getter;

@Builder
@Getter
public class CreateUserReq {
    @JSONField(name = "uniq_token")
    private final String uniqToken;

    @JSONField(name = "name")
    private final String name;

    @JSONField(name = "login_method")
    private final String loginMethod;

    @JSONField(name = "tel")
    private String tel;

    @JSONField(name = "email")
    private String email;

    /**
     * This is a primitive int, so if the builder never sets it, the request sends 0 as the main
     * department id.
     */
    @JSONField(name = "main_department_id")
    private final int mainDepartmentId;
}
