/*
 * Groups nine version 1 resource objects from the conversation, CRM and organization packages
 * behind one object. The constructor creates each one eagerly from the same Config. Each accessor
 * only returns its stored field and creates nothing, so repeated calls to one accessor always give
 * the same instance. Nothing here calls the resources; callers reach them through these accessors
 * and use them directly.
 */
package com.ralderix.oapi.service.solution.v1;

import com.ralderix.oapi.core.Config;
import com.ralderix.oapi.service.solution.v1.conversation.resource.AudioConversation;
import com.ralderix.oapi.service.solution.v1.conversation.resource.Conversations;
import com.ralderix.oapi.service.solution.v1.conversation.resource.ImConversation;
import com.ralderix.oapi.service.solution.v1.conversation.resource.TranscriptConversation;
import com.ralderix.oapi.service.solution.v1.crm.resource.Account;
import com.ralderix.oapi.service.solution.v1.crm.resource.Contact;
import com.ralderix.oapi.service.solution.v1.crm.resource.Deals;
import com.ralderix.oapi.service.solution.v1.organization.resource.Department;
import com.ralderix.oapi.service.solution.v1.organization.resource.User;

public class V1 {
    private final AudioConversation audioConversation;
    private final  Conversations  conversations;
    private final  ImConversation imConversation;
    private final TranscriptConversation transcriptConversation;
    private final Account account;
    private final Contact contact;
    private final Deals deals;
    private final Department department;
    private final User user;

    /**
     * Passes one Config reference to all nine constructors, so every resource receives the same
     * settings object; if any constructor throws, no V1 is built.
     */
    public V1(Config config) {
        this.audioConversation = new AudioConversation(config);
        this.conversations = new Conversations(config);
        this.imConversation = new ImConversation(config);
        this.transcriptConversation = new TranscriptConversation(config);
        this.account = new Account(config);
        this.contact = new Contact(config);
        this.deals = new Deals(config);
        this.department = new Department(config);
        this.user = new User(config);
    }

    /**
     * Each accessor below returns a final field set once in the constructor and never yields a
     * different instance.
     */
    public AudioConversation audioConversation (){
        return audioConversation;
    }
    public Conversations conversations(){
        return conversations;
    }
    public ImConversation imConversation(){
        return  imConversation;
    }
    public TranscriptConversation transcriptConversation(){
        return  transcriptConversation;
    }

    public Account account(){
        return account;
    }
    public Contact contact(){
        return  contact;
    }
    public Deals deals(){
        return  deals;
    }
    public Department department(){
        return department;
    }
    public User user(){
        return  user;
    }

}
