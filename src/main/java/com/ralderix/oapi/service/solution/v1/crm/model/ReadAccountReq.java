/*
 * Request body naming one account by its origin ID, which fastjson2 writes as origin_account_id.
 */
package com.ralderix.oapi.service.solution.v1.crm.model;

import com.alibaba.fastjson2.annotation.JSONField;

import lombok.Builder;
import lombok.Getter;

@Builder
@Getter
public class ReadAccountReq {
    @JSONField(name="origin_account_id")
    private String originAccountId;
}
