// Replacement of the app's server for local runs and tests: a small HTTP JSON server (JDK com.sun.net.httpserver)
// serving every endpoint the app's Action classes call under /hades, answering the envelope {code, message, data}
// (HTTP 200 always, code 200 = success). It works on its own in-memory data loaded from stubs/server/seed.json
// (or the file named by -Dreader.seed) and serves solid-colour placeholder PNGs under /image/ and /launch/.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.*;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.UTF_8;

public class ReaderServer {
    /** An answer with a code other than 200. */
    static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        Fail(int code, String message) { super(message, null, false, false); this.code = code; }
    }

    private final HttpServer http;
    private final JSONObject seed;
    private final Map<Integer, JSONObject> books = new LinkedHashMap<>(), chapters = new HashMap<>(), users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<Integer, LinkedHashSet<Integer>> collections = new HashMap<>();
    private final Map<Integer, List<JSONObject>> history = new HashMap<>();
    private final List<JSONObject> feedback = new ArrayList<>(), reports = new ArrayList<>(), orders = new ArrayList<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final Random random = new SecureRandom();
    private int nextUserId = 1, nextOrder = 0;

    private ReaderServer(HttpServer http) throws IOException {
        this.http = http;
        // All data lives in this object's memory, built from the seed file at construction, so
        // users, tokens, collections, history and orders made while running are lost when the
        // process ends. Each new instance starts again from the seed.
        seed = JSON.parseObject(Files.readString(Path.of(System.getProperty("reader.seed", "stubs/server/seed.json"))));
        for (JSONObject b : seed.getJSONArray("books").toJavaList(JSONObject.class)) {
            books.put(b.getInteger("id"), b);
            for (Object c : b.getJSONArray("chapters")) {
                JSONObject ch = (JSONObject) c;
                ch.put("bookId", b.getInteger("id"));
                ch.put("view", 0);
                chapters.put(ch.getInteger("id"), ch);
            }
        }
        for (JSONObject u : seed.getJSONArray("users").toJavaList(JSONObject.class)) {
            u.put("createTime", System.currentTimeMillis());
            users.put(u.getInteger("id"), u);
            nextUserId = Math.max(nextUserId, u.getIntValue("id") + 1);
        }
        http.createContext("/", this::handle);
    }

    public static ReaderServer start(String host, int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        ReaderServer s = new ReaderServer(HttpServer.create(new InetSocketAddress(host, port), 0));
        s.http.start();
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    /** The last SMS code made for a mobile (tests only; the app never calls this). */
    public synchronized String smsCode(String mobile) { return smsCodes.get(mobile); }

    /** The last pay order made, or null (tests only; the app never calls this). */
    public synchronized JSONObject lastOrder() { return orders.isEmpty() ? null : orders.get(orders.size() - 1); }

    public static void main(String[] args) throws IOException {
        ReaderServer s = start("127.0.0.1", args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Reader server at http://127.0.0.1:" + s.port() + "/hades");
    }

    // ---- transport ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            byte[] out;
            int status = 200;
            String type = "application/json; charset=utf-8";
            if (path.startsWith("/hades/")) {
                out = api(ex, path.substring("/hades".length())).toJSONString().getBytes(UTF_8);
            } else if (path.matches("/(image|launch)/[\\w-]+\\.png") && ex.getRequestMethod().equals("GET")) {
                out = image(path);
                type = "image/png";
            } else {
                out = "not found".getBytes(UTF_8);
                status = 404;
                type = "text/plain";
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, out.length);
            ex.getResponseBody().write(out);
        } finally {
            ex.close();
        }
    }

    private JSONObject api(HttpExchange ex, String path) {
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + port());
            return route(ex.getRequestMethod() + " " + path, query(ex.getRequestURI().getRawQuery()), body,
                    ex.getRequestHeaders().getFirst("Authorization"), ex.getRequestHeaders().getFirst("userType"), base);
        } catch (Fail f) {
            return envelope(f.code, f.getMessage(), null);
        } catch (Exception e) {
            return envelope(500, "服务器错误: " + e, null);
        }
    }

    private static JSONObject envelope(int code, String message, Object data) { return o("code", code, "message", message, "data", data); }

    private static JSONObject ok(Object data) { return envelope(200, "成功", data); }

    private static JSONObject ok(Object data, String message) { return envelope(200, message, data); }

    private synchronized JSONObject route(String call, Map<String, String> q, String body, String auth, String userType, String base) {
        JSONObject me = auth != null && auth.startsWith("Bearer ") ? users.get(tokens.get(auth.substring(7).trim())) : null;
        switch (call) {
            case "GET /open/launch/current": return ok(launch());
            case "GET /api/index/rotation": return ok(banners(0, base));
            case "GET /api/novel/index/rotation": return ok(banners(1, base));
            case "GET /api/index/cartoon": return ok(sections(0, me, base));
            case "GET /api/novel/index/cartoon": return ok(sections(1, me, base));
            case "GET /api/index/book/info": return ok(bookJson(book(intQ(q, "workId", null)), me, base));
            case "GET /api/index/book/chapter": return ok(chapterRows(book(intQ(q, "workId", null)), 0));
            case "GET /api/novel/book/chapter": return page(chapterRows(book(intQ(q, "workId", null)), intQ(q, "type", 0)), q);
            case "POST /api/index/user/like": return ok(like(0, me, base));
            case "GET /api/novel/index/user/like": return ok(like(1, me, base));
            case "GET /api/chapter/detail":
            case "GET /api/novel/chapter/detail": return ok(chapterDetail(intQ(q, "workId", null), intQ(q, "chapterId", null), me, base));
            case "GET /api/index/bookshelf": return ok(shelf(0, me, intQ(q, "size", 20), base));
            case "GET /api/index/novel/bookshelf": return ok(shelf(1, me, intQ(q, "size", 20), base));
            case "GET /api/book/screen": return page(bookList(0, intQ(q, "type", 0), me, base), q);
            case "GET /api/novel/book/type": return page(bookList(1, intQ(q, "id", 0), me, base), q);
            case "GET /api/search/book": return page(search(q.getOrDefault("value", ""), userType, me, base), q);
            case "GET /api/book/cate": return ok(categories(intQ(q, "type", 0)));
            case "GET /api/novel/category": return ok(categories(1));
            case "GET /api/report/category": return ok(seed.getJSONArray("reportCategories"));
            case "GET /user/book/history/get": return page(historyRows(need(me), 0, base), q);
            case "GET /user/novel/history/get": return page(historyRows(need(me), 1, base), q);
            case "GET /user/recharge/package/get": need(me); return ok(seed.getJSONArray("packages"));
            case "GET /user/basic/info/get": return ok(userJson(need(me)));
            case "GET /api/book/collection": return ok(collected(need(me)).stream().map(id -> bookJson(books.get(id), me, base)).collect(Collectors.toList()));
            case "POST /api/book/collection": return addCollection(need(me), obj(body));
            case "POST /user/cancel/collection": return cancelCollection(need(me), body);
            case "POST /api/user/feedback": return feedback(me, obj(body));
            case "POST /api/report/content": return report(me, obj(body));
            case "GET /oauth2/send/sms": return sendSms(q.get("mobile"));
            case "POST /oauth2/user/login": return login(obj(body));
            case "POST /oauth2/user/register": return register(obj(body));
            case "POST /oauth2/tourist/login": return ok(session(newUser("", "", "游客")), "登录成功");
            case "POST /qimi/service/pay/order": return ok(payOrder(need(me), obj(body)));
            default: throw new Fail(404, "接口不存在: " + call);
        }
    }

    // ---- helpers ----

    private static JSONObject o(Object... kv) {
        JSONObject j = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) j.put((String) kv[i], kv[i + 1]);
        return j;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            m.put(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
        }
        return m;
    }

    private static String decode(String s) {
        try { return URLDecoder.decode(s.replace("+", "%2B"), UTF_8); } catch (IllegalArgumentException e) { return s; }
    }

    private static int intQ(Map<String, String> q, String name, Integer def) {
        String v = q.get(name);
        if (v == null || v.isEmpty()) {
            if (def == null) throw new Fail(400, "缺少参数: " + name);
            return def;
        }
        try { return Integer.parseInt(v.trim()); } catch (NumberFormatException e) { throw new Fail(400, "参数错误: " + name); }
    }

    private static JSONObject obj(String body) {
        Object v;
        try { v = JSON.parse(body); } catch (Exception e) { throw new Fail(400, "请求体格式错误"); }
        if (!(v instanceof JSONObject)) throw new Fail(400, "请求体格式错误");
        return (JSONObject) v;
    }

    private static boolean blank(String s) { return s == null || s.trim().isEmpty(); }

    private static JSONObject need(JSONObject me) {
        if (me == null) throw new Fail(401, "请先登录");
        return me;
    }

    private JSONObject book(int id) {
        JSONObject b = books.get(id);
        if (b == null) throw new Fail(404, "作品不存在");
        return b;
    }

    private LinkedHashSet<Integer> collected(JSONObject user) {
        return collections.computeIfAbsent(user.getInteger("id"), k -> new LinkedHashSet<>());
    }

    private static JSONObject page(List<?> all, Map<String, String> q) {
        int size = intQ(q, "size", 20), p = Math.max(1, intQ(q, "page", 1));
        if (size <= 0) size = 20;
        int from = (int) Math.min(all.size(), (long) (p - 1) * size), to = Math.min(all.size(), from + size);
        return ok(o("list", new ArrayList<>(all.subList(from, to)), "total", all.size()), from == to ? "没有更多数据了" : "成功");
    }

    private static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    // ---- books ----

    private JSONObject bookJson(JSONObject b, JSONObject me, String base) {
        int id = b.getIntValue("id");
        JSONArray ch = b.getJSONArray("chapters");
        JSONObject first = ch.isEmpty() ? new JSONObject() : ch.getJSONObject(0), last = ch.isEmpty() ? new JSONObject() : ch.getJSONObject(ch.size() - 1);
        List<String> cats = new ArrayList<>();
        for (Object c : seed.getJSONArray("categories"))
            if (b.getJSONArray("categoryIds").contains(((JSONObject) c).getInteger("id"))) cats.add(((JSONObject) c).getString("name"));
        return o("id", id, "type", b.getIntValue("type"), "title", b.getString("title"), "penName", b.getString("penName"),
                "desc", b.getString("desc"), "thumb", base + "/image/book-" + id + ".png", "image", base + "/image/cover-" + id + ".png",
                "categories", cats, "newChapter", last.getString("title"), "firstChapterId", first.getInteger("id"),
                "firstChapterName", first.getString("title"), "follow", me != null && collected(me).contains(id));
    }

    private List<JSONObject> bookList(int type, int category, JSONObject me, String base) {
        return books.values().stream().filter(b -> b.getIntValue("type") == type && (category == 0 || b.getJSONArray("categoryIds").contains(category)))
                .map(b -> bookJson(b, me, base)).collect(Collectors.toList());
    }

    private List<JSONObject> search(String value, String userType, JSONObject me, String base) {
        int type = blank(userType) ? 0 : Integer.parseInt(userType.trim());
        String v = value.trim().toLowerCase();
        if (v.isEmpty()) return new ArrayList<>();
        return bookList(type, 0, me, base).stream().filter(b -> b.getString("title").toLowerCase().contains(v)).collect(Collectors.toList());
    }

    private int views(JSONObject b) {
        return b.getJSONArray("chapters").stream().mapToInt(c -> ((JSONObject) c).getIntValue("view")).sum();
    }

    /** "You may like": books of the kind the user has not collected, most read first. */
    private List<JSONObject> like(int type, JSONObject me, String base) {
        return books.values().stream().filter(b -> b.getIntValue("type") == type && (me == null || !collected(me).contains(b.getInteger("id"))))
                .sorted(Comparator.comparingInt(this::views).reversed()).limit(6).map(b -> bookJson(b, me, base)).collect(Collectors.toList());
    }

    /** Bookshelf: the user's collected books of the kind, then the ones read; empty when not logged in. */
    private List<JSONObject> shelf(int type, JSONObject me, int size, String base) {
        LinkedHashSet<Integer> ids = new LinkedHashSet<>();
        if (me != null) {
            ids.addAll(collected(me));
            for (JSONObject h : history.getOrDefault(me.getInteger("id"), List.of())) ids.add(h.getInteger("bookId"));
        }
        return ids.stream().map(books::get).filter(b -> b.getIntValue("type") == type).limit(Math.max(size, 0))
                .map(b -> bookJson(b, me, base)).collect(Collectors.toList());
    }

    private List<JSONObject> categories(int type) {
        return seed.getJSONArray("categories").toJavaList(JSONObject.class).stream().filter(c -> c.getIntValue("type") == type)
                .map(c -> o("id", c.getInteger("id"), "name", c.getString("name"))).collect(Collectors.toList());
    }

    private List<JSONObject> banners(int type, String base) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject b : seed.getJSONArray("banners").toJavaList(JSONObject.class)) {
            JSONObject book = books.get(b.getInteger("bookId"));
            if (book == null || book.getIntValue("type") != type) continue;
            String img = base + "/image/banner-" + b.getInteger("id") + ".png";
            out.add(o("id", b.getInteger("id"), "bookId", book.getInteger("id"), "title", book.getString("title"), "thumb", img, "imgUrl", img));
        }
        return out;
    }

    private List<JSONObject> sections(int type, JSONObject me, String base) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject s : seed.getJSONArray("sections").toJavaList(JSONObject.class)) {
            if (s.getIntValue("type") != type) continue;
            List<JSONObject> list = s.getJSONArray("bookIds").toJavaList(Integer.class).stream().filter(books::containsKey)
                    .map(id -> bookJson(books.get(id), me, base)).collect(Collectors.toList());
            out.add(o("category", s.getString("category"), "list", list));
        }
        return out;
    }

    private JSONObject launch() {
        JSONObject l = seed.getJSONObject("launch");
        int type = book(l.getIntValue("bookId")).getIntValue("type");
        return o("image", l.getString("image"), "showTime", l.getIntValue("showTime"), "type", type, "showType", type, "url", String.valueOf(l.getIntValue("bookId")));
    }

    // ---- chapters and history ----

    /** Chapter rows of a book; order 0 ascending, anything else descending. status 0 = free (isRead 1 = unlocked). */
    private List<JSONObject> chapterRows(JSONObject b, int order) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object c : b.getJSONArray("chapters")) {
            JSONObject ch = (JSONObject) c;
            rows.add(o("id", ch.getInteger("id"), "bookId", ch.getInteger("bookId"), "title", ch.getString("title"),
                    "view", ch.getIntValue("view"), "status", ch.getIntValue("status"), "isRead", ch.getIntValue("status") == 0 ? 1 : 0));
        }
        if (order != 0) Collections.reverse(rows);
        return rows;
    }

    private JSONObject chapterDetail(int workId, int chapterId, JSONObject me, String base) {
        JSONObject b = book(workId), ch = chapters.get(chapterId);
        if (ch == null || ch.getIntValue("bookId") != workId) throw new Fail(404, "章节不存在");
        ch.put("view", ch.getIntValue("view") + 1);
        Object content;
        if (b.getIntValue("type") == 0) {
            List<JSONObject> pages = new ArrayList<>();
            for (int n = 1; n <= ch.getIntValue("pages"); n++)
                pages.add(o("width", "750", "height", "1000", "url", base + "/image/page-" + chapterId + "-" + n + ".png"));
            content = pages;
        } else {
            StringBuilder html = new StringBuilder();
            for (Object p : ch.getJSONArray("text")) html.append("<p>").append(p).append("</p>");
            content = html.toString();
        }
        if (me != null) {
            List<JSONObject> rows = history.computeIfAbsent(me.getInteger("id"), k -> new ArrayList<>());
            rows.removeIf(h -> h.getIntValue("bookId") == workId);
            rows.add(0, o("bookId", workId, "chapterId", chapterId, "bookName", b.getString("title"), "chapterName", ch.getString("title"), "type", b.getIntValue("type")));
        }
        return o("id", chapterId, "bookId", workId, "title", ch.getString("title"), "type", b.getIntValue("type"), "content", content);
    }

    private List<JSONObject> historyRows(JSONObject me, int type, String base) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject h : history.getOrDefault(me.getInteger("id"), List.of()))
            if (h.getIntValue("type") == type) {
                JSONObject row = o();
                row.putAll(h);
                row.put("image", base + "/image/book-" + h.getInteger("bookId") + ".png");
                out.add(row);
            }
        return out;
    }

    // ---- collections, feedback, reports ----

    private JSONObject addCollection(JSONObject me, JSONObject body) {
        Integer id = body.getInteger("toid");
        book(id == null ? 0 : id);
        return ok(null, collected(me).add(id) ? "收藏成功" : "已收藏");
    }

    private JSONObject cancelCollection(JSONObject me, String body) {
        JSONArray ids;
        try { ids = JSON.parseArray(body); } catch (Exception e) { throw new Fail(400, "请求体格式错误"); }
        if (ids == null) throw new Fail(400, "请求体格式错误");
        List<Integer> list = new ArrayList<>();
        for (Object id : ids) {
            try { list.add(Integer.parseInt(String.valueOf(id).trim())); } catch (NumberFormatException e) { throw new Fail(400, "参数错误: " + id); }
        }
        return ok(null, collected(me).removeAll(list) ? "已取消收藏" : "未收藏");
    }

    private JSONObject feedback(JSONObject me, JSONObject body) {
        if (blank(body.getString("feedbackContent"))) throw new Fail(400, "请填写反馈内容");
        feedback.add(o("userId", me != null ? me.getInteger("id") : body.getInteger("userId"), "image", body.getString("image"),
                "feedbackContent", body.getString("feedbackContent"), "mobile", body.getString("mobile"), "createTime", System.currentTimeMillis()));
        return ok(null, "提交成功");
    }

    private JSONObject report(JSONObject me, JSONObject body) {
        Integer bookId = body.getInteger("bookId"), reportId = body.getInteger("reportId");
        book(bookId == null ? 0 : bookId);
        if (seed.getJSONArray("reportCategories").stream().noneMatch(c -> ((JSONObject) c).getInteger("id").equals(reportId)))
            throw new Fail(400, "请选择举报类型");
        reports.add(o("userId", me != null ? me.getInteger("id") : body.getInteger("userId"), "bookId", bookId, "reportId", reportId,
                "content", body.getString("content"), "createTime", System.currentTimeMillis()));
        return ok(null, "提交成功");
    }

    // ---- users ----

    private JSONObject userJson(JSONObject u) {
        String adName = u.getString("adName") == null ? "" : u.getString("adName");
        return o("id", u.getInteger("id"), "username", u.getString("username"), "mobile", u.getString("mobile"),
                "mobileBind", blank(u.getString("mobile")) ? 0 : 1, "score", u.getIntValue("score"), "isvip", 0, "status", 0,
                "createTime", u.getLong("createTime"), "collectCount", collected(u).size(), "userType", adName.isEmpty() ? 0 : 1, "adName", adName);
    }

    private JSONObject session(JSONObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.getInteger("id"));
        return o("token", token, "user", userJson(u));
    }

    private JSONObject newUser(String mobile, String password, String name) {
        int id = nextUserId++;
        JSONObject u = o("id", id, "username", name + id, "mobile", mobile, "password", password, "adName", "", "score", 0, "createTime", System.currentTimeMillis());
        users.put(id, u);
        return u;
    }

    private JSONObject byMobile(String mobile) {
        if (blank(mobile)) throw new Fail(400, "请输入手机号");
        return users.values().stream().filter(u -> mobile.trim().equals(u.getString("mobile"))).findFirst().orElse(null);
    }

    private void useCode(String mobile, String code) {
        if (blank(code) || !code.trim().equals(smsCodes.get(mobile.trim()))) throw new Fail(400, "验证码错误");
        smsCodes.remove(mobile.trim());
    }

    private JSONObject sendSms(String mobile) {
        if (mobile == null || !mobile.trim().matches("1\\d{10}")) throw new Fail(400, "手机号格式错误");
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(mobile.trim(), code);
        // The code is only printed to standard output, not sent as a text message. A local user
        // reads it from the server's console, and tests read it through smsCode.
        System.out.println("SMS code for " + mobile.trim() + ": " + code);
        return ok(null, "验证码已发送");
    }

    private JSONObject login(JSONObject body) {
        String mobile = body.getString("mobile");
        JSONObject u = byMobile(mobile);
        if (u == null) throw new Fail(404, "该手机号未注册");
        if (!blank(body.getString("code"))) useCode(mobile, body.getString("code"));
        else if (blank(body.getString("password"))) throw new Fail(400, "请输入密码");
        else if (!body.getString("password").trim().equalsIgnoreCase(u.getString("password"))) throw new Fail(400, "密码错误");
        return ok(session(u), "登录成功");
    }

    private JSONObject register(JSONObject body) {
        String mobile = body.getString("mobile"), password = body.getString("password");
        if (blank(mobile) || !mobile.trim().matches("1\\d{10}")) throw new Fail(400, "手机号格式错误");
        if (blank(password)) throw new Fail(400, "请输入密码");
        if (byMobile(mobile) != null) throw new Fail(409, "该手机号已注册");
        useCode(mobile, body.getString("code"));
        return ok(session(newUser(mobile.trim(), password.trim().toLowerCase(), "用户")), "注册成功");
    }

    // ---- pay ----

    /** Creates an unpaid order; payment type 1 answers a signed parameter object as a string, type 2 an order string. */
    private JSONObject payOrder(JSONObject me, JSONObject body) {
        Integer pkgId = body.getInteger("id"), type = body.getInteger("type");
        JSONObject pkg = seed.getJSONArray("packages").toJavaList(JSONObject.class).stream()
                .filter(p -> p.getInteger("id").equals(pkgId)).findFirst().orElseThrow(() -> new Fail(404, "充值套餐不存在"));
        if (type == null || (type != 1 && type != 2)) throw new Fail(400, "不支持的支付方式");
        long now = System.currentTimeMillis();
        String orderId = String.format("%tY%<tm%<td%<tH%<tM%<tS%04d", new Date(now), ++nextOrder);
        orders.add(o("orderId", orderId, "userId", me.getInteger("id"), "packageId", pkgId, "money", pkg.getIntValue("money"),
                "payType", type, "status", 0, "createTime", now));
        String data;
        // Both branches sign with a bare MD5 over the parameters, using fixed local ids and no
        // merchant key, so the data only has the shape a pay client expects. No endpoint here ever
        // moves an order's status past 0.
        if (type == 1) {
            TreeMap<String, String> p = new TreeMap<>(Map.of("appid", "local-app", "partnerid", "local-partner", "prepayid", "prepay" + orderId,
                    "package", "Sign=Pay", "noncestr", Long.toHexString(random.nextLong()), "timestamp", String.valueOf(now / 1000)));
            p.put("sign", md5(p.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&"))).toUpperCase());
            data = JSON.toJSONString(p);
        } else {
            String biz = JSON.toJSONString(o("out_trade_no", orderId, "total_amount", String.format("%.2f", pkg.getIntValue("money") / 100.0), "subject", "充值套餐" + pkgId));
            String unsigned = "app_id=local-app&biz_content=" + URLEncoder.encode(biz, UTF_8) + "&charset=utf-8&method=trade.app.pay&sign_type=MD5&timestamp="
                    + URLEncoder.encode(String.format("%tF %<tT", new Date(now)), UTF_8) + "&version=1.0";
            data = unsigned + "&sign=" + md5(unsigned);
        }
        return o("orderId", orderId, "data", data);
    }

    // ---- images ----

    private synchronized byte[] image(String path) throws IOException {
        byte[] png = images.get(path);
        if (png != null) return png;
        String name = path.substring(path.lastIndexOf('/') + 1);
        int w = 300, h = 400;
        if (path.startsWith("/launch/")) { w = 750; h = 1334; }
        else if (name.startsWith("page-")) { w = 750; h = 1000; }
        else if (name.startsWith("banner-") || name.startsWith("cover-")) { w = 750; h = 320; }
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xffff) / 65536f, 0.45f, 0.9f));
        g.fillRect(0, 0, w, h);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        images.put(path, png = out.toByteArray());
        return png;
    }
}
