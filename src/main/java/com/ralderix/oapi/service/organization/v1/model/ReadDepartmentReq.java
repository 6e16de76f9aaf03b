/*
 * Request selecting one department by numeric id, sent as department_id; it is 0 when unset.
 */
package com.ralderix.oapi.service.organization.v1.model;

import com.alibaba.fastjson2.annotation.JSONField;

import lombok.Builder;
import lombok.Getter;

@Builder
@Getter
public class ReadDepartmentReq {
    @JSONField(name = "department_id")
    private int departmentId;
}
