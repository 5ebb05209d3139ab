/*
 * Stand-in for the app's backend (the account, config and upload service at ServerConfig's base
 * URL), which can't be had here. A small HTTP server on this machine's loopback interface that
 * answers the endpoints the app's ApiService calls from what it was sent, and keeps it in memory.
 * Tests and the README's start command start it; the app reaches it only through ServerConfig's
 * setting.
 *
 * Every answer is HTTP 200 with the flat ApiResponse shape {"code":0,"success":true,"msg":"ok",...}
 * plus the record's own fields; a refusal is HTTP 200 {"code":n,"success":false,"msg":...}.
 * Code 2048 (an unknown access_token) is the one TokenInvalidInterceptor reacts to; 1018, 1023 and
 * 11003 are the session codes SignInClient treats as an expired login. Only an unknown path (404),
 * a wrong method (405) or an unreadable body (400) gets an HTTP error.
 */
package io.agora.avc.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class StubServer {

    public static final int CODE_OK = 0;
    /** A request whose fields are missing or malformed (not 400: the app leaves its room on 400). */
    public static final int CODE_BAD_REQUEST = 4000;
    /** No record under the id asked for (link id, file). */
    public static final int CODE_NOT_FOUND = 404;
    /** The access_token header is missing or was not issued here. */
    public static final int CODE_TOKEN_INVALID = 2048;
    /** No session for this account, or an authorization code that was not issued here. */
    public static final int CODE_SESSION_INVALID = 1018;
    /** The session is past its lifetime. */
    public static final int CODE_SESSION_EXPIRED = 1023;
    /** The session was ended by logout. */
    public static final int CODE_SESSION_SIGNED_OUT = 11003;

    /** An account issued by getToken. */
    public static final class User {
        public final String uid;
        public final int streamId;
        public final String token;
        public String name;
        public String portraitId;
        public final String platform;
        public final String deviceName;
        public Session session;

        User(String uid, int streamId, String token, String name, String portraitId, String platform, String deviceName) {
            this.uid = uid;
            this.streamId = streamId;
            this.token = token;
            this.name = name;
            this.portraitId = portraitId;
            this.platform = platform;
            this.deviceName = deviceName;
        }
    }

    /** A third-party sign-in, issued by innerSession in exchange for an authorization code. */
    public static final class Session {
        public final String innerSession;
        public final int source;
        public final String name;
        public final String alias;
        public final String department;
        public final long expiresAt;
        public boolean signedOut;

        Session(String innerSession, int source, String name, String alias, String department, long expiresAt) {
            this.innerSession = innerSession;
            this.source = source;
            this.name = name;
            this.alias = alias;
            this.department = department;
            this.expiresAt = expiresAt;
        }
    }

    /** A file part of a multipart upload. */
    public static final class FilePart {
        public final String field;
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        FilePart(String field, String fileName, String contentType, byte[] bytes) {
            this.field = field;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** A multipart upload kept by generalLog, generalIssue or portrait. */
    public static final class Upload {
        public final String kind;
        public final String id;
        public final String uid;
        public final Map<String, String> fields;
        public final List<FilePart> files;

        Upload(String kind, String id, String uid, Map<String, String> fields, List<FilePart> files) {
            this.kind = kind;
            this.id = id;
            this.uid = uid;
            this.fields = fields;
            this.files = files;
        }
    }

    /** A JSON body kept by registerDevice, quality or the score endpoints. */
    public static final class Record {
        public final String kind;
        public final String uid;
        public final JsonObject body;

        Record(String kind, String uid, JsonObject body) {
            this.kind = kind;
            this.uid = uid;
            this.body = body;
        }
    }

    /** A share link: the room it opens and the password it carries. */
    public static final class Link {
        public final String linkId;
        public final String rid;
        public String pwd;

        Link(String linkId, String rid, String pwd) {
            this.linkId = linkId;
            this.rid = rid;
            this.pwd = pwd;
        }
    }

    private static final class AuthCode {
        final int source;
        final String name;
        final String alias;
        final String department;

        AuthCode(int source, String name, String alias, String department) {
            this.source = source;
            this.name = name;
            this.alias = alias;
            this.department = department;
        }
    }

    private static final class Release {
        final String version;
        final byte[] apk;
        final String note;
        final String noteEN;

        Release(String version, byte[] apk, String note, String noteEN) {
            this.version = version;
            this.apk = apk;
            this.note = note;
            this.noteEN = noteEN;
        }
    }

    /** Thrown by a handler to refuse a request with a business code. */
    private static final class Refusal extends Exception {
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private interface Handler {
        JsonObject handle(HttpExchange exchange, User user) throws Refusal, IOException;
    }

    private static final class Route {
        final String method;
        final boolean auth;
        final Handler handler;

        Route(String method, boolean auth, Handler handler) {
            this.method = method;
            this.auth = auth;
            this.handler = handler;
        }
    }

    private static final String FILES = "files/";

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final HttpServer http;

    // State, guarded by this.
    private final Map<String, User> usersByToken = new LinkedHashMap<>();
    private final Map<String, AuthCode> authCodes = new LinkedHashMap<>();
    private final Map<String, Link> linksById = new LinkedHashMap<>();
    private final Map<String, Link> linksByRid = new LinkedHashMap<>();
    private final List<Upload> uploads = new ArrayList<>();
    private final List<Record> records = new ArrayList<>();
    private final Map<String, Release> releases = new LinkedHashMap<>();
    private JsonObject config = defaultConfig();
    private String minimumVersion;
    private String notice = "";
    private long sessionLifetimeMillis = 7L * 24 * 3600 * 1000;
    private int nextStreamId = 10001;
    private int nextUploadId = 1;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        route("usrservice/v1/account/getToken", "POST", false, this::getToken);
        route("usrservice/v1/account/update", "POST", true, this::update);
        route("usrservice/v1/account/innerSession", "POST", true, this::innerSession);
        route("usrservice/v1/account/verifySession", "GET", true, this::verifySession);
        route("usrservice/v1/account/logout", "POST", true, this::logout);
        route("usrservice/v1/account/linkId", "GET", true, this::linkId);
        route("usrservice/v1/account/innerMeetingInfo", "GET", true, this::innerMeetingInfo);
        route("avcservice/v1/config", "GET", false, this::config);
        route("avcservice/v1/version", "GET", false, this::version);
        route("usrservice/v1/account/generalLog", "POST", true, (ex, u) -> upload("generalLog", ex, u, "logId"));
        route("usrservice/v1/account/generalIssue", "POST", true, (ex, u) -> upload("generalIssue", ex, u, "issueId"));
        route("usrservice/v1/account/portrait", "POST", true, (ex, u) -> upload("portrait", ex, u, "portraitId"));
        route("avcservice/v1/registerDevice", "POST", true, (ex, u) -> keep("registerDevice", ex, u, "deviceToken", "platform"));
        route("avcservice/v1/quality", "POST", true, (ex, u) -> keep("quality", ex, u, "channel_name"));
        route("avcservice/v1/score/audio", "POST", true, (ex, u) -> keep("audioScore", ex, u, "cname"));
        route("avcservice/v1/score/call", "POST", true, (ex, u) -> keep("callScore", ex, u, "rid"));
        http.createContext("/", this::dispatch);
    }

    /** Starts a server on the loopback interface; port 0 takes any free port. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    /** The base URL for ServerConfig, ending with '/'. */
    public String baseUrl() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    // ---- read access to what it keeps ----

    public synchronized List<User> users() {
        return new ArrayList<>(usersByToken.values());
    }

    public synchronized User userByToken(String token) {
        return usersByToken.get(token);
    }

    public synchronized List<Link> links() {
        return new ArrayList<>(linksById.values());
    }

    /** The uploads of one kind: "generalLog", "generalIssue" or "portrait". */
    public synchronized List<Upload> uploads(String kind) {
        List<Upload> out = new ArrayList<>();
        for (Upload u : uploads) if (u.kind.equals(kind)) out.add(u);
        return out;
    }

    /** The kept bodies of one kind: "registerDevice", "quality", "audioScore" or "callScore". */
    public synchronized List<Record> records(String kind) {
        List<Record> out = new ArrayList<>();
        for (Record r : records) if (r.kind.equals(kind)) out.add(r);
        return out;
    }

    // ---- what the other parties put in ----

    /**
     * The identity provider's part: the code that its redirect hands the app, for the account it
     * signed in. innerSession takes it once.
     */
    public synchronized String issueAuthCode(int source, String name, String alias, String department) {
        String code = randomHex(16);
        authCodes.put(code, new AuthCode(source, name, alias, department));
        return code;
    }

    public synchronized void setSessionLifetime(long millis) {
        sessionLifetimeMillis = millis;
    }

    /** The config record (sections "app" and "valoran") that the config endpoint answers with. */
    public synchronized JsonObject config() {
        return config.deepCopy();
    }

    public synchronized void setConfig(JsonObject record) {
        config = record.deepCopy();
    }

    /** Publishes a release: its APK is served under files/ and the newest one is "latest". */
    public synchronized void publishRelease(String version, byte[] apk, String note, String noteEN) {
        releases.put(version, new Release(version, apk, note, noteEN));
    }

    /** Withdraws a published release: it is no longer offered, nor its APK served. */
    public synchronized void withdrawRelease(String version) {
        releases.remove(version);
    }

    public synchronized void setMinimumVersion(String version) {
        minimumVersion = version;
    }

    public synchronized void setNotice(String text) {
        notice = text;
    }

    // ---- endpoints ----

    private synchronized JsonObject getToken(HttpExchange ex, User none) throws Refusal, IOException {
        JsonObject body = params(ex);
        String platform = required(body, "platform");
        String deviceName = required(body, "deviceName");
        int streamId = nextStreamId++;
        User user = new User(UUID.randomUUID().toString(), streamId, randomHex(32), deviceName, "1", platform, deviceName);
        usersByToken.put(user.token, user);
        JsonObject out = ok();
        out.addProperty("name", user.name);
        out.addProperty("portraitId", user.portraitId);
        out.addProperty("streamId", user.streamId);
        out.addProperty("token", user.token);
        out.addProperty("uid", user.uid);
        return out;
    }

    private synchronized JsonObject update(HttpExchange ex, User user) throws Refusal, IOException {
        JsonObject body = params(ex);
        String name = optional(body, "name");
        String portraitId = optional(body, "portraitId");
        if (name == null && portraitId == null) throw new Refusal(CODE_BAD_REQUEST, "nothing to update");
        if (name != null && name.trim().isEmpty()) throw new Refusal(CODE_BAD_REQUEST, "empty name");
        if (name != null) user.name = name;
        if (portraitId != null) user.portraitId = portraitId;
        JsonObject out = ok();
        out.addProperty("name", user.name);
        out.addProperty("portraitId", user.portraitId);
        return out;
    }

    private synchronized JsonObject innerSession(HttpExchange ex, User user) throws Refusal, IOException {
        JsonObject body = params(ex);
        String code = required(body, "code");
        int source = requiredInt(body, "source");
        AuthCode auth = authCodes.get(code);
        if (auth == null || auth.source != source) throw new Refusal(CODE_SESSION_INVALID, "authorization code not issued");
        authCodes.remove(code);
        user.session = new Session(randomHex(24), source, auth.name, auth.alias, auth.department,
                System.currentTimeMillis() + sessionLifetimeMillis);
        return session(user.session);
    }

    private synchronized JsonObject verifySession(HttpExchange ex, User user) throws Refusal {
        Session s = user.session;
        if (s == null) throw new Refusal(CODE_SESSION_INVALID, "no session");
        if (s.signedOut) throw new Refusal(CODE_SESSION_SIGNED_OUT, "signed out");
        if (System.currentTimeMillis() >= s.expiresAt) throw new Refusal(CODE_SESSION_EXPIRED, "session expired");
        return session(s);
    }

    private synchronized JsonObject logout(HttpExchange ex, User user) throws Refusal {
        Session s = user.session;
        if (s == null || s.signedOut) throw new Refusal(CODE_SESSION_INVALID, "no session");
        s.signedOut = true;
        return ok();
    }

    private synchronized JsonObject linkId(HttpExchange ex, User user) throws Refusal, IOException {
        JsonObject q = params(ex);
        String rid = required(q, "rid");
        String pwd = optional(q, "pwd");
        Link link = linksByRid.get(rid);
        if (link == null) {
            link = new Link(randomHex(8), rid, pwd == null ? "" : pwd);
            linksByRid.put(rid, link);
            linksById.put(link.linkId, link);
        } else if (pwd != null) {
            link.pwd = pwd;
        }
        JsonObject out = ok();
        out.addProperty("linkId", link.linkId);
        return out;
    }

    private synchronized JsonObject innerMeetingInfo(HttpExchange ex, User user) throws Refusal, IOException {
        Link link = linksById.get(required(params(ex), "linkId"));
        if (link == null) throw new Refusal(CODE_NOT_FOUND, "unknown link");
        JsonObject out = ok();
        // A link issued here lets anyone who holds it in: isInner stays false.
        out.addProperty("isInner", false);
        out.addProperty("pass", link.pwd);
        out.addProperty("rid", link.rid);
        return out;
    }

    private synchronized JsonObject config(HttpExchange ex, User user) throws Refusal, IOException {
        JsonObject q = params(ex);
        required(q, "platform");
        required(q, "appVersion");
        String view = optional(q, "view");
        if (view == null) view = "all";
        JsonObject out = ok();
        switch (view) {
            case "all":
                out.add("app", config.get("app").deepCopy());
                out.add("valoran", config.get("valoran").deepCopy());
                break;
            case "app":
            case "valoran":
                out.add(view, config.get(view).deepCopy());
                break;
            default:
                throw new Refusal(CODE_BAD_REQUEST, "unknown view " + view);
        }
        return out;
    }

    private synchronized JsonObject version(HttpExchange ex, User user) throws Refusal, IOException {
        JsonObject q = params(ex);
        required(q, "platform");
        required(q, "appVersion");
        Release latest = null;
        for (Release r : releases.values()) {
            if (latest == null || compareVersions(r.version, latest.version) > 0) latest = r;
        }
        JsonObject out = ok();
        if (latest != null) {
            String url = baseUrl() + FILES + apkName(latest.version);
            out.addProperty("releaseNote", latest.note);
            out.addProperty("releaseNoteEN", latest.noteEN);
            out.add("latest", versionEntry(latest.version, url));
            if (minimumVersion != null) out.add("minimum", versionEntry(minimumVersion, url));
        }
        out.addProperty("notice", notice);
        return out;
    }

    private JsonObject upload(String kind, HttpExchange ex, User user, String idField) throws Refusal, IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String boundary = boundary(type);
        if (boundary == null) throw new Refusal(CODE_BAD_REQUEST, "multipart body expected");
        Map<String, String> fields = new LinkedHashMap<>();
        List<FilePart> files = new ArrayList<>();
        parseMultipart(readBody(ex), boundary, fields, files);
        if (files.isEmpty()) throw new Refusal(CODE_BAD_REQUEST, "no file part");
        synchronized (this) {
            String id = String.valueOf(nextUploadId++);
            uploads.add(new Upload(kind, id, user.uid, Collections.unmodifiableMap(fields), Collections.unmodifiableList(files)));
            if (kind.equals("portrait")) user.portraitId = id;
            JsonObject out = ok();
            out.addProperty(idField, id);
            return out;
        }
    }

    private synchronized JsonObject keep(String kind, HttpExchange ex, User user, String... requiredFields) throws Refusal, IOException {
        JsonObject body = params(ex);
        for (String f : requiredFields) required(body, f);
        if (kind.equals("registerDevice")) {
            // A device registers its token once: a repeat replaces the earlier record.
            String token = body.get("deviceToken").getAsString();
            records.removeIf(r -> r.kind.equals(kind) && r.body.get("deviceToken").getAsString().equals(token));
        }
        records.add(new Record(kind, user.uid, body));
        return ok();
    }

    // ---- plumbing ----

    private void route(String path, String method, boolean auth, Handler handler) {
        routes.put(path, new Route(method, auth, handler));
    }

    private void dispatch(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith(FILES) && ex.getRequestMethod().equals("GET")) {
                serveFile(ex, path.substring(FILES.length()));
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                send(ex, 404, refusal(CODE_NOT_FOUND, "no such endpoint: " + path));
                return;
            }
            if (!route.method.equals(ex.getRequestMethod())) {
                send(ex, 405, refusal(CODE_BAD_REQUEST, path + " takes " + route.method));
                return;
            }
            User user = null;
            if (route.auth) {
                String token = ex.getRequestHeaders().getFirst("access_token");
                user = token == null ? null : userByToken(token);
                if (user == null) {
                    send(ex, 200, refusal(CODE_TOKEN_INVALID, "token invalid"));
                    return;
                }
            }
            JsonObject out;
            try {
                out = route.handler.handle(ex, user);
            } catch (Refusal r) {
                out = refusal(r.code, r.getMessage());
            } catch (JsonParseException | IllegalStateException | UnsupportedOperationException e) {
                send(ex, 400, refusal(CODE_BAD_REQUEST, "unreadable body: " + e.getMessage()));
                return;
            }
            send(ex, 200, out);
        } finally {
            ex.close();
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] apk = null;
        synchronized (this) {
            for (Release r : releases.values()) if (apkName(r.version).equals(name)) apk = r.apk;
        }
        if (apk == null) {
            send(ex, 404, refusal(CODE_NOT_FOUND, "no such file: " + name));
            return;
        }
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        ex.sendResponseHeaders(200, apk.length == 0 ? -1 : apk.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(apk);
        }
    }

    private void send(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("code", CODE_OK);
        o.addProperty("success", true);
        o.addProperty("msg", "ok");
        return o;
    }

    private static JsonObject refusal(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("success", false);
        o.addProperty("msg", msg);
        return o;
    }

    private static JsonObject session(Session s) {
        JsonObject out = ok();
        out.addProperty("alias", s.alias);
        out.addProperty("department", s.department);
        out.addProperty("name", s.name);
        out.addProperty("innerSession", s.innerSession);
        return out;
    }

    private static JsonObject versionEntry(String v, String url) {
        JsonObject o = new JsonObject();
        o.add("gp_url", null);
        o.addProperty("url", url);
        o.addProperty("v", v);
        return o;
    }

    private static String apkName(String version) {
        return "avc-" + version + ".apk";
    }

    /** Numeric comparison of dotted versions: "1.10.0" is newer than "1.9.2". */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\D+");
        String[] y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }

    /** The query string and the body (JSON object or form) as one JSON object. */
    private JsonObject params(HttpExchange ex) throws IOException {
        JsonObject out = new JsonObject();
        putForm(out, ex.getRequestURI().getRawQuery());
        byte[] body = readBody(ex);
        if (body.length == 0) return out;
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String text = new String(body, StandardCharsets.UTF_8);
        if (type != null && type.toLowerCase(Locale.ROOT).startsWith("application/x-www-form-urlencoded")) {
            putForm(out, text);
        } else {
            JsonElement json = JsonParser.parseString(text);
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) out.add(e.getKey(), e.getValue());
        }
        return out;
    }

    private static void putForm(JsonObject out, String form) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            out.addProperty(k, v);
        }
    }

    private static String optional(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String required(JsonObject o, String key) throws Refusal {
        String v = optional(o, key);
        if (v == null || v.isEmpty()) throw new Refusal(CODE_BAD_REQUEST, "missing " + key);
        return v;
    }

    private static int requiredInt(JsonObject o, String key) throws Refusal {
        String v = required(o, key);
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new Refusal(CODE_BAD_REQUEST, key + " is not a number");
        }
    }

    private static byte[] readBody(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            return in.readAllBytes();
        }
    }

    private static String boundary(String contentType) {
        if (contentType == null || !contentType.toLowerCase(Locale.ROOT).startsWith("multipart/")) return null;
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) return p.substring(9).replace("\"", "");
        }
        return null;
    }

    /** Splits a multipart/form-data body: parts with a filename are files, the others text fields. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> fields, List<FilePart> files)
            throws Refusal {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        if (pos < 0) throw new Refusal(CODE_BAD_REQUEST, "malformed multipart body");
        while (true) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') return; // closing delimiter
            start += 2; // CRLF after the delimiter
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, start);
            if (headerEnd < 0 || next < 0 || headerEnd > next) throw new Refusal(CODE_BAD_REQUEST, "malformed multipart body");
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, next - 2); // CRLF before the delimiter
            String name = null, fileName = null, type = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    name = attribute(line, "name");
                    fileName = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring("content-type:".length()).trim();
                }
            }
            if (name == null) throw new Refusal(CODE_BAD_REQUEST, "multipart part without a name");
            if (fileName != null) files.add(new FilePart(name, fileName, type, content));
            else fields.put(name, new String(content, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static String attribute(String header, String key) {
        for (String p : header.split(";")) {
            p = p.trim();
            if (p.startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** The record the config endpoint starts with, in the shape of bo/AppConfig. */
    private static JsonObject defaultConfig() {
        JsonObject proxy = new JsonObject();
        proxy.addProperty("domain", "");
        proxy.addProperty("enable", false);
        proxy.add("ips", new JsonArray());
        JsonObject app = new JsonObject();
        app.addProperty("needUploadLog", false);
        app.addProperty("notice", "");
        app.addProperty("renderRawData", true);
        app.addProperty("encryptionMode", 0);
        app.addProperty("userExperiencePlan", false);
        app.addProperty("enableWatermark", false);
        app.addProperty("maxMeetupMembersNum", 50);
        app.addProperty("maxMeetupsNum", 10);
        app.add("rtcProxy", proxy);
        app.addProperty("enableSS", true);
        app.addProperty("enableHomeBanner", true);
        JsonObject parameters = new JsonObject();
        parameters.add("rtc", new JsonArray());
        parameters.add("rtm", new JsonArray());
        parameters.add("valoran", new JsonArray());
        JsonObject valoran = new JsonObject();
        valoran.addProperty("maxRequestTimeout", 60);
        valoran.addProperty("businessTimeout", 30);
        valoran.add("parameters", parameters);
        valoran.addProperty("unmuteRequestTimeout", 30);
        JsonObject record = new JsonObject();
        record.add("app", app);
        record.add("valoran", valoran);
        return record;
    }

    /** Starts the server on the port given as the first argument (0 or none: any free port). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer server = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("StubServer listening at " + server.baseUrl());
    }
}
