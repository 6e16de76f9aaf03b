/*
 * Member in the solution organization reply, identified by origin ids rather than platform ids.
 * All three fields are strings, so missing keys stay null.
 */
package com.ralderix.oapi.service.solution.v1.organization.model;

import com.alibaba.fastjson2.annotation.JSONField;

import lombok.Data;

@Data
public class ReadUserData {
    /**
     * 成员的原始标识
     */
    @JSONField(name = "origin_user_id")
    private String originUserId;
    /**
     * 成员的中文名
     */
    @JSONField(name = "name")
    private String name;
    /**
     * 成员的主属部门的原始标识
     */
    @JSONField(name = "origin_main_department_id")
    private String originMainDepartmentId;
}
