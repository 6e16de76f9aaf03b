package com.ralderix.oapi.service.conversation.v1.model;

import com.ralderix.oapi.service.solution.v1.conversation.model.ReadConversationAccountLabelsData;

/**
 * Highlighted keyword: begin_pos, end_pos and word, as in the solution reply.
 */
public class LabelKeyword extends ReadConversationAccountLabelsData.Keyword {
}
