/*
 * Request body for creating a department; Lombok generates a builder and getters, and fastjson2
 * writes each field under its snake_case JSON name.
 */
package com.ralderix.oapi.service.organization.v1.model;

import com.alibaba.fastjson2.annotation.JSONField;

import lombok.Builder;
import lombok.Getter;

@Builder
@Getter
public class CreateDepartmentReq {
    /**
     * 部门名称
     */
    @JSONField(name = "name")
    private String name;

    /**
     * 父部门id
     */
    @JSONField(name = "parent_department_id")
    private int parentDepartmentId;

    /**
     * 部门负责人的用户ID
     */
    @JSONField(name = "lead_open_user_id")
    private String leadOpenUserId;

    /**
     * 部门唯一识别码
     */
    @JSONField(name = "uniq_token")
    private String uniqToken;
}
