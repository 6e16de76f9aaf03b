package com.ralderix.oapi.service.solution.v1.crm.model;

import com.alibaba.fastjson2.annotation.JSONField;

import java.util.List;

import lombok.Data;

/**
 * 客户相关联系人; null when the reply has no contacts key.
 */
@Data
public class ReadAccountContactsData {
    @JSONField(name = "contacts")
    private List<ReadContactData> contacts;
}
