/*
 * Response payload for one page of a conversation list, which fastjson2 fills from snake_case JSON
 * keys. The top level carries the paging state: a has_more flag, a page token and a total count.
 * It also carries the page's conversations, each a flat record of metadata and sentence counts.
 * Lombok @Data gives every field a getter and setter so the parser can populate them.
 */
package com.ralderix.oapi.service.solution.v1.conversation.model;

import com.alibaba.fastjson2.annotation.JSONField;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * hasMore falls back to false and totalCount to 0 when absent, because both are primitives.
 */
@Data
public class ReadConversationListData {

    /**
     * 是否有更多
     */
    @JSONField(name = "has_more")
    private boolean hasMore;

    /**
     * 分页标记
     */
    @JSONField(name = "page_token")
    private String pageToken;

    /**
     * 总数量
     */
    @JSONField(name = "total_count")
    private int totalCount;

    /**
     * 会话列表
     */
    @JSONField(name = "conversations")
    private List<Conversation> conversations;


    /**
     * Types are mixed here. begin_time and salesman_percent are kept as strings, while duration,
     * word count and sentence counts are ints, so any parsing or arithmetic on the string fields
     * is left to callers.
     */
    @Data
    @NoArgsConstructor
    public static class Conversation {
        /**
         * 会话Id
         */
        @JSONField(name = "id")
        private int id;

        /**
         * 会话名称
         */
        @JSONField(name = "name")
        private String name;

        /**
         * 开始时间
         */
        @JSONField(name = "begin_time")
        private String beginTime;

        /**
         * 会话类型
         */
        @JSONField(name = "type")
        private String type;

        /**
         * 持续时间
         */
        @JSONField(name = "duration")
        private int duration;

        /**
         * 字数
         */
        @JSONField(name = "word_count")
        private int wordCount;

        /**
         * 销售占比
         */
        @JSONField(name = "salesman_percent")
        private String salesmanPercent;

        /**
         * 业务id
         */
        @JSONField(name = "deal_id")
        private String dealId;

        /**
         * 用户ID
         */
        @JSONField(name = "open_user_id")
        private String openUserId;

        /**
         * 客户话轮
         */
        @JSONField(name = "customer_sentence_count")
        private int customerSentenceCount;

        /**
         * 销售话轮
         */
        @JSONField(name = "salesman_sentence_count")
        private int salesmanSentenceCount;

        /**
         * 客户id
         */
        @JSONField(name = "account_id")
        private int accountId;


    }
}
