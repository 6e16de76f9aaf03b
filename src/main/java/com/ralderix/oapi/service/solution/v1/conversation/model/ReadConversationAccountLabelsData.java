package com.ralderix.oapi.service.solution.v1.conversation.model;

import com.alibaba.fastjson2.annotation.JSONField;

import java.util.List;

import lombok.Data;

/**
 * ReadConversationAccountLabelsData
 *
 */
@Data
public class ReadConversationAccountLabelsData {
    /**
    * conversation_id
    */
    @JSONField(name = "conversation_id")
    private int conversationId;

    /**
    * 是否完整
    */
    @JSONField(name = "is_complete")
    private boolean isComplete;

    /**
    * v2算法标签列表
    */
    @JSONField(name = "account_label_list")
    private List<AccountLabel> accountLabelList;

    /**
    * AccountLabel
    */
    @Data
    public static class AccountLabel {
        /**
        * 算法标签值
        */
        @JSONField(name = "v2_tag_value")
        private String v2TagValue;

        /**
        * 算法标签名
        */
        @JSONField(name = "v2_tag_name")
        private String v2TagName;

        /**
        * v2算法标签详情
        */
        @JSONField(name = "account_label_detail_list")
        private List<AccountLabelDetail> accountLabelDetailList;
    }

    /**
    * AccountLabelDetail
    */
    @Data
    public static class AccountLabelDetail {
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
        * 谁说话
        */
        @JSONField(name = "speaker_type")
        private String speakerType;

        /**
        * 说话人
        */
        @JSONField(name = "speaker_name")
        private String speakerName;

        /**
        * 排序
        */
        @JSONField(name = "order")
        private int order;

        /**
        * 高亮关键词列表
        */
        @JSONField(name = "keywords")
        private List<Keyword> keywords;
    }

    /**
    * Keyword
    */
    @Data
    public static class Keyword {
        /**
        * 关键词起始位置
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
