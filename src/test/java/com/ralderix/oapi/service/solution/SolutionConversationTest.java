/*
 * Exercises the solution v1 conversation endpoints. Conversations are pushed under an origin id
 * the caller chooses, as audio by local file or URL, as IM chat or as a transcript, and then read
 * back by that id. im() pushes an IM conversation with two timed lines and asserts it was
 * accepted, and read() fetches one conversation by origin id. Most read tests push with im()
 * inline and check what the server derives from its two lines. The server keeps data across the
 * class's tests, so every test uses its own origin ids.
 */
package com.ralderix.oapi.service.solution;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralderix.oapi.StubTest;
import com.ralderix.oapi.service.Client;
import com.ralderix.oapi.service.conversation.v1.model.ChatRecord;
import com.ralderix.oapi.service.solution.v1.conversation.model.*;
import com.ralderix.oapi.service.solution.v1.conversation.resource.Conversations;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

class SolutionConversationTest extends StubTest {

    private static Conversations conversations() {
        return client.solution().v1().conversations();
    }

    /** An IM conversation of salesman s1 with one line of his and one of a customer. */
    private static String im(String originId, String user, String deal, String begin) throws Exception {
        // s1 is the salesman ("Sam") and c1 the customer ("Cleo"), with begin timestamps 10 and
        // 20. Later tests read the 20 back as the second line's begin time.
        ArrayList<ChatRecord> lines = new ArrayList<>(Arrays.asList(
                ChatRecord.builder().entityId("s1").name("Sam").content("hello").beginTimestamp(10).build(),
                ChatRecord.builder().entityId("c1").name("Cleo").content("hi").beginTimestamp(20).build()));
        // The assertion sits in the helper, so a refused push stops the calling test here instead
        // of at a later read.
        assertEquals(0, client.solution().v1().imConversation().con(ImConversationReq.builder().originConvId(originId).name("chat " + originId)
                .beginTime(begin).originUserId(user).originDealId(deal).chatRecords(ChatRecords.builder().chatRecord(lines).build()).build()).getCode());
        return originId;
    }

    private static String im(String originId) throws Exception {
        // Short form: salesman s1, no deal, fixed begin time.
        return im(originId, "s1", null, "2024-05-01 10:00:00");
    }

    private static ReadConversationListData.Conversation read(String originId) throws Exception {
        // The single read returns the same Conversation type used for list entries.
        return conversations().ReadConversation(ReadConversationReq.builder().originConversationId(originId).build()).getData().getConversation();
    }

    @Test
    void audioConversationWithLocalFile() throws Exception {
        File audio = File.createTempFile("call", ".wav");
        Files.write(audio.toPath(), new byte[]{9, 8, 7});
        // con gets the path of a local three-byte file. The conversation is stored with type
        // "audio".
        assertEquals(0, client.solution().v1().audioConversation().con(AudioConversionReq.builder().originConvId("a-file").name("uploaded")
                .beginTime("2024-05-01 10:00:00").originUserId("s1").filePath(audio.getPath()).build()).getCode());
        assertEquals("audio", read("a-file").getType());
        // A client built with a null token still works when the token is passed to con as its
        // second argument.
        Client tokenless = Client.builder(null).openBaseUrl(baseUrl()).build();
        assertEquals(0, tokenless.solution().v1().audioConversation().con(AudioConversionReq.builder().originConvId("a-file-2").name("uploaded")
                .beginTime("2024-05-01 10:00:00").originUserId("s1").filePath(audio.getPath()).build(), "test-token").getCode());
    }

    @Test
    void audioConversationWithFileUrl() throws Exception {
        // The begin time is in ISO form and the end time in the space-separated form. A file URL
        // takes the place of a local file.
        assertEquals(0, client.solution().v1().audioConversation().con(AudioConversionReq.builder().originConvId("a-url").name("linked")
                .beginTime("2024-05-01T10:00:00+08:00").endTime("2024-05-01 11:00:00").originUserId("s1").fileUrl("http://127.0.0.1/a.wav").build()).getCode());
        assertEquals("linked", read("a-url").getName());
    }

    @Test
    void imConversation() throws Exception {
        im("im-1");
        ReadConversationListData.Conversation c = read("im-1");
        assertEquals("im", c.getType());
        // One sentence is counted for each side: s1's "hello" as salesman and c1's "hi" as
        // customer.
        assertEquals(1, c.getSalesmanSentenceCount());
        assertEquals(1, c.getCustomerSentenceCount());
    }

    @Test
    void transcriptConversation() throws Exception {
        // Transcript records carry speaker and content. The line shows up as the first detail of
        // the first event, and the type reads back as "transcript".
        assertEquals(0, client.solution().v1().transcriptConversation().con(TranscriptConversationReq.builder().originConvId("tr-1").name("meeting")
                .beginTime("2024-05-01 10:00:00").originUserId("s1").transcriptRecords(Collections.singletonList(
                        TranscriptConversationReq.TranscriptRecord.builder().entityId("c1").content("we agree").build())).build()).getCode());
        ReadConversationEventData.EventDetail line = conversations().ReadConversationEvent(ReadConversationEventReq.builder().originConversationId("tr-1").build())
                .getData().getEventData().get(0).getEventDetailList().get(0);
        assertEquals("we agree", line.getContent());
        assertEquals("transcript", read("tr-1").getType());
    }

