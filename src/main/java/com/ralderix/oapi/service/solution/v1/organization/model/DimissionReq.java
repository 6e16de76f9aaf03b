/*
 * Request body for marking a user as departed, built through its Lombok builder.
 */
package com.ralderix.oapi.service.solution.v1.organization.model;

import com.alibaba.fastjson2.annotation.JSONField;

import lombok.Builder;
import lombok.Getter;

@Builder
@Getter
public class DimissionReq {

    @JSONField(name = "origin_user_id")                 //用于标识本产品的唯一用户，通常是SaaS产品的用户ID
    private String originUserId;


}
