/*
 * Request body pairing an account and a contact by their origin IDs, built via the builder and
 * written by fastjson2 under snake_case keys.
 */
package com.ralderix.oapi.service.solution.v1.crm.model;

import com.alibaba.fastjson2.annotation.JSONField;

import lombok.Builder;
import lombok.Getter;

@Builder
@Getter
public class AccountBindContactReq {
    @JSONField(name="origin_account_id")
    private String originAccountId;

    @JSONField(name="origin_contact_id")
    private String originContactId;
}
