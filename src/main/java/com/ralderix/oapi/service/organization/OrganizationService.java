/*
 * Entry point for organization calls; it builds one V1 group from the config and always returns
 * that same instance.
 */
package com.ralderix.oapi.service.organization;

import com.ralderix.oapi.core.Config;
import com.ralderix.oapi.service.organization.v1.V1;

/**
 * 组织架构
 */
public class OrganizationService {
    private final V1 v1;

    public OrganizationService(Config config) {
        this.v1 = new V1(config);
    }

    public V1 v1() {
        return v1;
    }
}
