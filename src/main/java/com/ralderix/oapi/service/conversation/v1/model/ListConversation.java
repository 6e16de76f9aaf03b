package com.ralderix.oapi.service.conversation.v1.model;

/**
 * A conversation as the list shows it; same keys as Conversation.
 */
public class ListConversation extends Conversation {
}
