/*
 * Empty request for reading customer fields; its builder takes no values.
 */
package com.ralderix.oapi.service.conversation.v1.model;

import lombok.Builder;

@Builder
public class ReadCustomerFieldsReq {
}
