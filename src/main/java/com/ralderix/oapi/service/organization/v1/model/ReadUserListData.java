package com.ralderix.oapi.service.organization.v1.model;

import com.alibaba.fastjson2.annotation.JSONField;

import java.util.ArrayList;

import lombok.Data;

@Data
public class ReadUserListData {
    /**
     * null when the reply has no users key.
     */
    @JSONField(name = "users")
    private ArrayList<User> users;
}
