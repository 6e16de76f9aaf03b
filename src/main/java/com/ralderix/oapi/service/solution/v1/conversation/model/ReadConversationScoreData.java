/*
 * Holds the parsed score response for one conversation. fastjson2 maps the snake_case JSON keys
 * onto fields through @JSONField, and Lombok's @Data with the no-arg constructor supplies the
 * setters the parser fills. The nested ScoreResult list carries the per-item results.
 */
package com.ralderix.oapi.service.solution.v1.conversation.model;

import com.alibaba.fastjson2.annotation.JSONField;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * ReadConversationScoreData
 */
@Data
@NoArgsConstructor
public class ReadConversationScoreData {

    /**
     * 录音id
     */
    @JSONField(name = "conversation_id")
    private int conversationId;

    /**
     * 第三方id
     */
    @JSONField(name = "origin_conversation_id")
    private String originConversationId;

    /**
     * 得分结果
     */
    @JSONField(name = "score_results")
    private List<ScoreResult> scoreResults;

    /**
     * One scoring item. qualified stays the raw int from the JSON, not a boolean. score and
     * totalScore are doubles, so values like 7.5 of 10 survive parsing. A key missing from the
     * JSON leaves a primitive field at 0.
     */
    @Data
    @NoArgsConstructor
    public static class ScoreResult {
        /**
         * 得分结果id
         */
        @JSONField(name = "id")
        private int id;

        /**
         * 得分结果名称
         */
        @JSONField(name = "name")
        private String name;

        /**
         * 是否达标
         */
        @JSONField(name = "qualified")
        private int qualified;

        /**
         * 得分
         */
        @JSONField(name = "score")
        private double score;

        /**
         * 总分
         */
        @JSONField(name = "total_score")
        private double totalScore;
    }
}
