package com.ralderix.oapi.service.conversation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralderix.oapi.StubTest;
import com.ralderix.oapi.core.Formdata;
import com.ralderix.oapi.core.enums.ContentType;
import com.ralderix.oapi.core.response.CommonResp;
import com.ralderix.oapi.service.Client;
import com.ralderix.oapi.service.conversation.v1.model.*;
import com.ralderix.oapi.service.conversation.v1.resource.Conversations;
import com.ralderix.utils.FileMD5Generator;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class ConversationV1Test extends StubTest {

    /**
     * Every test reaches the conversation resource through this chain on the shared client.
     */
    private static Conversations conversations() {
        return client.conversation().v1().conversations();
    }

    /**
     * Creates an audio conversation and returns the numeric id the server assigned. update and
     * readASR pass null as begin, leaving the begin time unset on the builder.
     */
    private static int create(String name, String user, int deal, String begin) throws Exception {
        return conversations().CreateConversation(CreateConversationReq.builder().name(name).type("audio")
                .openUserId(user).dealId(deal).beginTime(begin).build()).getData().getConversation().getId();
    }

    /**
     * Arguments are read in pairs: even index is the speaker's entity id, odd index the line.
     * records("s1", "hello", "c1", "hi") gives two records. An odd count makes the last i + 1 run
     * past the array and throw, so callers must pass an even number.
     */
    private static ArrayList<ChatRecord> records(String... speakersAndLines) {
        ArrayList<ChatRecord> records = new ArrayList<>();
        for (int i = 0; i < speakersAndLines.length; i += 2) {
            records.add(ChatRecord.builder().entityId(speakersAndLines[i]).content(speakersAndLines[i + 1]).build());
        }
        return records;
    }

    /** A conversation of salesman s1 with one line of his and one of a customer. */
    private static int talk() throws Exception {
        // The name "call" is what the label and event tests read back as the label name and event
        // name.
        int id = create("call", "s1", 0, "2024-05-01 10:00:00");
        // Both records go in one call in this order, so index 0 is s1's "hello" and index 1 is
        // c1's "hi" in every list read later.
        conversations().AppendDoc(AppendDocReq.builder().conversationId(id).chatRecords(records("s1", "hello", "c1", "hi")).build());
        return id;
    }

    @Test
    void createConversation() throws Exception {
        // No begin time is given here. The response still carries the new id and the name sent.
        CommonResp<CreateConversationData> resp = conversations().CreateConversation(
                CreateConversationReq.builder().name("demo").type("audio").openUserId("u1").dealId(7).build());
        assertEquals(0, resp.getCode());
        assertTrue(resp.getData().getConversation().getId() > 0);
        assertEquals("demo", resp.getData().getConversation().getName());
    }

    @Test
    void read() throws Exception {
        // Non-ASCII characters in the name check that it comes back unchanged through the JSON
        // round trip.
        int id = create("weekly 周会", "u2", 9, "2024-05-01 10:00:00");
        Conversation c = conversations().read(ReadConversationReq.builder().conversationId(id).build()).getData().getConversation();
        assertEquals("weekly 周会", c.getName());
        assertEquals("u2", c.getOpenUserId());
        assertEquals(9, c.getDealId());
        // An unknown id comes back as code 404 in the response instead of an exception, so callers
        // must check getCode.
        assertEquals(404, conversations().read(ReadConversationReq.builder().conversationId(987654).build()).getCode());
    }

    @Test
    void update() throws Exception {
        int id = create("old", "u3", 0, null);
        // customizeFields sends a map from field name to value. Here one entry, "budget" = 5, is
        // sent along with the new name.
        assertEquals(0, conversations().update(UpdateConversationReq.builder().conversationId(id).name("new")
                .customizeFields(Collections.<String, Object>singletonMap("budget", 5)).build()).getCode());
        Conversation c = conversations().read(ReadConversationReq.builder().conversationId(id).build()).getData().getConversation();
        assertEquals("new", c.getName());
        // assertEquals(int, Object) boxes 5 to Integer and uses equals, so this passes only if the
        // read map holds the number as an Integer.
        assertEquals(5, c.getCustomizeFields().get("budget"));
    }

    @Test
    void appendDoc() throws Exception {
        int id = talk();
        List<String> titles = conversations().readTodo(ReadTodoReq.builder().conversationId(id).build()).getData()
                .getTodoDetails().stream().map(TodoDetail::getTitle).collect(Collectors.toList());
        assertEquals(Arrays.asList("hello", "hi"), titles);
    }

    @Test
    void appendGroupDoc() throws Exception {
        int id = talk();
        // The group line from c2 is added after the two lines of talk().
        assertEquals(0, conversations().AppendGroupDoc(AppendGroupDocReq.builder().conversationId(id).chatRecords(records("c2", "and me")).build()).getCode());
        ReadAccountLabelData labels = conversations().readAccountLabel(ReadAccountLabelReq.builder().conversationId(id).build()).getData();
        // The first label holds every line. The third line, "and me", has order 3, so order counts
        // from 1.
        ArrayList<AccountLabelDetail> details = labels.getAccountLabelList().get(0).getAccountLabelDetailList();
        assertEquals(3, details.size());
        assertEquals("and me", details.get(2).getContent());
        assertEquals(3, details.get(2).getOrder());
    }

    @Test
    void readlist() throws Exception {
        // Three conversations for "lister" on deal 3, one per month. Then one more on deal 4 that
        // the deal filter must leave out.
        for (String begin : new String[]{"2024-01-01 09:00:00", "2024-02-01 09:00:00", "2024-03-01 09:00:00"}) {
            create("list", "lister", 3, begin);
        }
        create("other deal", "lister", 4, "2024-02-01 09:00:00");
        // Page size 2 of 3 matches gives total 3, two entries and hasMore true. Sending back its
        // page token returns the remaining one with hasMore false.
        ReadConversationListData page = conversations().readlist(ReadConversationListReq.builder().openUserId("lister").dealId(3).pageSize(2).build()).getData();
        assertEquals(3, page.getTotalCount());
        assertEquals(2, page.getConversations().size());
        assertTrue(page.isHasMore());
        ReadConversationListData next = conversations().readlist(ReadConversationListReq.builder().openUserId("lister").dealId(3).pageSize(2)
                .pageToken(page.getPageToken()).build()).getData();
        assertEquals(1, next.getConversations().size());
        assertFalse(next.isHasMore());
        // Without dealId both deals count. The window from 15 January to 15 February holds the two
        // conversations of 1 February (deals 3 and 4), giving 2. Begin and end use the two
        // different accepted time forms in one request.
        ReadConversationListData feb = conversations().readlist(ReadConversationListReq.builder().openUserId("lister")
                .beginTime("2024-01-15 00:00:00").endTime("2024-02-15T00:00:00+08:00").build()).getData();
        assertEquals(2, feb.getTotalCount());
    }

    @Test
    void readASR() throws Exception {
        int id = create("asr", "u4", 0, null);
        // The ASR data echoes the conversation id and the "audio" type that create() sets.
        ReadASRData asr = conversations().readASR(ReadASRReq.builder().conversationId(id).build()).getData();
        assertEquals(id, asr.getConversationId());
        assertEquals("audio", asr.getConversationType());
    }

    @Test
    void readAccountLabel() throws Exception {
        int id = talk();
        // For a talk() conversation the label data is complete. Its first label is named after the
        // conversation, and its first detail is s1's line.
        ReadAccountLabelData labels = conversations().readAccountLabel(ReadAccountLabelReq.builder().conversationId(id).build()).getData();
        assertTrue(labels.isComplete());
        assertEquals("call", labels.getAccountLabelList().get(0).getAccountLabelName());
        assertEquals("hello", labels.getAccountLabelList().get(0).getAccountLabelDetailList().get(0).getContent());
    }

    @Test
    void readTodo() throws Exception {
        int id = talk();
        ReadTodoData todos = conversations().readTodo(ReadTodoReq.builder().conversationId(id).build()).getData();
        assertEquals(id, todos.getConverastionId());
        assertEquals("hi", todos.getTodoDetails().get(1).getKeywords().get(0).getSentence());
    }

    @Test
    void readConversationEvent() throws Exception {
        int id = talk();
        // The first event carries the conversation's name, and its detail list holds the lines in
        // append order.
        EventData event = conversations().readConversationEvent(ReadConversationEventReq.builder().conversationId(id).build())
                .getData().getEventData().get(0);
        assertEquals("call", event.getEventName());
        assertEquals("hi", event.getEventDetailList().get(1).getContent());
    }

    @Test
    void readDimension() throws Exception {
        int id = talk();
        // One more customer line gives 1 salesman and 2 customer sentences. The salesman's share,
        // 1 of 3 or 33.3 per cent, is returned as the string "33".
        conversations().AppendDoc(AppendDocReq.builder().conversationId(id).chatRecords(records("c1", "bye")).build());
        ReadDimensionData d = conversations().readDimension(ReadDimensionReq.builder().conversationId(id).build()).getData();
        assertEquals(1, d.getWorkTimeSaleSentenceCount());
        assertEquals(2, d.getWorkTimeCustomerSentenceCount());
        assertEquals("33", d.getSalesmanPercent());
    }

    @Test
    void readEventItem() throws Exception {
        int id = talk();
        // No filter is set, so events of every conversation on the server come back. The list must
        // contain one whose id is the new conversation's id as decimal text.
        List<String> ids = conversations().readEventItem(ReadEventItemReq.builder().build()).getData()
                .getEvents().stream().map(EventData::getEventId).collect(Collectors.toList());
        assertTrue(ids.contains(String.valueOf(id)));
    }

    @Test
    void readCustomerfields() throws Exception {
        int id = create("fields", "u5", 0, null);
        // Setting a custom field through update makes its name appear in the customer field list,
        // which is read without any conversation filter.
        conversations().update(UpdateConversationReq.builder().conversationId(id)
                .customizeFields(Collections.<String, Object>singletonMap("region", "north")).build());
        assertTrue(conversations().readCustomerfields(ReadCustomerFieldsReq.builder().build()).getData().getCustomerFields().contains("region"));
    }

    @Test
    void readConversationScore() throws Exception {
        int id = talk();
        // A talk() conversation's first score result is 50 out of a total of 100.
        ReadConversationScoreData.ScoreResult score = conversations().readConversationScore(
                ReadConversationScoreReq.builder().conversationId(id).build()).getData().getScoreResults().get(0);
        assertEquals(50.0, score.getScore());
        assertEquals(100.0, score.getTotalScore());
    }

    @Test
    void readConversationSummary() throws Exception {
        int id = talk();
        // Status 1 comes with results. The first answer's content is s1's line, and the second
        // answer's context starts with c1's line.
        ReadConversationSummaryData summary = conversations().readConversationSummary(ReadConversationSummaryReq.builder().conversationId(id).build()).getData();
        List<ReadConversationSummaryData.SummaryResult.Answer> answers = summary.getSummaryResult().get(0).getAnswers();
        assertEquals(1, summary.getSummaryStatus());
        assertEquals("hello", answers.get(0).getContent());
        assertEquals("hi", answers.get(1).getContext().get(0).getContent());
    }

    @Test
    void uploadfile() throws Exception {
        // The temporary file holds four bytes. Their MD5 goes in the "uniq_token" field next to
        // the file part.
        File audio = File.createTempFile("call", ".wav");
        Files.write(audio.toPath(), new byte[]{1, 2, 3, 4});
        // A second client is built with the multipart content type because the shared client keeps
        // its default. uploadfile takes the token as its second argument.
        Client multipart = Client.builder("test-token").openBaseUrl(baseUrl()).contentType(ContentType.MUTIPART_FORMDATA).build();
        Formdata form = new Formdata();
        form.addField("uniq_token", FileMD5Generator.generateMD5ByPath(audio.getPath()));
        form.addField("file", audio);
        CommonResp<FilesData> resp = multipart.conversation().v1().files().uploadfile(form, "test-token");
        assertEquals(0, resp.getCode());
        assertNotNull(resp.getData().getFileToken());
        // The returned file token alone, with no type or user, is enough to create a conversation.
        assertEquals(0, conversations().CreateConversation(CreateConversationReq.builder().name("file").fileToken(resp.getData().getFileToken()).build()).getCode());
    }
}
