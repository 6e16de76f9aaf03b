/*
 * Request for fetching a single user, identified by the open_user_id that the system assigned to
 * them.
 */
package com.ralderix.oapi.service.organization.v1.model;

import com.alibaba.fastjson2.annotation.JSONField;

import lombok.Builder;
import lombok.Getter;

@Builder
@Getter
public class ReadUserReq {
    /**
     * 用户在megaview中的ID
     */
    @JSONField(name = "open_user_id")
    private String openUserId;
}
