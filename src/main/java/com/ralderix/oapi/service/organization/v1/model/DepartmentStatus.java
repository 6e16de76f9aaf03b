/*
 * Nested status of a department; JSON is_delete maps to a boolean that stays false when the key is
 * absent.
 */
package com.ralderix.oapi.service.organization.v1.model;

import com.alibaba.fastjson2.annotation.JSONField;

import lombok.Data;

@Data
public class DepartmentStatus {
    /**
     * 是否删除
     */
    @JSONField(name = "is_delete")
    private boolean delete;
}
