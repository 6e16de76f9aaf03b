package com.ralderix.oapi.service.solution.v1.organization.model;

import com.alibaba.fastjson2.annotation.JSONField;

import lombok.Data;

@Data
public class UpdateDepartmentData {
    /**
     * The platform's id of the department that the update created or changed.
     */
    @JSONField(name = "department_id")
    private int departmentId;
}
