/*
 * Request object carrying only the user id that ReadUser appends to its request path.
 */
package com.ralderix.oapi.service.solution.v1.organization.model;

import com.alibaba.fastjson2.annotation.JSONField;

import lombok.Builder;
import lombok.Getter;

@Builder
@Getter
public class ReadUserReq {
    /**
     * 成员的原始标识ID
     */
    @JSONField(name = "origin_user_id")
    private String originUserId;
}
