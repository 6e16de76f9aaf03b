/*
 * Response payload for a department listing; fastjson2 fills the list through the no-arg
 * constructor and setters, and the list stays null if departments is absent.
 */
package com.ralderix.oapi.service.organization.v1.model;

import com.alibaba.fastjson2.annotation.JSONField;

import java.util.ArrayList;

import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Data
public class ReadDepartmentListData {
    @JSONField(name = "departments")
    private ArrayList<Department> departments;
}
