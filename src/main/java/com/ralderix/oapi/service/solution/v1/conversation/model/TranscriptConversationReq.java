/*
 * Builder-built request carrying a conversation's metadata and its transcript as a list of
 * records, each holding one participant's content and start time.
 */
package com.ralderix.oapi.service.solution.v1.conversation.model;

import java.util.List;

import lombok.Builder;
import lombok.Data;
import lombok.Getter;
import lombok.ToString;

@Builder
@Getter
public class TranscriptConversationReq {
    private String originConvId;

    private String name;

    private String beginTime;

    private String originUserId;

    private String originDealId;

    private String originAccountId;

    private List<TranscriptRecord> transcriptRecords;

    @Builder
    @ToString
    @Data
    public static class TranscriptRecord {

        String name;

        /**
         * entity_id
         */
        private String entityId;

        /**
         * entity_type 参与者类型
         */
        private String entityType;

        private String content;

        /**
         * Kept as a float, while the conversation-level beginTime is a string.
         */
        private float beginTime;

    }


}
