/*
 * Request body naming one contact by its origin ID, which fastjson2 writes as origin_contact_id.
 */
package com.ralderix.oapi.service.solution.v1.crm.model;

import com.alibaba.fastjson2.annotation.JSONField;

import lombok.Builder;
import lombok.Getter;

@Builder
@Getter
public class ReadContactReq {
    @JSONField(name="origin_contact_id")
    private String originContactId;
}
