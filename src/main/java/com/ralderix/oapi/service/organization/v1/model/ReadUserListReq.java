/*
 * Request for looking up users by arrays of phone numbers and email addresses, each sent as a JSON
 * array.
 */
package com.ralderix.oapi.service.organization.v1.model;

import com.alibaba.fastjson2.annotation.JSONField;

import lombok.Builder;
import lombok.Getter;

@Builder
@Getter
public class ReadUserListReq {
    @JSONField(name = "tels")
    private String[] tels;

    @JSONField(name = "emails")
    private String[] emails;
}
