/*
 * Groups the version-1 conversation resources, conversations and files, each built once from one
 * config. The accessors return those instances rather than new ones.
 */
package com.ralderix.oapi.service.conversation.v1;

import com.ralderix.oapi.core.Config;
import com.ralderix.oapi.service.conversation.v1.resource.Conversations;
import com.ralderix.oapi.service.conversation.v1.resource.Files;

public class V1 {
    private final Conversations conversations;
    private final Files files;

    /**
     * Both resources get the same config and are created once here.
     */
    public V1(Config config) {
        this.conversations = new Conversations(config);
        this.files = new Files(config);
    }

    /**
     * Returns the instance made in the constructor, so every caller shares it.
     */
    public Conversations conversations() {
        return conversations;
    }

    public Files files() {
        return files;
    }
}
