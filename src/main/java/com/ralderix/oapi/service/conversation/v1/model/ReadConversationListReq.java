/*
 * Builds the query for listing conversations: paging token and size, user, time window and deal
 * ID. The builder leaves any field that is not set at its Java default, so unset ints are 0 and
 * unset strings are null.
 */
package com.ralderix.oapi.service.conversation.v1.model;

import com.alibaba.fastjson2.annotation.JSONField;

import lombok.Builder;
import lombok.Getter;

@Getter
@Builder
public class ReadConversationListReq {

    /** 分页标记 */
    @JSONField(name = "page_token")
    private String pageToken;
    /** 分页大小 */
    @JSONField(name = "page_size")
    private int pageSize;
    /** 系统内置用户id */
    @JSONField(name = "open_user_id")
    private String openUserId;
    /** 对话开始时间 */
    @JSONField(name = "begin_time")
    private String beginTime;
    /** 对话结束时间 */
    @JSONField(name = "end_time")
    private String endTime;
    /** 指定操作的商机ID */
    @JSONField(name = "deal_id")
    private int dealId;
}
