package com.ralderix.oapi.service.conversation.v1.model;

import com.alibaba.fastjson2.annotation.JSONField;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * One sentence found by a to-do keyword match, with its speaker's id and type. The speaker type is
 * a free-form String, and speakerId defaults to 0 if the key is absent.
 */
@Getter
@Setter
@ToString
@NoArgsConstructor
@EqualsAndHashCode
public class TodoKeyword {
    /**
     * 说话人ID
     */
    @JSONField(name = "speaker_id")
    private int speakerId;
    /**
     * 话术句子
     */
    @JSONField(name = "sentence")
    private String sentence;
    /**
     * 说话人类型
     */
    @JSONField(name = "speaker_type")
    private String speakerType;
}
