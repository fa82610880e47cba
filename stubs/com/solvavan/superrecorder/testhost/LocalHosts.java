package com.solvavan.superrecorder.testhost;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

/**
 * Stands in for the app's own REST hosts, which can't be had here, in one local server
 * (com.sun.net.httpserver on 127.0.0.1, a free port):
 * <ul>
 * <li>api.speech-service.example /v1.1/stt/* (online STT account: auth exchange and refresh, user
 * init, packet purchase, time consumption), api.recorder.example (/v1.1/init, /help, the online
 * language list) and api.recorder-service.example (bill list). Answers are
 * {"status","msg","data"} with data Base64 of UTF-8 JSON, as i2_2.o decodes it.</li>
 * <li>the AI summary host (aisummary.base_url): templates, create_task, query_task; data is plain
 * JSON text.</li>
 * <li>files.example/stt/models/*.zip (zips built on the fly) and api.example's
 * /v1.0/src/qiniu/sign_url that signs their URLs.</li>
 * <li>the feedback host (AppEnvironment.baseUrl): add_feed (a new conversation), append_feed with a picture, detail.</li>
 * </ul>
 * State is kept in memory per user. {@link #start()} sets the system properties the code reads its
 * hosts from (when not set already), so it must run before the app classes that read them load.
 * <li>api.billing.example /v1.0/google/subscription/paid_confirm (billing.base_url): confirms a
 * Play order whose request is signed as the app signs it; the order itself exists only when a test
 * bought it on the BillingClient stand-in.</li>
 * api-v2.payments.example is not served.
 */
public final class LocalHosts {

    private static HttpServer server;
    private static String baseUrl;

    private LocalHosts() {
    }

