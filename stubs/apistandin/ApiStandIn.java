/*
 * Stand-in for the bank's API server, which can't be reached from here: it serves the endpoints of
 * the app's AuthApi, SmartSignApi and VersionControlApi (unnamed/) on the JDK's HttpServer, bound
 * to the loopback address. It holds only what it is sent: enrollments, their public keys, nonces,
 * challenges and sessions; the version-control document and the transactions are put in by the
 * run or test (setVersionControl, addTransaction). The app finds it through -Dapi.base.url=url().
 *
 * Signatures are checked with SHA256withECDSA (the app signs with that algorithm over its EC keys),
 * against the X.509-encoded public keys (Base64, as "keyData") stored for the enrollment:
 * Request-Authorization is a signature of Base64(enrollment id) (of Base64(device token) when the
 * token is updated), Session-Authorization of Base64(session id), a login's "sign" of the
 * challenge, a transaction's "sign" of its transactionData.
 *
 * Start by hand: java -cp <classes>:gson.jar apistandin.ApiStandIn [port [version-control.json]]
 */
package apistandin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class ApiStandIn {

    /** Lifetime of sessions; expiresIn is served in milliseconds (the app adds it to the current time). */
    static final long SESSION_MILLIS = 300_000;
    /** Lifetime of access tokens; OAuth's expires_in is in seconds. */
    static final long TOKEN_SECONDS = 300;

    static final class Enrollment {
        final String id = UUID.randomUUID().toString();
        String code, confirmationNounce, activationNounce, customerSignature, deviceToken, nonce, challenge;
        final Map<String, String> keyIds = new HashMap<>();              // keyData -> key id
        final Map<String, PublicKey> keys = new LinkedHashMap<>();       // key id -> key
        final Map<String, Long> sessions = new HashMap<>();              // session id -> expiry (ms)
        final Map<String, JsonObject> transactions = new LinkedHashMap<>();
    }

    private final HttpServer server;
    private final Map<String, Enrollment> enrollments = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new Gson();
    private String versionControl;

    public ApiStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The document served at vendorapp_de_versioncontrol_android.json. */
    public synchronized void setVersionControl(String json) {
        versionControl = json;
    }

    /**
     * Puts a transaction (fields of ApiResponseTransaction: transactionData, clientType,
     * expirationTime, … and optionally "_links") into an enrollment. id, status PENDING and
     * creationTime are filled in where missing. Returns the id.
     */
    public synchronized String addTransaction(String enrollmentId, JsonObject transaction) {
        JsonObject tx = transaction.deepCopy();
        if (!tx.has("id")) tx.addProperty("id", UUID.randomUUID().toString());
        if (!tx.has("status")) tx.addProperty("status", "PENDING");
        if (!tx.has("creationTime")) tx.addProperty("creationTime", String.valueOf(System.currentTimeMillis()));
        enrollments.get(enrollmentId).transactions.put(tx.get("id").getAsString(), tx);
        return tx.get("id").getAsString();
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            if (path.endsWith("/vendorapp_de_versioncontrol_android.json")) {
                if (versionControl == null) error(ex, 404, "no version-control document set");
                else send(ex, 200, JsonParser.parseString(versionControl));
                return;
            }
            if (path.endsWith("/oauth/token")) {
                // Only whether an Authorization header is present is checked, so any credentials
                // get a token; an OAuth 2.0 token endpoint instead authenticates the client from
                // that header and answers 401 with invalid_client when the check fails.
                if (ex.getRequestHeaders().getFirst("Authorization") == null) { error(ex, 401, "no Authorization header"); return; }
                JsonObject token = new JsonObject();
                token.addProperty("access_token", nonce());
                token.addProperty("token_type", "bearer");
                token.addProperty("expires_in", TOKEN_SECONDS);
                token.addProperty("scope", query.get("scope"));
                send(ex, 200, token);
                return;
            }
            int at = path.indexOf("digital_smart_signatures/enrollments");
            if (at < 0) { error(ex, 404, "unknown path " + path); return; }
            // route key: method and path with the enrollment id as {e} and a transaction or key id as {t}
            String[] seg = path.substring(at + "digital_smart_signatures/enrollments".length()).split("/");
            StringBuilder route = new StringBuilder(method);
            for (int i = 1; i < seg.length; i++) route.append('/').append(i == 1 ? "{e}" : i == 3 && !seg[2].equals("sessions") ? "{t}" : seg[i]);
            if (route.toString().equals("POST")) { send(ex, 200, requestEnrollment(body)); return; }
            Enrollment e = enrollments.get(seg[1]);
            if (e == null) { error(ex, 404, "unknown enrollment " + seg[1]); return; }
            String target = seg.length > 3 ? seg[3] : null;
            String requestAuth = header(ex, "-Request-Authorization");
            String sessionAuth = header(ex, "-Session-Authorization");
            JsonObject out = new JsonObject();
            switch (route.toString()) {
                case "POST/{e}/confirm":
                    if (!str(body, "confirmationNounce").equals(e.confirmationNounce) || str(body, "customerSignature").isEmpty()) {
                        error(ex, 400, "confirmation nonce or customer signature wrong"); return;
                    }
                    e.customerSignature = str(body, "customerSignature");
                    addKey(e, info(body).getAsJsonObject("publicKey"));
                    e.activationNounce = nonce();
                    out.addProperty("activationNounce", e.activationNounce);
                    break;
                case "POST/{e}/activate":
                    if (e.activationNounce == null || !str(body, "activationNounce").equals(e.activationNounce)) {
                        error(ex, 400, "activation nonce wrong"); return;
                    }
                    e.activationNounce = null;
                    JsonArray keys = new JsonArray();
                    List<JsonObject> sent = new ArrayList<>();
                    if (info(body).has("publicKey")) sent.add(info(body).getAsJsonObject("publicKey"));
                    if (body.has("publicKeys")) body.getAsJsonArray("publicKeys").forEach(k -> sent.add(k.getAsJsonObject()));
                    for (JsonObject k : sent) {
                        JsonObject key = new JsonObject();
                        key.addProperty("level", str(k, "level"));
                        key.addProperty("id", addKey(e, k));
                        keys.add(key);
                    }
                    if (info(body).has("deviceToken")) e.deviceToken = str(info(body), "deviceToken");
                    out.add("session", session(e));
                    out.add("keys", keys);
                    break;
                case "PUT/{e}":
                    if (!verifies(e, null, base64(str(body, "deviceToken")), requestAuth)) { error(ex, 401, "Request-Authorization does not verify"); return; }
                    e.deviceToken = str(body, "deviceToken");
                    out = status(200, "OK");
                    break;
                case "DELETE/{e}":
                    if (!verifies(e, null, base64(e.id), requestAuth)) { error(ex, 401, "Request-Authorization does not verify"); return; }
                    enrollments.remove(e.id);
                    out = status(200, "OK");
                    break;
                case "GET/{e}/nounce":
                    if (!verifies(e, null, base64(e.id), requestAuth)) { error(ex, 401, "Request-Authorization does not verify"); return; }
                    e.nonce = nonce();
                    out.addProperty("nounce", e.nonce);
                    break;
                case "POST/{e}/keys":
                    // Verification signs the request body as the app's Gson writes it; NewKey-Verification signs the new keyData.
                    JsonObject newKey = body.getAsJsonObject("publicKey");
                    if (e.nonce == null || !str(body, "nounce").equals(e.nonce) || newKey == null) { error(ex, 400, "nonce wrong or no public key"); return; }
                    if (!hasSession(e, sessionAuth)
                            || !verifies(e, null, gson.toJson(body), header(ex, "Sign-Verification"))
                            || !verifies(e, null, str(newKey, "keyData"), header(ex, "-NewKey-Verification"))) {
                        error(ex, 401, "session or verification does not verify"); return;
                    }
                    e.nonce = null;
                    out.addProperty("keyId", addKey(e, newKey));
                    break;
                case "DELETE/{e}/keys/{t}":
                    if (!verifies(e, null, base64(e.id), requestAuth)) { error(ex, 401, "Request-Authorization does not verify"); return; }
                    if (e.keys.remove(target) == null) { error(ex, 404, "unknown key " + target); return; }
                    e.keyIds.values().remove(target);
                    ex.sendResponseHeaders(204, -1);
                    ex.close();
                    return;
                case "POST/{e}/sessions/requestChallenge":
                    if (!verifies(e, null, base64(e.id), requestAuth)) { error(ex, 401, "Request-Authorization does not verify"); return; }
                    e.challenge = nonce();
                    out.addProperty("logonChallenge", e.challenge);
                    break;
                case "POST/{e}/sessions":
                    if (!verifies(e, null, base64(e.id), requestAuth) || e.challenge == null || !e.challenge.equals(str(body, "logonChallenge"))
                            || !verifies(e, str(body, "keyId").isEmpty() ? null : str(body, "keyId"), e.challenge, str(body, "sign"))) {
                        error(ex, 401, "challenge signature does not verify"); return;
                    }
                    e.challenge = null;
                    JsonObject session = session(e);
                    out.addProperty("expiresIn", session.get("expiresIn").getAsString());
                    out.addProperty("id", session.get("id").getAsString());
                    break;
                case "GET/{e}/transactions":
                    if (!hasSession(e, sessionAuth)) { error(ex, 401, "Session-Authorization does not verify"); return; }
                    out = transactions(e, path, query);
                    break;
                case "GET/{e}/transactions/{t}":
                case "DELETE/{e}/transactions/{t}":
                case "POST/{e}/transactions/{t}/sign":
                case "POST/{e}/transactions/{t}/retryNotifications":
                    if (!verifies(e, null, base64(e.id), requestAuth)) { error(ex, 401, "Request-Authorization does not verify"); return; }
                    JsonObject tx = e.transactions.get(target);
                    if (tx == null) { error(ex, 404, "unknown transaction " + target); return; }
                    if (method.equals("GET")) out = view(tx);
                    else if (route.toString().endsWith("/retryNotifications")) { send(ex, 200, new JsonPrimitive(true)); return; }
                    else if (method.equals("DELETE")) { e.transactions.remove(target); out.add("_links", tx.get("_links")); }
                    else {
                        if (!"PENDING".equals(str(tx, "status")) || !str(tx, "transactionData").equals(str(body, "transactionData"))
                                || !verifies(e, str(body, "keyId"), str(body, "transactionData"), str(body, "sign"))) {
                            error(ex, 401, "transaction signature does not verify"); return;
                        }
                        tx.addProperty("status", "SIGNED");
                        tx.addProperty("executionTime", String.valueOf(System.currentTimeMillis()));
                        out.add("session", session(e));
                        out.add("_links", tx.get("_links"));
                    }
                    break;
                default:
                    error(ex, 404, "no endpoint " + method + " " + path);
                    return;
            }
            send(ex, 200, out);
        } catch (RuntimeException failure) {
            error(ex, 500, String.valueOf(failure));
        }
    }

    /** Stores the enrollment and its public key; returns its id, a confirmation nonce and a challenge. */
    private JsonObject requestEnrollment(JsonObject body) {
        Enrollment e = new Enrollment();
        e.code = str(body, "enrollmentCode");
        addKey(e, body.getAsJsonObject("publicKey"));
        addKey(e, info(body).getAsJsonObject("publicKey"));
        e.confirmationNounce = nonce();
        enrollments.put(e.id, e);
        JsonObject out = new JsonObject(), challenge = new JsonObject();
        challenge.addProperty("challenge", String.valueOf(random.nextInt(90_000_000) + 10_000_000));
        out.addProperty("enrollmentId", e.id);
        out.addProperty("confirmationNounce", e.confirmationNounce);
        out.add("customerChallenge", challenge);
        return out;
    }

    /** Page of the enrollment's transactions, filtered by pending and the creation-date range. */
    private JsonObject transactions(Enrollment e, String path, Map<String, String> query) {
        List<JsonObject> all = new ArrayList<>();
        Long from = date(query.get("dateFrom"), 0), to = date(query.get("dateTo"), 1);
        for (JsonObject tx : e.transactions.values()) {
            long created = Long.parseLong(str(tx, "creationTime"));
            if (query.containsKey("pending") && Boolean.parseBoolean(query.get("pending")) != "PENDING".equals(str(tx, "status"))) continue;
            if ((from != null && created < from) || (to != null && created >= to)) continue;
            all.add(tx);
        }
        all.sort((a, b) -> Long.compare(Long.parseLong(str(b, "creationTime")), Long.parseLong(str(a, "creationTime"))));
        int offset = query.containsKey("_offset") ? Integer.parseInt(query.get("_offset")) : 0;
        int limit = query.containsKey("_limit") ? Integer.parseInt(query.get("_limit")) : Math.max(all.size(), 1);
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + limit); i++) page.add(view(all.get(i)));
        JsonObject pagination = new JsonObject(), out = new JsonObject();
        pagination.addProperty("_count", all.size());
        int last = all.isEmpty() ? 0 : (all.size() - 1) / limit * limit;
        if (offset > 0) pagination.add("_prev", link("prev", path, query, Math.max(0, offset - limit), limit));
        if (offset + limit < all.size()) pagination.add("_next", link("next", path, query, offset + limit, limit));
        pagination.add("_first", link("first", path, query, 0, limit));
        pagination.add("_last", link("last", path, query, last, limit));
        out.add("transactions", page);
        out.add("pagination", pagination);
        return out;
    }

    private static JsonObject link(String rel, String path, Map<String, String> query, int offset, int limit) {
        Map<String, String> q = new LinkedHashMap<>(query);
        q.put("_limit", String.valueOf(limit));
        q.put("_offset", String.valueOf(offset));
        StringBuilder href = new StringBuilder(path);
        q.forEach((k, v) -> href.append(href.indexOf("?") < 0 ? '?' : '&').append(k).append('=').append(v));
        JsonObject link = new JsonObject();
        link.addProperty("rel", rel);
        link.addProperty("href", href.toString());
        return link;
    }

    /** Epoch milliseconds or an ISO date (yyyy-MM-dd; plusDays 1 makes an upper bound inclusive). Other forms are not filtered on. */
    private static Long date(String value, int plusDays) {
        if (value == null) return null;
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException notMillis) {
            try {
                return LocalDate.parse(value).plusDays(plusDays).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
            } catch (RuntimeException notIso) {
                return null;
            }
        }
    }

    /** The transaction as served, with the time remaining until its expirationTime. */
    private static JsonObject view(JsonObject tx) {
        JsonObject out = tx.deepCopy();
        out.remove("_links");
        if (tx.has("expirationTime"))
            out.addProperty("remainingTime", String.valueOf(Math.max(0, Long.parseLong(str(tx, "expirationTime")) - System.currentTimeMillis())));
        return out;
    }

    private JsonObject session(Enrollment e) {
        JsonObject session = new JsonObject();
        String id = UUID.randomUUID().toString();
        e.sessions.put(id, System.currentTimeMillis() + SESSION_MILLIS);
        session.addProperty("expiresIn", SESSION_MILLIS);
        session.addProperty("id", id);
        return session;
    }

    /** True when the signature is over Base64(id) of a session of this enrollment that has not expired. */
    private static boolean hasSession(Enrollment e, String signature) {
        for (Map.Entry<String, Long> s : e.sessions.entrySet())
            if (s.getValue() > System.currentTimeMillis() && verifies(e, null, base64(s.getKey()), signature)) return true;
        return false;
    }

    /** Stores a public key sent as ApiPublicKey (keyData: Base64 of its X.509 encoding); returns its id. */
    private static String addKey(Enrollment e, JsonObject publicKey) {
        String data = publicKey == null ? "" : str(publicKey, "keyData");
        if (data.isEmpty()) return null;
        if (!e.keyIds.containsKey(data)) {
            try {
                PublicKey key = KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(data)));
                String id = UUID.randomUUID().toString();
                e.keys.put(id, key);
                e.keyIds.put(data, id);
            } catch (java.security.GeneralSecurityException | IllegalArgumentException notAKey) {
                throw new IllegalArgumentException("keyData is not an X.509 EC public key", notAKey);
            }
        }
        return e.keyIds.get(data);
    }

    /** Checks a Base64 signature of data against the key keyId, or any key of the enrollment when keyId is null. */
    private static boolean verifies(Enrollment e, String keyId, String data, String signature) {
        if (signature == null || data == null) return false;
        for (Map.Entry<String, PublicKey> key : e.keys.entrySet()) {
            if (keyId != null && !keyId.equals(key.getKey())) continue;
            try {
                Signature verifier = Signature.getInstance("SHA256withECDSA");
                verifier.initVerify(key.getValue());
                verifier.update(data.getBytes(StandardCharsets.UTF_8));
                if (verifier.verify(Base64.getDecoder().decode(signature))) return true;
            } catch (java.security.GeneralSecurityException | IllegalArgumentException wrongSignature) {
                // not this key
            }
        }
        return false;
    }

    private String nonce() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getEncoder().encodeToString(bytes);
    }

    private static String base64(String text) {
        return text == null ? null : Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject info(JsonObject body) {
        return body.has("info") ? body.getAsJsonObject("info") : new JsonObject();
    }

    /** The app's own headers are found by the end of their names, as SmartSignApi declares them. */
    private static String header(HttpExchange ex, String ending) {
        for (String name : ex.getRequestHeaders().keySet()) {
            if (name.toLowerCase(java.util.Locale.ROOT).endsWith(ending.toLowerCase(java.util.Locale.ROOT))) {
                return ex.getRequestHeaders().getFirst(name);
            }
        }
        return null;
    }

    private static String str(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject status(int code, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("httpCode", String.valueOf(code));
        out.addProperty("httpMessage", message);
        return out;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw != null)
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        return query;
    }

    /** Error body readable both as ApiError and as ApiOAuthError (the app picks by path). */
    private void error(HttpExchange ex, int code, String detail) throws IOException {
        JsonObject out = status(code, detail);
        JsonObject item = new JsonObject();
        JsonArray errors = new JsonArray();
        out.addProperty("moreInformation", detail);
        out.addProperty("error", detail);
        out.addProperty("error_description", detail);
        out.addProperty("message", detail);
        item.addProperty("message", detail);
        item.addProperty("description", detail);
        errors.add(item);
        out.add("errors", errors);
        send(ex, code, out);
    }

    private void send(HttpExchange ex, int code, JsonElement json) throws IOException {
        byte[] bytes = gson.toJson(json).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    public static void main(String[] args) throws IOException {
        ApiStandIn standIn = new ApiStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        if (args.length > 1) standIn.setVersionControl(new String(Files.readAllBytes(Paths.get(args[1])), StandardCharsets.UTF_8));
        System.out.println(standIn.url());
    }
}
