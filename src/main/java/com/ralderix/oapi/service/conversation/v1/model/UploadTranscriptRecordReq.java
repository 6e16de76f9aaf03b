/*
 * Request body for uploading transcript records, built with Lombok builders and serialized by
 * fastjson2 under snake_case keys; it has fields for both an inline record list and a records URL.
 */
package com.ralderix.oapi.service.conversation.v1.model;

import com.alibaba.fastjson2.annotation.JSONField;

import java.util.List;

import lombok.Builder;
import lombok.Getter;

@Getter
@Builder
public class UploadTranscriptRecordReq {
    @JSONField(name = "uniq_token")
    private String uniqToken;
    @JSONField(name = "transcript_records")
    private List<TranscriptRecord> transcriptRecords;
    @JSONField(name = "transcript_records_url")
    private String transcriptRecordsUrl;

    /**
     * One transcript segment, giving the entity it belongs to, its text and its time span.
     */
    @Builder
    @Getter
    public static class TranscriptRecord {
        @JSONField(name = "entity_id")
        private String entityId;
        @JSONField(name = "entity_type")
        private String entityType;
        @JSONField(name = "content")
        private String content;
        /**
         * These are primitive floats, so they are 0 when the builder leaves them unset.
         */
        @JSONField(name = "begin_time")
        private float beginTime;
        @JSONField(name = "end_time")
        private float endTime;

    }
}
