/*
 * Models the JSON payload of a conversation summary read with fastjson2 key mappings and
 * Lombok-generated accessors. The top level holds the conversation identifiers, a status code and
 * a list of SummaryResult entries. Each result holds Answer entries, and each answer lists Context
 * segments giving the speaker, text, order and begin and end times of the conversation passages
 * behind it.
 */
package com.ralderix.oapi.service.solution.v1.conversation.model;

import com.alibaba.fastjson2.annotation.JSONField;

import java.util.List;

import lombok.Data;

@Data
public class ReadConversationSummaryData {

    /**
     * Numeric here, while the origin identifier is kept as a String; a missing key leaves the
     * primitive at 0.
     */
    @JSONField(name = "conversation_id")
    private int conversationId;
    @JSONField(name = "origin_conversation_id")
    private String originConversationId;

    @Data
    public static class SummaryResult {
        @Data
        public static class Answer {
            @Data
            public static class Context {
                /**
                 * Both bounds are raw longs with no unit conversion; they stay 0 when absent.
                 */
                @JSONField(name = "begin_time")
                private long beginTime;
                @JSONField(name = "content")
                private String content;
                @JSONField(name = "end_time")
                private long endTime;
                /**
                 * Position of this segment among its siblings; the list itself is not sorted by
                 * it.
                 */
                @JSONField(name = "order")
                private int order;
                @JSONField(name = "speaker_id")
                private int speakerId;
                @JSONField(name = "speaker_name")
                private String speakerName;
                @JSONField(name = "speaker_type")
                private String speakerType;
            }
            @JSONField(name = "content")
            private String content;
            @JSONField(name = "context")
            private List<Context> context;
            @JSONField(name = "reasoning_process")
            private String reasoningProcess;
        }

        @JSONField(name = "answer_desc")
        private String answerDesc;
        @JSONField(name = "answers")
        private List<Answer> answers;
        /**
         * Kept as the raw string; no date parsing happens on read.
         */
        @JSONField(name = "create_at")
        private String createAt;
        @JSONField(name = "instruction_id")
        private int instructionId;
        @JSONField(name = "name")
        private String name;
        @JSONField(name = "question_name")
        private String questionName;
    }

    @JSONField(name = "summary_result")
    private List<SummaryResult> summaryResult;
    /**
     * Primitive int, so an absent summary_status reads as 0.
     */
    @JSONField(name = "summary_status")
    private int summaryStatus;
}
