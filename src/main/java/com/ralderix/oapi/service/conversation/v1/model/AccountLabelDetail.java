/*
 * Maps one labelled passage from JSON to Java fields through the fastjson2 key names, with Lombok
 * @Data supplying accessors, equals, hashCode and toString.
 */
package com.ralderix.oapi.service.conversation.v1.model;

import com.alibaba.fastjson2.annotation.JSONField;

import java.util.ArrayList;

import lombok.Data;

@Data
public class AccountLabelDetail {
    @JSONField(name = "begin_time")
    private int beginTime;

    @JSONField(name = "end_time")
    private int endTime;

    @JSONField(name = "content")
    private String content;

    @JSONField(name = "speaker_id")
    private int speakerId;

    @JSONField(name = "speaker_type")
    private String speakerType;

    @JSONField(name = "speaker_name")
    private String speakerName;

    @JSONField(name = "order")
    private int order;

    /**
     * Keywords for this passage; stays null when the JSON has no keywords key.
     */
    @JSONField(name = "keywords")
    private ArrayList<LabelKeyword> keywords;
}
