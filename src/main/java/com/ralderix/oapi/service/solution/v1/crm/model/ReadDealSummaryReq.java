/*
 * Request naming the deal whose summary is read; it is built with the Lombok builder and has
 * getters but no setters.
 */
package com.ralderix.oapi.service.solution.v1.crm.model;

import com.alibaba.fastjson2.annotation.JSONField;

import lombok.Builder;
import lombok.Getter;

/**
 * 云云对话获取商机纪要概要请求
 */
@Getter
@Builder
public class ReadDealSummaryReq {
    @JSONField(name = "origin_deal_id")
    private String originDealId;
}
