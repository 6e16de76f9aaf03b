/*
 * Request object whose single field gives the department id that ReadDepartment puts into its
 * request path.
 */
package com.ralderix.oapi.service.solution.v1.organization.model;

import com.alibaba.fastjson2.annotation.JSONField;

import lombok.Builder;
import lombok.Getter;

@Builder
@Getter
public class ReadDepartmentReq {

    /**
     * 部门的原始标识ID
     */
    @JSONField(name = "origin_department_id")
    private String originDepartmentId;

}
