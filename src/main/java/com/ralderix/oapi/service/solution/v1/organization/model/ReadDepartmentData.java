/*
 * Department in the solution organization reply, identified by origin ids rather than platform
 * ids. All three fields are strings that stay null when absent.
 */
package com.ralderix.oapi.service.solution.v1.organization.model;

import com.alibaba.fastjson2.annotation.JSONField;

import lombok.Data;

@Data
public class ReadDepartmentData {
    /**
     * 部门的原始标识ID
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
