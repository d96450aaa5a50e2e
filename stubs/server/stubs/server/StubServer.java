// Stand-in for the app's PHP backend (post_page.php, register.php, user_training.php, update.php,
// privacy.php and uploaded images), used for running and testing the app here. It is not the real
// server: it keeps in memory what the app sends (starting from stubs/server/seed.json) and answers
// every action from what it holds, in the reply formats that the app's request tasks read.
package stubs.server;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.US_ASCII;
import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * HTTPS server on {stub.host} (default 127.0.0.1):{stub.port} (default 443) with the PKCS12 keystore {stub.keystore}
 * (default target/stubs/keystore.p12, password changeit) and the seed {stub.seed} (default
 * stubs/server/seed.json). Requests are routed by the last path segment; host and prefix are ignored.
 */
public final class StubServer {
    private static final int PAGE = 10;
    private static final String HTML = "text/html; charset=utf-8";
    private static final String[] IMAGE_KEYS = {"img", "imageurl", "imgurl", "image"};
    private static final String[][] EVENT_FIELDS = {{"title", "தலைப்பு"}, {"description", "விவரம்"},
        {"eventdate", "தொடக்க நாள் (yyyy-mm-dd)"}, {"enddate", "முடிவு நாள்"}, {"eventtime", "தொடக்க நேரம்"},
        {"endtime", "முடிவு நேரம்"}, {"contactno", "தொடர்பு எண்"}, {"place", "இடம்"}, {"address", "முகவரி"},
        {"contact_by", "தொடர்புக்கு"}};
    private static final String KEY = "stub.server.running";
    private static StubServer running;

    private final HttpsServer http;
    private final ExecutorService pool;
    private final String uploadBase;
    private final Map<String, List<JSONObject>> db = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final Random random = new Random();
    private int uploads;

    /**
     * Starts the server, or returns the one already running in this JVM. The running HttpsServer is
     * also kept in the system properties, so a copy of this class in another class loader (such as a
     * Robolectric sandbox) gets a handle on the same server instead of a second bind to the port.
     */
    public static StubServer start() {
        synchronized (System.getProperties()) {
            if (running != null && System.getProperties().get(KEY) != running.http) running = null;
            if (running == null && System.getProperties().get(KEY) instanceof HttpsServer other) running = new StubServer(other);
            if (running == null) {
                try {
                    running = new StubServer();
                } catch (Exception e) {
                    throw new IllegalStateException("stub server did not start: " + e, e);
                }
                System.getProperties().put(KEY, running.http);
            }
            return running;
        }
    }

    public void stop() {
        synchronized (System.getProperties()) {
            http.stop(0);
            if (pool != null) pool.shutdownNow();
            System.getProperties().remove(KEY, http);
            if (running == this) running = null;
        }
    }

    public static void main(String[] a) throws InterruptedException {
        start();
        System.out.println("stub server on 127.0.0.1:" + Integer.getInteger("stub.port", 443));
        Thread.currentThread().join();
    }

    private StubServer(HttpsServer other) {
        http = other;
        pool = null;
        uploadBase = null;
    }

