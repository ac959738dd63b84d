// Stands in for the app's two servers, which can't be had here: the REST API behind
// app.network.ApiService and the GIS API behind app.network.GisApiService, both on one local port. Works on the seed data in stubs/api/seed.json.
package stubs.api;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;


public final class ApiStandIn {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final HttpServer server;
    private final JsonObject seed;
    /**
     * Applications keyed by BldgPrmt_TID in seed order; saves change these JsonObjects in place,
     * so edits last only while this instance runs, and each start reloads the seed.
     */
    private final Map<Long, JsonObject> apps = new LinkedHashMap<>();
    /**
     * Tokens are never removed: expired ones stay here and get 401 in user(). expireTokens changes
     * them outside route's lock.
     */
    private final Map<String, Session> tokens = new ConcurrentHashMap<>();
    /**
     * Submitted supervision reports keyed "TID:stage"; once one is stored, supervision() serves it
     * instead of building the groups from the seed.
     */
    private final Map<String, JsonObject> reports = new HashMap<>();
    private final Path uploads;

    private static final class Session {
        final String user; final boolean gis; volatile long expiresAt;
        Session(String user, boolean gis, long expiresAt) { this.user = user; this.gis = gis; this.expiresAt = expiresAt; }
    }

    /** An error answer: HTTP code and the JSON body the app's ErrorResponse reads. */
    private static final class Fail extends RuntimeException {
        final int code; final JsonObject body;
        /**
         * No stack trace and no suppression: Fail only carries the HTTP code and body to handle().
         */
        Fail(int code, JsonObject body) { super(null, null, false, false); this.code = code; this.body = body; }
    }

