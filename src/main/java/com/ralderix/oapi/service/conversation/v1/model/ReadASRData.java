package com.ralderix.oapi.service.conversation.v1.model;

import com.ralderix.oapi.service.solution.v1.conversation.model.ReadConversationASRData;

/**
 * Same keys as the solution reply: conversation_type, asr_file_url, conversation_id.
 */
public class ReadASRData extends ReadConversationASRData {
}
