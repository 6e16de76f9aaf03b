/*
 * Builds one V1 from the config on construction; v1() returns that same instance on every call.
 */
package com.ralderix.oapi.service.conversation;

import com.ralderix.oapi.core.Config;
import com.ralderix.oapi.service.conversation.v1.V1;

/**
 * 会话
 */
public class ConversationService {
    private final V1 v1;

    public ConversationService(Config config) {
        this.v1 = new V1(config);
    }

    public V1 v1() {
        return v1;
    }
}
