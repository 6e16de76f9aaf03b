/*
 * Reply data that carries the token of an uploaded chat record file.
 */
package com.ralderix.oapi.service.conversation.v1.model;

import com.alibaba.fastjson2.annotation.JSONField;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@NoArgsConstructor
@EqualsAndHashCode
public class UploadChatRecordData {

    /**
     * The field is spelled fileFoken, so its accessors use that spelling, while JSON still binds
     * it to file_token.
     */
    @JSONField(name = "file_token")
    private String fileFoken;

}
