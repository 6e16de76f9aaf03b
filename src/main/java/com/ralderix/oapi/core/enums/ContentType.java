package com.ralderix.oapi.core.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 媒体类型; HttpUtils picks how the body is sent from it.
 */
@Getter
@AllArgsConstructor
public enum ContentType {
    APPLICATION_JSON("application/json"),
    MUTIPART_FORMDATA("multipart/form-data");

    private final String contentType;
}
