/*
 * Holds the decoded account-label result for one conversation: fastjson2 maps the snake_case JSON
 * keys onto these fields, and Lombok supplies the accessors.
 */
package com.ralderix.oapi.service.conversation.v1.model;

import com.alibaba.fastjson2.annotation.JSONField;

import java.util.ArrayList;

import lombok.Data;

@Data
public class ReadAccountLabelData {

    /** 对话ID */
    @JSONField(name = "conversation_id")
    private int conversationId;

    /** 是否分析完成 */
    @JSONField(name = "is_complete")
    private boolean complete;

    /** 账户标签列表 */
    @JSONField(name = "account_label_list")
    private ArrayList<AccountLabelList> accountLabelList;
}
