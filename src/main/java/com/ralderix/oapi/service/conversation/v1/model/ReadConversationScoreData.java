/*
 * Holds the scoring result for one conversation: its numeric and original IDs plus a list of
 * per-event scores, each decoded into the nested ScoreResult.
 */
package com.ralderix.oapi.service.conversation.v1.model;

import com.alibaba.fastjson2.annotation.JSONField;

import java.util.List;

import lombok.Data;

@Data
public class ReadConversationScoreData {

    /** 对话ID */
    @JSONField(name = "conversation_id")
    private int conversationId;

    /** 对话原始id */
    @JSONField(name = "origin_conversation_id")
    private String originConversationId;

    /** 评分结果 */
    @JSONField(name = "score_results")
    private List<ScoreResult> scoreResults;

    /**
     * One key event's outcome; qualified is kept as a raw int, and score and totalScore as
     * doubles, exactly as decoded.
     */
    @Data
    public static class ScoreResult {

        /** 关键事件id */
        @JSONField(name = "id")
        private int id;

        /** 关键事件名称 */
        @JSONField(name = "name")
        private String name;

        /** 是否合格 */
        @JSONField(name = "qualified")
        private int qualified;

        /** 得分 */
        @JSONField(name = "score")
        private double score;

        /** 总分 */
        @JSONField(name = "total_score")
        private double totalScore;
    }
}
