/*
 * Department as read from the API: a mutable bean with a builder, accessors and no-arg and
 * all-args constructors, which lets fastjson2 fill it from JSON keyed by the annotated names.
 */
package com.ralderix.oapi.service.organization.v1.model;

import com.alibaba.fastjson2.annotation.JSONField;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder
@Data
@NoArgsConstructor
@AllArgsConstructor
public class Department {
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
     * 部门id
     */
    @JSONField(name = "id")
    private int id;

    /**
     * 部门负责人的用户ID
     */
    @JSONField(name = "lead_open_user_id")
    private String leadOpenUserId;

    /**
     * This nested object holds the deletion flag; it stays null if the response omits status.
     */
    @JSONField(name = "status")
    private DepartmentStatus status;
}
