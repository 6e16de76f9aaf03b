/*
 * Builds a client from an app access token. The builder collects an optional base URL and content
 * type, and build() copies them and the token into a new Config. It then sets up the logger from
 * that Config and hands the same Config to the conversation, organization and solution services.
 * All three services therefore share one set of settings. Each service is created once in the
 * constructor, and the accessors return those instances.
 */
package com.ralderix.oapi.service;

import com.ralderix.oapi.core.Config;
import com.ralderix.oapi.core.LoggerProxy;
import com.ralderix.oapi.core.enums.BaseUrl;
import com.ralderix.oapi.core.enums.ContentType;
import com.ralderix.oapi.service.conversation.ConversationService;
import com.ralderix.oapi.service.organization.OrganizationService;
import com.ralderix.oapi.service.solution.SolutionService;

/**
 * The library's entry point: Client.builder(token).openBaseUrl(url).build() makes one Config and
 * the three services on it.
 */
public class Client {
    private final ConversationService conversation;
    private final OrganizationService organization;
    private final SolutionService solution;

    private Client(Config config) {
        this.conversation = new ConversationService(config);
        this.organization = new OrganizationService(config);
        this.solution = new SolutionService(config);
    }

    /**
     * The token is required up front; base URL and content type may be left at their defaults.
     */
    public static Builder builder(String appAccessToken) {
        return new Builder(appAccessToken);
    }

    public ConversationService conversation() {
        return conversation;
    }

    public OrganizationService organization() {
        return organization;
    }

    public SolutionService solution() {
        return solution;
    }

    public static class Builder {
        private final String appAccessToken;
        /**
         * Defaults that stay in effect when the matching setter is never called.
         */
        private String openBaseUrl = BaseUrl.MGVOpen.getUrl();
        private ContentType contentType = ContentType.APPLICATION_JSON;

        private Builder(String appAccessToken) {
            this.appAccessToken = appAccessToken;
        }

        /**
         * 开放平台地址; BaseUrl.MGVOpen when not given.
         */
        public Builder openBaseUrl(String openBaseUrl) {
            this.openBaseUrl = openBaseUrl;
            return this;
        }

        /**
         * 媒体类型; application/json when not given.
         */
        public Builder contentType(ContentType contentType) {
            this.contentType = contentType;
            return this;
        }

        /**
         * Each call makes a fresh Config, so two builds give clients with separate configs, and
         * later builder changes do not reach an already built client.
         */
        public Client build() {
            Config config = new Config();
            config.setAppAccessToken(appAccessToken);
            config.setBaseUrl(openBaseUrl);
            // Config keeps the media type in its string form, for example application/json.
            config.setContentType(contentType.getContentType());
            // The logger is created from the filled config before any service is built on it.
            LoggerProxy.newLogger(config);
            return new Client(config);
        }
    }
}
