/*
 * Stand-in of the platform's open HTTP server, which cannot be reached from here. The tests and the
 * README's example point the library at it through the base URL. It keeps everything in memory and
 * runs no analysis models of its own: the analysis replies are built from the stored conversation
 * alone. Start it by hand with: mvn -B test-compile exec:java -Dstub.port=8090
 */
package com.ralderix.oapi.stub;

import cn.hutool.core.io.IoUtil;
import cn.hutool.core.net.multipart.MultipartFormData;
import cn.hutool.core.net.multipart.UploadFile;
import cn.hutool.core.util.StrUtil;
import cn.hutool.crypto.SecureUtil;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PlatformStub {
    /** summary_status of a finished summary */
    static final int COMPLETE = 1;

    private final HttpServer server;
    /** kind (users, departments, accounts, contacts, deals, open_users, open_departments, conversations) -> id -> record */
    private final Map<String, Map<String, JSONObject>> tables = new HashMap<>();
    /** origin conversation id -> numeric conversation id */
    private final Map<String, String> originConversations = new HashMap<>();
    /** "accounts/ID" or "deals/ID" -> bound origin contact ids */
    private final Map<String, Set<String>> boundContacts = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private int nextId = 1;

    public PlatformStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        PlatformStub stub = new PlatformStub(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stand-in of the platform's server on http://127.0.0.1:" + stub.port());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** A reply with a non-zero code. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        JSONObject reply = new JSONObject();
        int status = 200;
        try {
            Object data = route(ex.getRequestMethod(), ex.getRequestURI().getPath(), ex);
            reply.put("code", 0);
            reply.put("msg", "success");
            reply.put("data", data);
        } catch (Fail f) {
            status = f.code;
            reply.put("code", f.code);
            reply.put("msg", f.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            reply.put("code", 500);
            reply.put("msg", String.valueOf(e));
        }
        byte[] out = reply.toJSONString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private static String[] match(String method, String path, String want, String regex) {
        Matcher m = Pattern.compile(regex).matcher(path);
        if (!method.equals(want) || !m.matches()) {
            return null;
        }
        String[] groups = new String[m.groupCount() + 1];
        for (int i = 0; i <= m.groupCount(); i++) {
            groups[i] = m.group(i);
        }
        return groups;
    }

    private Object route(String method, String path, HttpExchange ex) throws IOException {
        String[] m;
        if (match(method, path, "POST", "/openapi/conversation/v1/files") != null) {
            return upload(ex);
        }
        byte[] raw = IoUtil.readBytes(ex.getRequestBody());
        JSONObject body = raw.length == 0 ? new JSONObject() : JSON.parseObject(raw);

        // Solution API, keyed by origin ids
        String originPath = "/openapi/(?:organization|crm|conversation)/v1/origin_(users|departments|accounts|contacts|deals|conversations)/([^/]+)";
        if (match(method, path, "POST", "/openapi/conversation/v1/origin_conversations/list") != null) {
            return list(body, true);
        }
        if ((m = match(method, path, "PUT", originPath)) != null) {
            JSONObject rec = upsert(m[1], m[2], body);
            return "departments".equals(m[1]) ? wrap("department_id", rec.get("department_id")) : null;
        }
        if ((m = match(method, path, "GET", originPath)) != null) {
            JSONObject rec = "conversations".equals(m[1]) ? originConversation(m[2]) : find(m[1], m[2]);
            return "conversations".equals(m[1]) ? wrap("conversation", view(rec, true)) : rec;
        }
        if ((m = match(method, path, "POST", "/openapi/organization/v1/origin_users/dimission/([^/]+)")) != null) {
            find("users", m[1]).put("dimission", true);
            return null;
        }
        if ((m = match(method, path, "PUT", "/openapi/crm/v1/origin_(accounts|deals)/([^/]+)/bind_contact")) != null) {
            find(m[1], m[2]);
            boundContacts.computeIfAbsent(m[1] + "/" + m[2], k -> new LinkedHashSet<>()).add(find("contacts", body.getString("origin_contact_id")).getString("origin_contact_id"));
            return null;
        }
        if ((m = match(method, path, "POST", "/openapi/crm/v1/origin_accounts/([^/]+)/contacts")) != null) {
            find("accounts", m[1]);
            JSONArray contacts = new JSONArray();
            for (String id : boundContacts.getOrDefault("accounts/" + m[1], Collections.<String>emptySet())) {
                contacts.add(find("contacts", id));
            }
            return wrap("contacts", contacts);
        }
        if ((m = match(method, path, "GET", "/openapi/crm/v1/origin_deals/([^/]+)/summary_pro")) != null) {
            return dealSummary(find("deals", m[1]));
        }
        if (match(method, path, "POST", "/openapi/solution/v1/deals") != null) {
            requireId("deals", body.getString("origin_deal_id"));
            JSONObject account = (JSONObject) body.remove("account");
            if (account != null) {
                body.put("origin_account_id", upsert("accounts", account.getString("origin_account_id"), account).getString("origin_account_id"));
            }
            upsert("deals", body.getString("origin_deal_id"), body);
            return null;
        }
        if ((m = match(method, path, "POST", "/openapi/solution/v1/conversations/(audio|im|transcript)")) != null) {
            solutionConversation(m[1], body);
            return null;
        }
        if ((m = match(method, path, "GET", "/openapi/conversation/v1/origin_conversations/([^/]+)/(\\w+)")) != null) {
            return analysis(m[2], originConversation(m[1]));
        }

        // Conversation v1, keyed by numeric id
        String conversations = "/openapi/conversation/v1/conversations";
        if (match(method, path, "POST", conversations) != null) {
            requireFile(body.getString("file_token"));
            return wrap("conversation", view(addConversation(null, body), false));
        }
        if (match(method, path, "POST", conversations + "/list") != null) {
            return list(body, false);
        }
        if (match(method, path, "GET", conversations + "/customer_fields") != null) {
            Set<String> names = new LinkedHashSet<>();
            for (JSONObject rec : table("conversations").values()) {
                JSONObject fields = rec.getJSONObject("customize_fields");
                names.addAll(fields == null ? Collections.<String>emptySet() : fields.keySet());
            }
            return wrap("customer_fields", names);
        }
        if (match(method, path, "GET", "/openapi/conversation/v1/events/list") != null) {
            JSONArray events = new JSONArray();
            for (JSONObject rec : table("conversations").values()) {
                events.add(event(rec));
            }
            return wrap("events", events);
        }
        if ((m = match(method, path, "GET", conversations + "/([^/]+)")) != null) {
            return wrap("conversation", view(find("conversations", m[1]), false));
        }
        if ((m = match(method, path, "PUT", conversations + "/([^/]+)")) != null) {
            body.remove("conversation_id");
            find("conversations", m[1]).putAll(body);
            return null;
        }
        if ((m = match(method, path, "PUT", conversations + "/([^/]+)/(?:groupchat_)?doc_append")) != null) {
            addSentences(find("conversations", m[1]), body.getJSONArray("chat_records"));
            return null;
        }
        if ((m = match(method, path, "GET", conversations + "/([^/]+)/(\\w+)")) != null) {
            return analysis(m[2], find("conversations", m[1]));
        }

        // Organization v1
        String departments = "/openapi/organization/v1/departments";
        String users = "/openapi/organization/v1/users";
        if (match(method, path, "POST", departments) != null) {
            int parent = body.getIntValue("parent_department_id");
            if (parent != 0) {
                find("open_departments", String.valueOf(parent));
            }
            JSONObject rec = new JSONObject();
            rec.put("id", nextId++);
            rec.put("name", body.getString("name"));
            rec.put("parent_department_id", parent);
            rec.put("lead_open_user_id", body.getString("lead_open_user_id"));
            rec.put("status", wrap("is_delete", false));
            table("open_departments").put(rec.getString("id"), rec);
            return rec;
        }
        if (match(method, path, "GET", departments + "/list") != null) {
            return wrap("departments", table("open_departments").values());
        }
        if ((m = match(method, path, "GET", departments + "/([^/]+)")) != null) {
            return find("open_departments", m[1]);
        }
        if (match(method, path, "POST", users) != null) {
            find("open_departments", body.getString("main_department_id"));
            body.put("open_user_id", "ou" + nextId++);
            table("open_users").put(body.getString("open_user_id"), body);
            return body;
        }
        if (match(method, path, "POST", users + "/list") != null) {
            return usersWhere(body.getJSONArray("tels"), "tel", body.getJSONArray("emails"), "email");
        }
        if (match(method, path, "POST", users + "/uniq_tokens") != null) {
            return usersWhere(body.getJSONArray("uniq_tokens"), "uniq_token", null, null);
        }
        if ((m = match(method, path, "POST", users + "/dimission/([^/]+)")) != null) {
            find("open_users", m[1]).put("dimission", true);
            return null;
        }
        if ((m = match(method, path, "GET", users + "/([^/]+)")) != null) {
            return find("open_users", m[1]);
        }
        throw new Fail(404, "no such path: " + method + " " + path);
    }

    // ---- store ----

    private Map<String, JSONObject> table(String kind) {
        return tables.computeIfAbsent(kind, k -> new LinkedHashMap<>());
    }

    private static void requireId(String kind, String id) {
        if (id == null || id.isEmpty() || "null".equals(id)) {
            throw new Fail(400, kind + ": id is required");
        }
    }

    /** The record of that kind and id: 400 without an id, 404 when unknown, 410 for a user gone. */
    private JSONObject find(String kind, String id) {
        requireId(kind, id);
        JSONObject rec = table(kind).get(id);
        if (rec == null) {
            throw new Fail(404, kind + " " + id + " not found");
        }
        if (rec.getBooleanValue("dimission")) {
            throw new Fail(410, kind + " " + id + " has left");
        }
        return rec;
    }

    /** PUT on an origin id: creates the record or merges the fields sent into it. */
    private JSONObject upsert(String kind, String id, JSONObject body) {
        requireId(kind, id);
        if ("conversations".equals(kind)) {
            JSONObject rec = originConversations.containsKey(id) ? originConversation(id) : addConversation(id, new JSONObject());
            rec.putAll(body);
            return rec;
        }
        JSONObject rec = table(kind).computeIfAbsent(id, k -> new JSONObject());
        rec.putAll(body);
        rec.put("origin_" + kind.substring(0, kind.length() - 1) + "_id", id);
        if ("departments".equals(kind)) {
            rec.putIfAbsent("department_id", nextId++);
        }
        return rec;
    }

    private JSONObject usersWhere(JSONArray values, String key, JSONArray values2, String key2) {
        JSONArray found = new JSONArray();
        for (JSONObject user : table("open_users").values()) {
            if ((values != null && values.contains(user.get(key))) || (values2 != null && values2.contains(user.get(key2)))) {
                found.add(user);
            }
        }
        return wrap("users", found);
    }

    private static JSONObject wrap(String key, Object value) {
        JSONObject o = new JSONObject();
        o.put(key, value);
        return o;
    }

    // ---- conversations and files ----

    private Object upload(HttpExchange ex) throws IOException {
        MultipartFormData form = new MultipartFormData();
        form.parseRequestStream(ex.getRequestBody(), StandardCharsets.UTF_8);
        UploadFile file = form.getFile("file");
        if (file == null) {
            throw new Fail(400, "file is required");
        }
        byte[] bytes = file.getFileContent();
        if (!SecureUtil.md5().digestHex(bytes).equals(form.getParam("uniq_token"))) {
            throw new Fail(400, "uniq_token is not the MD5 of the file");
        }
        String token = "ft" + nextId++;
        files.put(token, bytes);
        return wrap("file_token", token);
    }

    private void requireFile(String token) {
        if (token != null && !token.isEmpty() && !files.containsKey(token)) {
            throw new Fail(400, "unknown file token " + token);
        }
    }

    /** Stores a new conversation under a new numeric id, and under its origin id when it has one. */
    private JSONObject addConversation(String originId, JSONObject rec) {
        String id = originId != null && originConversations.containsKey(originId) ? originConversations.get(originId) : String.valueOf(nextId++);
        rec.put("id", Integer.valueOf(id));
        rec.put("sentences", new JSONArray());
        if (originId != null) {
            rec.put("origin_conversation_id", originId);
            originConversations.put(originId, id);
        }
        table("conversations").put(id, rec);
        return rec;
    }

    private JSONObject originConversation(String originId) {
        requireId("conversations", originId);
        if (!originConversations.containsKey(originId)) {
            throw new Fail(404, "conversations " + originId + " not found");
        }
        return find("conversations", originConversations.get(originId));
    }

    private void solutionConversation(String type, JSONObject body) {
        body = snake(body);
        requireId("conversations", body.getString("origin_conv_id"));
        requireFile(body.getString("file_id"));
        JSONObject rec = addConversation(body.getString("origin_conv_id"), body);
        rec.put("type", type);
        JSONObject chat = body.getJSONObject("chat_record");
        addSentences(rec, "im".equals(type) ? (chat == null ? null : chat.getJSONArray("chat_records")) : body.getJSONArray("transcript_records"));
    }

    /** TranscriptConversationReq has no JSON names: its camelCase keys become snake_case. */
    private static JSONObject snake(JSONObject o) {
        JSONObject out = new JSONObject();
        for (Map.Entry<String, Object> e : o.entrySet()) {
            Object v = e.getValue();
            if (v instanceof JSONArray) {
                JSONArray items = new JSONArray();
                for (Object item : (JSONArray) v) {
                    items.add(item instanceof JSONObject ? snake((JSONObject) item) : item);
                }
                v = items;
            }
            out.put(StrUtil.toUnderlineCase(e.getKey()), v);
        }
        return out;
    }

    /** Chat or transcript records become sentences: content, speaker, order and times. */
    private static void addSentences(JSONObject rec, JSONArray records) {
        JSONArray sentences = rec.getJSONArray("sentences");
        for (int i = 0; records != null && i < records.size(); i++) {
            JSONObject r = snake(records.getJSONObject(i));
            JSONObject s = new JSONObject();
            s.put("content", r.getString("content"));
            s.put("entity_id", r.getString("entity_id"));
            s.put("speaker_name", r.getString("name"));
            s.put("speaker_type", r.getString("entity_type"));
            s.put("order", sentences.size() + 1);
            s.put("begin_time", r.containsKey("begin_timestamp") ? r.getLongValue("begin_timestamp") : r.getLongValue("begin_time"));
            s.put("end_time", r.containsKey("end_timestamp") ? r.getLongValue("end_timestamp") : r.getLongValue("end_time"));
            sentences.add(s);
        }
    }

    /** The salesman is the conversation's own user. */
    private static int salesmanSentences(JSONObject rec) {
        String owner = rec.getString(rec.containsKey("origin_conversation_id") ? "origin_user_id" : "open_user_id");
        int n = 0;
        for (int i = 0; i < rec.getJSONArray("sentences").size(); i++) {
            n += owner != null && owner.equals(rec.getJSONArray("sentences").getJSONObject(i).getString("entity_id")) ? 1 : 0;
        }
        return n;
    }

    private static JSONObject view(JSONObject rec, boolean origin) {
        JSONObject v = new JSONObject();
        for (String key : new String[]{"id", "name", "type", "begin_time", "customize_fields"}) {
            v.put(key, rec.get(key));
        }
        v.put("open_user_id", rec.get(origin ? "origin_user_id" : "open_user_id"));
        v.put("deal_id", rec.get(origin ? "origin_deal_id" : "deal_id"));
        int total = rec.getJSONArray("sentences").size();
        v.put("salesman_sentence_count", salesmanSentences(rec));
        v.put("customer_sentence_count", total - salesmanSentences(rec));
        return v;
    }

    private static String time(String t) {
        return t == null || t.isEmpty() ? null : t.replace('T', ' ').substring(0, Math.min(19, t.length()));
    }

    /** Filters by user, deal and begin/end time, then pages with page_size and page_token. */
    private JSONObject list(JSONObject q, boolean origin) {
        String userKey = origin ? "origin_user_id" : "open_user_id";
        String dealKey = origin ? "origin_deal_id" : "deal_id";
        String from = time(q.getString("begin_time"));
        String to = time(q.getString("end_time"));
        List<JSONObject> hits = new ArrayList<>();
        for (JSONObject rec : table("conversations").values()) {
            String begin = time(rec.getString("begin_time"));
            if (same(q.get(userKey), rec.get(userKey)) && same(q.get(dealKey), rec.get(dealKey))
                    && (from == null || (begin != null && begin.compareTo(from) >= 0))
                    && (to == null || (begin != null && begin.compareTo(to) <= 0))) {
                hits.add(view(rec, origin));
            }
        }
        int size = q.getIntValue("page_size") > 0 ? q.getIntValue("page_size") : 20;
        int start = StrUtil.isEmpty(q.getString("page_token")) ? 0 : Integer.parseInt(q.getString("page_token"));
        int end = Math.min(hits.size(), start + size);
        JSONObject page = wrap("conversations", hits.subList(Math.min(start, end), end));
        page.put("has_more", end < hits.size());
        page.put("page_token", end < hits.size() ? String.valueOf(end) : "");
        page.put("total_count", hits.size());
        return page;
    }

    /** An unset filter (absent, or the int 0) matches every record. */
    private static boolean same(Object want, Object have) {
        return want == null || Integer.valueOf(0).equals(want) || want.toString().equals(String.valueOf(have));
    }

    // ---- analysis, from the stored conversation alone; v1 and solution replies share the keys ----

    private static JSONObject event(JSONObject rec) {
        JSONObject e = new JSONObject();
        e.put("event_id", rec.getString("id"));
        e.put("event_name", rec.getString("name"));
        e.put("event_detail_list", rec.getJSONArray("sentences"));
        return e;
    }

    private static Object analysis(String what, JSONObject rec) {
        JSONArray sentences = rec.getJSONArray("sentences");
        int sales = salesmanSentences(rec);
        double share = sentences.isEmpty() ? 0 : 100.0 * sales / sentences.size();
        JSONObject d = new JSONObject();
        d.put("conversation_id", rec.get("id"));
        d.put("origin_conversation_id", rec.get("origin_conversation_id"));
        d.put("conversation_type", rec.get("type"));
        switch (what) {
            case "asr_data":
                d.put("asr_file_url", rec.get("file_url"));
                return d;
            case "dimension":
                d.put("work_time_sale_sentence_count", sales);
                d.put("work_time_customer_sentence_count", sentences.size() - sales);
                d.put("salesman_percent", String.valueOf(Math.round(share)));
                return d;
            case "events":
                d.put("event_data", Collections.singletonList(event(rec)));
                return d;
            case "account_labels":
                JSONObject label = wrap("account_label_name", rec.getString("name"));
                label.put("v2_tag_name", rec.getString("name"));
                label.put("account_label_detail_list", sentences);
                d.put("is_complete", true);
                d.put("account_label_list", Collections.singletonList(label));
                return d;
            case "todos":
                JSONArray todos = new JSONArray();
                for (int i = 0; i < sentences.size(); i++) {
                    JSONObject s = sentences.getJSONObject(i);
                    JSONObject todo = wrap("id", s.get("order"));
                    todo.put("title", s.get("content"));
                    todo.put("status", "complete");
                    todo.put("keywords", Collections.singletonList(wrap("sentence", s.get("content"))));
                    todos.add(todo);
                }
                d.put("todo_details", todos);
                return d;
            // The score is not a model's judgement but the salesman's share of the sentences: with
            // 3 of 4 sentences spoken by the owner it is 75.0 out of a total of 100.
            case "score_result":
                JSONObject score = wrap("id", 1);
                score.put("name", "salesman share");
                score.put("score", share);
                score.put("total_score", 100);
                d.put("score_results", Collections.singletonList(score));
                return d;
            case "summary_pro":
                JSONArray answers = new JSONArray();
                for (int i = 0; i < sentences.size(); i++) {
                    JSONObject answer = wrap("content", sentences.getJSONObject(i).get("content"));
                    answer.put("answer_id", sentences.getJSONObject(i).get("order"));
                    answer.put("context", Collections.singletonList(sentences.get(i)));
                    answers.add(answer);
                }
                d.put("summary_status", COMPLETE);
                d.put("summary_result", Collections.singletonList(summary(rec.getString("name"), answers)));
                return d;
            default:
                throw new Fail(404, "no such analysis: " + what);
        }
    }

    private static JSONObject summary(String name, JSONArray answers) {
        JSONObject result = wrap("instruction_id", 1);
        result.put("name", name);
        result.put("instruction_name", name);
        result.put("answers", answers);
        return result;
    }

    /** One answer per conversation of the deal, quoting its sentences. */
    private JSONObject dealSummary(JSONObject deal) {
        JSONArray answers = new JSONArray();
        for (JSONObject rec : table("conversations").values()) {
            if (deal.getString("origin_deal_id").equals(rec.getString("origin_deal_id"))) {
                List<String> quotes = new ArrayList<>();
                for (int i = 0; i < rec.getJSONArray("sentences").size(); i++) {
                    quotes.add(rec.getJSONArray("sentences").getJSONObject(i).getString("content"));
                }
                answers.add(wrap("content", String.join("\n", quotes)));
            }
        }
        JSONObject d = wrap("origin_deal_id", deal.getString("origin_deal_id"));
        d.put("summary_status", COMPLETE);
        d.put("summary_result", Collections.singletonList(summary(deal.getString("name"), answers)));
        return d;
    }
}
