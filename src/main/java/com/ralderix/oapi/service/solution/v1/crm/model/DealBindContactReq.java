/*
 * Request body pairing a deal and a contact by their origin IDs, built via the builder and written
 * under snake_case JSON keys.
 */
package com.ralderix.oapi.service.solution.v1.crm.model;

import com.alibaba.fastjson2.annotation.JSONField;

import lombok.Builder;
import lombok.Getter;

@Builder
@Getter
public class DealBindContactReq {
    @JSONField(name ="origin_deal_id")
    private String originDealId;

    @JSONField(name = "origin_contact_id")
    private String originContactId;
}
