/*
 * Serves the app's requests from memory through the JDK HttpServer, which has one context for the
 * interface calls and one for downloads. handleApi turns the POST body into a form map and runs
 * call() while holding the server's own lock; reset() takes the same lock, so the lists change one
 * request at a time. A thrown Fail becomes an answer with its e2 or e3 code, and a name that
 * call() does not know gets a 404.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

/**
 * Stand-in for the app's backend (the hqkysys server), which is not available: the form-encoded
 * POSTs under /hqkysys/interface/ that the app's *Api.java files send, the update check
 * getNewVersion, and GET /hqkysys/download/&lt;file&gt; for the newest version's file.
 *
 * <p>All state is in memory, built from backend-seed.json on the class path (stubs/server/resources):
 * dictionaries, laws, links, forum posts and comments, case analyses and the newest version. Users,
 * favourites, new posts, comments and feedback live only until reset() or the end of the process.
 *
 * <p>Every answer is a BaseResponse {"error","msg","codeValue","data"}: "e1" success, "e2" a
 * business error whose Chinese msg the app shows, "e3" logged out (an account-bound call that came
 * without userAccount). Pages are 0-based (pageIndex, pageSize); a call without pageSize gets the
 * whole list.
 *
 * <p>Run: {@code java -cp <classes>:stubs/server/resources:<gson.jar> backend.BackendServer [port]}
 * (default 18080, binds 127.0.0.1, runs until killed). In tests: start(port) returns the server
 * already running on that port, state kept, or starts one with a fresh seed; start(0) always starts
 * a new one on a free port (see getPort()). reset() reloads the seed; stop() frees the port.
 */
public class BackendServer {
    private static final String API = "/hqkysys/interface/";
    private static final String DOWNLOAD = "/hqkysys/download/";
    private static final Map<Integer, BackendServer> RUNNING = new HashMap<>();
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Random RANDOM = new Random();

    private final HttpServer http;

