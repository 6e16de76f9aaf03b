/*
 * Holds one account label, its v2 tag name and value, and its passages, read from snake_case JSON
 * keys through fastjson2.
 */
package com.ralderix.oapi.service.conversation.v1.model;

import com.alibaba.fastjson2.annotation.JSONField;

import java.util.ArrayList;

import lombok.Data;

@Data
public class AccountLabelList {

    @JSONField(name = "account_label_name")
    private String accountLabelName;
    @JSONField(name = "v2_tag_value")
    private String v2TagValue;
    @JSONField(name = "v2_tag_name")
    private String v2TagName;
    /**
     * First node of the nested ancestor chain, each node holding a name and its own parent.
     */
    @JSONField(name = "account_label_parent_tree")
    private AccountLabelParentTree accountLabelParentTree;
    @JSONField(name = "account_label_detail_list")
    private ArrayList<AccountLabelDetail> accountLabelDetailList;
}
