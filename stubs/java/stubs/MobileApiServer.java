// Stands for the app's REST back-end (base URL .../api/: auth, users/me, mobile route, bag event sync, bag
// verification, QR inspection, GPS pings, error reports, HCF terms/registration/documents and /api/config/mobile) and for its release host
// (/downloads/android-release.json and the APK it names). Runs on MockWebServer, loopback only; all state is in
// memory and starts from ServerData.
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Duration;
import java.time.Instant;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class MobileApiServer {
    /** Path prefix of the app's Retrofit base URL (https://host/api/). */
    public static final String API_PREFIX = "/api/";
    public static final String MANIFEST_PATH = "/downloads/android-release.json";
    public static final String HCF_COLLECTION = "HCF_COLLECTION";
    public static final String CBWTF_VERIFICATION = "CBWTF_VERIFICATION";
    /** The app sends at most this many events in one sync call. */
    public static final int MAX_SYNC_EVENTS = 500;

    /** An uploaded HCF document (a rent agreement): its id, owner, part file name and content type. */
    public record HcfDocument(String id, String userId, String fileName, String contentType, byte[] bytes, String url) {
    }

    /** A facility registration as accepted, with the user who sent it and the reply's id and code. */
    public record HcfRegistration(String id, String hcfCode, String userId, JsonObject request, String status) {
    }

    /** Largest document the HCF upload accepts. */
    public static final int MAX_DOCUMENT_BYTES = 10 * 1024 * 1024;

    /** A GPS ping as received, with the signed-in user it came from. */
    public record GpsPing(String id, String userId, double latitude, double longitude, Double accuracyM,
                          String recordedAt, Instant receivedAt) {
    }

    /** A mobile error report as received (body is the JSON sent); userId is null for a report sent signed out. */
    public record ErrorReport(String id, String userId, String title, String clientReportId, JsonObject body) {
    }

    /** One bag event of a sync call with the ack given for it. */
    public record BagEvent(String userId, JsonObject event, JsonObject ack) {
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final Set<String> PASSWORD_CHANGE_EXEMPT = Set.of("users/me", "users/me/change-password", "errors/mobile");

    private final ServerData data;
    private final BearerTokens tokens = new BearerTokens();
    private final Map<String, ServerData.User> usersByName = new HashMap<>();
    private final Map<String, ServerData.User> usersById = new HashMap<>();
    private final Map<String, ServerData.Facility> facilities = new HashMap<>();
    private final Map<String, ServerData.Hcf> hcfs = new HashMap<>();
    private final Map<String, ServerData.QrCode> qrByCode = new HashMap<>();
    private final Map<String, ServerData.QrCode> qrById = new HashMap<>();
    private final Set<String> heldQrIds = new HashSet<>();
    /** Final acks (success or permanent) by client event id, so a resent event gets its first answer again. */
    private final Map<String, JsonObject> finalAcks = new HashMap<>();
    private final Map<String, ErrorReport> reportsByClientId = new HashMap<>();
    private final List<GpsPing> pings = new ArrayList<>();
    private final Map<String, HcfDocument> documentsByUrl = new HashMap<>();
    private final List<HcfRegistration> registrations = new ArrayList<>();
    private List<ServerData.Terms> terms = new ArrayList<>();
    private final List<ErrorReport> reports = new ArrayList<>();
    private final List<BagEvent> events = new ArrayList<>();
    private JsonObject config;
    /** Status config/mobile answers with (200 serves the config), and how many times it was asked. */
    private int configStatus = 200;
    private int configRequests;
    /** Status a signed-in endpoint answers with instead of its data (see setFailing). */
    private final Map<String, Integer> failing = new HashMap<>();
    /** Profile photos by path under files/profile-photos/. */
    private final Map<String, byte[]> photos = new HashMap<>();
    private byte[] apk;
    private String apkSha256;

    private MockWebServer server;
    /** Port bound by the first start; a start after setOffline(true) binds it again. */
    private int port;

    /** Starts from stubs/data/server-data.json (or the file named by -Dstubs.serverData). */
    public MobileApiServer() throws IOException {
        this(ServerData.load());
    }

    public MobileApiServer(ServerData data) throws IOException {
        this.data = data;
        for (ServerData.User user : data.users) {
            usersByName.put(user.username, user);
            usersById.put(user.id, user);
        }
        for (ServerData.Facility facility : data.facilities) {
            facilities.put(facility.id, facility);
        }
        for (ServerData.Hcf hcf : data.hcfs) {
            hcfs.put(hcf.id, hcf);
        }
        for (ServerData.QrCode qr : data.qrCodes) {
            if (qr.code != null) {
                qrByCode.put(normalize(qr.code), qr);
            }
            if (qr.qrId != null) {
                qrById.put(qr.qrId.toLowerCase(Locale.ROOT), qr);
            }
        }
        this.config = data.config.deepCopy();
        this.terms = new ArrayList<>(data.terms);
        byte[] fromFile = data.readApkFile();
        if (fromFile != null) {
            setApk(fromFile);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Life cycle and accessors for tests
    // ---------------------------------------------------------------------------------------------

    /** Binds to 127.0.0.1 on a free port. */
    public synchronized void start() throws IOException {
        if (server != null) {
            throw new IllegalStateException("already started");
        }
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return handle(request);
            }
        });
        if (port == 0) {
            // A port of our own choosing: MockWebServer then lets the port be bound again at once (setOffline).
            try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
                port = probe.getLocalPort();
            }
        }
        server.start(InetAddress.getByName("127.0.0.1"), port);
        port = server.getPort();
    }

    /** Offline stops listening, so connections are refused as with no network; online listens on the same port again. */
    public void setOffline(boolean offline) throws IOException {
        if (offline) {
            shutdown();
        } else {
            synchronized (this) {
                if (server == null) {
                    start();
                }
            }
        }
    }

    /** The base URL to give Retrofit, like the app's https://.../api/. */
    public String url() {
        return rootUrl() + API_PREFIX.substring(1);
    }

    /** Signs the user in through auth/login, as the app does, and returns the access token. */
    public String login(String username, String password) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("username", username);
        body.addProperty("password", password);
        Request request = new Request.Builder().url(url() + "auth/login")
                .post(RequestBody.create(body.toString(), MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().get("accessToken").getAsString();
        }
    }

    /** A Retrofit (Gson) on url() whose calls carry the bearer token of the signed-in user. */
    public Retrofit signedInRetrofit(String username, String password) throws IOException {
        String token = login(username, password);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(
                chain.request().newBuilder().header("Authorization", "Bearer " + token).build())).build();
        return new Retrofit.Builder().baseUrl(url()).client(client)
                .addConverterFactory(GsonConverterFactory.create()).build();
    }

    /** http://127.0.0.1:port/ */
    public String rootUrl() {
        if (server == null) {
            throw new IllegalStateException("not started");
        }
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    public String manifestUrl() {
        return rootUrl() + MANIFEST_PATH.substring(1);
    }

    /** Where this server serves the APK; the manifest itself names it on the release host from the data. */
    public String apkUrl() {
        return rootUrl() + "downloads/" + data.release.apkName;
    }

    /**
     * Outside this server's lock: MockWebServer waits for the requests in flight, whose handle() takes that lock.
     */
    public void shutdown() throws IOException {
        MockWebServer running;
        synchronized (this) {
            running = server;
            server = null;
        }
        if (running != null) {
            running.shutdown();
        }
    }

    public synchronized List<HcfRegistration> hcfRegistrations() {
        return List.copyOf(registrations);
    }

    public synchronized List<HcfDocument> hcfDocuments() {
        return List.copyOf(documentsByUrl.values());
    }

    /** Replaces the published terms (for example with none, to see the app's built-in ones). */
    public synchronized void setTerms(List<ServerData.Terms> published) {
        terms = new ArrayList<>(published);
    }

    public synchronized List<GpsPing> gpsPings() {
        return List.copyOf(pings);
    }

    public synchronized List<ErrorReport> errorReports() {
        return List.copyOf(reports);
    }

    public synchronized List<BagEvent> bagEvents() {
        return List.copyOf(events);
    }

    /** Current life-cycle status of a bag (ACTIVE, USED, VERIFIED), found by its QR text or id; null if unknown. */
    public synchronized String qrStatus(String codeOrId) {
        ServerData.QrCode qr = findQr(codeOrId);
        return qr != null ? qr.status : null;
    }

    /** The user's must-change-password flag as the server holds it. */
    public synchronized boolean mustChangePassword(String username) {
        ServerData.User user = usersByName.get(username);
        if (user == null) {
            throw new IllegalArgumentException("unknown user " + username);
        }
        return user.mustChangePassword;
    }

    /**
     * While held, a bag is being worked on elsewhere: its sync events get a retryable QR_LOCKED ack and
     * bags/verify answers 423.
     */
    public synchronized void holdQr(String codeOrId, boolean held) {
        ServerData.QrCode qr = findQr(codeOrId);
        if (qr == null) {
            throw new IllegalArgumentException("unknown QR " + codeOrId);
        }
        if (held) {
            heldQrIds.add(qr.qrId);
        } else {
            heldQrIds.remove(qr.qrId);
        }
    }

    /** Sets one field of the mobile config (gpsEnabled, androidSyncDisabled, qrVerificationDisabled). */
    public synchronized void setConfigFlag(String name, boolean value) {
        config.addProperty(name, value);
    }

    /** Makes config/mobile answer with this status; 200 serves the config again. */
    public synchronized void setConfigStatus(int status) {
        configStatus = status;
    }

    /** Makes this signed-in endpoint (e.g. "mobile/my-route") answer with this status; 200 serves it again. */
    public synchronized void setFailing(String endpoint, int status) {
        if (status == 200) {
            failing.remove(endpoint);
        } else {
            failing.put(endpoint, status);
        }
    }

    /**
     * Serves these bytes (PNG) as the user's profile photo and puts its absolute URL in users/me; null takes the
     * photo away again.
     */
    public synchronized void setProfilePhoto(String username, byte[] png) {
        ServerData.User user = usersByName.get(username);
        String path = "files/profile-photos/" + user.id + ".png";
        if (png == null) {
            photos.remove(path);
            user.profilePhotoUrl = null;
        } else {
            photos.put(path, png.clone());
            user.profilePhotoUrl = rootUrl() + path;
        }
    }

    /** How many times config/mobile was asked for. */
    public synchronized int configRequests() {
        return configRequests;
    }

    /** Publishes these bytes as the release APK; the manifest's size and SHA-256 are computed from them. */
    public synchronized void setApk(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            throw new IllegalArgumentException("empty APK");
        }
        apk = bytes.clone();
        apkSha256 = sha256Hex(apk);
    }

    public synchronized String apkSha256() {
        return apkSha256;
    }

    // ---------------------------------------------------------------------------------------------
    // Routing
    // ---------------------------------------------------------------------------------------------

    private synchronized MockResponse handle(RecordedRequest request) {
        String method = request.getMethod();
        String path = request.getRequestUrl() != null ? request.getRequestUrl().encodedPath() : request.getPath();
        try {
            if (path.startsWith("/downloads/")) {
                if (!"GET".equals(method) && !"HEAD".equals(method)) {
                    return error(405, "METHOD_NOT_ALLOWED", "Method not allowed");
                }
                return path.equals(MANIFEST_PATH) ? releaseManifest() : apkDownload(path, request);
            }
            byte[] photo = path.length() > 1 ? photos.get(path.substring(1)) : null;
            if (photo != null && "GET".equals(method)) {
                return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(photo));
            }
            if (!path.startsWith(API_PREFIX)) {
                return error(404, "NOT_FOUND", "No such resource");
            }
            String endpoint = path.substring(API_PREFIX.length());
            String expected = expectedMethod(endpoint);
            if (expected == null) {
                return error(404, "NOT_FOUND", "No such resource");
            }
            if (!expected.equals(method)) {
                return error(405, "METHOD_NOT_ALLOWED", "Method not allowed");
            }
            switch (endpoint) {
                case "auth/login":
                    return login(jsonBody(request));
                case "config/mobile":
                    configRequests++;
                    return configStatus == 200 ? json(200, config) : error(configStatus, "SERVER_ERROR", "Config unavailable");
                case "errors/mobile":
                    return errorReport(request);
                default:
                    break;
            }
            Object caller = authenticate(request);
            if (caller instanceof MockResponse refusal) {
                return refusal;
            }
            ServerData.User user = (ServerData.User) caller;
            if (failing.containsKey(endpoint)) {
                return error(failing.get(endpoint), "SERVER_ERROR", "Something went wrong on the server");
            }
            if (user.mustChangePassword && !PASSWORD_CHANGE_EXEMPT.contains(endpoint)) {
                return error(403, "PASSWORD_CHANGE_REQUIRED", "Change your password before continuing");
            }
            switch (endpoint) {
                case "users/me":
                    return json(200, profile(user));
                case "users/me/change-password":
                    return changePassword(user, jsonBody(request));
                case "mobile/my-route":
                    return myRoute(user);
                case "bags/events/sync":
                    return sync(user, jsonBody(request));
                case "bags/verify":
                    return verify(user, jsonBody(request));
                case "mobile/qr/inspect":
                    return inspect(jsonBody(request));
                case "mobile/gps/ping":
                    return gpsPing(user, jsonBody(request));
                case "mobile/hcf/terms/latest":
                    return latestTerms(request.getRequestUrl() != null ? request.getRequestUrl().queryParameter("facilityId") : null);
                case "mobile/hcf/register":
                    return registerHcf(user, jsonBody(request));
                case "mobile/hcf/documents":
                    return uploadDocument(user, request);
                default:
                    return error(404, "NOT_FOUND", "No such resource");
            }
        } catch (BadRequest e) {
            return error(400, "VALIDATION_FAILED", e.getMessage());
        }
    }

    private static String expectedMethod(String endpoint) {
        switch (endpoint) {
            case "auth/login":
            case "users/me/change-password":
            case "bags/events/sync":
            case "bags/verify":
            case "mobile/qr/inspect":
            case "mobile/gps/ping":
            case "errors/mobile":
            case "mobile/hcf/register":
            case "mobile/hcf/documents":
                return "POST";
            case "users/me":
            case "mobile/my-route":
            case "config/mobile":
            case "mobile/hcf/terms/latest":
                return "GET";
            default:
                return null;
        }
    }

    /** The signed-in user, or the 401/403 response to send instead. */
    private Object authenticate(RecordedRequest request) {
        String header = request.getHeader("Authorization");
        if (header == null || !header.regionMatches(true, 0, "Bearer ", 0, 7)) {
            return error(401, "AUTH_REQUIRED", "Sign in to continue");
        }
        JsonObject claims = tokens.verify(header.substring(7).trim(), Instant.now().getEpochSecond());
        if (claims == null) {
            return error(401, "TOKEN_INVALID", "Your session has expired. Log in again");
        }
        ServerData.User user = usersById.get(claims.get("user_id").getAsString());
        if (user == null) {
            return error(401, "TOKEN_INVALID", "Your session has expired. Log in again");
        }
        if ("DISABLED".equals(user.status)) {
            return error(403, "ACCOUNT_DISABLED", "This account has been disabled");
        }
        return user;
    }

    // ---------------------------------------------------------------------------------------------
    // Accounts
    // ---------------------------------------------------------------------------------------------

    private MockResponse login(JsonObject body) {
        String username = requiredString(body, "username").trim();
        String password = requiredString(body, "password");
        ServerData.User user = usersByName.get(username);
        if (user == null) {
            return error(401, "INVALID_CREDENTIALS", "Invalid username or password");
        }
        if ("LOCKED".equals(user.status)) {
            return error(423, "ACCOUNT_LOCKED", "This account is locked");
        }
        if (!user.password.equals(password)) {
            user.failedLogins++;
            if (user.failedLogins >= data.maxFailedLogins) {
                user.status = "LOCKED";
                return error(423, "ACCOUNT_LOCKED", "This account is locked");
            }
            return error(401, "INVALID_CREDENTIALS", "Invalid username or password");
        }
        if ("DISABLED".equals(user.status)) {
            return error(403, "ACCOUNT_DISABLED", "This account has been disabled");
        }
        user.failedLogins = 0;
        JsonObject out = new JsonObject();
        out.addProperty("accessToken", tokens.issue(user, Instant.now().getEpochSecond(), data.tokenTtlSeconds));
        out.addProperty("fullName", user.fullName);
        out.addProperty("role", user.role);
        out.addProperty("tenantId", user.tenantId);
        out.addProperty("mustChangePassword", user.mustChangePassword);
        return json(200, out);
    }

    private JsonObject profile(ServerData.User user) {
        JsonObject out = new JsonObject();
        out.addProperty("id", user.id);
        out.addProperty("username", user.username);
        out.addProperty("fullName", user.fullName);
        out.addProperty("email", user.email);
        out.addProperty("phone", user.phone);
        out.addProperty("gender", user.gender);
        out.addProperty("dob", user.dob);
        out.addProperty("role", user.role);
        out.addProperty("facilityId", user.facilityId);
        ServerData.Facility facility = user.facilityId != null ? facilities.get(user.facilityId) : null;
        out.addProperty("facilityName", facility != null ? facility.name : null);
        out.addProperty("profilePhotoUrl", user.profilePhotoUrl);
        return out;
    }

    private MockResponse changePassword(ServerData.User user, JsonObject body) {
        String current = requiredString(body, "currentPassword");
        String next = requiredString(body, "newPassword");
        if (!user.password.equals(current)) {
            return error(400, "INVALID_CURRENT_PASSWORD", "The current password is incorrect");
        }
        if (next.equals(current)) {
            return error(400, "SAME_PASSWORD", "The new password must differ from the current password");
        }
        List<String> violations = new ArrayList<>();
        if (next.length() < data.passwordMinLength) {
            violations.add("Password must be at least " + data.passwordMinLength + " characters long");
        }
        if (next.chars().noneMatch(Character::isUpperCase)) {
            violations.add("Password must contain an uppercase letter");
        }
        if (next.chars().noneMatch(Character::isLowerCase)) {
            violations.add("Password must contain a lowercase letter");
        }
        if (next.chars().noneMatch(Character::isDigit)) {
            violations.add("Password must contain a number");
        }
        if (!violations.isEmpty()) {
            JsonObject out = errorBody("PASSWORD_POLICY_VIOLATION", "The new password does not meet the password policy");
            JsonArray list = new JsonArray();
            violations.forEach(list::add);
            out.add("violations", list);
            return json(400, out);
        }
        user.password = next;
        user.mustChangePassword = false;
        return new MockResponse().setResponseCode(204);
    }

    // ---------------------------------------------------------------------------------------------
    // Route
    // ---------------------------------------------------------------------------------------------

    private MockResponse myRoute(ServerData.User user) {
        ServerData.Route route = null;
        for (ServerData.Route candidate : data.routes) {
            if (candidate.assignedUserIds != null && candidate.assignedUserIds.contains(user.id)) {
                route = candidate;
                break;
            }
        }
        if (route == null) {
            return error(404, "ROUTE_NOT_ASSIGNED", "No route is assigned to you");
        }
        JsonObject out = new JsonObject();
        out.addProperty("routeId", route.routeId);
        out.addProperty("routeName", route.routeName);
        out.addProperty("routeColor", route.routeColor);
        out.addProperty("completionDays", route.completionDays);
        ServerData.Facility facility = facilities.get(route.facilityId);
        out.addProperty("facilityName", facility != null ? facility.name : "");
        List<ServerData.Waypoint> stops = new ArrayList<>(route.waypoints);
        stops.sort(Comparator.comparingInt(w -> w.sequenceOrder));
        JsonArray waypoints = new JsonArray();
        for (ServerData.Waypoint stop : stops) {
            ServerData.Hcf hcf = hcfs.get(stop.hcfId);
            if (hcf == null) {
                continue;
            }
            JsonObject w = new JsonObject();
            w.addProperty("waypointId", stop.waypointId);
            w.addProperty("sequenceOrder", stop.sequenceOrder);
            w.addProperty("hcfName", hcf.name);
            w.addProperty("hcfCode", hcf.code);
            w.addProperty("hcfAddress", hcf.address);
            waypoints.add(w);
        }
        out.add("waypoints", waypoints);
        return json(200, out);
    }

    // ---------------------------------------------------------------------------------------------
    // Bags
    // ---------------------------------------------------------------------------------------------

    /** What applying one collection or verification to a bag came to. code null means it was applied. */
    private record Outcome(ServerData.QrCode qr, String code, String message, boolean retryable, boolean mismatch) {
        static Outcome applied(ServerData.QrCode qr, boolean mismatch) {
            return new Outcome(qr, null, null, false, mismatch);
        }

        static Outcome refused(ServerData.QrCode qr, String code, String message, boolean retryable) {
            return new Outcome(qr, code, message, retryable, false);
        }
    }

    private Outcome apply(ServerData.User user, String qrText, String eventType, Double weightKg) {
        if (weightKg == null || weightKg.isNaN() || weightKg.isInfinite() || weightKg <= 0 || weightKg > data.maxBagWeightKg) {
            return Outcome.refused(null, "INVALID_WEIGHT", "Weight must be above 0 and at most " + data.maxBagWeightKg + " kg", false);
        }
        ServerData.QrCode qr = findQr(qrText);
        if (qr == null) {
            return Outcome.refused(null, "QR_NOT_FOUND", "Unknown QR code", false);
        }
        if (heldQrIds.contains(qr.qrId)) {
            return Outcome.refused(qr, "QR_LOCKED", "This bag is being updated. Try again shortly", true);
        }
        if (HCF_COLLECTION.equals(eventType)) {
            switch (qr.status) {
                case "ACTIVE":
                    qr.status = "USED";
                    qr.collectedWeightKg = weightKg;
                    qr.collectedBy = user.id;
                    return Outcome.applied(qr, false);
                case "USED":
                    return Outcome.refused(qr, "DUPLICATE_COLLECTION", "This bag has already been collected", false);
                case "VERIFIED":
                    return Outcome.refused(qr, "ALREADY_VERIFIED", "This bag has already been verified", false);
                default:
                    return Outcome.refused(qr, "QR_NOT_AVAILABLE", "This QR is not available for collection", false);
            }
        }
        switch (qr.status) {
            case "USED":
                boolean mismatch = false;
                if (qr.collectedWeightKg != null && qr.collectedWeightKg > 0) {
                    double percent = Math.abs(weightKg - qr.collectedWeightKg) * 100.0 / qr.collectedWeightKg;
                    mismatch = percent > data.weightMismatchTolerancePercent;
                }
                qr.status = "VERIFIED";
                qr.verifiedWeightKg = weightKg;
                qr.verifiedBy = user.id;
                return Outcome.applied(qr, mismatch);
            case "ACTIVE":
                // The collection may still be queued on a driver's phone, so this is worth retrying.
                return Outcome.refused(qr, "NOT_COLLECTED", "This bag has not been collected at an HCF yet", true);
            case "VERIFIED":
                return Outcome.refused(qr, "DUPLICATE_VERIFICATION", "This bag has already been verified", false);
            default:
                return Outcome.refused(qr, "QR_NOT_AVAILABLE", "This QR is not available for verification", false);
        }
    }

    private MockResponse sync(ServerData.User user, JsonObject body) {
        JsonElement list = body.get("events");
        if (list == null || !list.isJsonArray()) {
            throw new BadRequest("events is required");
        }
        JsonArray incoming = list.getAsJsonArray();
        if (incoming.size() > MAX_SYNC_EVENTS) {
            return error(400, "BATCH_TOO_LARGE", "At most " + MAX_SYNC_EVENTS + " events per request");
        }
        JsonArray acks = new JsonArray();
        for (JsonElement element : incoming) {
            JsonObject event = element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
            JsonObject ack = ackFor(user, event);
            acks.add(ack);
            events.add(new BagEvent(user.id, event.deepCopy(), ack.deepCopy()));
        }
        JsonObject out = new JsonObject();
        out.add("acks", acks);
        return json(200, out);
    }

    private JsonObject ackFor(ServerData.User user, JsonObject event) {
        String clientEventId = optString(event, "id");
        String qrCode = optString(event, "qrCode");
        if (clientEventId != null && finalAcks.containsKey(clientEventId)) {
            return finalAcks.get(clientEventId).deepCopy();
        }
        JsonObject ack;
        String eventType = optString(event, "eventType");
        Double weightKg = optDouble(event, "weightKg");
        if (clientEventId == null || clientEventId.isBlank()) {
            ack = failure(qrCode, null, "MISSING_EVENT_ID", "The event has no id", false);
        } else if (qrCode == null || qrCode.isBlank()) {
            ack = failure(qrCode, clientEventId, "INVALID_QR_CODE", "The event has no QR code", false);
        } else if (!HCF_COLLECTION.equals(eventType) && !CBWTF_VERIFICATION.equals(eventType)) {
            ack = failure(qrCode, clientEventId, "INVALID_EVENT_TYPE", "Unknown event type " + eventType, false);
        } else if (!validTimestamp(optString(event, "eventTs"))) {
            ack = failure(qrCode, clientEventId, "INVALID_TIMESTAMP", "The event time is missing or in the future", false);
        } else if (!validCoordinates(optDouble(event, "gpsLat"), optDouble(event, "gpsLon"))) {
            ack = failure(qrCode, clientEventId, "INVALID_COORDINATES", "The event location is out of range", false);
        } else {
            Outcome outcome = apply(user, qrCode, eventType, weightKg);
            if (outcome.code() == null) {
                ack = ack(qrCode, clientEventId, "SUCCESS", outcome.mismatch() ? "MISMATCH" : null, null, false, false);
            } else {
                ack = failure(qrCode, clientEventId, outcome.code(), outcome.message(), outcome.retryable());
            }
        }
        if (clientEventId != null && !ack.get("retryable").getAsBoolean()) {
            finalAcks.put(clientEventId, ack.deepCopy());
        }
        return ack;
    }

    private static JsonObject failure(String qrCode, String clientEventId, String errorCode, String message, boolean retryable) {
        return ack(qrCode, clientEventId, retryable ? "RETRY" : "REJECTED", message, errorCode, retryable, !retryable);
    }

    private static JsonObject ack(String qrCode, String clientEventId, String status, String message, String errorCode,
                                  boolean retryable, boolean permanent) {
        JsonObject ack = new JsonObject();
        ack.addProperty("qrCode", qrCode != null ? qrCode : "");
        ack.addProperty("status", status);
        ack.addProperty("message", message);
        ack.addProperty("clientEventId", clientEventId);
        ack.addProperty("errorCode", errorCode);
        ack.addProperty("retryable", retryable);
        ack.addProperty("permanent", permanent);
        return ack;
    }

    private static boolean validTimestamp(String eventTs) {
        if (eventTs == null) {
            return false;
        }
        try {
            return !Instant.parse(eventTs).isAfter(Instant.now().plus(Duration.ofMinutes(10)));
        } catch (DateTimeParseException e) {
            return false;
        }
    }

    private static boolean validCoordinates(Double lat, Double lon) {
        if (lat == null || lon == null) {
            return true;
        }
        return lat >= -90 && lat <= 90 && lon >= -180 && lon <= 180;
    }

    private MockResponse verify(ServerData.User user, JsonObject body) {
        String qrCode = requiredString(body, "qrCode");
        Outcome outcome = apply(user, qrCode, CBWTF_VERIFICATION, optDouble(body, "weightKg"));
        if (outcome.code() != null) {
            int status = switch (outcome.code()) {
                case "INVALID_WEIGHT" -> 400;
                case "QR_NOT_FOUND" -> 404;
                case "QR_LOCKED" -> 423;
                default -> 409;
            };
            return error(status, outcome.code(), outcome.message());
        }
        ServerData.QrCode qr = outcome.qr();
        JsonObject out = new JsonObject();
        out.addProperty("qrCode", qrCode);
        out.addProperty("qrId", qr.qrId);
        out.addProperty("status", qr.status);
        out.addProperty("collectedWeightKg", qr.collectedWeightKg);
        out.addProperty("verifiedWeightKg", qr.verifiedWeightKg);
        out.addProperty("mismatch", outcome.mismatch());
        return json(200, out);
    }

    private MockResponse inspect(JsonObject body) {
        String text = requiredString(body, "qrCode");
        ServerData.QrCode qr = findQr(text);
        JsonObject out = new JsonObject();
        if (qr == null) {
            out.addProperty("valid", false);
            out.addProperty("qrId", extractQrId(normalize(text)));
            out.addProperty("status", (String) null);
            out.addProperty("wasteCategory", (String) null);
            out.addProperty("hcfId", (String) null);
            out.addProperty("hcfName", (String) null);
            out.addProperty("facilityId", (String) null);
            out.addProperty("facilityName", (String) null);
            out.addProperty("message", "Unknown QR code");
            return json(200, out);
        }
        ServerData.Hcf hcf = qr.hcfId != null ? hcfs.get(qr.hcfId) : null;
        ServerData.Facility facility = qr.facilityId != null ? facilities.get(qr.facilityId) : null;
        out.addProperty("valid", true);
        out.addProperty("qrId", qr.qrId);
        out.addProperty("status", qr.status);
        out.addProperty("wasteCategory", qr.wasteCategory);
        out.addProperty("hcfId", qr.hcfId);
        out.addProperty("hcfName", hcf != null ? hcf.name : null);
        out.addProperty("facilityId", qr.facilityId);
        out.addProperty("facilityName", facility != null ? facility.name : null);
        out.addProperty("message", (String) null);
        return json(200, out);
    }

    /**
     * A bag by its printed text, or by the id inside an SCB1/SCB2 code or JSON label whose text is not on file. A
     * code that names another HCF than the bag's record does is not the bag's label.
     */
    private ServerData.QrCode findQr(String text) {
        if (text == null) {
            return null;
        }
        String normalized = normalize(text);
        ServerData.QrCode qr = qrByCode.get(normalized);
        if (qr != null) {
            return qr;
        }
        qr = qrById.get(normalized.toLowerCase(Locale.ROOT));
        if (qr != null) {
            return qr;
        }
        String qrId = extractQrId(normalized);
        qr = qrId != null ? qrById.get(qrId) : null;
        if (qr == null) {
            return null;
        }
        String hcfId = extractHcfId(normalized);
        if (hcfId != null && qr.hcfId != null && !hcfId.equalsIgnoreCase(qr.hcfId)) {
            return null;
        }
        return qr;
    }

    private static String normalize(String text) {
        return text.replace("\ufeff", "").trim();
    }

    private static String extractQrId(String text) {
        return labelPart(text, 1, "qrId");
    }

    private static String extractHcfId(String text) {
        return labelPart(text, 3, "hcfId");
    }

    /** An id field of a label: part 1 or 3 of SCB1 (UUID text) and SCB2 (URL-safe Base64 of 16 bytes), or a JSON field. */
    private static String labelPart(String text, int index, String jsonField) {
        try {
            if (text.startsWith("{")) {
                JsonObject label = JsonParser.parseString(text).getAsJsonObject();
                return label.has(jsonField) ? UUID.fromString(label.get(jsonField).getAsString()).toString() : null;
            }
            String[] parts = text.split("\\|", -1);
            if (parts.length != 5) {
                return null;
            }
            if ("SCB1".equals(parts[0])) {
                return UUID.fromString(parts[index]).toString();
            }
            if ("SCB2".equals(parts[0])) {
                byte[] raw = Base64.getUrlDecoder().decode(parts[index]);
                if (raw.length != 16) {
                    return null;
                }
                ByteBuffer buffer = ByteBuffer.wrap(raw);
                return new UUID(buffer.getLong(), buffer.getLong()).toString();
            }
            return null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---------------------------------------------------------------------------------------------
    // GPS pings and error reports
    // ---------------------------------------------------------------------------------------------

    private MockResponse gpsPing(ServerData.User user, JsonObject body) {
        Double lat = optDouble(body, "latitude");
        Double lon = optDouble(body, "longitude");
        if (lat == null || lon == null) {
            throw new BadRequest("latitude and longitude are required");
        }
        if (!validCoordinates(lat, lon)) {
            return error(400, "INVALID_COORDINATES", "The location is out of range");
        }
        Double accuracy = optDouble(body, "accuracyM");
        if (accuracy != null && (accuracy.isNaN() || accuracy < 0)) {
            return error(400, "INVALID_ACCURACY", "Accuracy must not be negative");
        }
        String recordedAt = optString(body, "recordedAt");
        if (recordedAt != null) {
            try {
                Instant.parse(recordedAt);
            } catch (DateTimeParseException e) {
                throw new BadRequest("recordedAt must be an ISO-8601 instant");
            }
        }
        GpsPing ping = new GpsPing(UUID.randomUUID().toString(), user.id, lat, lon, accuracy, recordedAt, Instant.now());
        pings.add(ping);
        JsonObject out = new JsonObject();
        out.addProperty("id", ping.id());
        out.addProperty("receivedAt", ping.receivedAt().toString());
        return json(200, out);
    }

    // ---------------------------------------------------------------------------------------------
    // HCF registration
    // ---------------------------------------------------------------------------------------------

    /** The active terms of the facility, else the active general terms; 404 when none is published. */
    private MockResponse latestTerms(String facilityId) {
        ServerData.Terms found = null;
        for (ServerData.Terms t : terms) {
            if (!t.active) {
                continue;
            }
            if (facilityId != null && facilityId.equals(t.facilityId)) {
                found = t;
                break;
            }
            if (t.facilityId == null && found == null) {
                found = t;
            }
        }
        if (found == null) {
            return error(404, "TERMS_NOT_FOUND", "No terms and conditions are published");
        }
        JsonObject out = new JsonObject();
        out.addProperty("id", found.id);
        out.addProperty("facilityId", found.facilityId);
        out.addProperty("facilityName", found.facilityName);
        out.addProperty("version", found.version);
        out.addProperty("textHtml", found.textHtml);
        out.addProperty("effectiveFrom", found.effectiveFrom);
        out.addProperty("active", found.active);
        return json(200, out);
    }

    private boolean isActiveTermsVersion(String version) {
        for (ServerData.Terms t : terms) {
            if (t.active && t.version != null && t.version.equals(version)) {
                return true;
            }
        }
        return false;
    }

    private MockResponse registerHcf(ServerData.User user, JsonObject body) {
        String name = requiredString(body, "hcfName").trim();
        String address = requiredString(body, "address").trim();
        String pincode = requiredString(body, "pincode").trim();
        String state = requiredString(body, "state").trim();
        String doctor = requiredString(body, "doctorName").trim();
        String phone = requiredString(body, "contactPhone").trim();
        String email = requiredString(body, "email").trim();
        if (name.isEmpty() || address.isEmpty() || state.isEmpty() || doctor.isEmpty()) {
            throw new BadRequest("hcfName, address, state and doctorName must not be blank");
        }
        if (!pincode.matches("\\d{6}")) {
            throw new BadRequest("pincode must be 6 digits");
        }
        if (!phone.matches("\\+?\\d{10,13}")) {
            throw new BadRequest("contactPhone must be 10 to 13 digits");
        }
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new BadRequest("email is not valid");
        }
        JsonElement accepted = body.get("termsAccepted");
        if (accepted == null || !accepted.isJsonPrimitive() || !accepted.getAsBoolean()) {
            return error(400, "TERMS_NOT_ACCEPTED", "Accept the Terms and Conditions");
        }
        if (!isActiveTermsVersion(optString(body, "termsVersion"))) {
            return error(409, "TERMS_VERSION_MISMATCH", "The Terms and Conditions have changed. Review them again");
        }
        Double lat = optDouble(body, "latitude");
        Double lon = optDouble(body, "longitude");
        if (lat == null || lon == null) {
            throw new BadRequest("latitude and longitude are required");
        }
        if (!validCoordinates(lat, lon)) {
            return error(400, "INVALID_COORDINATES", "The location is out of range");
        }
        JsonElement bedded = body.get("bedded");
        Double beds = optDouble(body, "totalBeds");
        if (bedded != null && bedded.isJsonPrimitive() && bedded.getAsBoolean() && (beds == null || beds < 1)) {
            throw new BadRequest("totalBeds must be at least 1 for a bedded facility");
        }
        String ownership = optString(body, "ownershipType");
        if (!"OWNED".equals(ownership) && !"RENTED".equals(ownership)) {
            throw new BadRequest("ownershipType must be OWNED or RENTED");
        }
        if ("RENTED".equals(ownership)) {
            HcfDocument document = documentsByUrl.get(optString(body, "rentAgreementUrl"));
            if (document == null || !document.userId().equals(user.id)) {
                return error(400, "RENT_AGREEMENT_REQUIRED", "Upload the rent agreement for rented premises");
            }
        }
        String service = optString(body, "collectionServiceType");
        if (!"DAILY".equals(service) && !"ALTERNATE_DAYS".equals(service)) {
            throw new BadRequest("collectionServiceType must be DAILY or ALTERNATE_DAYS");
        }
        for (HcfRegistration existing : registrations) {
            JsonObject r = existing.request();
            if (name.equalsIgnoreCase(r.get("hcfName").getAsString().trim()) && pincode.equals(r.get("pincode").getAsString().trim())) {
                return error(409, "HCF_ALREADY_REGISTERED", "A facility with this name is already registered at this pincode");
            }
        }
        for (ServerData.Hcf hcf : hcfs.values()) {
            if (name.equalsIgnoreCase(hcf.name)) {
                return error(409, "HCF_ALREADY_REGISTERED", "A facility with this name is already registered");
            }
        }
        HcfRegistration registration = new HcfRegistration(UUID.randomUUID().toString(),
                String.format(Locale.ROOT, "HCF-R%03d", registrations.size() + 1), user.id, body.deepCopy(), "PENDING_APPROVAL");
        registrations.add(registration);
        JsonObject out = new JsonObject();
        out.addProperty("id", registration.id());
        out.addProperty("hcfCode", registration.hcfCode());
        out.addProperty("status", registration.status());
        out.addProperty("message", "Registration submitted for approval");
        return json(201, out);
    }

    /** Multipart upload with one part named "file": a PDF or an image, at most MAX_DOCUMENT_BYTES. */
    private MockResponse uploadDocument(ServerData.User user, RecordedRequest request) {
        String contentType = request.getHeader("Content-Type");
        MediaType mediaType = contentType != null ? MediaType.parse(contentType) : null;
        String boundary = mediaType != null ? mediaType.parameter("boundary") : null;
        if (mediaType == null || !"multipart".equals(mediaType.type()) || boundary == null) {
            throw new BadRequest("A multipart body is required");
        }
        String fileName = null;
        String partType = null;
        byte[] bytes = null;
        try (MultipartReader reader = new MultipartReader(request.getBody().clone(), boundary)) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                String disposition = part.headers().get("Content-Disposition");
                if (disposition != null && disposition.contains("name=\"file\"")) {
                    int at = disposition.indexOf("filename=\"");
                    fileName = at >= 0 ? disposition.substring(at + 10, disposition.indexOf('"', at + 10)) : null;
                    partType = part.headers().get("Content-Type");
                    bytes = part.body().readByteArray();
                }
                part.close();
            }
        } catch (IOException e) {
            throw new BadRequest("Malformed multipart body");
        }
        if (bytes == null) {
            throw new BadRequest("The part \"file\" is required");
        }
        if (bytes.length == 0) {
            throw new BadRequest("The file is empty");
        }
        if (bytes.length > MAX_DOCUMENT_BYTES) {
            return error(413, "FILE_TOO_LARGE", "The document is larger than 10 MB");
        }
        if (partType == null || !(partType.startsWith("application/pdf") || partType.startsWith("image/"))) {
            return error(415, "UNSUPPORTED_FILE_TYPE", "Upload a PDF or an image");
        }
        String id = UUID.randomUUID().toString();
        String url = rootUrl() + "documents/hcf/" + id;
        HcfDocument document = new HcfDocument(id, user.id, fileName, partType, bytes, url);
        documentsByUrl.put(url, document);
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        out.addProperty("url", url);
        out.addProperty("fileName", fileName);
        return json(200, out);
    }

    private MockResponse errorReport(RecordedRequest request) {
        String userId = null;
        if (request.getHeader("Authorization") != null) {
            Object caller = authenticate(request);
            if (caller instanceof MockResponse refusal) {
                return refusal;
            }
            userId = ((ServerData.User) caller).id;
        }
        JsonObject body = jsonBody(request);
        String title = requiredString(body, "title");
        if (title.isBlank() || title.length() > 255) {
            throw new BadRequest("title must be 1 to 255 characters");
        }
        String clientReportId = optString(body, "clientReportId");
        ErrorReport report = clientReportId != null ? reportsByClientId.get(clientReportId) : null;
        if (report == null) {
            report = new ErrorReport(UUID.randomUUID().toString(), userId, title, clientReportId, body.deepCopy());
            reports.add(report);
            if (clientReportId != null) {
                reportsByClientId.put(clientReportId, report);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("id", report.id());
        out.addProperty("clientReportId", report.clientReportId());
        return json(200, out);
    }

    // ---------------------------------------------------------------------------------------------
    // Release host
    // ---------------------------------------------------------------------------------------------

    private MockResponse releaseManifest() {
        ServerData.Release release = data.release;
        if (release == null || apk == null) {
            return error(404, "RELEASE_NOT_AVAILABLE", "No release is published");
        }
        JsonObject out = new JsonObject();
        out.addProperty("schemaVersion", 1);
        out.addProperty("applicationId", release.applicationId);
        out.addProperty("versionCode", release.versionCode);
        out.addProperty("versionName", release.versionName);
        out.addProperty("downloadUrl", release.downloadBase + "/downloads/" + release.apkName);
        out.addProperty("sha256", apkSha256);
        out.addProperty("sizeBytes", (long) apk.length);
        out.addProperty("minSdk", release.minSdk);
        out.addProperty("releaseNotes", release.releaseNotes);
        return json(200, out);
    }

    private MockResponse apkDownload(String path, RecordedRequest request) {
        ServerData.Release release = data.release;
        if (release == null || apk == null || !path.equals("/downloads/" + release.apkName)) {
            return error(404, "NOT_FOUND", "No such file");
        }
        int from = 0;
        int code = 200;
        String range = request.getHeader("Range");
        if (range != null && range.startsWith("bytes=") && range.endsWith("-")) {
            try {
                from = Integer.parseInt(range.substring(6, range.length() - 1));
            } catch (NumberFormatException e) {
                from = -1;
            }
            if (from < 0 || from >= apk.length) {
                return new MockResponse().setResponseCode(416).setHeader("Content-Range", "bytes */" + apk.length);
            }
            code = 206;
        }
        MockResponse response = new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/vnd.android.package-archive")
                .setHeader("Accept-Ranges", "bytes");
        if (code == 206) {
            response.setHeader("Content-Range", "bytes " + from + "-" + (apk.length - 1) + "/" + apk.length);
        }
        if ("HEAD".equals(request.getMethod())) {
            return response.setHeader("Content-Length", apk.length - from);
        }
        return response.setBody(new Buffer().write(apk, from, apk.length - from));
    }

    // ---------------------------------------------------------------------------------------------
    // JSON helpers
    // ---------------------------------------------------------------------------------------------

    private static final class BadRequest extends RuntimeException {
        BadRequest(String message) {
            super(message);
        }
    }

    private static JsonObject jsonBody(RecordedRequest request) {
        String text = request.getBody().clone().readString(StandardCharsets.UTF_8);
        try {
            JsonElement parsed = JsonParser.parseString(text);
            if (!parsed.isJsonObject()) {
                throw new BadRequest("A JSON object is required");
            }
            return parsed.getAsJsonObject();
        } catch (RuntimeException e) {
            if (e instanceof BadRequest bad) {
                throw bad;
            }
            throw new BadRequest("Malformed JSON body");
        }
    }

    private static String optString(JsonObject body, String name) {
        JsonElement value = body.get(name);
        if (value == null || value.isJsonNull() || !value.isJsonPrimitive()) {
            return null;
        }
        return value.getAsString();
    }

    private static String requiredString(JsonObject body, String name) {
        String value = optString(body, name);
        if (value == null) {
            throw new BadRequest(name + " is required");
        }
        return value;
    }

    private static Double optDouble(JsonObject body, String name) {
        JsonElement value = body.get(name);
        if (value == null || value.isJsonNull() || !value.isJsonPrimitive() || !value.getAsJsonPrimitive().isNumber()) {
            return null;
        }
        return value.getAsDouble();
    }

    private static JsonObject errorBody(String errorCode, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("errorCode", errorCode);
        out.addProperty("message", message);
        out.addProperty("traceId", UUID.randomUUID().toString());
        return out;
    }

    private static MockResponse error(int status, String errorCode, String message) {
        return json(status, errorBody(errorCode, message));
    }

    private static MockResponse json(int status, JsonObject body) {
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(GSON.toJson(body));
    }

    private static String sha256Hex(byte[] bytes) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