    /** Starts the server once and returns its base url, e.g. http://127.0.0.1:41234. */
    public static synchronized String start() {
        if (server != null) {
            return baseUrl;
        }
        try {
            server = serve("local-hosts", LocalHosts::handle);
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        setDefault("speech.base_url", baseUrl);
        setDefault("recorder.base_url", baseUrl);
        setDefault("recorder_service.base_url", baseUrl);
        setDefault("stt_models.base_url", baseUrl);
        setDefault("api.base_url", baseUrl);
        setDefault("feedback.base_url", baseUrl);
        setDefault("aisummary.base_url", baseUrl + "/v1.0/summary/");
        setDefault("billing.base_url", baseUrl);
        return baseUrl;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** A started server on a free port of 127.0.0.1, its requests handled on daemon threads named name. */
    static HttpServer serve(String name, com.sun.net.httpserver.HttpHandler handler) throws IOException {
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        s.createContext("/", handler);
        s.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, name);
            t.setDaemon(true);
            return t;
        }));
        s.start();
        return s;
    }

    static void setDefault(String key, String value) {
        if (System.getProperty(key) == null) {
            System.setProperty(key, value);
        }
    }

    // ---------------------------------------------------------------- dispatch

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = parseQuery(ex.getRequestURI().getRawQuery());
            Map<String, String> form = new TreeMap<>();
            List<Part> files = new ArrayList<>();
            if ("POST".equals(ex.getRequestMethod())) {
                readBody(ex, form, files);
            }
            Map<String, String> p = new TreeMap<>(q);
            p.putAll(form);
            Matcher m;
            if ((m = Pattern.compile("^/v1\\.1/stt/([a-z_0-9]+)/[a-z_]+$").matcher(path)).find()) {
                Reply r = Speech.call(m.group(1), p);
                sendJson(ex, envelope(r.status, r.msg, r.data == null ? null : b64(r.data)));
            } else if (path.startsWith("/v1.1/init/")) {
                sendJson(ex, envelope(0, "", b64(Speech.init(p))));
            } else if (path.startsWith("/help/")) {
                String page = p.getOrDefault("page", "0");
                String lang = p.getOrDefault("lang", "");
                send(ex, 200, "text/html; charset=utf-8", ("<html><head><title>Help " + esc(page) + "</title></head>"
                        + "<body><h1>Help page " + esc(page) + "</h1><p>lang=" + esc(lang) + "</p></body></html>")
                        .getBytes(StandardCharsets.UTF_8));
            } else if ((m = Pattern.compile("^/v1\\.0/summary/(create_task|query_task|templates)/").matcher(path)).find()) {
                Reply r = Summary.call(m.group(1), p);
                sendJson(ex, envelope(r.status, r.msg, r.data));
            } else if (path.startsWith("/stt/models/")) {
                Models.serve(ex, path.substring("/stt/models/".length()), p);
            } else if (path.startsWith("/v1.0/google/subscription/paid_confirm/")) {
                Reply r = paidConfirm(p);
                sendJson(ex, envelope(r.status, r.msg, r.data));
            } else if (path.startsWith("/v1.0/src/qiniu/sign_url")) {
                Reply r = Models.signUrl(p);
                sendJson(ex, envelope(r.status, r.msg, r.data == null ? null : b64(r.data)));
            } else if (path.startsWith("/v1.0/feedback/add_feed/")) {
                Reply r = Feedback.add(p, files);
                sendJson(ex, envelope(r.status, r.msg, r.data == null ? null : b64(r.data)));
            } else if (path.startsWith("/v1.0/feedback/append_feed/")) {
                Reply r = Feedback.append(p, files);
                sendJson(ex, envelope(r.status, r.msg, r.data == null ? null : b64(r.data)));
            } else if (path.startsWith("/v1.0/feedback/detail/")) {
                Reply r = Feedback.detail(p);
                sendJson(ex, envelope(r.status, r.msg, r.data == null ? null : b64(r.data)));
            } else if (path.startsWith("/feedback/image/")) {
                Part img = Feedback.image(path.substring("/feedback/image/".length()));
                if (img == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, img.contentType == null ? "application/octet-stream" : img.contentType, img.bytes);
                }
            } else {
                send(ex, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    static final class Reply {
        final int status;
        final String msg;
        final String data;

        Reply(int status, String msg, String data) {
            this.status = status;
            this.msg = msg;
            this.data = data;
        }

        static Reply ok(Object data) {
            return new Reply(0, "", Json.write(data));
        }

        static Reply fail(int status, String msg) {
            return new Reply(status, msg, null);
        }
    }

    private static String envelope(int status, String msg, String data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("msg", msg);
        if (data != null) {
            m.put("data", data);
        }
        return Json.write(m);
    }

    // ---------------------------------------------------------------- Play order check

    /** Confirms an order sent with sku, pay_token and the app's sign (md5 of the sorted fields and secret). */
    static Reply paidConfirm(Map<String, String> p) {
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) {
            if (!e.getKey().equals("sign") && !e.getKey().equals("utm_source")) {
                signed.append(signed.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
            }
        }
        if (!md5(signed + "&secret=SIGN_SECRET_PLACEHOLDER").equals(p.get("sign"))) {
            return Reply.fail(8001, "bad sign");
        }
        if (p.getOrDefault("sku", "").isEmpty() || p.getOrDefault("pay_token", "").isEmpty()) {
            return Reply.fail(8003, "no order");
        }
        // No store is queried here. The reply uses the field names of a Google Play Developer API
        // subscription purchase, but its values are fixed, apart from the times, which come from
        // the clock. For example, a request at now = 1,000 ms gives startTimeMillis 1,000 and
        // expiryTimeMillis 1,000 + 2,592,000,000 (30 days in ms), whatever sku or pay_token was
        // sent.
        long now = System.currentTimeMillis();
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("startTimeMillis", now);
        info.put("expiryTimeMillis", now + 30L * 24 * 3600 * 1000);
        info.put("autoRenewing", true);
        info.put("paymentState", 1);
        info.put("purchaseType", 0);
        info.put("acknowledgementState", 1);
        return Reply.ok(info);
    }

    // ---------------------------------------------------------------- online STT account

    /** Online STT accounts, keyed by the order id the app sends; open ids point at the same ones. */
    static final class Speech {
        /** A new account starts with the ten minutes the app shows before the first sign-in. */
        static final long FREE_SECONDS = 600;
        static final Map<String, Account> byOrder = new HashMap<>();
        static final Map<String, Account> byOpenId = new HashMap<>();

        static final class Account {
            String orderId;
            String openId = "";
            long balance = FREE_SECONDS;
            String accessToken;
            final Map<String, Period> periods = new LinkedHashMap<>();
            final List<Map<String, Object>> bills = new ArrayList<>();
            final Map<String, Map<String, Object>> consumeBills = new HashMap<>();
            final Map<String, Boolean> orders = new HashMap<>();
        }

        /** One subscription period: total in minutes (-1 unlimited), spend in seconds. */
        static final class Period {
            String id;
            long start;
            long end;
            long total;
            long spend;
        }

        static synchronized Reply call(String endpoint, Map<String, String> p) {
            switch (endpoint) {
                case "auth_exchange":
                    return authExchange(p);
                case "auth_refresh":
                    return authRefresh(p);
                case "init_user":
                    return initUser(p);
                case "purchase_order":
                    return purchaseOrder(p);
                case "update_consume_pack":
                    return consumePack(p);
                case "update_consume_record":
                    return consumeRecord(p);
                case "bill_list":
                    return billList(p);
                case "language_list_online_v2":
                    return languages();
                default:
                    return Reply.fail(404, "unknown endpoint " + endpoint);
            }
        }

        static Account account(Map<String, String> p) {
            String openId = p.get("open_id");
            if (openId != null && byOpenId.containsKey(openId)) {
                return byOpenId.get(openId);
            }
            String orderId = p.get("order_id");
            if (orderId == null || orderId.isEmpty() || "null".equals(orderId)) {
                return null;
            }
            return byOrder.computeIfAbsent(orderId, k -> {
                Account a = new Account();
                a.orderId = k;
                return a;
            });
        }

        static Map<String, Object> tokenData(Account a) {
            a.accessToken = "at_" + UUID.randomUUID().toString().replace("-", "");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("order_id", a.orderId);
            d.put("open_id", a.openId);
            d.put("balance", a.balance);
            d.put("access_token", a.accessToken);
            d.put("expired_time", System.currentTimeMillis() / 1000 + 3600); // epoch seconds, as the app reads it
            return d;
        }

        static Reply authExchange(Map<String, String> p) {
            String code = p.get("auth_code");
            Account a = account(p);
            if (a == null) {
                return Reply.fail(2011, "no order");
            }
            if (code == null || code.isEmpty() || "null".equals(code)) {
                return Reply.fail(2015, "no auth code");
            }
            // The same Google account always gets the same open id.
            String openId = "oid_" + md5(code).substring(0, 16);
            Account known = byOpenId.get(openId);
            if (known != null && known != a) {
                // Signing in on a new order carries the signed-in user's balance over.
                a.balance = Math.max(a.balance, known.balance);
            }
            a.openId = openId;
            byOpenId.put(openId, a);
            return Reply.ok(tokenData(a));
        }

        static Reply authRefresh(Map<String, String> p) {
            Account a = byOpenId.get(p.get("open_id"));
            if (a == null) {
                return Reply.fail(2015, "sign in again");
            }
            return Reply.ok(tokenData(a));
        }

        /** Minutes named in a product id, e.g. "stt_pack_300" gives 300; none gives 60. */
        static long minutesOf(String productId) {
            Matcher m = Pattern.compile("(\\d+)").matcher(productId == null ? "" : productId);
            return m.find() ? Long.parseLong(m.group(1)) : 60;
        }

        static Reply initUser(Map<String, String> p) {
            Account a = account(p);
            if (a == null) {
                return Reply.fail(2011, "no order");
            }
            String product = p.get("product_id");
            String key = product + "|" + p.get("token");
            Period period = a.periods.get(key);
            long now = System.currentTimeMillis() / 1000;
            if (period == null) {
                period = new Period();
                period.id = "sub_" + md5(key).substring(0, 12);
                period.start = now;
                period.end = now + 30L * 24 * 3600;
                period.total = minutesOf(product);
                a.periods.put(key, period);
                a.balance += period.total * 60;
                a.bills.add(bill(1, period.total * 60, 0, now, null));
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("open_id", a.openId);
            d.put("balance", a.balance);
            d.put("list", periods(a));
            return Reply.ok(d);
        }

        static List<Object> periods(Account a) {
            List<Object> list = new ArrayList<>();
            for (Period period : a.periods.values()) {
                Map<String, Object> e = new LinkedHashMap<>();
                e.put("id", period.id);
                e.put("start", period.start);
                e.put("end", period.end);
                e.put("spend", period.spend);
                e.put("total", period.total);
                list.add(e);
            }
            return list;
        }

        static Map<String, Object> bill(int type, long totalTime, long recordTime, long created, List<Object> details) {
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("type", type);
            b.put("total_time", totalTime);
            b.put("record_time", recordTime);
            b.put("created_time", created);
            if (details != null) {
                b.put("list", details);
            }
            return b;
        }

        static Reply purchaseOrder(Map<String, String> p) {
            Account a = byOpenId.get(p.get("open_id"));
            if (a == null) {
                return Reply.fail(2011, "not signed in");
            }
            String order = p.get("product_order_id");
            if (order != null && !a.orders.containsKey(order)) {
                a.orders.put(order, true);
                long seconds = minutesOf(p.get("product_id")) * 60;
                a.balance += seconds;
                Map<String, Object> b = bill(1, seconds, 0, System.currentTimeMillis() / 1000, null);
                b.put("product", p.get("product_id"));
                a.bills.add(b);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("balance", a.balance);
            return Reply.ok(d);
        }

        /**
         * One 15 s unit of a transcription: status 4 gives a unit back, 3 closes the session (its
         * record_time and billed duration go on the bill), any other status takes a unit off.
         */
        static Reply consumePack(Map<String, String> p) {
            Account a = byOpenId.get(p.get("open_id"));
            if (a == null) {
                return Reply.fail(2011, "not signed in");
            }
            int status = parseInt(p.get("status"), 0);
            String consumeId = p.getOrDefault("consume_id", "");
            Map<String, Object> b = a.consumeBills.get(consumeId);
            if (b == null) {
                b = bill(2, 0, 0, System.currentTimeMillis() / 1000, new ArrayList<>());
                a.consumeBills.put(consumeId, b);
                a.bills.add(b);
            }
            long spent = ((Number) b.get("total_time")).longValue();
            if (status == 4) {
                long back = Math.min(15, spent);
                a.balance += back;
                spent -= back;
            } else if (status == 3) {
                long record = parseLong(p.get("record_time"), 0) / 1000;
                b.put("record_time", record);
                @SuppressWarnings("unchecked")
                List<Object> details = (List<Object>) b.get("list");
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("record_time", record);
                d.put("spend", spent);
                details.add(d);
            } else {
                if (a.balance < 15) {
                    return Reply.fail(2012, "balance exhausted");
                }
                a.balance -= 15;
                spent += 15;
            }
            b.put("total_time", spent);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("balance", a.balance);
            return Reply.ok(d);
        }

        /** Subscription time used: each {start, time} (seconds) is spent from the open period. */
        static Reply consumeRecord(Map<String, String> p) {
            Account a = account(p);
            if (a == null) {
                return Reply.fail(2011, "no order");
            }
            Object ops = Json.parse(p.getOrDefault("operate", "[]"));
            long now = System.currentTimeMillis() / 1000;
            if (ops instanceof List) {
                for (Object o : (List<?>) ops) {
                    if (!(o instanceof Map)) {
                        continue;
                    }
                    Object t = ((Map<?, ?>) o).get("time");
                    long time = t instanceof Number ? ((Number) t).longValue() : 0;
                    for (Period period : a.periods.values()) {
                        if (period.start <= now && now <= period.end) {
                            period.spend += time;
                            break;
                        }
                    }
                    a.balance = Math.max(0, a.balance - time);
                }
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("open_id", a.openId);
            d.put("balance", a.balance);
            d.put("list", periods(a));
            return Reply.ok(d);
        }

        /** Pages of 20 bills, newest first; a page past the end is an empty array. */
        static Reply billList(Map<String, String> p) {
            Account a = byOpenId.get(p.get("open_id"));
            if (a == null) {
                return Reply.fail(2011, "not signed in");
            }
            int page = parseInt(p.get("page_num"), 0);
            List<Object> all = new ArrayList<>(a.bills);
            Collections.reverse(all);
            int from = Math.min(all.size(), page * 20);
            int to = Math.min(all.size(), from + 20);
            return Reply.ok(new ArrayList<>(all.subList(from, to)));
        }

        /** The online languages: every JDK locale with a country, named in English. */
        static Reply languages() {
            TreeMap<String, Locale> tags = new TreeMap<>();
            for (Locale l : Locale.getAvailableLocales()) {
                if (!l.getCountry().isEmpty() && l.getCountry().length() == 2 && l.getScript().isEmpty()
                        && l.getVariant().isEmpty()) {
                    tags.put(l.toLanguageTag(), l);
                }
            }
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, Locale> e : tags.entrySet()) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("code", e.getKey());
                m.put("name", e.getValue().getDisplayName(Locale.ENGLISH));
                m.put("point", 1);
                m.put("speaker", 1);
                m.put("version", 2);
                m.put("location", "global");
                m.put("model", "long");
                list.add(m);
            }
            return Reply.ok(list);
        }

        /** The Google server client id the online config names (local; no Google server checks it). */
        public static final String OAUTH_CLIENT = "local-speech.apps.example";

        /** The newest version is the one the app runs, so no update is offered. */
        static String init(Map<String, String> p) {
            int code = parseInt(p.get("version_code"), 0);
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("version_code", code);
            v.put("min_version_code", code);
            v.put("version_name", String.valueOf(code));
            v.put("download_url", "");
            v.put("memo", "");
            // The online config: the Google server client id the speech sign-in asks its auth code for.
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("is_online", true);
            config.put("oauth_client", OAUTH_CLIENT);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("version", v);
            d.put("config", config);
            return Json.write(d);
        }
    }

    // ---------------------------------------------------------------- AI summary

    /** Summary tasks and the template catalogue; a template's sections shape the summary. */
    static final class Summary {
        /** Section kinds: what each section draws from the transcript. */
        static final String OVERVIEW = "overview", KEY = "key", ACTION = "action", QUESTION = "question",
                WORDS = "words", TIMELINE = "timeline";

        static final class Template {
            final String id, title, intro, category;
            final String[][] sections;

            Template(String category, String id, String title, String intro, String[][] sections) {
                this.category = category;
                this.id = id;
                this.title = title;
                this.intro = intro;
                this.sections = sections;
            }

            String preview() {
                StringBuilder sb = new StringBuilder("# ").append(title).append("\n\n");
                for (String[] s : sections) {
                    sb.append("## ").append(s[0]).append("\n\n");
                }
                return sb.toString().trim();
            }
        }

        static final List<Template> TEMPLATES = List.of(
                new Template("work", "meeting", "Meeting minutes", "Decisions, key points and action items",
                        new String[][]{{"Summary", OVERVIEW}, {"Key points", KEY}, {"Action items", ACTION}}),
                new Template("work", "interview", "Interview notes", "Questions asked and what was said",
                        new String[][]{{"Overview", OVERVIEW}, {"Questions", QUESTION}, {"Highlights", KEY}}),
                new Template("study", "lecture", "Lecture notes", "Main ideas and terms of a lecture",
                        new String[][]{{"Overview", OVERVIEW}, {"Main ideas", KEY}, {"Key terms", WORDS},
                                {"Open questions", QUESTION}}),
                new Template("general", "general", "General summary", "A short summary of any recording",
                        new String[][]{{"Summary", OVERVIEW}, {"Key points", KEY}, {"Timeline", TIMELINE}}));

        static final class Task {
            String id, key, lang, text, type, extra;
        }

        static final Map<String, Task> tasks = new HashMap<>();

        static synchronized Reply call(String op, Map<String, String> p) {
            switch (op) {
                case "templates":
                    return templates();
                case "create_task": {
                    String id = p.get("task_id");
                    String text = p.get("text");
                    if (id == null || id.isEmpty()) {
                        return Reply.fail(1, "task_id missing");
                    }
                    if (text == null || text.trim().isEmpty()) {
                        return Reply.fail(2, "text empty");
                    }
                    Task t = new Task();
                    t.id = id;
                    t.key = md5(id + "|" + p.get("ts")).substring(0, 16);
                    t.lang = p.get("lang");
                    t.text = text;
                    t.type = p.get("task_type");
                    t.extra = p.get("extra");
                    tasks.put(id, t);
                    Map<String, Object> d = new LinkedHashMap<>();
                    d.put("task_id", id);
                    d.put("task_key", t.key);
                    return new Reply(0, "", Json.write(d));
                }
                default: {
                    Task t = tasks.get(p.get("task_id"));
                    if (t == null) {
                        return Reply.fail(3, "task not found");
                    }
                    String key = p.get("task_key");
                    if (key != null && !key.isEmpty() && !key.equals(t.key)) {
                        return Reply.fail(2, "task key mismatch");
                    }
                    Map<String, Object> d = new LinkedHashMap<>();
                    d.put("task_id", t.id);
                    d.put("summary", summarize(template(t.type, t.extra), t.text));
                    return new Reply(0, "", Json.write(d));
                }
            }
        }

        static Reply templates() {
            Map<String, List<Object>> byCategory = new LinkedHashMap<>();
            for (Template t : TEMPLATES) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", t.id);
                m.put("title", t.title);
                m.put("intro", t.intro);
                m.put("preview", t.preview());
                byCategory.computeIfAbsent(t.category, k -> new ArrayList<>()).add(m);
            }
            List<Object> cates = new ArrayList<>();
            for (Map.Entry<String, List<Object>> e : byCategory.entrySet()) {
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("id", e.getKey());
                c.put("title", e.getKey().substring(0, 1).toUpperCase(Locale.ROOT) + e.getKey().substring(1));
                c.put("items", e.getValue());
                cates.add(c);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("cate_list", cates);
            return new Reply(0, "", Json.write(d));
        }

        /**
         * The template named by task_type; markdown headings sent in extra (a custom template)
         * take its place, each section's kind read from its heading.
         */
        static Template template(String id, String extra) {
            List<String[]> custom = new ArrayList<>();
            String title = null;
            for (String line : (extra == null ? "" : extra).split("\n")) {
                Matcher h = Pattern.compile("^(#{1,6})\\s+(.+)$").matcher(line.trim());
                if (h.find()) {
                    if (h.group(1).length() == 1 && title == null) {
                        title = h.group(2).trim();
                    } else {
                        custom.add(new String[]{h.group(2).trim(), kindOf(h.group(2))});
                    }
                }
            }
            if (!custom.isEmpty()) {
                return new Template("custom", id, title == null ? "Summary" : title, "", custom.toArray(new String[0][]));
            }
            for (Template t : TEMPLATES) {
                if (t.id.equals(id)) {
                    return t;
                }
            }
            return TEMPLATES.get(TEMPLATES.size() - 1);
        }

        static String kindOf(String heading) {
            String h = heading.toLowerCase(Locale.ROOT);
            if (h.matches(".*(action|todo|to-do|next step|task).*")) return ACTION;
            if (h.matches(".*(question|q&a|faq).*")) return QUESTION;
            if (h.matches(".*(term|keyword|glossary|topic).*")) return WORDS;
            if (h.matches(".*(timeline|transcript|chronolog|agenda).*")) return TIMELINE;
            if (h.matches(".*(summary|overview|abstract|tl;dr).*")) return OVERVIEW;
            return KEY;
        }

        static List<String> sentences(String text) {
            List<String> out = new ArrayList<>();
            for (String s : text.split("(?<=[.!?\u3002\uff01\uff1f])\\s*|\\n+")) {
                String t = s.trim();
                if (!t.isEmpty()) {
                    out.add(t);
                }
            }
            return out;
        }

        static List<String> words(String s) {
            List<String> out = new ArrayList<>();
            for (String w : s.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}']+")) {
                if (w.length() > 3) {
                    out.add(w);
                }
            }
            return out;
        }

        /** The markdown summary: the template's title, then each section filled from the text. */
        static String summarize(Template t, String text) {
            List<String> sents = sentences(text);
            Map<String, Integer> freq = new HashMap<>();
            for (String s : sents) {
                for (String w : words(s)) {
                    freq.merge(w, 1, Integer::sum);
                }
            }
            StringBuilder md = new StringBuilder("# ").append(t.title).append("\n");
            for (String[] sec : t.sections) {
                md.append("\n## ").append(sec[0]).append("\n\n");
                List<String> lines = section(sec[1], sents, freq);
                if (lines.isEmpty()) {
                    md.append("- None mentioned.\n");
                }
                for (String l : lines) {
                    md.append(l).append("\n");
                }
            }
            return md.toString();
        }

        static List<String> section(String kind, List<String> sents, Map<String, Integer> freq) {
            List<String> out = new ArrayList<>();
            switch (kind) {
                case OVERVIEW: {
                    int words = 0;
                    for (String s : sents) {
                        words += s.split("\\s+").length;
                    }
                    out.add(String.join(" ", sents.subList(0, Math.min(2, sents.size()))));
                    out.add("");
                    out.add("_" + sents.size() + " sentences, " + words + " words._");
                    break;
                }
                case KEY: {
                    // The highest-scoring sentences (sum of word frequencies), kept in spoken order.
                    List<Integer> idx = new ArrayList<>();
                    for (int i = 0; i < sents.size(); i++) {
                        idx.add(i);
                    }
                    idx.sort((a, b) -> Integer.compare(score(sents.get(b), freq), score(sents.get(a), freq)));
                    TreeSet<Integer> top = new TreeSet<>(idx.subList(0, Math.min(3, idx.size())));
                    for (int i : top) {
                        out.add("- " + sents.get(i));
                    }
                    break;
                }
                case ACTION:
                    // A table (task, owner, deadline), as the app reads action items from one.
                    for (String s : sents) {
                        if (s.toLowerCase(Locale.ROOT).matches(".*\\b(will|need|needs|should|must|todo|to do|let's|plan|deadline|by (monday|tuesday|wednesday|thursday|friday|tomorrow|next))\\b.*")) {
                            if (out.isEmpty()) {
                                out.add("| Task | Owner | Deadline |");
                                out.add("| --- | --- | --- |");
                            }
                            String owner = s.matches("[A-Z][a-z]+ (will|needs|should|must)\\b.*") ? s.substring(0, s.indexOf(' ')) : "";
                            out.add("| " + s + " | " + owner + " |  |");
                        }
                    }
                    break;
                case QUESTION:
                    for (String s : sents) {
                        if (s.endsWith("?") || s.endsWith("\uff1f")) {
                            out.add("- " + s);
                        }
                    }
                    break;
                case WORDS: {
                    List<Map.Entry<String, Integer>> es = new ArrayList<>(freq.entrySet());
                    es.sort((a, b) -> b.getValue() != a.getValue().intValue() ? b.getValue() - a.getValue()
                            : a.getKey().compareTo(b.getKey()));
                    for (Map.Entry<String, Integer> e : es.subList(0, Math.min(5, es.size()))) {
                        out.add("- **" + e.getKey() + "** (" + e.getValue() + ")");
                    }
                    break;
                }
                default:
                    for (int i = 0; i < sents.size(); i++) {
                        out.add((i + 1) + ". " + sents.get(i));
                    }
            }
            return out;
        }

        static int score(String s, Map<String, Integer> freq) {
            int sc = 0;
            for (String w : words(s)) {
                sc += freq.getOrDefault(w, 0);
            }
            return sc;
        }
    }

    // ---------------------------------------------------------------- STT model packs

    /** The model zips, built on the fly with the files ModelDownloader2.isModelComplete checks. */
    static final class Models {
        static final Map<String, String[]> PACKS = new LinkedHashMap<>();

        static {
            PACKS.put("pack-speaker.zip", new String[]{"3dspeaker_eres2net_voxceleb.onnx"});
            PACKS.put("pack-sense-voice-small.zip", new String[]{"model.int8.onnx", "tokens.txt"});
            PACKS.put("pack-whisper-base.zip", new String[]{"base-encoder.int8.onnx", "base-decoder.int8.onnx", "base-tokens.txt"});
            PACKS.put("pack-whisper-tiny.zip", new String[]{"tiny-encoder.int8.onnx", "tiny-decoder.int8.onnx", "tiny-tokens.txt"});
        }

        static final Map<String, byte[]> cache = new HashMap<>();

        /** The zip's bytes; fixed entry times make them, and so the md5, the same on every run. */
        static synchronized byte[] zip(String name) {
            String[] files = PACKS.get(name);
            if (files == null) {
                return null;
            }
            return cache.computeIfAbsent(name, n -> {
                try {
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    try (ZipOutputStream zos = new ZipOutputStream(bos)) {
                        for (String f : files) {
                            // The .onnx entries hold a single line of UTF-8 text rather than an
                            // ONNX model file. Only the .txt entries carry a token table in the
                            // "symbol id" form.
                            byte[] content = f.endsWith(".txt") ? tokens() : ("stand-in model " + f + " of " + n + "\n")
                                    .getBytes(StandardCharsets.UTF_8);
                            ZipEntry e = new ZipEntry(f);
                            e.setTimeLocal(java.time.LocalDateTime.of(1980, 1, 2, 0, 0));
                            e.setMethod(ZipEntry.STORED);
                            e.setSize(content.length);
                            CRC32 crc = new CRC32();
                            crc.update(content);
                            e.setCrc(crc.getValue());
                            zos.putNextEntry(e);
                            zos.write(content);
                            zos.closeEntry();
                        }
                    }
                    return bos.toByteArray();
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            });
        }

        /** A token table in sherpa's "symbol id" form: the letters, digits and a few marks. */
        static byte[] tokens() {
            StringBuilder sb = new StringBuilder();
            String symbols = "<blk> <sos/eos> <unk> ' . , ? ! " + "abcdefghijklmnopqrstuvwxyz0123456789".replaceAll("", " ").trim();
            int id = 0;
            for (String s : symbols.split(" +")) {
                sb.append(s).append(' ').append(id++).append('\n');
            }
            return sb.toString().getBytes(StandardCharsets.UTF_8);
        }

        static void serve(HttpExchange ex, String name, Map<String, String> p) throws IOException {
            if (name.endsWith(".md5")) {
                byte[] z = zip(name.substring(0, name.length() - 4));
                if (z == null) {
                    send(ex, 404, "text/plain", "no such pack".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "text/plain", md5(z).getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            byte[] z = zip(name);
            if (z == null) {
                send(ex, 404, "text/plain", "no such pack".getBytes(StandardCharsets.UTF_8));
                return;
            }
            // A signed url (from sign_url) must carry a matching, unexpired token.
            String token = p.get("token");
            if (token != null) {
                long e = parseLong(p.get("e"), 0);
                if (!token.equals(sign(name, e)) || e < System.currentTimeMillis() / 1000) {
                    send(ex, 403, "text/plain", "bad token".getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            String range = ex.getRequestHeaders().getFirst("Range");
            int from = 0;
            if (range != null) {
                Matcher m = Pattern.compile("bytes=(\\d+)-").matcher(range);
                if (m.find()) {
                    from = (int) Math.min(Long.parseLong(m.group(1)), z.length);
                }
            }
            if (range != null && from >= z.length && z.length > 0) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + z.length);
                send(ex, 416, "text/plain", new byte[0]);
                return;
            }
            byte[] body = java.util.Arrays.copyOfRange(z, from, z.length);
            if (range != null) {
                ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (z.length - 1) + "/" + z.length);
            }
            ex.getResponseHeaders().set("Accept-Ranges", "bytes");
            send(ex, range != null ? 206 : 200, "application/zip", body);
        }

        static String sign(String name, long expire) {
            return md5(name + "|" + expire).substring(0, 20);
        }

        /** Signs the download url of a pack this host holds when the md5 sent is that zip's. */
        static Reply signUrl(Map<String, String> p) {
            String base = p.get("base_url");
            if (base == null) {
                return Reply.fail(1, "base_url missing");
            }
            String name = base.substring(base.lastIndexOf('/') + 1);
            byte[] z = zip(name);
            if (z == null) {
                return Reply.fail(1, "unknown file " + name);
            }
            if (!md5(z).equalsIgnoreCase(p.getOrDefault("file_md5", ""))) {
                return Reply.fail(2, "file_md5 does not match " + name);
            }
            long expire = System.currentTimeMillis() / 1000 + 3600;
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("sign_url", base + "?e=" + expire + "&token=" + sign(name, expire));
            d.put("expire_ts", expire);
            return Reply.ok(d);
        }
    }

    /** The md5 (lower-case hex) of a pack zip served here, e.g. "pack-whisper-tiny.zip". */
    public static String modelMd5(String zipName) {
        byte[] z = Models.zip(zipName);
        return z == null ? null : md5(z);
    }

    // ---------------------------------------------------------------- feedback

    /** Feedback conversations per user and feed id; each picture sent gets a reply about it. */
    static final class Feedback {
        static final Map<String, List<Map<String, Object>>> feeds = new HashMap<>();
        static final List<Part> images = new ArrayList<>();

        static synchronized Reply append(Map<String, String> p, List<Part> files) {
            String feedId = p.get("feed_id");
            if (feedId == null || feedId.isEmpty()) {
                return Reply.fail(1, "feed_id missing");
            }
            String content = p.getOrDefault("content", "");
            if (files.isEmpty() && content.isEmpty()) {
                return Reply.fail(2, "empty message");
            }
            List<Map<String, Object>> feed = feeds.computeIfAbsent(p.get("user_id") + "/" + feedId, k -> new ArrayList<>());
            long now = System.currentTimeMillis() / 1000;
            List<Object> urls = new ArrayList<>();
            StringBuilder reply = new StringBuilder();
            for (Part f : files) {
                images.add(f);
                urls.add(start() + "/feedback/image/" + (images.size() - 1));
                reply.append(reply.length() == 0 ? "Thanks, we received " : "; ").append(describe(f));
            }
            if (!content.isEmpty()) {
                reply.append(reply.length() == 0 ? "Thanks, we received your message" : " and your message")
                        .append(" (").append(content.length()).append(" characters)");
            }
            Map<String, Object> mine = new LinkedHashMap<>();
            mine.put("type", 1);
            mine.put("time", now);
            mine.put("content", content);
            mine.put("image", urls);
            feed.add(mine);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("type", 2);
            answer.put("time", now);
            answer.put("content", reply.append(". We will look into it.").toString());
            feed.add(answer);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("time", now);
            return Reply.ok(d);
        }

        /** A new conversation (feed id "f1", "f2" ...) whose first message is the one posted. */
        static synchronized Reply add(Map<String, String> p, List<Part> files) {
            String feedId = "f" + (feeds.size() + 1);
            p.put("feed_id", feedId);
            Reply r = append(p, files);
            if (r.status != 0) {
                return r;
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", feedId);
            d.put("update_time", System.currentTimeMillis() / 1000);
            return Reply.ok(d);
        }

        static String describe(Part f) {
            String dims = "";
            try (ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(f.bytes))) {
                java.util.Iterator<ImageReader> it = in == null ? null : ImageIO.getImageReaders(in);
                if (it != null && it.hasNext()) {
                    ImageReader r = it.next();
                    r.setInput(in);
                    dims = ", " + r.getWidth(0) + "x" + r.getHeight(0) + " " + r.getFormatName().toUpperCase(Locale.ROOT);
                    r.dispose();
                }
            } catch (Exception ignored) {
                dims = ", not a readable image";
            }
            return "your picture " + f.filename + " (" + f.bytes.length + " bytes" + dims + ")";
        }

        static synchronized Reply detail(Map<String, String> p) {
            List<Map<String, Object>> feed = feeds.getOrDefault(p.get("user_id") + "/" + p.get("feed_id"), List.of());
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("list", new ArrayList<Object>(feed));
            return Reply.ok(d);
        }

        static synchronized Part image(String id) {
            int i = parseInt(id, -1);
            return i >= 0 && i < images.size() ? images.get(i) : null;
        }
    }

    // ---------------------------------------------------------------- http helpers

    static final class Part {
        String name, filename, contentType;
        byte[] bytes;
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> m = new TreeMap<>();
        if (raw == null || raw.isEmpty()) {
            return m;
        }
        for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            String k = eq < 0 ? kv : kv.substring(0, eq);
            String v = eq < 0 ? "" : kv.substring(eq + 1);
            m.put(decode(k), decode(v));
        }
        return m;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            // The app joins query values without encoding them; keep such a value as sent.
            return s;
        }
    }

    static void readBody(HttpExchange ex, Map<String, String> form, List<Part> files) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (m.find()) {
                for (Part part : multipart(body, m.group(1))) {
                    if (part.filename != null) {
                        files.add(part);
                    } else {
                        form.put(part.name, new String(part.bytes, StandardCharsets.UTF_8));
                    }
                }
            }
        } else {
            form.putAll(parseQuery(new String(body, StandardCharsets.UTF_8)));
        }
    }

    static List<Part> multipart(byte[] body, String boundary) {
        List<Part> parts = new ArrayList<>();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headerEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            Part part = new Part();
            Matcher n = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (n.find()) {
                part.name = n.group(1);
            }
            Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (f.find()) {
                part.filename = f.group(1);
            }
            Matcher c = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(headers);
            if (c.find()) {
                part.contentType = c.group(1).trim();
            }
            part.bytes = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            parts.add(part);
            pos = next;
        }
        return parts;
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    static void sendJson(HttpExchange ex, String json) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    static String b64(String s) {
        return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    static String md5(String s) {
        return md5(s.getBytes(StandardCharsets.UTF_8));
    }

    static String md5(byte[] b) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(b)) {
                sb.append(String.format("%02x", x & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static int parseInt(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return def;
        }
    }

    static long parseLong(String s, long def) {
        try {
            return Long.parseLong(s);
        } catch (Exception e) {
            return def;
        }
    }

    /** Just enough JSON: write maps, lists, strings, numbers and booleans; parse the same back. */
    static final class Json {
        static String write(Object o) {
            StringBuilder sb = new StringBuilder();
            write(o, sb);
            return sb.toString();
        }

        static void write(Object o, StringBuilder sb) {
            if (o == null) {
                sb.append("null");
            } else if (o instanceof Map) {
                sb.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                    if (!first) {
                        sb.append(',');
                    }
                    first = false;
                    write(String.valueOf(e.getKey()), sb);
                    sb.append(':');
                    write(e.getValue(), sb);
                }
                sb.append('}');
            } else if (o instanceof List) {
                sb.append('[');
                boolean first = true;
                for (Object x : (List<?>) o) {
                    if (!first) {
                        sb.append(',');
                    }
                    first = false;
                    write(x, sb);
                }
                sb.append(']');
            } else if (o instanceof Number || o instanceof Boolean) {
                sb.append(o);
            } else {
                sb.append('"');
                for (char c : o.toString().toCharArray()) {
                    switch (c) {
                        case '"': sb.append("\\\""); break;
                        case '\\': sb.append("\\\\"); break;
                        case '\n': sb.append("\\n"); break;
                        case '\r': sb.append("\\r"); break;
                        case '\t': sb.append("\\t"); break;
                        default:
                            if (c < 0x20) {
                                sb.append(String.format("\\u%04x", (int) c));
                            } else {
                                sb.append(c);
                            }
                    }
                }
                sb.append('"');
            }
        }

        static Object parse(String s) {
            int[] pos = {0};
            try {
                return value(s, pos);
            } catch (RuntimeException e) {
                return null;
            }
        }

        static void ws(String s, int[] p) {
            while (p[0] < s.length() && Character.isWhitespace(s.charAt(p[0]))) {
                p[0]++;
            }
        }

        static Object value(String s, int[] p) {
            ws(s, p);
            char c = s.charAt(p[0]);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                p[0]++;
                ws(s, p);
                if (s.charAt(p[0]) == '}') {
                    p[0]++;
                    return m;
                }
                while (true) {
                    ws(s, p);
                    String k = (String) value(s, p);
                    ws(s, p);
                    p[0]++; // ':'
                    m.put(k, value(s, p));
                    ws(s, p);
                    if (s.charAt(p[0]++) == '}') {
                        return m;
                    }
                }
            } else if (c == '[') {
                List<Object> l = new ArrayList<>();
                p[0]++;
                ws(s, p);
                if (s.charAt(p[0]) == ']') {
                    p[0]++;
                    return l;
                }
                while (true) {
                    l.add(value(s, p));
                    ws(s, p);
                    if (s.charAt(p[0]++) == ']') {
                        return l;
                    }
                }
            } else if (c == '"') {
                StringBuilder sb = new StringBuilder();
                p[0]++;
                while (s.charAt(p[0]) != '"') {
                    char ch = s.charAt(p[0]++);
                    if (ch == '\\') {
                        char e = s.charAt(p[0]++);
                        switch (e) {
                            case 'n': sb.append('\n'); break;
                            case 't': sb.append('\t'); break;
                            case 'r': sb.append('\r'); break;
                            case 'b': sb.append('\b'); break;
                            case 'f': sb.append('\f'); break;
                            case 'u': sb.append((char) Integer.parseInt(s.substring(p[0], p[0] + 4), 16)); p[0] += 4; break;
                            default: sb.append(e);
                        }
                    } else {
                        sb.append(ch);
                    }
                }
                p[0]++;
                return sb.toString();
            } else if (s.startsWith("true", p[0])) {
                p[0] += 4;
                return Boolean.TRUE;
            } else if (s.startsWith("false", p[0])) {
                p[0] += 5;
                return Boolean.FALSE;
            } else if (s.startsWith("null", p[0])) {
                p[0] += 4;
                return null;
            }
            int st = p[0];
            while (p[0] < s.length() && "+-0123456789.eE".indexOf(s.charAt(p[0])) >= 0) {
                p[0]++;
            }
            String num = s.substring(st, p[0]);
            if (num.matches("-?\\d+")) {
                return Long.parseLong(num);
            }
            return Double.parseDouble(num);
        }
    }
}
