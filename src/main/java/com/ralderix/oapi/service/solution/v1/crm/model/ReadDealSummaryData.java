/*
 * Holds the response of a deal summary lookup, with each snake_case JSON key mapped to a field by
 * its fastjson2 annotation; a deal carries a list of summary results, and each result holds a list
 * of answer texts.
 */
package com.ralderix.oapi.service.solution.v1.crm.model;

import com.alibaba.fastjson2.annotation.JSONField;

import java.util.List;

import lombok.Data;

/**
 * 云云对话查询纪要概要返回数据
 */
@Data
public class ReadDealSummaryData {
    /**
     * Primitive, so a response without deal_id leaves it at 0 rather than null.
     */
    @JSONField(name = "deal_id")
    private int dealId;
    @JSONField(name = "origin_deal_id")
    private String originDealId;
    /**
     * Null, not empty, when the key is absent from the response.
     */
    @JSONField(name = "summary_result")
    private List<SummaryResult> summaryResult;
    @JSONField(name = "summary_status")
    private int summaryStatus;

    @Data
    public static class SummaryResult {
        @JSONField(name = "answer_desc")
        private String answerDesc;
        @JSONField(name = "answers")
        private List<Answer> answers;
        @JSONField(name = "create_at")
        private String createAt;
        @JSONField(name = "instruction_id")
        private int instructionId;
        @JSONField(name = "name")
        private String name;
        @JSONField(name = "question_name")
        private String questionName;

        /**
         * Wraps each answer's text under the content key.
         */
        @Data
        public static class Answer {
            @JSONField(name = "content")
            private String content;
        }
    }
}
