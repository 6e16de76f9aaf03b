/*
 * Forms a linked chain of label names in which each node nests the next, ending where
 * accountLabelParentTree is null.
 */
package com.ralderix.oapi.service.conversation.v1.model;

import com.alibaba.fastjson2.annotation.JSONField;

import lombok.Data;

@Data
public class AccountLabelParentTree {

    @JSONField(name = "account_label_name")
    private String accountLabelName;

    @JSONField(name = "account_label_parent_tree")
    private AccountLabelParentTree accountLabelParentTree;
}
