/*
 * Empty request model with no fields to send.
 */
package com.ralderix.oapi.service.conversation.v1.model;

import lombok.Builder;

@Builder
public class ReadEventItemReq {

    ReadEventItemReq(){
    }

}
