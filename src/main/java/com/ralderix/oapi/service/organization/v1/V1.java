/*
 * Groups the version-one organization resources: one user client and one department client, both
 * made from the same config, with each accessor returning its single shared instance.
 */
package com.ralderix.oapi.service.organization.v1;

import com.ralderix.oapi.core.Config;
import com.ralderix.oapi.service.organization.v1.resource.Departments;
import com.ralderix.oapi.service.organization.v1.resource.Users;

public class V1 {
    private final Users user;
    private final Departments departments;

    public V1(Config config) {
        this.user = new Users(config);
        this.departments = new Departments(config);
    }

    public Users user() {
        return this.user;
    }

    public Departments departments() {
        return departments;
    }
}
