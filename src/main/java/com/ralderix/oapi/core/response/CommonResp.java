/*
 * Generic over the data type: resources parse into it through a TypeReference, such as
 * CommonResp<User>, so data arrives as that model.
 */
package com.ralderix.oapi.core.response;

import com.alibaba.fastjson2.annotation.JSONField;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Reply envelope {"code":..,"msg":..,"data":..}; code 0 means success.
 */
@Data
@NoArgsConstructor
public class CommonResp<T> {
    @JSONField(name = "code")
    private int code;
    @JSONField(name = "msg")
    private String msg;
    @JSONField(name = "data")
    private T data;
}
