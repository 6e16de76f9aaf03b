package com.ralderix.oapi.service.conversation.v1.model;

import com.alibaba.fastjson2.annotation.JSONField;

import java.util.ArrayList;

import lombok.Data;

/**
 * One event; its details have the keys of an account label detail.
 */
@Data
public class EventData {
    /** 事件id */
    @JSONField(name = "event_id")
    private String eventId;
    /** 事件名称 */
    @JSONField(name = "event_name")
    private String eventName;
    /** 事件明细 */
    @JSONField(name = "event_detail_list")
    private ArrayList<AccountLabelDetail> eventDetailList;
}
