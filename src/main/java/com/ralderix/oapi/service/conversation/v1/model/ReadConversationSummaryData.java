/*
 * Holds the reply to a conversation summary read, with each field bound to a snake_case JSON key
 * through fastjson2's @JSONField names. The data nests in layers: the summary holds a list of
 * results, each result a list of answers, and each answer a list of transcript context segments.
 * Lombok @Data adds getters, setters, equals, hashCode and toString, and @NoArgsConstructor adds
 * the empty constructor that reflective JSON binding can call.
 */
package com.ralderix.oapi.service.conversation.v1.model;

import com.alibaba.fastjson2.annotation.JSONField;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class ReadConversationSummaryData {

    /**
     * This is a primitive int, so it stays 0 when the key is missing from the JSON.
     */
    @JSONField(name = "conversation_id")
    private int conversationId;

    /**
     * This is kept as a string, unlike the numeric conversationId above.
     */
    @JSONField(name = "origin_conversation_id")
    private String originConversationId;

    /**
     * 摘要状态
     */
    @JSONField(name = "summary_status")
    private int summaryStatus;

    /**
     * 结论
     */
    @JSONField(name = "summary_result")
    private List<SummaryResult> summaryResult;

    /**
     * The class is static, so it can be created without an enclosing instance, which nested
     * deserialization needs.
     */
    @Data
    @NoArgsConstructor
    public static class SummaryResult {

        @JSONField(name = "instruction_id")
        private int instructionId;


        /**
         * 标题
         */
        @JSONField(name = "instruction_name")
        private String name;

        /**
         * 提问名称
         */
        @JSONField(name = "question_name")
        private String questionName;

        /**
         * 提问描述
         */
        @JSONField(name = "question_desc")
        private String answerDesc;

        /**
         * 答案
         */
        @JSONField(name = "answers")
        private List<Answer> answers;

        /**
         * The timestamp stays a raw string, and nothing here parses it.
         */
        @JSONField(name = "create_at")
        private String createAt;

        /**
         * Each answer can carry the transcript segments it was drawn from.
         */
        @Data
        @NoArgsConstructor
        public static class Answer {

            /**
             * 答案
             */
            @JSONField(name = "content")
            private String content;

            /**
             * 推理过程
             */
            @JSONField(name = "reasoning_process")
            private String reasoningProcess;

            /**
             * 上下文
             */
            @JSONField(name = "context")
            private List<Context> context;

            /**
             * order and speakerId are ints that default to 0, so a zero value cannot be told apart
             * from an absent key.
             */
            @Data
            @NoArgsConstructor
            public static class Context {

                /**
                 * 内容
                 */
                @JSONField(name = "content")
                private String content;

                /**
                 * 开始时间
                 */
                @JSONField(name = "begin_time")
                private String beginTime;

                /**
                 * 结束时间
                 */
                @JSONField(name = "end_time")
                private String endTime;

                /**
                 * 顺序
                 */
                @JSONField(name = "order")
                private int order;

                /**
                 * 参会人 ID
                 */
                @JSONField(name = "speaker_id")
                private int speakerId;

                /**
                 * 参会人姓名
                 */
                @JSONField(name = "speaker_name")
                private String speakerName;

                /**
                 * 参会人类型
                 */
                @JSONField(name = "speaker_type")
                private String speakerType;
            }
        }
    }

}
