/*
 * Mutable holder with Lombok getters and setters that binds the file_token JSON key to fileToken
 * through fastjson2.
 */
package com.ralderix.oapi.service.conversation.v1.model;

import com.alibaba.fastjson2.annotation.JSONField;

import lombok.Data;

@Data
public class UploadTranscriptRecordData {

    @JSONField(name = "file_token")
    private String fileToken;
}
