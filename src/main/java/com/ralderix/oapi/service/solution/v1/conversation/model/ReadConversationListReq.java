package com.ralderix.oapi.service.solution.v1.conversation.model;

import com.alibaba.fastjson2.annotation.JSONField;

import lombok.Builder;
import lombok.Getter;

/**
 * ReadConversationListReq
 */
@Getter
@Builder
public class ReadConversationListReq {

    /** 上次拉取时返回的token */
    @JSONField(name = "page_token")
    private String pageToken;

    /** 每页的记录数 */
    @JSONField(name = "page_size")
    private Integer pageSize;

    /** 起始时间 */
    @JSONField(name = "begin_time")
    private String beginTime;

    /** 结束时间 */
    @JSONField(name = "end_time")
    private String endTime;

    /** 第三方用户id */
    @JSONField(name = "origin_user_id")
    private String originUserId;

    /** 第三方交易id */
    @JSONField(name = "origin_deal_id")
    private String originDealId;

}
