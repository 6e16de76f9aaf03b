package com.ralderix.oapi.service.solution.v1.conversation.model;

import com.alibaba.fastjson2.annotation.JSONField;

import java.util.List;

import lombok.Data;

@Data
public class ReadConversationTodosData {

    @JSONField(name = "conversation_id")
    private int conversationId;

    @JSONField(name = "todo_details")
    private List<TodoDetail> todoDetails;

    @Data
    public static class TodoDetail {

        @JSONField(name = "id")
        private int id;

        @JSONField(name = "title")
        private String title;

        /**
         * Stored as the raw string with no date parsing.
         */
        @JSONField(name = "todo_time")
        private String todoTime;

        @JSONField(name = "status")
        private String status;

        @JSONField(name = "keywords")
        private List<Keyword> keywords;
    }

    @Data
    public static class Keyword {

        @JSONField(name = "speaker_id")
        private int speakerId;

        @JSONField(name = "sentence")
        private String sentence;

        @JSONField(name = "speaker_type")
        private String speakerType;
    }
}
