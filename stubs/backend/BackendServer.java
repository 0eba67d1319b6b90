/*
 * Stand-in for the app's backend (can't be had here): a small HTTP server on 127.0.0.1 (the JDK's
 * com.sun.net.httpserver) with in-memory state, serving the paths the app's network/api clients
 * call. Requests carry their parameters as a GET query, a urlencoded or multipart form, or a JSON
 * body; "api/X", "/api/X" and "agentapi/X" all reach endpoint X. Replies are the app's envelope
 * {code, message, data}: code 1 with data on success, -1 for an empty list or page (the clients
 * read -1 as "no data / no more"), 0 for a refused request (wrong code, unknown id...), 1001 when
 * the call needs a user and userId/sessionId name no open session. Login codes and image captcha
 * codes are made here and printed to stdout. Styles, cases, ads, flags and pages come from
 * BackendData; images are drawn on request (a PNG named img/<label>-<w>x<h>.png shows its label).
 * Uploads (YmUpload_image, _videoFile, _soundFile) and the files the areas make are kept in one
 * store and served back under img/ (uploads under img/upload/<kind>/); each user's uploads are
 * listed in the order they came.
 * Start alone with BackendServer.main [port]; tests call start(0) and url().
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public final class BackendServer {
    public static final int OK = 1, EMPTY = -1, REFUSED = 0, SESSION_EXPIRED = 1001;
    static final int PAGE_SIZE = 10;
    private static final long CODE_LIFETIME_MS = 10 * 60 * 1000;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    record Upload(String fileName, String contentType, byte[] bytes) {}

    record Reply(int code, String message, Object data) {}

    /** One request: its parameters (query and body together), uploaded files and the session's user. */
    record Req(Map<String, String> p, Map<String, Upload> files, User user) {
        String get(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        long num(String key, long def) {
            try {
                return Long.parseLong(get(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    static final class User {
        final long id;
        final String userName, createTime = LocalDateTime.now().format(TIME);
        String nickName, headLogo, passHash, chatDay = "";
        int memberLevel, chatUsedToday;
        long videoSecondsUsed;
        final List<JSONObject> works = new ArrayList<>();

        User(long id, String userName) {
            this.id = id;
            this.userName = userName;
        }
    }

    private record Endpoint(boolean needsUser, Function<Req, Reply> run) {}

    private record Code(String code, long until) {}

    private final HttpServer http;
    private final String url;
    final JSONObject data;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, User> usersByName = new HashMap<>();
    final Map<Long, User> users = new HashMap<>();
    private final Map<String, Long> sessions = new HashMap<>();
    private final Map<String, Code> loginCodes = new HashMap<>();
    private final Map<String, String> imageCodes = new HashMap<>();
    final Map<String, byte[]> images = new ConcurrentHashMap<>();
    final Map<Long, List<String>> uploads = new HashMap<>();  // the URLs of each user's uploads, in order
    final Map<Long, List<JSONObject>> trans = new HashMap<>();  // wallet records by user: AccountRoutes', and orders awaiting payment
    private long nextUserId = 10001, nextFile = 1;

    private BackendServer(int port) throws IOException {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        data = JSON.parseObject(BackendData.JSON.replace("{base}", url), Feature.OrderedField);
        for (Object o : data.getJSONArray("styles")) {
            JSONObject s = (JSONObject) o;
            if (s.get("styleConfigData") instanceof JSONObject c) s.put("styleConfigData", c.toJSONString());
        }
        for (Object o : data.getJSONArray("users")) {
            JSONObject u = (JSONObject) o;
            User user = newUser(u.getString("userName"));
            user.nickName = u.getString("nickName");
            user.passHash = md5(u.getString("password"));
        }
        routes();
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
    }

    /** Starts a server on 127.0.0.1 at the port (0: a free port). */
    public static BackendServer start(int port) {
        try {
            BackendServer server = new BackendServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:PORT/", what the app's Url.baseUrl is set to. */
    public String url() {
        return url;
    }

    public void stop() {
        http.stop(0);
    }

    /** The login code last sent to userName and not used yet, as printed in the log (null if none). */
    public synchronized String loginCode(String userName) {
        Code c = loginCodes.get(userName);
        return c == null ? null : c.code;
    }

    /** The code drawn on the image captcha of this token, as printed in the log (null if none). */
    public synchronized String imageCaptchaCode(String token) {
        return imageCodes.get(token);
    }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend stand-in at " + server.url() + " (demo account: demo / demo1234)");
    }

    // ---- endpoints

    /**
     * Registers an endpoint. Areas that share one (a work's status, a style) each keep their
     * own records: the one registered first answers, and when it can't (no such work…) the next does.
     */
    void on(String name, boolean needsUser, Function<Req, Reply> run) {
        Endpoint first = endpoints.get(name);
        if (first == null) {
            endpoints.put(name, new Endpoint(needsUser, run));
            return;
        }
        endpoints.put(name, new Endpoint(first.needsUser() || needsUser, r -> {
            Reply reply = first.run().apply(r);
            if (reply.code() == OK) return reply;
            Reply next = run.apply(r);
            return next.code() == OK ? next : reply;
        }));
    }

    private void routes() {
        // Each area of the app registers its own endpoints from a class of its own (XxxRoutes.register(this)).
        DigitalRoutes.register(this);
        CreationRoutes.register(this);
        LiveRoutes.register(this);
        AccountRoutes.register(this);
        ChatDrawRoutes.register(this);
        on("YmUpload_image", true, r -> upload(r, "image"));
        on("YmUpload_videoFile", true, r -> upload(r, "video"));
        on("YmUpload_soundFile", true, r -> upload(r, "sound"));
        on("AgenterOemInstitution_oemInstitutionAuth", false, r -> withOem(r, o -> {
            JSONObject flags = new JSONObject(new LinkedHashMap<>(o.getJSONObject("flags")));
            flags.put("oemInstitutionNo", r.num("oemInstitutionNo", 0));
            return ok(flags);
        }));
        on("AgenterOemInstitution_getSzrOemInstitution", false, r -> withOem(r, o -> {
            JSONObject config = new JSONObject(new LinkedHashMap<>(o.getJSONObject("config")));
            config.put("oemInstitutionNo", r.num("oemInstitutionNo", 0));
            return ok(config);
        }));
        on("AgenterOemInstitution_extConfigList", false, r -> withOem(r, o -> {
            JSONObject flags = o.getJSONObject("flags");
            String money = String.format("%.2f", flags.getDoubleValue("shareRegRewardMoney"));
            JSONObject invite = new JSONObject(true);
            invite.put("configKey", "shareRegister");
            invite.put("ruleMark", String.format(o.getString("inviteRule"), money));
            return list(List.of(invite), r, false);
        }));
        on("Complex_appH5Info", false, r -> withOem(r, o -> {
            JSONObject c = o.getJSONObject("config"), info = new JSONObject(true);
            info.put("aboutUsUrl", c.getString("szrAppAboutUsUrl"));
            info.put("serviceProtocolUrl", c.getString("szrAppShopServiceProtocolUrl"));
            info.put("privacyProtocolUrl", c.getString("szrAppShopPrivacyProtocolUrl"));
            info.put("memberProtocolUrl", c.getString("szrAppMemberProtocolUrl"));
            return ok(info);
        }));
        on("AppCommon_appUpgrade", false, r -> {
            JSONObject newest = null;
            for (Object o : data.getJSONArray("releases")) {
                JSONObject rel = (JSONObject) o;
                if (compareVersions(rel.getString("fullVersion"), r.get("pfAppVersion")) > 0
                        && (newest == null || compareVersions(rel.getString("fullVersion"), newest.getString("fullVersion")) > 0)) {
                    newest = rel;
                }
            }
            return newest == null ? new Reply(EMPTY, "This is the latest version", null) : ok(newest);
        });

        on("Login_loginCaptcha", false, r -> {
            String name = r.get("userName");
            boolean email = r.num("userNameType", 1) == 2;
            if (email ? !name.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") : !name.matches("\\d{5,15}")) {
                return fail(email ? "Enter a valid e-mail address" : "Enter a valid phone number");
            }
            String code = String.format("%06d", random.nextInt(1_000_000));
            loginCodes.put(name, new Code(code, System.currentTimeMillis() + CODE_LIFETIME_MS));
            log("login code for " + name + ": " + code);
            return ok("The code was sent to " + name);
        });
        on("ImageCaptca_findImageCaptcha", false, r -> {
            String token = token(), alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 4; i++) code.append(alphabet.charAt(random.nextInt(alphabet.length())));
            imageCodes.put(token, code.toString());
            log("image captcha " + token + ": " + code);
            JSONObject bean = new JSONObject(true);
            bean.put("imageCaptchaToken", token);
            bean.put("imageCaptchaUrl", url + "captcha/" + token + ".png");
            return ok(bean);
        });
        on("Login_capLogin", false, r -> {
            String name = r.get("userName");
            // A phone outside +86 comes as "<number>+<area>"; the code was sent to the number.
            String sentTo = name.contains("+") ? name.substring(0, name.indexOf('+')) : name;
            Code code = loginCodes.get(sentTo);
            if (code == null || code.until < System.currentTimeMillis() || !code.code.equals(r.get("captcha"))) {
                return fail("Wrong or expired code");
            }
            loginCodes.remove(sentTo);
            User user = usersByName.get(name);
            return ok(login(user != null ? user : newUser(name)));
        });
        on("Login_passLogin", false, r -> {
            String expected = imageCodes.remove(r.get("imageCaptchaToken"));
            if (expected == null || !expected.equalsIgnoreCase(r.get("imageCaptchaCode"))) {
                return fail("Wrong image code, please try a new one");
            }
            User user = usersByName.get(r.get("userName"));
            if (user == null || user.passHash == null || !user.passHash.equalsIgnoreCase(r.get("passWord"))) {
                return fail("Wrong account or password");
            }
            return ok(login(user));
        });

        on("Member_myInfo", true, r -> {
            JSONObject info = new JSONObject(true);
            info.put("userId", r.user.id);
            info.put("userName", r.user.userName);
            info.put("nickName", r.user.nickName);
            info.put("headLogo", r.user.headLogo);
            info.put("createTime", r.user.createTime);
            return ok(info);
        });
        on("Member_myMemberInfo", true, r -> {
            User u = r.user;
            if (!u.chatDay.equals(LocalDate.now().toString())) {
                u.chatDay = LocalDate.now().toString();
                u.chatUsedToday = 0;
            }
            JSONObject info = new JSONObject(true);
            info.put("memberLevel", u.memberLevel);
            info.putAll(data.getJSONObject("plans").getJSONObject(String.valueOf(u.memberLevel)));
            info.put("limitVideoUsedWorkSecond", u.videoSecondsUsed);
            info.put("todayUsedChatAiWorkCount", u.chatUsedToday);
            return ok(info);
        });
        on("Member_modifyMyInfo", true, r -> {
            if (r.get("nickName").isEmpty()) return fail("Enter a nickname");
            r.user.nickName = r.get("nickName");
            if (!r.get("headLogo").isEmpty()) r.user.headLogo = r.get("headLogo");
            return ok("Saved");
        });
        on("Member_modifyResetPass", true, r -> {
            if (r.get("newPassWord").length() < 6) return fail("The password needs at least 6 characters");
            r.user.passHash = md5(r.get("newPassWord"));
            return ok("Password changed");
        });

        on("Ad_htAppFirstScreenRotaryAdList", false, r -> ads("rotary", r));
        on("Ad_htAppFirstScreenPopupAdList", false, r -> ads("popup", r));
        on("WellKnownWord_wellKnownWordList", false, r -> list(data.getJSONArray("wellKnownWords"), r, false));
        on("DrawStyle_drawStyleList", false, r -> {
            long type = r.num("styleType", 1), scene = r.num("sceneType", 101), hot = r.num("isHot", 0);
            Set<Long> related = new HashSet<>();
            for (String id : (r.get("relatedDrawStyleId") + "," + r.get("relatedDrawStyleIds")).split(",")) {
                if (!id.isBlank() && Long.parseLong(id.trim()) != 0) related.add(Long.parseLong(id.trim()));  // 0: no style
            }
            List<Object> found = new ArrayList<>();
            for (Object o : data.getJSONArray("styles")) {
                JSONObject s = (JSONObject) o;
                JSONArray rel = s.getJSONArray("related");
                Set<Long> has = new HashSet<>();
                if (rel != null) for (Object id : rel) has.add(((Number) id).longValue());
                long owner = s.getLongValue("exclusiveUserId");  // a cloned voice is its owner's alone
                boolean mine = owner == 0 ? r.num("isMyExclusive", 0) != 1 : r.user != null && owner == r.user.id;
                if (s.getLongValue("styleType") == type && (!s.containsKey("sceneType") || s.getLongValue("sceneType") == scene)
                        && (hot != 1 || s.getIntValue("isHot") == 1) && has.containsAll(related) && mine) {
                    found.add(s);
                }
            }
            return list(found, r, true);
        });
        on("DrawWork_myAvatarVideoDrawWorkList", true, r -> {
            List<Object> found = new ArrayList<>();
            for (int i = r.user.works.size() - 1; i >= 0; i--) {
                JSONObject w = r.user.works.get(i);
                if (r.get("workType").isEmpty() || w.getString("workType").equals(r.get("workType"))) found.add(w);
            }
            return list(found, r, true);
        });
        on("DrawWork_removeDrawWork", true, r -> {
            long id = r.num("drawWorkId", -1);
            return r.user.works.removeIf(w -> w.getLongValue("drawWorkId") == id)
                    ? ok("Deleted") : fail("No such work");
        });
    }

    private Reply withOem(Req r, Function<JSONObject, Reply> then) {
        JSONObject oem = data.getJSONObject("oem").getJSONObject(r.get("oemInstitutionNo"));
        return oem == null ? fail("Unknown institution " + r.get("oemInstitutionNo")) : then.apply(oem);
    }

    private Reply ads(String position, Req r) {
        List<Object> found = new ArrayList<>();
        for (Object o : data.getJSONArray("ads")) {
            if (position.equals(((JSONObject) o).getString("position"))) found.add(o);
        }
        return list(found, r, false);
    }

    /** A list reply: one page of it (pageNo, from 1) when paged; -1 when that is empty. */
    static Reply list(List<Object> all, Req r, boolean paged) {
        List<Object> page = all;
        if (paged) {
            int from = (int) Math.max(0, (r.num("pageNo", 1) - 1) * PAGE_SIZE);
            page = from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
        }
        return page.isEmpty() ? new Reply(EMPTY, "No more data", null) : ok(new ArrayList<>(page));
    }

    private User newUser(String userName) {
        User user = new User(nextUserId++, userName);
        String name = userName.replaceAll("[+@].*$", "");  // the number without its area, or the mailbox
        user.nickName = "User " + name.substring(Math.max(0, name.length() - 4));
        user.headLogo = url + "img/" + user.id + "-120x120.png";
        users.put(user.id, user);
        usersByName.put(userName, user);
        log("new user " + user.id + " (" + userName + ")");
        return user;
    }

    private JSONObject login(User user) {
        String sessionId = token();
        sessions.put(sessionId, user.id);
        JSONObject info = new JSONObject(true);
        info.put("id", user.id);
        info.put("sessionId", sessionId);
        return info;
    }

    static Reply ok(Object data) {
        return new Reply(OK, "ok", data);
    }

    static Reply fail(String message) {
        return new Reply(REFUSED, message, null);
    }

    // ---- uploads and made files

    private Reply upload(Req r, String kind) {
        Upload file = r.files.get("file");
        if (file == null || file.bytes().length == 0) return fail("No file was sent");
        String address = keep("upload/" + kind, r.get("fileName").isEmpty() ? file.fileName() : r.get("fileName"), file.bytes());
        uploads.computeIfAbsent(r.user.id, id -> new ArrayList<>()).add(address);
        JSONObject resource = new JSONObject(true);
        resource.put("url", address);
        return ok(resource);
    }

    /** Keeps a file (an upload or one an area made) under img/<folder>/<n>/<name>; answers the URL it is served at. */
    synchronized String keep(String folder, String name, byte[] bytes) {
        String key = "img/" + folder + "/" + nextFile++ + "/" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        images.put(key, bytes);
        return url + key;
    }

    /** The bytes behind a URL this server gave out (an upload or a made file), null for any other. */
    byte[] file(String address) {
        return address == null || !address.startsWith(url) ? null : images.get(address.substring(url.length()));
    }

    // ---- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> p = new LinkedHashMap<>();
            Map<String, Upload> files = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            readBody(ex, p, files);
            if (path.startsWith("img/") || path.startsWith("captcha/")) {
                byte[] png = path.startsWith("img/") ? images.computeIfAbsent(path, BackendServer::labelImage) : captcha(path);
                send(ex, png == null ? 404 : 200, "image/png", png == null ? new byte[0] : png);
            } else if (path.startsWith("page/")) {
                String html = page(path.substring(5).replaceFirst("\\.html$", ""), p.getOrDefault("pfLang", "en"));
                send(ex, html == null ? 404 : 200, "text/html; charset=utf-8", html == null ? new byte[0] : html.getBytes(StandardCharsets.UTF_8));
            } else {
                String name = path.substring(path.lastIndexOf('/') + 1);
                Endpoint endpoint = endpoints.get(name);
                Reply reply;
                synchronized (this) {
                    Long uid = sessions.get(p.getOrDefault("sessionId", ""));
                    User user = uid != null && uid.toString().equals(p.get("userId")) ? users.get(uid) : null;
                    reply = endpoint == null ? new Reply(REFUSED, "No such endpoint: " + path, null)
                            : endpoint.needsUser && user == null ? new Reply(SESSION_EXPIRED, "Please log in again", null)
                            : endpoint.run.apply(new Req(p, files, user));
                }
                log(ex.getRequestMethod() + " " + path + " -> " + reply.code + (reply.code == OK ? "" : " " + reply.message));
                JSONObject envelope = new JSONObject(true);
                envelope.put("code", reply.code);
                envelope.put("message", reply.message);
                envelope.put("data", reply.data);
                send(ex, endpoint == null ? 404 : 200, "application/json; charset=utf-8", envelope.toJSONString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            log("error on " + ex.getRequestURI() + ": " + e);
            throw e;
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void readBody(HttpExchange ex, Map<String, String> p, Map<String, Upload> files) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        if (body.length == 0) return;
        if (type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(ex.getRequestHeaders().getFirst("Content-Type"));
            if (m.find()) parseMultipart(body, m.group(1), p, files);
        } else if (type.contains("json")) {
            JSON.parseObject(new String(body, StandardCharsets.UTF_8))
                    .forEach((k, v) -> p.put(k, v instanceof String s ? s : JSON.toJSONString(v)));
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), p);
        }
    }

    private static void parseForm(String raw, Map<String, String> p) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, String> p, Map<String, Upload> files) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2;  // after the delimiter and its CRLF ("--" ends the body)
            int next = indexOf(body, delimiter, start);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = headerParam(head, "name"), fileName = headerParam(head, "filename");
            Matcher type = Pattern.compile("(?im)^content-type:\\s*(\\S+)").matcher(head);
            if (name != null && fileName != null) {
                files.put(name, new Upload(fileName, type.find() ? type.group(1) : "application/octet-stream", content));
            } else if (name != null) {
                p.put(name, new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static String headerParam(String head, String key) {
        Matcher m = Pattern.compile("(?i)(?<![a-z])" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- pages and images

    private String page(String name, String lang) {
        JSONObject page = data.getJSONObject("pages").getJSONObject(name);
        if (page == null) return null;
        String appName = data.getJSONObject("oem").values().stream()
                .map(o -> ((JSONObject) o).getJSONObject("config").getString("szrAppName")).findFirst().orElse("");
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html lang=\"" + escape(lang) + "\"><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + escape(page.getString("title"))
                + "</title></head><body><h1>" + escape(page.getString("title")) + "</h1><p><i>" + escape(appName) + "</i></p>");
        for (Object line : page.getJSONArray("text")) html.append("<p>").append(escape(line.toString())).append("</p>");
        return html.append("</body></html>").toString();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** img/<label>-<w>x<h>.png: a gradient in a colour taken from the label, with the label written on it. */
    private static byte[] labelImage(String path) {
        Matcher m = Pattern.compile("img/(.+?)(?:-(\\d{1,4})x(\\d{1,4}))?\\.png").matcher(path);
        if (!m.matches()) return null;
        int w = m.group(2) == null ? 320 : Math.max(8, Integer.parseInt(m.group(2)));
        int h = m.group(3) == null ? 320 : Math.max(8, Integer.parseInt(m.group(3)));
        String label = m.group(1).replace('-', ' ');
        Color color = Color.getHSBColor((label.hashCode() & 0xffff) / 65535f, 0.55f, 0.85f);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setPaint(new GradientPaint(0, 0, color, w, h, color.darker()));
        g.fillRect(0, 0, w, h);
        drawCentered(g, label, w, h, Color.WHITE);
        return encode(img, g, "png");
    }

    private byte[] captcha(String path) {
        String code;
        synchronized (this) {
            code = imageCodes.get(path.substring("captcha/".length()).replaceFirst("\\.png$", ""));
        }
        if (code == null) return null;
        BufferedImage img = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xF2F2F2));
        g.fillRect(0, 0, 120, 44);
        g.setStroke(new BasicStroke(1.5f));
        for (int i = 0; i < 6; i++) {
            g.setColor(Color.getHSBColor(random.nextFloat(), 0.5f, 0.7f));
            g.drawLine(random.nextInt(120), random.nextInt(44), random.nextInt(120), random.nextInt(44));
        }
        drawCentered(g, code, 120, 44, new Color(0x333366));
        return encode(img, g, "png");
    }

    private static void drawCentered(Graphics2D g, String text, int w, int h, Color color) {
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        int size = Math.max(8, Math.min(h / 2, (int) (1.4 * w / Math.max(1, text.length()))));
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, size));
        g.setColor(color);
        int tw = g.getFontMetrics().stringWidth(text);
        g.drawString(text, (w - tw) / 2, (h + g.getFontMetrics().getAscent() - g.getFontMetrics().getDescent()) / 2);
    }

    /** The drawn picture as a file of the format ("png", "jpg"). */
    static byte[] encode(BufferedImage img, Graphics2D g, String format) {
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, format, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    // ---- helpers

    private String token() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder s = new StringBuilder();
        for (byte b : bytes) s.append(String.format("%02x", b));
        return s.toString();
    }

    /** Uppercase hex MD5, as the app sends passwords. */
    static String md5(String text) {
        try {
            StringBuilder s = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                s.append(String.format("%02X", b));
            }
            return s.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\D+"), y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0,
                    i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private static void log(String line) {
        System.out.println("[backend] " + line);
    }
}
