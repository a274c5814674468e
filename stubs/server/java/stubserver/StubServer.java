// Stand-in for the app's REST server (RestApi.java; ApiConnector's fixed address), which can't be had here:
// a small server with state, fed from stubs/server/data.json, that also serves media for the YouTube-extraction stand-in.
package stubserver;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Endpoints under /promoter.php (form fields as RestApi names them; /checkIn is multipart),
 * GET /media/&lt;videoId&gt;.jpg|.png|.mp4 and GET /photos/&lt;name&gt; (check-in photos).
 * One instance per class loader; every request is answered under the class lock.
 */
public class StubServer {

    /**
     * A relative path, so it resolves against the JVM's working directory; main can swap in
     * another file before the first reset.
     */
    static final String DEFAULT_DATA = "stubs/server/data.json";
    /**
     * Length of one break in minutes; each start of a break in /takeBreak grants the full amount
     * again.
     */
    static final int BREAK_MINUTES = 30;

    /**
     * Null until listen binds it; start relies on that to bind only once per class loader.
     */
    private static HttpServer server;
    private static String base;
    private static String dataFile = DEFAULT_DATA;

    /**
     * The parsed data file, changed in place by requests (statuses, reports, accepted offers)
     * until the next reset rereads it.
     */
    private static JsonObject data;
    /**
     * Maps each token to its promoter object inside data, not to a copy, so changes made through a
     * token show in data.
     */
    private static final Map<String, JsonObject> tokens = new HashMap<>();
    /**
     * Check-in photos keyed by schedule id plus "-store" or "-booth" and the extension, e.g.
     * "12-store.jpg", and served under /photos/.
     */
    private static final Map<String, byte[]> photos = new HashMap<>();
    /**
     * Keyed by endpoint path such as "/report"; holds the same field map the request was answered
     * from.
     */
    private static final Map<String, Map<String, String>> lastRequests = new HashMap<>();
    /**
     * Schedule id to the epoch millisecond its current break began; read when the break ends to
     * work out the time left.
     */
    private static final Map<String, Long> breakStarts = new HashMap<>();
    private static byte[] lastPhoto;

    /** Starts the server once, on a free loopback port, and points the app at it. */
    public static synchronized String start() {
        // Port 0 lets the system pick a free port; later calls reuse the running server without
        // resetting its state and only republish its endpoint.
        if (server == null) {
            listen(0);
        }
        String endpoint = base + "/promoter.php";
        // Published as a system property so code in the same JVM can read the address; the same
        // value is also returned.
        System.setProperty("promoter.endpoint", endpoint);
        return endpoint;
    }

