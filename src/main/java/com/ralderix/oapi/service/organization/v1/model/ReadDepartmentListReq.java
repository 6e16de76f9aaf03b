/*
 * Has no fields; its builder yields an empty request for listing departments.
 */
package com.ralderix.oapi.service.organization.v1.model;

import lombok.Builder;

@Builder
public class ReadDepartmentListReq {
}