    private Seed seed;
    private final Map<String, Law> laws = new LinkedHashMap<>();
    private final List<Post> posts = new ArrayList<>();
    private final List<Comment> comments = new ArrayList<>();
    private final List<Map<String, Object>> cases = new ArrayList<>();
    private final Map<String, User> users = new HashMap<>();
    /** account -> (law id -> time added), in the order added. */
    private final Map<String, LinkedHashMap<String, String>> favourites = new HashMap<>();
    private final List<Suggest> suggests = new ArrayList<>();

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("BackendServer listening on http://127.0.0.1:" + server.getPort() + "/");
    }

    public static BackendServer start(int port) {
        synchronized (RUNNING) {
            BackendServer running = RUNNING.get(port);
            if (port != 0 && running != null) {
                return running;
            }
            BackendServer server = new BackendServer(port);
            RUNNING.put(server.getPort(), server);
            return server;
        }
    }

    private BackendServer(int port) {
        reset();
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        http.createContext(API, this::handleApi);
        http.createContext(DOWNLOAD, this::handleDownload);
        http.start();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        synchronized (RUNNING) {
            RUNNING.remove(getPort(), this);
        }
        http.stop(0);
    }

    /** Drops every user, favourite, post, comment and feedback and reloads the seed. */
    public synchronized void reset() {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend-seed.json")) {
            if (in == null) {
                throw new IllegalStateException("backend-seed.json is not on the class path");
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                seed = GSON.fromJson(reader, Seed.class);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        laws.clear();
        posts.clear();
        comments.clear();
        cases.clear();
        users.clear();
        favourites.clear();
        suggests.clear();
        // Law ids are the category id followed by the law's 2-digit place in it: 60020101, ...
        for (Map.Entry<String, List<String[]>> category : seed.laws.entrySet()) {
            List<String[]> rows = category.getValue();
            for (int i = 0; i < rows.size(); i++) {
                Law law = new Law();
                law.id = category.getKey() + String.format("%02d", i + 1);
                law.dictType = category.getKey();
                law.title = rows.get(i)[0];
                law.detail = rows.get(i)[1];
                laws.put(law.id, law);
            }
        }
        for (Post post : seed.posts) {
            post.id = String.valueOf(posts.size() + 1);
            posts.add(post);
            if (post.comments != null) {
                for (Comment comment : post.comments) {
                    comment.lawForumId = post.id;
                    comment.replyFloor = String.valueOf(++post.backNum);
                    comment.id = String.valueOf(comments.size() + 1);
                    comments.add(comment);
                }
                post.comments = null;
            }
        }
        for (String[] row : seed.cases) {
            cases.add(obj("id", String.valueOf(cases.size() + 1), "title", row[0], "detail", row[1]));
        }
    }

    // ---------------------------------------------------------------- endpoints

    private Map<String, Object> call(String name, Map<String, String> f, String host) {
        switch (name) {
            case "doLogin": {
                String account = text(f, "loginname").isEmpty() ? text(f, "userAccount") : text(f, "loginname");
                if (account.isEmpty() || text(f, "password").isEmpty()) {
                    throw fail("请输入账号和密码");
                }
                User user = users.get(account);
                if (user == null) {
                    throw fail("用户不存在");
                }
                if (!user.password.equals(text(f, "password"))) {
                    throw fail("密码错误");
                }
                return ok(null);
            }
            case "addUser": {
                String account = text(f, "userAccount");
                if (account.isEmpty() || text(f, "password").isEmpty()) {
                    throw fail("请输入手机号和密码");
                }
                if (users.containsKey(account)) {
                    throw fail("该手机号已注册");
                }
                User user = new User();
                user.password = text(f, "password");
                user.name = text(f, "userName");
                users.put(account, user);
                return ok(null);
            }
            case "sendMsgByTel": {
                String phone = text(f, "userAccount");
                if (!phone.matches("1\\d{10}")) {
                    throw fail("手机号格式不正确");
                }
                // No SMS: the app compares the code itself. It reads whichever of codeValue and
                // data HttpCallUtil hands on, so both carry it.
                String code = String.format("%04d", RANDOM.nextInt(10000));
                return answer("e1", "验证码已发送", code, code);
            }
            case "updateUserPassword": {
                String account = text(f, "userName").isEmpty() ? text(f, "userAccount") : text(f, "userName");
                User user = users.get(account);
                if (user == null) {
                    throw fail("用户不存在");
                }
                if (text(f, "password").isEmpty()) {
                    throw fail("请输入新密码");
                }
                user.password = text(f, "password");
                return ok(null);
            }
            case "getDictData": {
                List<Object> list = new ArrayList<>();
                for (Dict dict : seed.dicts.getOrDefault(text(f, "dictType"), Collections.emptyList())) {
                    list.add(obj("id", dict.id, "dictType", text(f, "dictType"), "dictValue", dict.dictValue));
                }
                return ok(list);
            }
            case "getWebAddress": {
                List<Object> list = new ArrayList<>();
                for (Link link : seed.links) {
                    if (text(f, "dictType").isEmpty() || text(f, "dictType").equals(link.dictType)) {
                        list.add(obj("id", link.id, "addressName", link.addressName, "lawName", link.lawName,
                                "ipInfo", link.ipInfo, "sortOrder", list.size() + 1, "islock", 0));
                    }
                }
                return ok(list);
            }
            case "getLawInfoIdAndTitle": {
                String dictType = text(f, "dictType");
                String search = text(f, "searchInfo");
                List<Object> list = new ArrayList<>();
                for (Law law : laws.values()) {
                    if ((dictType.isEmpty() || dictType.equals(law.dictType)) && law.title.contains(search)) {
                        list.add(obj("id", law.id, "title", law.title));
                    }
                }
                return ok(page(list, f));
            }
            case "getLawInfoById": {
                Law law = law(text(f, "id"));
                return ok(Collections.singletonList(obj("id", law.id, "title", law.title, "lawDetailInfo", law.detail)));
            }
            case "addOrDeleteMyColl": {
                Map<String, String> mine = favourites.computeIfAbsent(account(f), k -> new LinkedHashMap<>());
                Law law = law(text(f, "forumId"));
                if ("1".equals(text(f, "type"))) {
                    mine.putIfAbsent(law.id, now());
                    return answer("e1", "收藏成功", null, null);
                }
                if ("2".equals(text(f, "type"))) {
                    mine.remove(law.id);
                    return answer("e1", "已取消收藏", null, null);
                }
                throw fail("参数错误");
            }
            case "getMyColl": {
                Map<String, String> mine = favourites.getOrDefault(account(f), new LinkedHashMap<>());
                String lawId = text(f, "lawId");
                if (!lawId.isEmpty() && !mine.containsKey(lawId)) {
                    throw fail("未收藏该法规");
                }
                List<Object> list = new ArrayList<>();
                for (Map.Entry<String, String> fav : mine.entrySet()) {
                    if (lawId.isEmpty() || lawId.equals(fav.getKey())) {
                        list.add(0, obj("lawId", fav.getKey(), "lawTitle", laws.get(fav.getKey()).title,
                                "lastedittime", fav.getValue()));
                    }
                }
                return ok(page(list, f));
            }
            case "getMyCollCount":
                return count(favourites.getOrDefault(account(f), new LinkedHashMap<>()).size());
            case "getForumData": {
                String module = text(f, "modelSubject");
                return ok(page(newestPosts(p -> module.isEmpty() || module.equals(p.modelSubject)), f));
            }
            case "getForumDetail": {
                Post post = post(text(f, "lawForumId"));
                List<Object> list = new ArrayList<>();
                for (Comment comment : comments) {
                    if (comment.lawForumId.equals(post.id)) {
                        list.add(comment.toJson());
                    }
                }
                return ok(page(list, f));
            }
            case "addForumData": {
                String account = account(f);
                String module = text(f, "modelSubject");
                boolean known = false;
                for (Dict dict : seed.dicts.getOrDefault(seed.forumDictType, Collections.emptyList())) {
                    known |= dict.id.equals(module);
                }
                if (!known) {
                    throw fail("论坛模块不存在");
                }
                if (text(f, "forumName").isEmpty() || text(f, "forumInfo").isEmpty()) {
                    throw fail("请输入标题和内容");
                }
                Post post = new Post();
                post.id = String.valueOf(posts.size() + 1);
                post.modelSubject = module;
                post.forumName = text(f, "forumName");
                post.forumInfo = text(f, "forumInfo");
                post.userAccount = account;
                post.userName = displayName(account);
                post.lastedittime = now();
                posts.add(post);
                return answer("e1", "发帖成功", null, null);
            }
            case "addForumDetail": {
                String account = account(f);
                Post post = post(text(f, "forumId"));
                if (text(f, "addInfo").isEmpty()) {
                    throw fail("请输入回帖内容");
                }
                Comment comment = new Comment();
                comment.id = String.valueOf(comments.size() + 1);
                comment.lawForumId = post.id;
                comment.replyFloor = text(f, "replyFloor");
                comment.detail = text(f, "addInfo");
                comment.userAccount = account;
                comment.userName = displayName(account);
                comment.lastedittime = now();
                comments.add(comment);
                post.backNum++;
                return answer("e1", "回帖成功", null, null);
            }
            case "getMyForum": {
                String account = account(f);
                return ok(page(newestPosts(p -> account.equals(p.userAccount)), f));
            }
            case "getMyForumCount": {
                String account = account(f);
                return count((int) posts.stream().filter(p -> account.equals(p.userAccount)).count());
            }
            case "getMyForumDetail": {
                String account = account(f);
                List<Object> list = new ArrayList<>();
                for (Comment comment : comments) {
                    if (account.equals(comment.userAccount)) {
                        list.add(0, comment.toJson());
                    }
                }
                return ok(page(list, f));
            }
            case "addSuggest": {
                Suggest suggest = new Suggest();
                suggest.userAccount = account(f);
                if (text(f, "detail").isEmpty()) {
                    throw fail("请输入反馈内容");
                }
                if (!text(f, "telNum").matches("1\\d{10}")) {
                    throw fail("请输入有效的手机号");
                }
                suggest.id = String.valueOf(suggests.size() + 1);
                suggest.detail = text(f, "detail");
                suggest.telNum = text(f, "telNum");
                suggest.lastedittime = now();
                suggests.add(suggest);
                return answer("e1", "反馈成功", null, null);
            }
            case "getSuggest": {
                String account = account(f);
                List<Object> list = new ArrayList<>();
                for (Suggest s : suggests) {
                    if (account.equals(s.userAccount)) {
                        list.add(0, obj("id", s.id, "detail", s.detail, "telNum", s.telNum, "lastedittime", s.lastedittime));
                    }
                }
                return ok(page(list, f));
            }
            case "getCaseAnalysis":
                return ok(page(new ArrayList<Object>(cases), f));
            case "getNewVersion": {
                Version v = seed.version;
                String where = host == null ? "127.0.0.1:" + getPort() : host;
                return ok(obj("versionCode", v.versionCode, "versionName", v.versionName,
                        "url", "http://" + where + DOWNLOAD + v.file));
            }
            default:
                return null;
        }
    }

    private List<Object> newestPosts(Predicate<Post> which) {
        List<Object> list = new ArrayList<>();
        for (Post post : posts) {
            if (which.test(post)) {
                list.add(0, obj("id", post.id, "modelSubject", post.modelSubject, "forumName", post.forumName,
                        "forumInfo", post.forumInfo, "userName", post.userName, "lastedittime", post.lastedittime,
                        "backNum", post.backNum));
            }
        }
        return list;
    }

    private Law law(String id) {
        Law law = laws.get(id);
        if (law == null) {
            throw fail("法规不存在");
        }
        return law;
    }

    private Post post(String id) {
        for (Post post : posts) {
            if (post.id.equals(id)) {
                return post;
            }
        }
        throw fail("帖子不存在");
    }

    private String displayName(String account) {
        User user = users.get(account);
        return user == null || user.name.isEmpty() ? account : user.name;
    }

    /** The caller's account; without one the app is told it is logged out. */
    private static String account(Map<String, String> f) {
        if (text(f, "userAccount").isEmpty()) {
            throw new Fail("e3", "请先登录");
        }
        return text(f, "userAccount");
    }

    private static Map<String, Object> count(int n) {
        return ok(Collections.singletonList(obj("count", String.valueOf(n))));
    }

    private static List<Object> page(List<Object> all, Map<String, String> f) {
        if (!f.containsKey("pageSize")) {
            return all;
        }
        int index;
        int size;
        try {
            index = f.containsKey("pageIndex") ? Integer.parseInt(text(f, "pageIndex")) : 0;
            size = Integer.parseInt(text(f, "pageSize"));
        } catch (NumberFormatException e) {
            throw fail("分页参数错误");
        }
        if (index < 0 || size <= 0) {
            throw fail("分页参数错误");
        }
        long from = (long) index * size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + size)));
    }

    // ---------------------------------------------------------------- HTTP

    private void handleApi(HttpExchange ex) throws IOException {
        try {
            if (!"POST".equals(ex.getRequestMethod())) {
                send(ex, 405, "text/plain; charset=UTF-8", "POST only".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String name = ex.getRequestURI().getPath().substring(API.length());
            Map<String, String> form = parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            Map<String, Object> body;
            synchronized (this) {
                try {
                    body = call(name, form, ex.getRequestHeaders().getFirst("Host"));
                } catch (Fail e) {
                    body = answer(e.error, e.getMessage(), null, null);
                }
            }
            if (body == null) {
                send(ex, 404, "text/plain; charset=UTF-8", ("no such interface: " + name).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=UTF-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private void handleDownload(HttpExchange ex) throws IOException {
        try {
            String file = ex.getRequestURI().getPath().substring(DOWNLOAD.length());
            Version v;
            synchronized (this) {
                v = seed.version;
            }
            if (!"GET".equals(ex.getRequestMethod()) || !file.equals(v.file)) {
                send(ex, 404, "text/plain; charset=UTF-8", ("no such file: " + file).getBytes(StandardCharsets.UTF_8));
                return;
            }
            // Generated content: the version's name and code repeated to 4 KiB.
            byte[] head = ("versionCode=" + v.versionCode + "\nversionName=" + v.versionName + "\n")
                    .getBytes(StandardCharsets.UTF_8);
            byte[] bytes = new byte[4096];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = head[i % head.length];
            }
            send(ex, 200, "application/vnd.android.package-archive", bytes);
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    private static String text(Map<String, String> f, String key) {
        String value = f.get(key);
        return value == null ? "" : value.trim();
    }

    private static Map<String, Object> ok(Object data) {
        return answer("e1", "成功", null, data);
    }

    private static Map<String, Object> answer(String error, String msg, String codeValue, Object data) {
        return obj("error", error, "msg", msg, "codeValue", codeValue, "data", data);
    }

    private static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static Fail fail(String msg) {
        return new Fail("e2", msg);
    }

    /** Ends a call with a non-success answer: e2 business error or e3 logged out. */
    private static final class Fail extends RuntimeException {
        final String error;

        Fail(String error, String msg) {
            super(msg);
            this.error = error;
        }
    }

    // ---------------------------------------------------------------- seed and state records

    private static final class Seed {
        Version version;
        String forumDictType;
        Map<String, List<Dict>> dicts;
        List<Link> links;
        /** category id -> [title, detail] rows. */
        Map<String, List<String[]>> laws;
        List<Post> posts;
        /** [title, detail] rows. */
        List<String[]> cases;
    }

    private static final class Version {
        int versionCode;
        String versionName;
        String file;
    }

    private static final class Dict {
        String id;
        String dictValue;
    }

    private static final class Link {
        String id;
        String dictType;
        String addressName;
        String lawName;
        String ipInfo;
    }

    private static final class Law {
        String id;
        String dictType;
        String title;
        String detail;
    }

    private static final class Post {
        String id;
        String modelSubject;
        String forumName;
        String forumInfo;
        String userName;
        /** null for seeded posts, which belong to no registered account. */
        String userAccount;
        String lastedittime;
        int backNum;
        /** Only in the seed; moved into the comment list on load. */
        List<Comment> comments;
    }

    private static final class Comment {
        String id;
        String lawForumId;
        String replyFloor;
        String detail;
        String userName;
        String userAccount;
        String lastedittime;

        Map<String, Object> toJson() {
            return obj("id", id, "lawForumId", lawForumId, "replyFloor", replyFloor, "detail", detail,
                    "userName", userName, "lastedittime", lastedittime);
        }
    }

    private static final class User {
        String password;
        String name;
    }

    private static final class Suggest {
        String id;
        String userAccount;
        String detail;
        String telNum;
        String lastedittime;
    }
}