    private ApiStandIn(int port) throws IOException {
        try (InputStream in = ApiStandIn.class.getResourceAsStream("/stubs/api/seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (JsonElement e : seed.getAsJsonArray("applications")) {
            JsonObject app = e.getAsJsonObject();
            // The footprint is kept as JSON text, the same form saveFootprint stores and
            // footprint() returns.
            if (app.has("footprint")) app.addProperty("footprint", app.get("footprint").toString());
            apps.put(app.get("BldgPrmt_TID").getAsLong(), app);
        }
        uploads = Files.createTempDirectory("api-standin");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts a fresh stand-in (fresh seed state) on 127.0.0.1; port 0 picks a free one. */
    public static ApiStandIn start(int port) {
        try {
            ApiStandIn s = new ApiStandIn(port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        try (Stream<Path> files = Files.walk(uploads)) {
            // Reverse order deletes files before their folders; delete failures are ignored.
            files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException ignored) {
        }
    }

    /** Makes every token issued so far (REST and GIS) expired, so the next use gets 401. */
    public void expireTokens() {
        for (Session s : tokens.values()) s.expiresAt = System.currentTimeMillis() - 1;
    }

    public static void main(String[] args) throws InterruptedException {
        ApiStandIn s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("API stand-in serving at " + s.baseUrl() + " (Ctrl-C stops it)");
        Thread.currentThread().join();
    }


    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        Object out;
        try {
            // The path is passed raw and without its leading slash; the query goes through params.
            out = route(ex, ex.getRequestMethod(), ex.getRequestURI().getRawPath().substring(1),
                    params(ex.getRequestURI().getRawQuery()));
        } catch (Fail f) {
            code = f.code;
            out = f.body;
        } catch (RuntimeException e) {
            code = 500;
            out = message("Message", "An error has occurred: " + e);
        }
        // Only upload() returns byte[], and it is sent as image/png whatever the stored file
        // holds.
        byte[] body = out instanceof byte[] ? (byte[]) out : GSON.toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", out instanceof byte[] ? "image/png" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    /**
     * Synchronized, so requests are routed one at a time and the shared maps change under this
     * lock.
     */
    private synchronized Object route(HttpExchange ex, String method, String path, Map<String, String> q) throws IOException {
        String p = path.toLowerCase(Locale.ROOT);
        boolean get = method.equals("GET"), post = method.equals("POST");
        if (post && p.equals("api/token")) return token(params(body(ex)));
        if (post && p.equals("api/login")) return gisLogin(params(body(ex)));
        if (get && p.startsWith("api/wms/")) return wms(user(ex, true), URLDecoder.decode(path.substring(8), StandardCharsets.UTF_8));
        if (get && p.startsWith("uploads/")) return upload(path.substring(8));
        String[] known = {"api/applications", "api/searchapplication", "api/detailapplication", "api/landdetail",
                "api/chauhaddiinfo", "api/buildingfootprint", "api/sanitationreport", "api/uploadsanitationphoto",
                "api/supervisionreport", "api/uploadinspectionfieldimage"};
        // An unknown path gets 404 before any auth check; a known path with the wrong method is
        // authenticated first and then gets 405.
        if (!List.of(known).contains(p)) throw new Fail(404, message("Message", "No HTTP resource was found that matches the request URI '" + path + "'."));
        String user = user(ex, false);
        if (get) switch (p) {
            case "api/applications": return applications(user, "", "", "");
            case "api/searchapplication":
                return applications(user, q.getOrDefault("applicantName", ""), q.getOrDefault("transactionStatus", ""), q.getOrDefault("inspectionStatus", ""));
            case "api/detailapplication": return owner(app(q.get("id"), false), user);
            case "api/landdetail": return land(app(q.get("id"), false), user);
            case "api/chauhaddiinfo": return charkilla(app(q.get("id"), false), user);
            case "api/buildingfootprint": return footprint(app(q.get("id"), false));
            case "api/sanitationreport": return sanitation(app(q.get("id"), true));
            case "api/supervisionreport": return supervision(app(q.get("id"), true), stage(q.get("stage")));
        }
        if (post) switch (p) {
            case "api/buildingfootprint": return saveFootprint(json(ex));
            case "api/sanitationreport": return saveSanitation(json(ex), user);
            case "api/uploadsanitationphoto": {
                JsonObject app = app(q.get("id"), true);
                int n = store(ex, "sanitation/" + app.get("BldgPrmt_TID").getAsLong());
                return message("message", n + " photo(s) uploaded.");
            }
            case "api/supervisionreport": return saveSupervision(json(ex));
            case "api/uploadinspectionfieldimage": return uploadField(ex, app(q.get("id"), true), stage(q.get("stage")));
        }
        throw new Fail(405, message("Message", "The requested resource does not support http method '" + method + "'."));
    }


    private JsonObject token(Map<String, String> form) {
        if (!"password".equals(form.get("grant_type"))) throw new Fail(400, oauthError("unsupported_grant_type", "The grant_type must be \"password\"."));
        JsonObject u = find(seed.getAsJsonArray("users"), "username", form.get("username"));
        if (u == null || !u.get("password").getAsString().equals(form.get("password")))
            throw new Fail(400, oauthError("The user name or password is incorrect.", "invalid_grant"));
        long seconds = seed.get("tokenSeconds").getAsLong();
        JsonObject o = new JsonObject();
        o.addProperty("access_token", issue(u.get("username").getAsString(), false, seconds));
        o.addProperty("token_type", "bearer");
        o.addProperty("expires_in", seconds);
        o.addProperty("userName", u.get("username").getAsString());
        return o;
    }

    private JsonObject gisLogin(Map<String, String> form) {
        JsonObject a = find(seed.getAsJsonArray("gisAccounts"), "email", form.get("email"));
        if (a == null || !a.get("password").getAsString().equals(form.get("password")))
            throw new Fail(401, message("message", "Invalid email or password."));
        return message("token", issue(a.get("email").getAsString(), true, seed.get("tokenSeconds").getAsLong()));
    }

    private String issue(String user, boolean gis, long seconds) {
        byte[] b = new byte[32];
        RANDOM.nextBytes(b);
        String t = Base64.getUrlEncoder().withoutPadding().encodeToString(b);
        tokens.put(t, new Session(user, gis, System.currentTimeMillis() + seconds * 1000));
        return t;
    }

    /** REST wants "bearer <token>" (DeviceUtils: tokenType + " " + accessToken); GIS takes it with or without "Bearer ". */
    private String user(HttpExchange ex, boolean gis) {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        String t = h == null ? "" : h.trim();
        int sp = t.indexOf(' ');
        if (sp > 0 && t.substring(0, sp).equalsIgnoreCase("bearer")) t = t.substring(sp + 1).trim();
        else if (!gis) t = "";
        Session s = tokens.get(t);
        if (s == null || s.gis != gis || s.expiresAt <= System.currentTimeMillis())
            throw new Fail(401, message("Message", "Authorization has been denied for this request."));
        return s.user;
    }


    private JsonObject applications(String user, String name, String type, String stage) {
        // The app sends the inspection drop-down's position: "1".."4" are the 1st..Final inspection stages.
        if (stage.matches("[1-4]")) stage = "129001" + stage;
        JsonArray list = new JsonArray();
        int total = 0;
        for (JsonObject a : apps.values()) {
            // total counts all of the user's applications before the name, type and stage filters;
            // an empty name matches every row.
            if (!a.get("inspector").getAsString().equals(user)) continue;
            total++;
            if (!str(a, "BldgPrmt_ApplicantNm").toLowerCase(Locale.ROOT).contains(name.toLowerCase(Locale.ROOT))) continue;
            if (!type.isEmpty() && !type.equalsIgnoreCase(str(a, "TransationType"))) continue;
            if (!stage.isEmpty() && !stage.equals(str(a, "stage"))) continue;
            JsonObject row = new JsonObject();
            for (String k : new String[]{"BldgPrmt_ApplNo", "BldgPrmt_ApplicantNm", "BldgPrmt_ApplicantNmNepali", "BldgPrmt_TID",
                    "KittaNumber", "LandAreaSqM", "rptID", "stage", "TransationType", "WardNo"}) row.add(k, a.get(k));
            list.add(row);
        }
        JsonObject o = new JsonObject();
        o.add("BldgPrmtList", list);
        o.addProperty("userFullname", fullName(user));
        o.add("DrpTransactionType", seed.get("DrpTransactionType"));
        o.add("Inspection", seed.get("Inspection"));
        o.addProperty("TotalApplicationNo", total);
        o.addProperty("SearchApplicationNo", list.size());
        return o;
    }

    private JsonObject head(JsonObject a, String user) {
        JsonObject o = new JsonObject();
        o.add("applicantName", a.get("BldgPrmt_ApplicantNm"));
        o.add("applicationNumber", a.get("BldgPrmt_ApplNo"));
        o.addProperty("userFullname", fullName(user));
        return o;
    }

    private JsonObject owner(JsonObject a, String user) {
        JsonObject o = head(a, user);
        a.getAsJsonObject("owner").entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    private JsonObject land(JsonObject a, String user) {
        JsonObject o = head(a, user);
        o.add("WardNo", a.get("WardNo"));
        JsonArray infos = new JsonArray();
        for (JsonElement e : a.getAsJsonArray("land")) {
            JsonObject l = e.getAsJsonObject(), i = new JsonObject();
            double sqm = l.get("LandAreaSqMeter").getAsDouble();
            i.add("ParcelNumber", l.get("ParcelNumber"));
            i.add("MapSheetNumber", l.get("MapSheetNumber"));
            i.addProperty("LandAreaSqMeter", String.format(Locale.ROOT, "%.2f", sqm));
            i.addProperty("LandAreaSqft", String.format(Locale.ROOT, "%.2f", sqm * 10.7639));
            // Ropani-Aana-Paisa-Dam: 1 ropani = 508.737 m² = 16 aana = 64 paisa = 256 dam.
            long dam = Math.round(sqm / 508.737 * 256);
            i.addProperty("LandAreaRopani", (dam / 256) + "-" + (dam % 256 / 16) + "-" + (dam % 16 / 4) + "-" + (dam % 4));
            infos.add(i);
        }
        o.add("LandInfos", infos);
        return o;
    }

    private JsonObject charkilla(JsonObject a, String user) {
        JsonObject o = head(a, user);
        o.add("WardNo", a.get("WardNo"));
        o.add("ChauhaddiInfos", a.get("charkilla"));
        return o;
    }


    private JsonObject footprint(JsonObject a) {
        JsonObject d = new JsonObject();
        d.add("BldgpPrmtID", a.get("BldgPrmt_TID"));
        d.add("ApplicationName", a.get("BldgPrmt_ApplicantNm"));
        d.add("ApplicationNo", a.get("BldgPrmt_ApplNo"));
        d.add("KittaNo", a.get("KittaNumber"));
        d.add("WardNo", a.get("WardNo"));
        a.getAsJsonObject("site").entrySet().forEach(e -> d.add(e.getKey(), e.getValue()));
        JsonObject o = new JsonObject();
        o.add("BldgpPrmtID", a.get("BldgPrmt_TID"));
        o.add("BuildingFootprint", a.get("footprint"));
        o.add("ApplicationDetail", d);
        return o;
    }

    private JsonObject saveFootprint(JsonObject body) {
        JsonObject a = app(str(body, "BldgpPrmtID"), false);
        String fp = str(body, "BuildingFootprint");
        // points() gives an empty list for text that does not parse or has a point out of range,
        // so these also get 400.
        if (points(fp).size() < 3)
            throw new Fail(400, message("Message", "BuildingFootprint must be a JSON array of at least 3 points with latitude and longitude."));
        a.addProperty("footprint", fp);
        return message("message", "Building footprint saved.");
    }

    /** The points of a footprint string, or an empty list when it does not parse as one. */
    private static List<double[]> points(String fp) {
        List<double[]> pts = new ArrayList<>();
        try {
            for (JsonElement e : JsonParser.parseString(fp).getAsJsonArray()) {
                double lat = e.getAsJsonObject().get("latitude").getAsDouble(), lng = e.getAsJsonObject().get("longitude").getAsDouble();
                if (Math.abs(lat) > 90 || Math.abs(lng) > 180) return new ArrayList<>();
                pts.add(new double[]{lat, lng});
            }
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
        return pts;
    }


    private JsonObject sanitation(JsonObject a) {
        JsonObject s = a.getAsJsonObject("sanitation"), answers = s.getAsJsonObject("answers");
        long id = a.get("BldgPrmt_TID").getAsLong();
        JsonArray result = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("sanitationQuestions")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            item.add("SelectedValue", answers.get(str(item, "SanitationId")));
            result.add(item);
        }
        JsonArray info = new JsonArray();
        info.add(label("Ward No", str(a, "WardNo")));
        info.add(label("Kitta No", str(a, "KittaNumber")));
        info.add(label("Land Area (sq. m)", str(a, "LandAreaSqM")));
        info.add(label("Building Purpose", str(a.getAsJsonObject("owner"), "buildingPurpose")));
        if (s.has("info")) info.addAll(s.getAsJsonArray("info"));
        JsonObject d = new JsonObject();
        d.addProperty("BldgPrmtTID", id);
        d.add("ApplicantName", a.get("BldgPrmt_ApplicantNm"));
        d.add("ApplicationNo", a.get("BldgPrmt_ApplNo"));
        d.add("InspectedBy", s.get("InspectedBy"));
        d.add("InspectedOn", s.get("InspectedOn"));
        JsonObject o = new JsonObject();
        o.add("SanitationResult", result);
        o.add("SanitationInfo", info);
        o.add("ApplicationDetail", d);
        o.add("UploadedImages", urls("sanitation/" + id));
        return o;
    }

    private JsonObject saveSanitation(JsonObject body, String user) {
        JsonObject a = app(body.has("ApplicationDetail") ? str(body.getAsJsonObject("ApplicationDetail"), "BldgPrmtTID") : null, false);
        Map<String, String> chosen = new LinkedHashMap<>();
        // Every item is checked before any answer is written, so one bad item leaves the stored
        // answers unchanged.
        for (JsonElement e : body.has("SanitationResult") ? body.getAsJsonArray("SanitationResult") : new JsonArray()) {
            String id = str(e.getAsJsonObject(), "SanitationId"), value = str(e.getAsJsonObject(), "SelectedValue");
            JsonObject q = find(seed.getAsJsonArray("sanitationQuestions"), "SanitationId", id);
            if (q == null) throw new Fail(400, message("Message", "Unknown SanitationId " + id + "."));
            if (find(q.getAsJsonArray("Options"), "Value", value) == null)
                throw new Fail(400, message("Message", "'" + value + "' is not an option of SanitationId " + id + "."));
            chosen.put(id, value);
        }
        JsonObject s = a.getAsJsonObject("sanitation");
        chosen.forEach(s.getAsJsonObject("answers")::addProperty);
        s.addProperty("InspectedBy", fullName(user));
        s.addProperty("InspectedOn", LocalDate.now().toString());
        return message("message", "Sanitation report saved.");
    }


    private JsonObject supervision(JsonObject a, long stage) {
        long id = a.get("BldgPrmt_TID").getAsLong();
        // A report stored by saveSupervision takes the place of the one built from the seed.
        JsonObject o = reports.get(id + ":" + stage);
        if (o == null) {
            JsonObject values = a.getAsJsonObject("supervision").getAsJsonObject(String.valueOf(stage));
            JsonArray groups = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("supervisionGroups")) {
                if (e.getAsJsonObject().get("StageID").getAsLong() != stage) continue;
                JsonObject g = e.getAsJsonObject().deepCopy();
                for (JsonElement i : g.getAsJsonArray("Items"))
                    i.getAsJsonObject().add("FieldValue", values == null ? null : values.get(str(i.getAsJsonObject(), "BCBLItm_ID")));
                groups.add(g);
            }
            o = new JsonObject();
            o.add("inspectionDetailGroup", groups);
        }
        JsonObject d = new JsonObject(), site = a.getAsJsonObject("site");
        d.add("ApplicationName", a.get("BldgPrmt_ApplicantNm"));
        d.add("ApplicationNo", a.get("BldgPrmt_ApplNo"));
        d.addProperty("BldgpPrmtID", id);
        d.add("WardNo", a.get("WardNo"));
        d.add("KittaNo", a.get("KittaNumber"));
        for (String k : new String[]{"DesignerLatitude", "DesignerLongitude", "FieldLongitude", "FieldLatitude"}) d.add(k, site.get(k));
        // The copy keeps applicationDetail and UploadedImages out of the stored report.
        o = o.deepCopy();
        o.add("applicationDetail", d);
        o.add("UploadedImages", urls("supervision/" + id + "/" + stage));
        return o;
    }

    private JsonObject saveSupervision(JsonObject body) {
        JsonObject d = body.has("applicationDetail") ? body.getAsJsonObject("applicationDetail") : new JsonObject();
        JsonObject a = app(str(d, "BldgpPrmtID"), false);
        JsonArray groups = body.has("inspectionDetailGroup") ? body.getAsJsonArray("inspectionDetailGroup") : new JsonArray();
        if (groups.isEmpty()) throw new Fail(400, message("Message", "The report has no inspection groups."));
        // The stage comes from the first group only.
        long stage = groups.get(0).getAsJsonObject().get("StageID").getAsLong();
        JsonObject r = new JsonObject();
        r.add("inspectionDetailGroup", groups);
        reports.put(a.get("BldgPrmt_TID").getAsLong() + ":" + stage, r);
        for (String k : new String[]{"FieldLatitude", "FieldLongitude"})
            if (!str(d, k).isEmpty()) a.getAsJsonObject("site").add(k, d.get(k));
        return message("message", "Supervision report submitted.");
    }

    private JsonObject uploadField(HttpExchange ex, JsonObject a, long stage) throws IOException {
        long id = a.get("BldgPrmt_TID").getAsLong();
        int n = store(ex, "supervision/" + id + "/" + stage);
        JsonObject o = message("message", n + " image(s) uploaded.");
        o.addProperty("stage", stage);
        o.addProperty("id", id);
        o.addProperty("formId", id + "-" + stage);
        o.addProperty("stageId", String.valueOf(stage));
        o.add("inspectionId", a.get("rptID"));
        return o;
    }


    private JsonObject wms(String user, String layer) {
        JsonObject layers = seed.getAsJsonObject("gisLayers");
        if (!layers.has(layer)) throw new Fail(404, message("message", "Unknown layer '" + layer + "'."));
        JsonObject data = new JsonObject();
        // {bbox} is left for the client to fill. The baseUrl points under geoserver/, a path route
        // does not serve (it gets 404).
        data.addProperty(layer, "wms?SERVICE=WMS&VERSION=1.1.1&REQUEST=GetMap&LAYERS=" + str(layers, layer)
                + "&STYLES=&FORMAT=image/png&TRANSPARENT=true&SRS=EPSG:3857&WIDTH=256&HEIGHT=256&BBOX={bbox}");
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("baseUrl", baseUrl() + "geoserver/");
        o.addProperty("bbox", "{bbox}");
        o.addProperty("width", 256);
        o.addProperty("height", 256);
        o.add("data", data);
        return o;
    }

    /** Stores each part of a multipart body under uploads/dir; returns how many were stored. */
    private int store(HttpExchange ex, String dir) throws IOException {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")));
        if (!m.find()) throw new Fail(400, message("Message", "A multipart/form-data body is required."));
        byte[] body = ex.getRequestBody().readAllBytes();
        byte[] dash = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] delim = ("\r\n--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        Path folder = Files.createDirectories(uploads.resolve(dir));
        int n = 0;
        for (int at = indexOf(body, dash, 0); at >= 0; ) {
            int start = at + dash.length + 2;  // past "--boundary" and its CRLF ("--" there ends the body)
            // A part starting "--boundary--" is the closing delimiter and ends the loop.
            if (start > body.length || body[start - 2] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int end = headEnd < 0 ? -1 : indexOf(body, delim, headEnd);
            if (end < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(head), nm = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            String name = f.find() ? f.group(1) : nm.find() ? nm.group(1) : "part" + n;
            // The client's path is dropped and characters outside A-Z, a-z, 0-9, '.', '_' and '-'
            // become '_'; a repeated name overwrites the earlier file.
            name = Path.of(name.replace('\\', '/')).getFileName().toString().replaceAll("[^A-Za-z0-9._-]", "_");
            Files.write(folder.resolve(name), Arrays.copyOfRange(body, headEnd + 4, end));
            n++;
            // Skips the CRLF so the next search starts at the next "--boundary".
            at = end + 2;
        }
        if (n == 0) throw new Fail(400, message("Message", "No file was uploaded."));
        return n;
    }

    private JsonArray urls(String dir) {
        JsonArray out = new JsonArray();
        Path folder = uploads.resolve(dir);
        if (Files.isDirectory(folder)) {
            try (Stream<Path> files = Files.list(folder)) {
                files.map(p -> p.getFileName().toString()).sorted().forEach(
                        f -> out.add(baseUrl() + "uploads/" + dir + "/" + URLEncoder.encode(f, StandardCharsets.UTF_8)));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return out;
    }

    private byte[] upload(String rel) throws IOException {
        Path f = uploads.resolve(URLDecoder.decode(rel, StandardCharsets.UTF_8)).normalize();
        // normalize() then startsWith keeps a path with ".." from reaching outside the uploads
        // folder.
        if (!f.startsWith(uploads) || !Files.isRegularFile(f)) throw new Fail(404, message("Message", "No such file."));
        return Files.readAllBytes(f);
    }


    /** An application by BldgPrmt_TID (or, where reports are keyed by it, rptID); 400 without an id, 404 when unknown. */
    private JsonObject app(String id, boolean orReport) {
        if (id == null || id.isEmpty()) throw new Fail(400, message("Message", "The request is invalid: id is required."));
        for (JsonObject a : apps.values())
            if (id.equals(str(a, "BldgPrmt_TID")) || orReport && id.equals(str(a, "rptID"))) return a;
        throw new Fail(404, message("Message", "No application found with id " + id + "."));
    }

    private static long stage(String s) {
        try {
            return Long.parseLong(s);
        } catch (RuntimeException e) {
            throw new Fail(400, message("Message", "The request is invalid: stage is required."));
        }
    }

    private String fullName(String user) {
        return find(seed.getAsJsonArray("users"), "username", user).get("fullName").getAsString();
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) if (value != null && value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        return null;
    }

    /** A value as text ("" when missing or null); whole numbers without ".0". */
    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || !e.isJsonPrimitive()) return "";
        if (e.getAsJsonPrimitive().isNumber()) {
            double d = e.getAsDouble();
            // Example: 5.0 gives "5", while 2.5 gives "2.5".
            return d == Math.rint(d) ? String.valueOf((long) d) : e.getAsString();
        }
        return e.getAsString();
    }

    private static JsonObject message(String key, String text) {
        JsonObject o = new JsonObject();
        o.addProperty(key, text);
        return o;
    }

    private static JsonObject oauthError(String error, String description) {
        JsonObject o = message("error", error);
        o.addProperty("error_description", description);
        return o;
    }

    private static JsonObject label(String l, String v) {
        JsonObject o = message("Label", l);
        o.addProperty("Value", v);
        return o;
    }

    private static String body(HttpExchange ex) throws IOException {
        return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static JsonObject json(HttpExchange ex) throws IOException {
        try {
            return JsonParser.parseString(body(ex)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Fail(400, message("Message", "The request body is not a JSON object."));
        }
    }

    /** Decodes a query string or a form body. */
    private static Map<String, String> params(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            // A pair without '=' maps its key to "".
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }
}
