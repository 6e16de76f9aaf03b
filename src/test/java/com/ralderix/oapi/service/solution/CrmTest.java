/*
 * Exercises the CRM endpoints of solution v1: accounts, contacts and deals, each identified by an
 * origin id the caller chooses. The helpers write through the update calls: UpdateAccount and
 * UpdateContact create records that did not exist yet, and dl creates a deal with type 2, amount
 * 99.5, stage 3 and owner s1. Several tests then send a partial update and check that fields left
 * out keep their earlier values. The server keeps records across the class's tests, so every test
 * uses its own ids.
 */
package com.ralderix.oapi.service.solution;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ralderix.oapi.StubTest;
import com.ralderix.oapi.service.conversation.v1.model.ChatRecord;
import com.ralderix.oapi.service.solution.v1.conversation.model.ChatRecords;
import com.ralderix.oapi.service.solution.v1.conversation.model.ImConversationReq;
import com.ralderix.oapi.service.solution.v1.crm.model.*;
import com.ralderix.oapi.service.solution.v1.crm.resource.Contact;
import com.ralderix.oapi.service.solution.v1.crm.resource.Deals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class CrmTest extends StubTest {

    /**
     * Written out in full because the wildcard-imported model package also has an Account class,
     * which dl() uses as a builder.
     */
    private static com.ralderix.oapi.service.solution.v1.crm.resource.Account accounts() {
        return client.solution().v1().account();
    }

    private static Contact contacts() {
        return client.solution().v1().contact();
    }

    private static Deals deals() {
        return client.solution().v1().deals();
    }

    private static void account(String id, String name) throws Exception {
        // UpdateAccount on an unknown origin id creates the account. The follow-up owner s1 is
        // what the read tests check.
        accounts().UpdateAccount(UpdateAccountReq.builder().originAccountId(id).name(name).originFollowUpBy("s1").build());
    }

    private static void contact(String id, String name) throws Exception {
        contacts().UpdateContact(UpdateContactReq.builder().originContactId(id).name(name).tel("555").build());
    }

    private static void deal(String id, String name) throws Exception {
        // The fixed type, amount, stage and owner are the values readDeal and updateDeal read
        // back. The helper fails the test at once if the deal is not accepted.
        assertEquals(0, deals().dl(DealsReq.builder().originDealId(id).name(name).type(2).amount(99.5).dealStage(3).originOwnerId("s1").build()).getCode());
    }

    private static ReadDealData readDeal(String id) throws Exception {
        return deals().ReadDeal(ReadDealReq.builder().originDealId(id).build()).getData();
    }

    @Test
    void readAccount() throws Exception {
        account("acc-1", "Acme");
        ReadAccountData a = accounts().ReadAccount(ReadAccountReq.builder().originAccountId("acc-1").build()).getData();
        assertEquals("Acme", a.getName());
        assertEquals("s1", a.getOriginFollowUpBy());
    }

    @Test
    void updateAccount() throws Exception {
        account("acc-2", "Old");
        // Only name and one custom field are sent. The follow-up owner s1 from the first write is
        // still there on the read that follows.
        assertEquals(0, accounts().UpdateAccount(UpdateAccountReq.builder().originAccountId("acc-2").name("New")
                .customizeFields(Collections.<String, Object>singletonMap("tier", "gold")).build()).getCode());
        ReadAccountData a = accounts().ReadAccount(ReadAccountReq.builder().originAccountId("acc-2").build()).getData();
        assertEquals("New", a.getName());
        assertEquals("s1", a.getOriginFollowUpBy());
        assertEquals("gold", a.getCustomizeFields().get("tier"));
    }

    @Test
    void accountBindContact() throws Exception {
        account("acc-3", "Bindco");
        contact("con-3", "Cleo");
        // The account id goes both as the first argument and in the body. The second bind leaves
        // it out of the body and still adds a contact, so the argument alone names the account.
        assertEquals(0, accounts().BindContact("acc-3", AccountBindContactReq.builder().originAccountId("acc-3").originContactId("con-3").build()).getCode());
        assertEquals("Cleo", accounts().ReadAccountContacts(ReadAccountContactsReq.builder().originAccountId("acc-3").build()).getData().getContacts().get(0).getName());
        contact("con-3b", "Dora");
        assertEquals(0, accounts().BindContact("acc-3", AccountBindContactReq.builder().originContactId("con-3b").build()).getCode());
        assertEquals(2, accounts().ReadAccountContacts(ReadAccountContactsReq.builder().originAccountId("acc-3").build()).getData().getContacts().size());
    }

    @Test
    void readAccountContacts() throws Exception {
        account("acc-4", "Listco");
        for (String id : new String[]{"con-4a", "con-4b"}) {
            contact(id, "name " + id);
            accounts().BindContact("acc-4", AccountBindContactReq.builder().originAccountId("acc-4").originContactId(id).build());
        }
        ReadAccountContactsData data = accounts().ReadAccountContacts(ReadAccountContactsReq.builder().originAccountId("acc-4").build()).getData();
        // Contacts come back in the order they were bound.
        assertEquals(java.util.Arrays.asList("name con-4a", "name con-4b"), data.getContacts().stream().map(ReadContactData::getName).collect(Collectors.toList()));
    }

    @Test
    void readContact() throws Exception {
        contact("con-5", "Dora");
        ReadContactData c = contacts().ReadContact(ReadContactReq.builder().originContactId("con-5").build()).getData();
        assertEquals("Dora", c.getName());
        assertEquals("555", c.getTel());
    }

    @Test
    void updateContact() throws Exception {
        contact("con-6", "Eve");
        // Only email and position are sent. The name "Eve" from the first write is kept.
        assertEquals(0, contacts().UpdateContact(UpdateContactReq.builder().originContactId("con-6").email("eve@example.org").position("CTO").build()).getCode());
        ReadContactData c = contacts().ReadContact(ReadContactReq.builder().originContactId("con-6").build()).getData();
        assertEquals("Eve", c.getName());
        assertEquals("CTO", c.getPosition());
    }

    @Test
    void dl() throws Exception {
        // This Account builder uses origin_account_id. Embedding it in the deal links the deal to
        // acc-7 and creates the account with its name, as the reads below show.
        Account account = Account.builder().origin_account_id("acc-7").name("Dealco").build();
        assertEquals(0, deals().dl(DealsReq.builder().originDealId("deal-7").name("Big").account(account).build()).getCode());
        assertEquals("acc-7", readDeal("deal-7").getOriginAccountId());
        assertEquals("Dealco", accounts().ReadAccount(ReadAccountReq.builder().originAccountId("acc-7").build()).getData().getName());
    }

    @Test
    void readDeal() throws Exception {
        deal("deal-8", "Renewal");
        ReadDealData d = readDeal("deal-8");
        assertEquals("Renewal", d.getName());
        assertEquals(2, d.getType());
        // The amount is a double, so 99.5 is compared as a double.
        assertEquals(99.5, d.getAmount());
        assertEquals(3, d.getDealStage());
        assertEquals("s1", d.getOriginOwnerId());
    }

    @Test
    void readDealSummary() throws Exception {
        deal("deal-9", "Upsell");
        for (String id : new String[]{"ds-1", "ds-2"}) {
            // Two IM conversations on deal-9, each with one s1 line. In the deal summary the
            // second answer is the line of ds-2, the second conversation pushed.
            ArrayList<ChatRecord> lines = new ArrayList<>(Collections.singletonList(ChatRecord.builder().entityId("s1").content("line of " + id).build()));
            client.solution().v1().imConversation().con(ImConversationReq.builder().originConvId(id).name(id).beginTime("2024-05-01 10:00:00")
                    .originUserId("s1").originDealId("deal-9").chatRecords(ChatRecords.builder().chatRecord(lines).build()).build());
        }
        ReadDealSummaryData summary = deals().ReadDealSummary(ReadDealSummaryReq.builder().originDealId("deal-9").build()).getData();
        assertEquals("deal-9", summary.getOriginDealId());
        assertEquals("line of ds-2", summary.getSummaryResult().get(0).getAnswers().get(1).getContent());
    }

    @Test
    void updateDeal() throws Exception {
        deal("deal-10", "Draft");
        // amount(10) is read back as 10.0. The type, not sent in this update, stays 2.
        assertEquals(0, deals().UpdateDeal(UpdateDealReq.builder().originDealId("deal-10").name("Final").amount(10).dealStage(4).build()).getCode());
        ReadDealData d = readDeal("deal-10");
        assertEquals("Final", d.getName());
        assertEquals(10.0, d.getAmount());
        assertEquals(2, d.getType());
    }

    @Test
    void dealBindContact() throws Exception {
        deal("deal-11", "Bound");
        contact("con-11", "Finn");
        // Only the response code of the deal-contact bind is checked.
        assertEquals(0, deals().BindContact(DealBindContactReq.builder().originDealId("deal-11").originContactId("con-11").build()).getCode());
    }
}
