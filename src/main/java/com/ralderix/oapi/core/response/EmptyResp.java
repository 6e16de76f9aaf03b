/*
 * Built directly from the parsed code and msg by endpoints whose reply data is dropped, such as
 * user dimission and solution conversations.
 */
package com.ralderix.oapi.core.response;

import com.alibaba.fastjson2.annotation.JSONField;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Reply without data: only code and msg.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class EmptyResp {
    @JSONField(name = "code")
    private int code;
    @JSONField(name = "msg")
    private String msg;
}
