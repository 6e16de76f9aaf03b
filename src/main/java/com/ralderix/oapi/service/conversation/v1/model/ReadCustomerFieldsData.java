/*
 * Reply data naming the custom fields; customerFields is null when the reply omits that key.
 */
package com.ralderix.oapi.service.conversation.v1.model;

import com.alibaba.fastjson2.annotation.JSONField;

import java.util.ArrayList;

import lombok.Data;

@Data
public class ReadCustomerFieldsData {
    /** 自定义字段名称 */
    @JSONField(name = "customer_fields")
    private ArrayList<String> customerFields;
}
