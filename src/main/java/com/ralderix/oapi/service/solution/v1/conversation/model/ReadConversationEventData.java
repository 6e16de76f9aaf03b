/*
 * Response payload for a conversation's events, which fastjson2 maps from snake_case JSON keys
 * onto a nested tree. The top level holds the conversation and workspace ids and a list of events.
 * Each event holds a list of detail segments, and each segment holds a list of keyword hits.
 * Lombok @Data supplies getters and setters, and the nested classes declare no-argument
 * constructors, so a parser can create each object empty and then fill its fields.
 */
package com.ralderix.oapi.service.solution.v1.conversation.model;

import com.alibaba.fastjson2.annotation.JSONField;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The ids are primitive ints, so a key missing from the JSON leaves 0 rather than null.
 */
@Data
public class ReadConversationEventData {

    /**
     * 会话id
     */
    @JSONField(name = "conversation_id")
    private int conversationId;

    /**
     * 企业id
     */
    @JSONField(name = "workspace_id")
    private int workspaceId;

    /**
     * 事件数据
     */
    @JSONField(name = "event_data")
    private List<EventData> eventData;


    @NoArgsConstructor
    @Data
    public static class EventData {
        /**
         * 事件id
         */
        @JSONField(name = "event_id")
        private String eventId;
        /**
         * 事件名称
         */
        @JSONField(name = "event_name")
        private String eventName;
        /**
         * 事件明细
         */
        @JSONField(name = "event_detail_list")
        private List<EventDetail> eventDetailList;
    }

    /**
     * Begin and end times are doubles, which keeps fractional values. Speaker id and order are
     * ints that fall back to 0 when the JSON omits them.
     */
    @Data
    @NoArgsConstructor
    public static class EventDetail {
        /**
         * 开始时间
         */
        @JSONField(name = "begin_time")
        private double beginTime;
        /**
         * 结束时间
         */
        @JSONField(name = "end_time")
        private double endTime;
        /**
         * 内容
         */
        @JSONField(name = "content")
        private String content;
        /**
         * 说话人id
         */
        @JSONField(name = "speaker_id")
        private int speakerId;
        /**
         * 说话人类型
         */
        @JSONField(name = "speaker_type")
        private String speakerType;
        /**
         * 说话人名称
         */
        @JSONField(name = "speaker_name")
        private String speakerName;
        /**
         * 顺序
         */
        @JSONField(name = "order")
        private int order;
        /**
         * 关键词
         */
        @JSONField(name = "keywords")
        private List<Keyword> keywords;

    }

    /**
     * One keyword hit inside a detail segment. Both positions default to 0 when the JSON leaves
     * them out.
     */
    @Data
    @NoArgsConstructor
    public static class Keyword {

        /**
         * 关键词开始位置
         */
        @JSONField(name = "begin_pos")
        private int beginPos;
        /**
         * 关键词结束位置
         */
        @JSONField(name = "end_pos")
        private int endPos;
        /**
         * 关键词
         */
        @JSONField(name = "word")
        private String word;

    }
}
