/*
 * Request for UpdateDepartment: the department id picks the path, and the whole object, that id
 * included, is also serialized as the PUT body under the annotated names.
 */
package com.ralderix.oapi.service.solution.v1.organization.model;

import com.alibaba.fastjson2.annotation.JSONField;

import lombok.Builder;
import lombok.Getter;

@Builder
@Getter
public class UpdateDepartmentReq {

    /**
     * 部门的原始标识
     */
    @JSONField(name = "origin_department_id")
    private String originDepartmentId;
    /**
     * 部门名称
     */
    @JSONField(name = "name")
    private String name;
    /**
     * 部门负责人的原始唯一标识
     */
    @JSONField(name = "lead_origin_user_id")
    private String leadOriginUserId;

}
