package com.ralderix.oapi.service.conversation.v1.model;

import com.alibaba.fastjson2.annotation.JSONField;

import java.util.ArrayList;

import lombok.Data;

@Data
public class ReadEventItemData {
    /** 事件列表, each with its id and name */
    @JSONField(name = "events")
    private ArrayList<EventData> events;
}
