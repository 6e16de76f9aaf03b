/*
 * Request body naming one deal by its origin ID, which fastjson2 writes as origin_deal_id.
 */
package com.ralderix.oapi.service.solution.v1.crm.model;

import com.alibaba.fastjson2.annotation.JSONField;

import lombok.Builder;
import lombok.Getter;

@Builder
@Getter
public class ReadDealReq {
    @JSONField(name="origin_deal_id")
    private String originDealId;
}