    private StubServer() throws Exception {
        int port = Integer.getInteger("stub.port", 443);
        uploadBase = "https://app.example" + (port == 443 ? "" : ":" + port) + "/talretec/uploads/";
        JSONObject seed = new JSONObject(Files.readString(Path.of(System.getProperty("stub.seed", "stubs/server/seed.json"))));
        for (String table : seed.keySet()) {
            if (table.startsWith("_")) continue;
            if (table.equals("files")) {
                JSONObject f = seed.getJSONObject(table);
                for (String n : f.keySet()) files.put(n, Base64.getDecoder().decode(f.getString(n)));
            } else {
                JSONArray rows = seed.getJSONArray(table);
                for (int i = 0; i < rows.length(); i++) rows(table).add(rows.getJSONObject(i));
            }
        }
        char[] pw = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("stub.keystore", "target/stubs/keystore.p12"))) {
            ks.load(in, pw);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pw);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        http = HttpsServer.create(new InetSocketAddress(System.getProperty("stub.host", "127.0.0.1"), port), 0);
        http.setHttpsConfigurator(new HttpsConfigurator(ssl));
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath(), seg = path.substring(path.lastIndexOf('/') + 1);
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            synchronized (this) {
                if (seg.equals("post_page.php")) out = json(post(parse(x, ISO_8859_1)));
                else if (seg.equals("register.php")) out = json(register(parse(x, ISO_8859_1)));
                else if (seg.equals("update.php")) out = json(update(parse(x, ISO_8859_1)));
                else if (seg.equals("user_training.php")) {
                    type = HTML;
                    out = training(x).getBytes(UTF_8);
                } else if (seg.equals("privacy.php")) {
                    type = HTML;
                    out = page("Privacy policy", "<p>This app sends only what you type (name, mobile number, "
                        + "email, address, posts, questions, answers, nursery details and photos) to its "
                        + "server, to show them in the app. Nothing is sold or shared.</p><p>தனியுரிமைக் "
                        + "கொள்கை: நீங்கள் பதிவிடும் விவரங்கள் செயலியில் காட்டப்பட மட்டுமே பயன்படும்.</p>").getBytes(UTF_8);
                } else if ((out = files.get(seg)) != null) {
                    String ext = seg.substring(seg.lastIndexOf('.') + 1).toLowerCase();
                    type = ext.equals("png") || ext.equals("webp") || ext.equals("gif") ? "image/" + ext : "image/jpeg";
                } else {
                    code = 404;
                    type = "text/plain";
                    out = ("not found: " + path).getBytes(UTF_8);
                }
            }
        } catch (Exception e) {
            code = 500;
            type = "text/plain";
            out = String.valueOf(e).getBytes(UTF_8);
        }
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = x.getResponseBody()) {
            os.write(out);
        }
    }

    /** Query and body fields (form, JSON object or multipart); uploaded files are kept and named. */
    private Map<String, String> parse(HttpExchange x, Charset formCharset) throws Exception {
        Map<String, String> p = new HashMap<>();
        String query = x.getRequestURI().getRawQuery();
        if (query != null) form(query, p, UTF_8);
        String body = new String(x.getRequestBody().readAllBytes(), ISO_8859_1);
        String ct = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
        if (ct.toLowerCase().startsWith("multipart/")) {
            String boundary = ct.substring(ct.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
            for (String part : body.split(Pattern.quote("--" + boundary))) {
                int h = part.indexOf("\r\n\r\n");
                String name = attr(part, "name"), filename = attr(part, "filename");
                if (h < 0 || name == null) continue;
                String v = part.substring(h + 4);
                if (v.endsWith("\r\n")) v = v.substring(0, v.length() - 2);
                if (filename == null) {
                    if (!p.containsKey(name) || !v.isEmpty()) p.put(name, new String(v.getBytes(ISO_8859_1), UTF_8));
                } else if (!v.isEmpty()) {
                    int dot = filename.lastIndexOf('.');
                    String ext = dot >= 0 && filename.length() - dot <= 5 ? filename.substring(dot).toLowerCase() : ".jpg";
                    String stored = "u" + (++uploads) + ext;
                    files.put(stored, v.getBytes(ISO_8859_1));
                    if (p.getOrDefault(name, "").isEmpty()) p.put(name, stored);
                }
            }
        } else if (body.trim().startsWith("{")) {
            JSONObject o = new JSONObject(body.trim());
            for (String k : o.keySet()) p.put(k, String.valueOf(o.get(k)));
        } else {
            form(body, p, formCharset);
        }
        return p;
    }

    private static String attr(String part, String name) {
        int end = part.indexOf("\r\n\r\n");
        Matcher m = Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(end < 0 ? part : part.substring(0, end));
        return m.find() ? m.group(1) : null;
    }

    private static void form(String s, Map<String, String> p, Charset cs) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            p.put(decode(i < 0 ? pair : pair.substring(0, i), cs), i < 0 ? "" : decode(pair.substring(i + 1), cs));
        }
    }

    private static String decode(String s, Charset cs) {
        try {
            return URLDecoder.decode(s, cs);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    /** Serialised on one line with every non-ASCII char escaped as \\uXXXX, as PHP's json_encode does. */
    private static byte[] json(Object o) {
        StringBuilder b = new StringBuilder();
        for (char c : o.toString().toCharArray()) b.append(c < 128 ? String.valueOf(c) : String.format("\\u%04x", (int) c));
        return b.toString().getBytes(US_ASCII);
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
            + "<title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }

    // ---- data helpers ----

    public List<JSONObject> rows(String table) {
        return db.computeIfAbsent(table, k -> new ArrayList<>());
    }

    private List<JSONObject> filter(String table, Predicate<JSONObject> keep) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : rows(table)) if (keep.test(r)) out.add(r);
        return out;
    }

    private JSONObject find(String table, String key, String value) {
        for (JSONObject r : rows(table)) if (r.optString(key).equals(String.valueOf(value).trim())) return r;
        return null;
    }

    private JSONObject add(String table, JSONObject row) throws Exception {
        int id = 0;
        for (JSONObject r : rows(table)) id = Math.max(id, r.optInt("id"));
        rows(table).add(row.put("id", id + 1));
        return row;
    }

    private String name(String table, Object id, String key) {
        JSONObject r = find(table, "id", String.valueOf(id));
        return r == null ? "" : r.optString(key);
    }

    /** True when the filter value is empty or "0" (no filter), or equals the row's value. */
    private static boolean any(String filter, JSONObject r, String key) {
        String f = filter == null ? "" : filter.trim();
        return f.isEmpty() || f.equals("0") || f.equals(r.optString(key));
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(String.valueOf(s).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Free text the app URL-encodes itself before the form layer encodes it again. */
    private static String twice(String s) {
        return s == null ? "" : decode(s, UTF_8);
    }

    private static String today() {
        return new SimpleDateFormat("dd-MM-yyyy").format(new Date());
    }

    private static JSONArray status(String s) throws Exception {
        return new JSONArray().put(new JSONObject().put("status", s));
    }

    private static JSONArray noData() throws Exception {
        return new JSONArray().put(new JSONObject().put("NoData", "NoData"));
    }

    /** A copy for output: NoData key added, stored image names turned into absolute URLs. */
    private JSONObject view(JSONObject r) throws Exception {
        JSONObject c = new JSONObject(r.toString()).put("NoData", "");
        for (String k : IMAGE_KEYS) {
            String v = c.optString(k);
            if (!v.isEmpty() && !v.startsWith("http")) c.put(k, uploadBase + v);
        }
        return c;
    }

    /** Newest first, ids below the cursor (the last id the app holds; 0 = first page). */
    private JSONArray page(List<JSONObject> rows, String limit, Fill extra) throws Exception {
        int cursor = num(limit);
        JSONArray out = new JSONArray();
        for (JSONObject r : rows.stream().filter(r -> cursor <= 0 || r.optInt("id") < cursor)
            .sorted(Comparator.comparingInt((JSONObject r) -> r.optInt("id")).reversed()).limit(PAGE).toList()) {
            JSONObject c = view(r);
            extra.to(c);
            out.put(c);
        }
        return out.length() == 0 ? noData() : out;
    }

    /** Adds computed keys to an output row (Android's JSONException is checked, hence not Consumer). */
    private interface Fill {
        void to(JSONObject row) throws Exception;
    }

    private JSONArray categories(List<JSONObject> rows) throws Exception {
        JSONArray out = new JSONArray();
        for (JSONObject r : rows) out.put(new JSONObject().put("id", r.optInt("id")).put("category", r.optString("category")));
        return out;
    }

    // ---- post_page.php ----

    private Object post(Map<String, String> p) throws Exception {
        String uid = p.getOrDefault("userid", "").trim(), limit = p.getOrDefault("limit", "0");
        switch (p.getOrDefault("action", "")) {
            case "check_user_status": {
                String mobile = p.getOrDefault("mobileno", "").trim();
                JSONObject u = mobile.isEmpty() ? null : find("users", "phone", mobile);
                return status(u == null ? "NoUser" : u.optString("status", "Active"));
            }
            case "get_all_count": {
                if (uid.isEmpty() || find("users", "id", uid) == null) return noData();
                Predicate<JSONObject> mine = r -> r.optString("userid").equals(uid);
                return new JSONArray().put(new JSONObject().put("NoData", "")
                    .put("Katturai", "" + filter("articles", mine.and(r -> r.optInt("type") == 1)).size())
                    .put("Kavitai", "" + filter("articles", mine.and(r -> r.optInt("type") == 0)).size())
                    .put("question_count", "" + filter("questions", r -> r.optString("q_user_id").equals(uid)).size())
                    .put("answer_count", "" + filter("answers", r -> r.optString("a_user_id").equals(uid)).size()));
            }
            case "get_Kavitai_Katturai":
                return new JSONArray().put(new JSONObject().put("NoData", "")
                    .put("Katturai", "" + filter("articles", r -> r.optInt("type") == 1).size())
                    .put("Kavitai", "" + filter("articles", r -> r.optInt("type") == 0).size()));
            case "get_Article":
                return page(filter("articles", r -> r.optString("type").equals(p.getOrDefault("type", "").trim())
                    && (uid.isEmpty() || r.optString("userid").equals(uid))), limit,
                    c -> c.put("name", name("users", c.opt("userid"), "name")));
            case "get_poem": {
                String id = p.getOrDefault("id", "").trim();
                JSONObject r = id.isEmpty() ? add("articles", new JSONObject().put("cdate", today())) : find("articles", "id", id);
                if (r == null) return status("NoData");
                r.put("userid", num(uid)).put("type", num(p.get("type")))
                    .put("title", twice(p.get("title"))).put("story", twice(p.get("story")));
                return status(id.isEmpty() ? "inserted" : "updated");
            }
            case "get_Article_delete":
                return status(rows("articles").removeIf(r -> r.optString("id").equals(p.getOrDefault("id", "").trim())) ? "Deleted" : "NoData");
            case "get_question_view":
                return page(filter("questions", r -> uid.isEmpty() || r.optString("q_user_id").equals(uid)), limit, c -> c
                    .put("name", name("users", c.opt("q_user_id"), "name"))
                    .put("answer", "" + filter("answers", a -> a.optInt("q_id") == c.optInt("id")).size()));
            case "question":
                add("questions", new JSONObject().put("q_user_id", num(uid)).put("question", twice(p.get("question")))
                    .put("imageurl", p.getOrDefault("image", "")).put("cdate", today()));
                return status("inserted");
            case "question_delete": {
                String id = p.getOrDefault("question_id", "").trim();
                rows("answers").removeIf(a -> a.optString("q_id").equals(id));
                return status(rows("questions").removeIf(r -> r.optString("id").equals(id)) ? "Deleted" : "NoData");
            }
            case "get_answer_view":
                return page(filter("answers", r -> r.optString("q_id").equals(p.getOrDefault("q_id", "").trim())), limit,
                    c -> c.put("name", name("users", c.opt("a_user_id"), "name")));
            case "answer":
                add("answers", new JSONObject().put("q_id", num(p.get("question_id"))).put("a_user_id", num(uid))
                    .put("a_answer", twice(p.get("answer"))).put("imgurl", p.getOrDefault("imageurl", "")).put("cdate", today()));
                return status("inserted");
            case "get_concerts":
                return concerts(p);
            case "get_concertdate_filter": {
                JSONArray out = new JSONArray();
                for (String d : new TreeSet<>(rows("events").stream().map(r -> r.optString("eventdate")).toList())) {
                    out.put(new JSONObject().put("eventdate", d));
                }
                return out;
            }
            case "get_category":
                return categories(rows("event_categories"));
            case "":
                // Sent before every event list load (FilterFetchThread mode 1): an empty reply keeps
                // the filter lists (districts, dates) that a JSON array would replace.
                return "";
            case "get_nursery":
                return page(filter("nurseries", r -> any(uid, r, "userid") && any(p.get("district"), r, "district")
                    && any(p.get("city"), r, "city")), limit, c -> c
                    .put("districtname", name("districts", c.opt("district"), "district"))
                    .put("cityname", name("taluks", c.opt("city"), "city")));
            case "insert_nursery":
                add("nurseries", new JSONObject().put("userid", num(uid)).put("nurseryname", twice(p.get("name")))
                    .put("mobile", twice(p.get("phone"))).put("address", twice(p.get("address")))
                    .put("descrption", twice(p.get("descrption"))).put("img", p.getOrDefault("img", ""))
                    .put("district", num(p.get("district"))).put("city", num(p.get("city"))));
                return status("Inserted");
            case "get_talretec_registration":
                return page(rows("registrations"), limit, c -> c
                    .put("name", name("users", c.opt("user_id"), "name"))
                    .put("district", name("districts", name("users", c.opt("user_id"), "district"), "district")));
            case "insert_talretec_registration":
                add("registrations", new JSONObject().put("user_id", num(uid)).put("talretec_name", twice(p.get("talretec_name")))
                    .put("talretec_description", twice(p.get("talretec_description"))));
                return status("Inserted");
            case "get_youtube":
                return page(filter("videos", r -> r.optString("type").equals(p.getOrDefault("type", "").trim())
                    && any(p.get("category"), r, "category")), limit, c -> { });
            case "get_brinoria_youtube":
                return categories(filter("video_categories", r -> r.optInt("type") == 1));
            case "get_youtubecate":
                return categories(filter("video_categories", r -> r.optInt("type") == 0));
            case "get_footprint":
                return page(rows("persons"), limit, c -> { });
            case "get_taluk_district":
                return new JSONObject().put("state", new JSONArray(rows("states")))
                    .put("District", new JSONArray(rows("districts"))).put("city", new JSONArray(rows("taluks")));
            case "feedback":
                add("feedback", new JSONObject().put("feedback", twice(p.get("feedback")))
                    .put("email", twice(p.get("email"))).put("cdate", today()));
                return status("inserted");
            case "referrer":
                add("referrers", new JSONObject().put("referrer", twice(p.get("referrer")))
                    .put("android_id", twice(p.get("android_id"))).put("cdate", today()));
                return status("inserted");
            case "report": {
                JSONObject r = new JSONObject().put("cdate", today());
                for (String k : new String[] {"title", "item_id", "parent_id", "reason", "count", "android_id", "tag"}) {
                    r.put(k, twice(p.get(k)));
                }
                add("reports", r);
                return status("inserted");
            }
            default:
                return status("unknown action");
        }
    }

    /** Events: filtered, sorted by date ("datefilter" Desc reverses), paged by row offset. */
    private JSONArray concerts(Map<String, String> p) throws Exception {
        String search = p.getOrDefault("search", "").trim().toLowerCase(), date = p.getOrDefault("date", "").trim();
        Comparator<JSONObject> order = Comparator.comparing((JSONObject r) -> r.optString("eventdate")).thenComparingInt(r -> r.optInt("id"));
        if (p.getOrDefault("datefilter", "").trim().equalsIgnoreCase("desc")) order = order.reversed();
        List<JSONObject> rows = filter("events", r -> any(p.get("district"), r, "districtid") && any(p.get("category"), r, "categoryid")
            && (date.isEmpty() || date.equals(r.optString("eventdate")))
            && (search.isEmpty() || (r.optString("title") + " " + r.optString("description") + " " + r.optString("place"))
                .toLowerCase().contains(search)));
        rows.sort(order);
        int offset = Math.max(0, num(p.getOrDefault("limit", "0")));
        JSONArray out = new JSONArray();
        for (JSONObject r : rows.subList(Math.min(offset, rows.size()), Math.min(offset + PAGE, rows.size()))) {
            out.put(view(r).put("districtname", name("districts", r.opt("districtid"), "district"))
                .put("category", name("event_categories", r.opt("categoryid"), "category")));
        }
        return out.length() == 0 ? noData() : out;
    }

    // ---- register.php, update.php, user_training.php ----

    private JSONArray register(Map<String, String> p) throws Exception {
        String phone = twice(p.get("phone")).trim();
        JSONObject u = find("users", "phone", phone);
        if (p.containsKey("register")) {
            String otp = otps.get(phone);
            if (otp != null && !otp.equals(p.getOrDefault("otp", "").trim())) return status("OTP WRONG");
            if (u == null) u = add("users", new JSONObject().put("phone", phone).put("status", "Active"));
            u.put("name", twice(p.get("name"))).put("email", twice(p.get("email"))).put("address", twice(p.get("address")))
                .put("stateid", num(p.get("stateid"))).put("district", num(p.get("district"))).put("taluk", num(p.get("taluk")));
            return new JSONArray().put(profile(u).put("is_market", 0));
        }
        if (!p.containsKey("check") && !p.containsKey("resend")) return status("0");
        String otp = String.valueOf(1000 + random.nextInt(9000));
        otps.put(phone, otp);
        return u == null ? new JSONArray().put(new JSONObject().put("status", "OTP SENT").put("otp", otp))
            : new JSONArray().put(profile(u));
    }

    private JSONObject profile(JSONObject u) throws Exception {
        String phone = u.optString("phone");
        return new JSONObject().put("status", "1").put("id", u.optString("id")).put("name", u.optString("name"))
            .put("phone", phone).put("email", u.optString("email")).put("stateid", u.optInt("stateid"))
            .put("district", u.optInt("district")).put("taluk", u.optInt("taluk")).put("address", u.optString("address"))
            .put("otp", otps.getOrDefault(phone, ""));
    }

    private JSONArray update(Map<String, String> p) throws Exception {
        JSONObject d = find("devices", "email", p.getOrDefault("email", ""));
        if (d == null) d = add("devices", new JSONObject());
        for (String k : new String[] {"vname", "vcode", "email", "regid"}) d.put(k, p.getOrDefault(k, ""));
        return new JSONArray().put(new JSONObject().put("isvalid", 1));
    }

    /** GET: the add-event form for ?userid=N; POST (multipart or form, UTF-8): a new event for that user. */
    private String training(HttpExchange x) throws Exception {
        Map<String, String> p = parse(x, UTF_8);
        String uid = p.getOrDefault("userid", "").trim();
        if (x.getRequestMethod().equalsIgnoreCase("POST")) {
            JSONObject e = new JSONObject().put("user_id", num(uid)).put("img", p.getOrDefault("img", ""))
                .put("districtid", num(p.get("district"))).put("categoryid", num(p.get("category")));
            for (String[] f : EVENT_FIELDS) e.put(f[0], p.getOrDefault(f[0], "").trim());
            add("events", e);
            return page("நிகழ்ச்சி சேர்க்கப்பட்டது", "<p>Event " + e.getInt("id") + " saved: " + esc(e.getString("title")) + "</p>");
        }
        StringBuilder b = new StringBuilder("<form method=\"post\" enctype=\"multipart/form-data\" action=\"user_training.php?userid=")
            .append(esc(uid)).append("\"><input type=\"hidden\" name=\"userid\" value=\"").append(esc(uid)).append("\">");
        for (String[] f : EVENT_FIELDS) {
            b.append("<p><label>").append(f[1]).append("<br><input name=\"").append(f[0]).append("\"></label></p>");
        }
        for (String[] s : new String[][] {{"district", "districts", "மாவட்டம்"}, {"category", "event_categories", "வகை"}}) {
            b.append("<p><label>").append(s[2]).append("<br><select name=\"").append(s[0]).append("\">");
            for (JSONObject r : rows(s[1])) {
                b.append("<option value=\"").append(r.optInt("id")).append("\">").append(esc(r.optString(s[0]))).append("</option>");
            }
            b.append("</select></label></p>");
        }
        b.append("<p><label>படம்<br><input type=\"file\" name=\"img\" accept=\"image/*\"></label></p>")
            .append("<p><button type=\"submit\">சமர்ப்பி</button></p></form>");
        return page("நிகழ்ச்சி சேர்த்தல்", b.toString());
    }
}
