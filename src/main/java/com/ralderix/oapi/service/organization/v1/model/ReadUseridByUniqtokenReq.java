/*
 * Request carrying an array of uniq_tokens, which is sent so that the matching user ids can be
 * looked up.
 */
package com.ralderix.oapi.service.organization.v1.model;

import com.alibaba.fastjson2.annotation.JSONField;

import lombok.Builder;
import lombok.Getter;

@Builder
@Getter
public class ReadUseridByUniqtokenReq {
    @JSONField(name = "uniq_tokens")
    private String[] uniqTokens;
}
