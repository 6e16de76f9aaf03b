/*
 * Holds one page of listed conversations, plus the paging details decoded from JSON.
 */
package com.ralderix.oapi.service.conversation.v1.model;

import com.alibaba.fastjson2.annotation.JSONField;

import java.util.ArrayList;

import lombok.Data;

@Data
public class ReadConversationListData {

    /**
     * Set from has_more; Lombok names its getter isHasMore.
     */
    @JSONField(name = "has_more")
    private boolean hasMore;
    @JSONField(name = "page_token")
    private String pageToken;
    @JSONField(name = "total_count")
    private int totalCount;
    @JSONField(name = "conversations")
    private ArrayList<ListConversation> conversations;
}