    /** Reloads the data file: fresh state. */
    public static synchronized void reset() {
        try {
            // Parsing afresh drops every change that earlier requests made to the old tree.
            data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + dataFile, e);
        }
        // Tokens from logins are dropped; only tokens written in the data file are put back below.
        tokens.clear();
        photos.clear();
        lastRequests.clear();
        breakStarts.clear();
        lastPhoto = null;
        // All day and month offsets in the data are counted from today's date at reset time.
        LocalDate today = LocalDate.now();
        for (JsonElement p : data.getAsJsonArray("promoters")) {
            JsonObject promoter = p.getAsJsonObject();
            // Tokens from the data file work without a login call.
            tokens.put(str(promoter, "token"), promoter);
            for (JsonElement s : promoter.getAsJsonArray("schedules")) {
                JsonObject schedule = prepare(s.getAsJsonObject(), today);
                // Defaults are deep-copied so a later change to one schedule alters neither other
                // schedules nor the defaults.
                if (!schedule.has("reminder")) schedule.add("reminder", data.get("default_reminder").deepCopy());
                if (!schedule.has("list_product")) schedule.add("list_product", data.get("default_products").deepCopy());
                if (!schedule.has("is_read")) schedule.addProperty("is_read", false);
                // A schedule already on a break (status 10) in the data starts its break clock
                // now, so ending it gives 30 minutes less the time since reset.
                if ("10".equals(str(schedule, "status"))) breakStarts.put(str(schedule, "id"), System.currentTimeMillis());
            }
            // History entries only get their store, program and date filled in, no defaults.
            for (JsonElement h : promoter.getAsJsonArray("history")) prepare(h.getAsJsonObject(), today);
            for (JsonElement o : promoter.getAsJsonArray("offers")) {
                JsonObject offer = prepare(o.getAsJsonObject(), today);
                // Each entry of days is an offset in days; e.g. days [0, 2] gives two dates, today
                // and the day after tomorrow, both with the offer's start and end times.
                JsonArray dates = new JsonArray();
                for (JsonElement d : offer.getAsJsonArray("days")) {
                    JsonObject date = new JsonObject();
                    date.addProperty("date", today.plusDays(d.getAsInt()).toString());
                    date.addProperty("start_time", str(offer, "start_time"));
                    date.addProperty("end_time", str(offer, "end_time"));
                    dates.add(date);
                }
                offer.add("list_date", dates);
                // The offer's own date is the first in list_date, so an offer needs at least one
                // entry in days.
                offer.addProperty("date", dates.get(0).getAsJsonObject().get("date").getAsString());
            }
        }
    }

    /** The form fields (or multipart text parts) of the last request to an endpoint, e.g. "/report"; null if none. */
    public static synchronized Map<String, String> lastRequest(String path) {
        // Returns the live map that answer stored, not a copy.
        return lastRequests.get(path);
    }

    /** The bytes of the last check-in photo received; null if none. */
    public static synchronized byte[] lastPhoto() {
        return lastPhoto;
    }

    /** The stored status of a schedule, e.g. "8" after a store photo; null if unknown. */
    public static synchronized String status(String scheduleId) {
        // Searches the schedules of every promoter in turn; the first match wins.
        for (JsonElement p : data.getAsJsonArray("promoters")) {
            JsonObject s = find(p.getAsJsonObject().getAsJsonArray("schedules"), scheduleId);
            if (s != null) return str(s, "status");
        }
        return null;
    }

    /** Args: port [data file]. */
    public static void main(String[] args) {
        // The data file must be set before listen, because listen calls reset at once.
        if (args.length > 1) dataFile = args[1];
        // listen changes the static state that the synchronized methods guard, so it runs under
        // the same class lock.
        synchronized (StubServer.class) {
            // Without arguments the server listens on 8080.
            listen(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        }
        System.out.println("Stand-in server: " + base + "/promoter.php (data " + dataFile + ")");
    }

    private static void listen(int port) {
        // Loading data before binding means the first request already finds state.
        reset();
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // One context at "/" receives every path; handle does the routing itself.
        server.createContext("/", StubServer::handle);
        server.start();
        // Read back from the bound address, which gives the real port when 0 was asked for.
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    // ---------------------------------------------------------------- HTTP

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            // The body is read in full before routing, for every path and method.
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("/promoter.php/")) {
                Map<String, String> fields = new LinkedHashMap<>();
                Map<String, byte[]> files = new HashMap<>();
                Map<String, String> fileNames = new HashMap<>();
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                // Query fields go in first; body or multipart fields of the same name then replace
                // them, e.g. "?token=a" with body "token=b" gives token b.
                parseForm(ex.getRequestURI().getRawQuery(), fields);
                // Only a multipart content type is parsed as parts; any other body, including an
                // empty one, is read as a URL-encoded form.
                if (type != null && type.startsWith("multipart/")) {
                    parseMultipart(body, boundary(type), fields, files, fileNames);
                } else {
                    parseForm(new String(body, StandardCharsets.UTF_8), fields);
                }
                // Strips the prefix, so "/promoter.php/login" becomes "/login"; a bare
                // "/promoter.php" without the slash falls to the final 404 branch.
                JsonObject reply = answer(path.substring("/promoter.php".length()), fields, files, fileNames);
                // Null means answer has no case for the endpoint.
                if (reply == null) {
                    send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    // Gson escapes characters such as <, > and = by default; turning that off
                    // keeps messages and URLs literal.
                    send(ex, 200, "application/json; charset=UTF-8", new GsonBuilder().disableHtmlEscaping().create().toJson(reply).getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.startsWith("/media/")) {
                media(ex, path.substring("/media/".length()));
            } else if (path.startsWith("/photos/") && photo(path.substring("/photos/".length())) != null) {
                String name = path.substring("/photos/".length());
                send(ex, 200, name.endsWith(".png") ? "image/png" : "image/jpeg", photo(name));
            } else {
                send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            // A RuntimeException from parsing or answering becomes a 500 carrying its text; an
            // IOException passes on to the server, and the exchange is still closed.
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            // Closing in finally releases the exchange on every path, errors included.
            ex.close();
        }
    }

    /**
     * Takes the class lock because handle runs without it while answer may be writing the map.
     */
    private static synchronized byte[] photo(String name) {
        return photos.get(name);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // HEAD gets its length header set by hand and no body, since -1 tells HttpServer that
        // nothing follows.
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
            ex.sendResponseHeaders(code, -1);
            return;
        }
        // For HttpServer a length of 0 would mean a chunked body, so an empty reply is sent with
        // -1, that is no body.
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // Stops at end of stream (-1); read does not return 0 here because the buffer is not
        // empty.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String s, Map<String, String> fields) {
        // Null or empty input adds nothing.
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            // A pair without '=' becomes a key with an empty value: "a=1&b" gives a="1" and b="".
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            // URLDecoder turns '+' into a space and %XX sequences into UTF-8 characters; a
            // repeated key keeps its last value.
            fields.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static String boundary(String contentType) {
        for (String param : contentType.split(";")) {
            param = param.trim();
            if (param.startsWith("boundary=")) {
                String b = param.substring("boundary=".length());
                // Quotes are removed by dropping the first and last character: boundary="xyz"
                // gives xyz.
                return b.startsWith("\"") ? b.substring(1, b.length() - 1) : b;
            }
        }
        // Surfaces as a RuntimeException in handle, so a multipart request without a boundary gets
        // a 500.
        throw new IllegalArgumentException("No boundary in " + contentType);
    }

    /** Parts are "--boundary CRLF headers CRLF CRLF content CRLF", ended by "--boundary--". */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> fields,
                                       Map<String, byte[]> files, Map<String, String> fileNames) {
        // ISO-8859-1 maps each char to one byte, so the delimiter matches the raw body bytes.
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            // Two dashes right after a delimiter mark the closing one, which ends the parse.
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            // The search starts at the CRLF that ends the delimiter line, so the headers string
            // begins with an empty line, which headerParam skips.
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            // The CRLF in front of the next delimiter belongs to that delimiter, so the content
            // ends before it.
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headersEnd);
            // A part with no header end or no following delimiter stops the parse, and parts read
            // so far are kept; since indexOf gives -1 for a negative start, a missing header end
            // also makes next negative.
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            // Content starts after the blank line; e.g. "--B\r\nContent-Disposition: form-data;
            // name=\"a\"\r\n\r\nhi\r\n--B--" gives field a the value "hi".
            byte[] content = Arrays.copyOfRange(body, headersEnd + 4, next);
            String name = headerParam(headers, "name");
            String fileName = headerParam(headers, "filename");
            // Parts without a name are dropped; a filename marks a file part, whose bytes are kept
            // apart from the text fields.
            if (name != null) {
                if (fileName != null) {
                    files.put(name, content);
                    fileNames.put(name, fileName);
                } else {
                    fields.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            // Skips the CRLF so that pos lands on the next "--" plus boundary.
            pos = next + 2;
        }
    }

    private static String headerParam(String headers, String param) {
        for (String line : headers.split("\r\n")) {
            // Only the Content-Disposition line is read; its header name is compared
            // case-insensitively, its parameters are not.
            if (!line.toLowerCase().startsWith("content-disposition:")) continue;
            for (String p : line.split(";")) {
                p = p.trim();
                // Matching "name=" at the start of a trimmed parameter keeps "filename=" from
                // counting as name.
                if (p.startsWith(param + "=")) {
                    String v = p.substring(param.length() + 1);
                    return v.startsWith("\"") ? v.substring(1, v.length() - 1) : v;
                }
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        // A negative start, passed on from a failed earlier search, gives -1 without scanning.
        if (from < 0) return -1;
        // Tries every start offset in turn; a pattern longer than the data gives -1.
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- media

    /** Thumbnails and videos for any 11-character YouTube id; no video for the ids in no_video_ids. */
    private static void media(HttpExchange ex, String file) throws IOException {
        int dot = file.lastIndexOf('.');
        // Everything after the last dot is the extension: "abcdefghijk.mp4" gives id abcdefghijk
        // and ext mp4, while a name without a dot has ext "" and gets 404.
        String id = dot < 0 ? file : file.substring(0, dot);
        String ext = dot < 0 ? "" : file.substring(dot + 1);
        // Only ids of exactly 11 letters, digits, '_' or '-' are served.
        boolean known = id.matches("[A-Za-z0-9_-]{11}");
        if (known && (ext.equals("jpg") || ext.equals("png"))) {
            // The picture is drawn anew on each request; the id does not change its content.
            send(ex, 200, ext.equals("png") ? "image/png" : "image/jpeg", image(ext));
        } else if (known && ext.equals("mp4") && !hasNoVideo(id)) {
            send(ex, 200, "video/mp4", video());
        } else {
            send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static synchronized boolean hasNoVideo(String id) {
        // A data file without no_video_ids serves a video for every valid id.
        return data.has("no_video_ids") && data.getAsJsonArray("no_video_ids").contains(new JsonPrimitive(id));
    }

    /** A 120x90 single-colour picture, the size of a YouTube default thumbnail. */
    private static byte[] image(String format) throws IOException {
        BufferedImage img = new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x3F51B5));
        g.fillRect(0, 0, 120, 90);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // ImageIO accepts the format names "jpg" and "png", which media passes straight through.
        ImageIO.write(img, format, out);
        return out.toByteArray();
    }

    /** The plainest MP4: an ftyp box and an empty mdat box, no tracks. */
    private static byte[] video() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] ftyp = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
        byte[] mdat = {0, 0, 0, 8, 'm', 'd', 'a', 't'};
        out.write(ftyp, 0, ftyp.length);
        out.write(mdat, 0, mdat.length);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- API

    private static synchronized JsonObject answer(String endpoint, Map<String, String> f,
                                                  Map<String, byte[]> files, Map<String, String> fileNames) {
        // Stored before any check, so requests that are refused and requests to unknown endpoints
        // are recorded too.
        lastRequests.put(endpoint, f);
        if (endpoint.equals("/login")) {
            return login(f);
        }
        // Every endpoint but /login needs a known token; a missing token looks up null and also
        // gets 102, even for an unknown endpoint.
        JsonObject promoter = tokens.get(f.get("token"));
        if (promoter == null) {
            return reply(102, "Token expired, please login again");
        }
        JsonArray schedules = promoter.getAsJsonArray("schedules");
        // Looked up for every endpoint; null when schedule_id is missing or unknown, which the
        // endpoints that need a schedule answer with 103.
        JsonObject schedule = find(schedules, f.get("schedule_id"));
        JsonObject r;
        switch (endpoint) {
            case "/getListMySchedule": {
                r = reply(200, "Success");
                JsonArray list = new JsonArray();
                for (JsonElement s : schedules) {
                    // Schedules with a report leave this list and show up in history instead.
                    if (!s.getAsJsonObject().has("report")) {
                        list.add(pick(s.getAsJsonObject(), "id", "date", "start_time", "end_time", "program_name",
                                "store_name", "retailer_name", "status", "is_read"));
                    }
                }
                r.add("data", list);
                r.addProperty("phone", str(data, "ops_phone"));
                r.addProperty("system_data", now());
                return r;
            }
            case "/getScheduleDetail": {
                if (schedule == null) return reply(103, "Schedule not found");
                // Marking as read happens before the copy, so the reply already shows is_read
                // true.
                schedule.addProperty("is_read", true);
                r = reply(200, "Success");
                // pick deep-copies, so the reply shares no objects with the stored schedule.
                JsonObject d = pick(schedule, "id", "date", "start_time", "end_time", "program_name", "store_name",
                        "retailer_name", "address", "lattitude", "longtitude", "status", "is_read", "img_store",
                        "img_booth", "sales_report_template_id", "reminder", "list_product");
                d.addProperty("system_time", now());
                r.add("data", d);
                return r;
            }
            case "/getListHistory": {
                r = reply(200, "Success");
                JsonArray list = new JsonArray();
                // Entries from the data file come first, then reported schedules in their stored
                // order.
                for (JsonElement h : promoter.getAsJsonArray("history")) list.add(historyItem(h.getAsJsonObject()));
                for (JsonElement s : schedules) {
                    if (s.getAsJsonObject().has("report")) list.add(historyItem(s.getAsJsonObject()));
                }
                r.add("data", list);
                return r;
            }
            case "/getListJobOffer": {
                r = reply(200, "Success");
                JsonArray list = new JsonArray();
                for (JsonElement o : promoter.getAsJsonArray("offers")) {
                    JsonObject item = pick(o.getAsJsonObject(), "id", "date", "start_time", "end_time", "store_name",
                            "retailer_name", "is_read");
                    // The stored status is a JSON number but is sent as a string, e.g. 1 becomes
                    // "1".
                    item.addProperty("status", String.valueOf(o.getAsJsonObject().get("status").getAsInt()));
                    list.add(item);
                }
                r.add("data", list);
                return r;
            }
            case "/getDetailJobOffer": {
                // Rejected offers are removed from offers, so asking for one gives 103.
                JsonObject offer = find(promoter.getAsJsonArray("offers"), f.get("job_offer_id"));
                if (offer == null) return reply(103, "Job offer not found");
                offer.addProperty("is_read", true);
                r = reply(200, "Success");
                r.add("data", pick(offer, "id", "program_name", "type", "setup", "store_name", "retailer_name",
                        "address", "lattitude", "longtitude", "status", "is_read", "list_date"));
                return r;
            }
            case "/acceptJobOffer":
                return acceptOrReject(promoter, f);
            case "/confirmReminder": {
                if (schedule == null) return reply(103, "Schedule not found");
                int current = Integer.parseInt(str(schedule, "status"));
                String want = f.get("status");
                // Reminders move the status one step at a time from 4 up to 7: at status 5, only
                // "6" is accepted.
                if (current >= 4 && current <= 6 && String.valueOf(current + 1).equals(want)) {
                    schedule.addProperty("status", want);
                    r = reply(200, "Success");
                } else {
                    // Any other value gets 104; e.g. at status 5, "5" or "4" is confirmed already,
                    // while "7" or a non-number asks for the previous reminder first.
                    boolean done = want != null && want.matches("\\d+") && Integer.parseInt(want) <= current;
                    r = reply(104, done ? "This reminder has been confirmed already" : "Please confirm the previous reminder first");
                }
                // The reply carries the status as it stands after the call, changed or not.
                r.addProperty("data", str(schedule, "status"));
                return r;
            }
            case "/checkIn": {
                if (schedule == null) return reply(103, "Schedule not found");
                String want = f.get("status");
                String current = str(schedule, "status");
                // Only 7 to 8 (store photo) and 8 to 9 (booth photo) are allowed; this is checked
                // before the photo, so a wrong step gets 104 even without a file.
                if (!("8".equals(want) && "7".equals(current)) && !("9".equals(want) && "8".equals(current))) {
                    return reply(104, "Check-in is not allowed at this step");
                }
                byte[] photo = files.get("file_path");
                if (photo == null || photo.length == 0) return reply(103, "No photo received");
                String name = fileNames.get("file_path");
                // The extension comes from the uploaded file name, ignoring case; any name not
                // ending in .png is stored as .jpg.
                String ext = name != null && name.toLowerCase().endsWith(".png") ? ".png" : ".jpg";
                // E.g. schedule "12", status "8" and file "A.PNG" give key "12-store.png"; a
                // second upload for the same step replaces the stored bytes.
                String key = str(schedule, "id") + ("8".equals(want) ? "-store" : "-booth") + ext;
                photos.put(key, photo);
                lastPhoto = photo;
                // The photo URL is built on base, so it points at this server's /photos/ route.
                schedule.addProperty("8".equals(want) ? "img_store" : "img_booth", base + "/photos/" + key);
                schedule.addProperty("status", want);
                r = reply(200, "Check-in successful");
                r.addProperty("data", want);
                return r;
            }
            case "/takeBreak": {
                if (schedule == null) return reply(103, "Schedule not found");
                String want = f.get("status");
                String current = str(schedule, "status");
                double minutesLeft;
                // A break may start from 9 (booth photo done) or 11 (an earlier break ended); each
                // start resets the clock to the full 30 minutes.
                if ("10".equals(want) && ("9".equals(current) || "11".equals(current))) {
                    breakStarts.put(str(schedule, "id"), System.currentTimeMillis());
                    minutesLeft = BREAK_MINUTES;
                } else if ("11".equals(want) && "10".equals(current)) {
                    Long started = breakStarts.remove(str(schedule, "id"));
                    // Whole minutes used, by integer division: a break begun 12.5 minutes ago
                    // counts 12 and leaves 18, and after 45 minutes the max gives 0; no recorded
                    // start counts as 0 used.
                    long used = started == null ? 0 : (System.currentTimeMillis() - started) / 60000;
                    minutesLeft = Math.max(0, BREAK_MINUTES - used);
                } else {
                    // While the status is 10, any request other than ending the break gets the
                    // on-a-break-already message.
                    return reply(104, "10".equals(current) ? "You are on a break already" : "A break is not allowed at this step");
                }
                schedule.addProperty("status", want);
                r = reply(200, "Success");
                JsonObject d = new JsonObject();
                // Sent as a JSON number with a fraction, e.g. 30.0, because minutesLeft is a
                // double.
                d.addProperty("time_free", minutesLeft);
                d.addProperty("status", want);
                r.add("data", d);
                return r;
            }
            case "/checkOut": {
                if (schedule == null) return reply(103, "Schedule not found");
                String current = str(schedule, "status");
                // Check-out needs "12" in the request and the schedule at 9 or 11, so it is
                // refused during a break (10).
                if (!"12".equals(f.get("status")) || !("9".equals(current) || "11".equals(current))) {
                    return reply(104, "12".equals(current) ? "You have checked out already" : "Check-out is not allowed at this step");
                }
                schedule.addProperty("status", "12");
                r = reply(200, "Check-out successful");
                r.addProperty("data", "12");
                return r;
            }
            case "/report": {
                if (schedule == null) return reply(103, "Schedule not found");
                // A report needs a checked-out schedule and is accepted only once.
                if (!"12".equals(str(schedule, "status")) || schedule.has("report")) {
                    return reply(104, schedule.has("report") ? "The report has been sent already" : "Please check out before sending the report");
                }
                JsonObject report = new JsonObject();
                for (Map.Entry<String, String> e : f.entrySet()) {
                    // Every field but the token is kept, schedule_id and status included; adding
                    // the report moves the schedule into history.
                    if (!e.getKey().equals("token")) report.addProperty(e.getKey(), e.getValue());
                }
                schedule.add("report", report);
                return reply(200, "Report sent");
            }
            case "/contractUs": {
                String type = f.get("type");
                // Only a single digit from 1 to 4 is accepted; the request is kept only in
                // lastRequests.
                if (type == null || !type.matches("[1-4]")) return reply(103, "Unknown reason");
                return reply(200, "Your message has been sent to the ops centre");
            }
            case "/logOut":
                // Later calls with this token get 102; a token from the data file comes back on
                // reset.
                tokens.remove(f.get("token"));
                return reply(200, "Logged out");
            case "/getListOnlineTraining":
                r = reply(200, "Success");
                // A deep copy, so the reply holds no objects from data.
                r.add("data", data.get("training").deepCopy());
                return r;
            default:
                return null;
        }
    }

    private static JsonObject login(Map<String, String> f) {
        // The IC number is trimmed and matched ignoring case; the mobile number is trimmed and
        // must match exactly.
        String nric = f.get("nric_no") == null ? "" : f.get("nric_no").trim();
        for (JsonElement p : data.getAsJsonArray("promoters")) {
            JsonObject promoter = p.getAsJsonObject();
            JsonObject profile = promoter.getAsJsonObject("profile");
            // Only the first promoter with a matching IC number is tried; a wrong mobile number
            // breaks out of the loop to the 101 reply.
            if (str(profile, "nric_no").equalsIgnoreCase(nric)) {
                if (!str(profile, "mobile_number").equals(f.get("mobile_number") == null ? "" : f.get("mobile_number").trim())) break;
                // Each login makes a new random token; earlier tokens of the same promoter stay
                // valid.
                String token = "tok-" + UUID.randomUUID();
                tokens.put(token, promoter);
                int unread = 0;
                for (JsonElement o : promoter.getAsJsonArray("offers")) {
                    // Counts offers not yet opened, so every offer needs an is_read value here.
                    if (!o.getAsJsonObject().get("is_read").getAsBoolean()) unread++;
                }
                // A copy, so adding the token and device fields leaves the stored profile
                // unchanged.
                JsonObject d = profile.deepCopy();
                d.addProperty("token", token);
                d.addProperty("type_device", f.get("type_device"));
                d.addProperty("device_token", f.get("device_token"));
                d.addProperty("new_offer", String.valueOf(unread));
                d.addProperty("update_at", now());
                JsonObject r = reply(200, "Login successful");
                r.add("data", d);
                return r;
            }
        }
        return reply(101, "IC number or mobile number is incorrect");
    }

    private static JsonObject acceptOrReject(JsonObject promoter, Map<String, String> f) {
        JsonArray offers = promoter.getAsJsonArray("offers");
        JsonObject offer = find(offers, f.get("job_offer_id"));
        if (offer == null) return reply(103, "Job offer not found");
        // Action "0" rejects: the offer leaves offers, whatever its status, so it no longer shows
        // in the lists.
        if ("0".equals(f.get("action"))) {
            offers.remove(offer);
            offer.addProperty("reason", f.get("reason_quiz"));
            if (!promoter.has("rejected")) promoter.add("rejected", new JsonArray());
            promoter.getAsJsonArray("rejected").add(offer);
            return reply(200, "Job offer rejected");
        }
        if (!"1".equals(f.get("action"))) return reply(103, "Unknown action");
        // Only an offer with status 1 can be accepted; accepting sets it to 2, so a second accept
        // gets 104.
        if (offer.get("status").getAsInt() != 1) return reply(104, "This job offer has been accepted already");
        offer.addProperty("status", 2);
        JsonArray schedules = promoter.getAsJsonArray("schedules");
        // One new schedule per offer date, each starting at status 4 and unread, with the default
        // reminders and products.
        for (JsonElement d : offer.getAsJsonArray("list_date")) {
            JsonObject s = pick(offer, "program_name", "sales_report_template_id", "store_name", "retailer_name",
                    "address", "lattitude", "longtitude");
            // Called after each add, so ids run on: with 20 as the highest id, two dates give 21
            // and 22.
            s.addProperty("id", String.valueOf(nextScheduleId()));
            s.addProperty("date", str(d.getAsJsonObject(), "date"));
            s.addProperty("start_time", str(d.getAsJsonObject(), "start_time"));
            s.addProperty("end_time", str(d.getAsJsonObject(), "end_time"));
            s.addProperty("status", "4");
            s.addProperty("is_read", false);
            s.add("reminder", data.get("default_reminder").deepCopy());
            s.add("list_product", data.get("default_products").deepCopy());
            schedules.add(s);
        }
        return reply(200, "Job offer accepted");
    }

    // ---------------------------------------------------------------- helpers

    /** Merges the referenced store and program into the entry and turns its day offsets into a date. */
    private static JsonObject prepare(JsonObject o, LocalDate today) {
        // merge only adds missing keys, so fields on the entry itself win over those of its store
        // or program.
        if (o.has("store")) merge(o, data.getAsJsonObject("stores").getAsJsonObject(str(o, "store")));
        if (o.has("program")) merge(o, data.getAsJsonObject("programs").getAsJsonObject(str(o, "program")));
        if (o.has("day")) {
            // day is an offset from today, so -1 means yesterday.
            o.addProperty("date", today.plusDays(o.get("day").getAsInt()).toString());
        } else if (o.has("month")) {
            // Moving to the 1st before adding months lands on the start of the target month; dom
            // is then clamped to its length, so dom 31 in a 30-day month gives the 30th.
            LocalDate month = today.withDayOfMonth(1).plusMonths(o.get("month").getAsInt());
            o.addProperty("date", month.withDayOfMonth(Math.min(o.get("dom").getAsInt(), month.lengthOfMonth())).toString());
        }
        return o;
    }

    private static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            // Values are deep-copied so entries sharing a store or program don't share objects.
            if (!into.has(e.getKey())) into.add(e.getKey(), e.getValue().deepCopy());
        }
    }

    private static JsonObject historyItem(JsonObject o) {
        return pick(o, "id", "program_name", "date", "start_time", "end_time", "store_name", "retailer_name", "status");
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            // Missing keys are left out of the result, not set to null.
            if (from.has(k)) o.add(k, from.get(k).deepCopy());
        }
        return o;
    }

    private static JsonObject find(JsonArray list, String id) {
        if (id == null) return null;
        for (JsonElement e : list) {
            // str reads a numeric id as text too, so an id of 5 in the data matches "5".
            if (id.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        }
        return null;
    }

    private static int nextScheduleId() {
        int max = 0;
        for (JsonElement p : data.getAsJsonArray("promoters")) {
            for (JsonElement s : p.getAsJsonObject().getAsJsonArray("schedules")) {
                // Every schedule id of every promoter must parse as an integer; the result is one
                // above the largest.
                max = Math.max(max, Integer.parseInt(str(s.getAsJsonObject(), "id")));
            }
        }
        return max + 1;
    }

    private static JsonObject reply(int code, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("errorCode", code);
        r.addProperty("message", message);
        return r;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        // Missing or JSON-null values give null; numbers and booleans come back as their text.
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String now() {
        // Server-local time, to the second.
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