    @Test
    void readConversation() throws Exception {
        im("read-1", "s1", "deal-9", "2024-05-01 10:00:00");
        ReadConversationListData.Conversation c = read("read-1");
        assertEquals("chat read-1", c.getName());
        // Here the deal id reads back as the text given as origin deal id to im().
        assertEquals("deal-9", c.getDealId());
        assertEquals("s1", c.getOpenUserId());
    }

    @Test
    void readConversationASR() throws Exception {
        client.solution().v1().audioConversation().con(AudioConversionReq.builder().originConvId("asr-1").name("asr")
                .beginTime("2024-05-01 10:00:00").originUserId("s1").fileUrl("http://127.0.0.1/b.wav").build());
        ReadConversationASRData asr = conversations().ReadConversationASR(ReadConversationASRReq.builder().originConversationId("asr-1").build()).getData();
        // The ASR data returns the file URL given at push, and the same numeric id that read()
        // reports for the origin id.
        assertEquals("http://127.0.0.1/b.wav", asr.getAsrFileUrl());
        assertEquals(read("asr-1").getId(), asr.getConversationId());
    }

    @Test
    void readConversationList() throws Exception {
        // Three conversations for "lister" in January, February and March; l-1 and l-2 are on deal
        // d1, l-3 on d2.
        im("l-1", "lister", "d1", "2024-01-01 09:00:00");
        im("l-2", "lister", "d1", "2024-02-01 09:00:00");
        im("l-3", "lister", "d2", "2024-03-01 09:00:00");
        ReadConversationListData page = conversations().ReadConversationList(ReadConversationListReq.builder().originUserId("lister").pageSize(2).build()).getData();
        assertEquals(3, page.getTotalCount());
        assertTrue(page.isHasMore());
        // With page size 2 the second page holds only l-3, the last pushed and latest, and hasMore
        // is false.
        ReadConversationListData rest = conversations().ReadConversationList(ReadConversationListReq.builder().originUserId("lister").pageSize(2)
                .pageToken(page.getPageToken()).build()).getData();
        assertEquals("chat l-3", rest.getConversations().get(0).getName());
        assertFalse(rest.isHasMore());
        // Filtering by d1 from 15 January leaves only l-2.
        assertEquals(1, conversations().ReadConversationList(ReadConversationListReq.builder().originDealId("d1")
                .beginTime("2024-01-15 00:00:00").build()).getData().getTotalCount());
    }

    @Test
    void readConversationAccountLabels() throws Exception {
        ReadConversationAccountLabelsData labels = conversations().ReadConversationAccountLabels(
                ReadConversationAccountLabelsReq.builder().originConversationId(im("lab-1")).build()).getData();
        assertTrue(labels.isComplete());
        // The speaker name of the second detail is the name set on c1's chat record.
        assertEquals("Cleo", labels.getAccountLabelList().get(0).getAccountLabelDetailList().get(1).getSpeakerName());
    }

    @Test
    void readConversationTodos() throws Exception {
        ReadConversationTodosData todos = conversations().ReadConversationTodos(
                ReadConversationTodosReq.builder().originConversationId(im("todo-1")).build()).getData();
        assertEquals(2, todos.getTodoDetails().size());
        assertEquals("hello", todos.getTodoDetails().get(0).getTitle());
    }

    @Test
    void readConversationEvent() throws Exception {
        ReadConversationEventData.EventData event = conversations().ReadConversationEvent(
                ReadConversationEventReq.builder().originConversationId(im("ev-1")).build()).getData().getEventData().get(0);
        assertEquals("chat ev-1", event.getEventName());
        // The begin timestamp 20 comes back on the event detail as the double 20.0.
        assertEquals(20.0, event.getEventDetailList().get(1).getBeginTime());
    }

    @Test
    void readConversationDimension() throws Exception {
        ReadConversationDimensionData d = conversations().ReadConversationDimension(
                ReadConversationDimensionReq.builder().originConversationId(im("dim-1")).build()).getData();
        assertEquals(1, d.getWorkTimeSaleSentenceCount());
        // Each side has one sentence, and the type is reported as "im".
        assertEquals(1, d.getWorkTimeCustomerSentenceCount());
        assertEquals("im", d.getConversationType());
    }

    @Test
    void readConversationScore() throws Exception {
        ReadConversationScoreData score = conversations().ReadConversationScore(
                ReadConversationScoreReq.builder().originConversationId(im("sc-1")).build()).getData();
        // The score data echoes the origin conversation id, and the first result scores 50.
        assertEquals("sc-1", score.getOriginConversationId());
        assertEquals(50.0, score.getScoreResults().get(0).getScore());
    }

    @Test
    void readConversationSummary() throws Exception {
        ReadConversationSummaryData summary = conversations().ReadConversationSummary(
                ReadConversationSummaryReq.builder().originConversationId(im("sum-1")).build()).getData();
        ReadConversationSummaryData.SummaryResult.Answer answer = summary.getSummaryResult().get(0).getAnswers().get(1);
        assertEquals("hi", answer.getContent());
        // On the summary context the same begin timestamp is compared as the integer 20.
        assertEquals(20, answer.getContext().get(0).getBeginTime());
    }

    @Test
    void updateConversation() throws Exception {
        im("up-1");
        // The update sends only a new name. The two sentence counts, one per side, still add up to
        // 2 afterwards.
        assertEquals(0, conversations().UpdateConversation(UpdateConversationReq.builder().originConversationId("up-1").name("renamed").build()).getCode());
        assertEquals("renamed", read("up-1").getName());
        assertEquals(2, read("up-1").getSalesmanSentenceCount() + read("up-1").getCustomerSentenceCount());
    }
}
