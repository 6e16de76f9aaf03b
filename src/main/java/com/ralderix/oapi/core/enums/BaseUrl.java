/*
 * Default open-platform address that Client.Builder falls back to when no base URL is set.
 */
package com.ralderix.oapi.core.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 开放平台地址
 */
@Getter
@AllArgsConstructor
public enum BaseUrl {
    MGVOpen("https://open.ralderix.com");

    private final String url;
}
