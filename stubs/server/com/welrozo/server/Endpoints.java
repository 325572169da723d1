// Stand-in for the app's backend (https://api.app.example/ and https://api.homestay.example/, which can't be had): every path the app calls, over an in-memory store.
package com.welrozo.server;

import com.welrozo.server.BackendServer.Part;
import com.welrozo.server.BackendServer.Req;
import com.welrozo.server.BackendServer.Res;

import java.io.InputStream;
import java.net.URLConnection;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static com.welrozo.server.BackendServer.Res.fail;
import static com.welrozo.server.BackendServer.Res.ok;

class Endpoints {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private final String base;
    private final Map<String, Map<String, Map<String, Object>>> tables = new HashMap<>();
    private final Map<String, Set<String>> follows = new HashMap<>();
    private final Map<String, Set<String>> thumps = new HashMap<>();
    private final Set<String> joins = new HashSet<>();
    private final Map<String, String> signs = new HashMap<>();
    private final Map<String, Part> files = new HashMap<>();
    final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Random random = new Random();
    private long lastId = 1000;

    Endpoints(String base) {
        this.base = base;
    }

    void routes(BackendServer s) {
        s.on("POST", "v1/user/code/{phone}", this::sendCode);
        s.on("POST", "v1/user/registe/{phone}/{code}/{type}", this::register);
        s.on("POST", "v1/user/{phone}/{code}", this::login);
        s.on("POST", "v1/user", q -> saveUser(q, true));
        s.on("PUT", "v1/user", q -> saveUser(q, false));
        s.on("GET", "v1/user/customer", q -> ok(list("users", u -> "1".equals(u.get("customer")), null, u -> userView(u, ""))));
        s.on("GET", "v1/user/other/{id}/{uid}", q -> one("users", q.get("id"), u -> userView(u, q.get("uid"))));
        s.on("GET", "v1/user/{id}", q -> one("users", q.get("id"), u -> userView(u, q.get("id"))));
        s.on("POST", "v1/filesUpload", this::upload);
        s.on("GET", "files/{name}", this::file);

        s.on("GET", "copy/{type}", q -> ok(list("copies", c -> q.get("type").equals(c.get("copyType")), "copySort", c -> c)));
        s.on("GET", "weather/{city}", q -> ok(weather(q.get("city"))));

        s.on("GET", "comment/my/{uid}/{page}/{size}", q -> page(q, list("comments", c -> isPost(c) && q.get("uid").equals(c.get("userId")), "-id", c -> commentView(c, q.get("uid")))));
        s.on("GET", "comment/{uid}/{type}/{page}/{size}", this::feed);
        s.on("GET", "comment/{id}/{page}/{size}", this::replies);
        s.on("GET", "comment/{id}/{uid}", q -> one("comments", q.get("id"), c -> commentView(c, q.get("uid"))));
        s.on("POST", "comment", this::addComment);
        s.on("PUT", "comment/praise", this::thump);
        s.on("GET", "goodsComment/{goodsId}/{uid}/{page}/{size}", q -> page(q, list("comments", c -> "1".equals(c.get("commentType")) && q.get("goodsId").equals(c.get("goodsId")), "-id", c -> commentView(c, q.get("uid")))));
        s.on("GET", "goodsComment/{id}/{page}/{size}", this::replies);
        s.on("GET", "goodsComment/{id}/{uid}", q -> one("comments", q.get("id"), c -> commentView(c, q.get("uid"))));
        s.on("POST", "goodsComment", this::addComment);
        s.on("PUT", "goodsComment/praise", this::thump);

        s.on("POST", "focus", this::focus);
        s.on("GET", "focus/fans/{uid}/{page}/{size}", q -> page(q, list("users", u -> following(s(u.get("id"))).contains(q.get("uid")), null, u -> userView(u, q.get("uid")))));
        s.on("GET", "focus/{uid}/{page}/{size}", q -> page(q, list("users", u -> following(q.get("uid")).contains(s(u.get("id"))), null, u -> userView(u, q.get("uid")))));
        s.on("GET", "friend/group/{uid}/{page}/{size}", q -> page(q, list("groups", g -> members(g).contains(q.get("uid")), null, this::groupView)));
        s.on("GET", "friend/{uid}/{page}/{size}", q -> page(q, list("users", u -> mutual(q.get("uid"), s(u.get("id"))), null, u -> userView(u, q.get("uid")))));
        s.on("GET", "friend/{word}", this::friendLookup);

        s.on("POST", "integral/{uid}", this::signIn);
        s.on("GET", "integral/{uid}/{page}/{size}", q -> page(q, list("integrals", i -> q.get("uid").equals(i.get("userId")), "-id", i -> i)));
        s.on("GET", "accounts/index", q -> ok(totals(q.get("userId"))));
        s.on("GET", "accounts/{uid}/{page}/{size}", q -> page(q, list("bills", b -> q.get("uid").equals(b.get("userId")), "-id", b -> b)));
        s.on("POST", "accounts", this::addBill);

        s.on("GET", "shopping-address/{uid}/{page}/{size}", q -> page(q, list("addresses", a -> q.get("uid").equals(a.get("userId")), null, a -> a)));
        s.on("GET", "shopping-address/{id}", q -> one("addresses", q.get("id"), a -> a));
        s.on("POST", "shopping-address", q -> ok(insert("addresses", q.body, "userName", "", "tel", "", "area", "", "address", "", "userId", "")));
        s.on("PUT", "shopping-address", q -> update("addresses", q));
        s.on("DELETE", "shopping-address/{id}", q -> table("addresses").remove(q.get("id")) == null ? fail(0, "地址不存在") : ok(null));

        s.on("GET", "goods/{type}/{page}/{size}", q -> page(q, list("goods", g -> q.get("type").equals(g.get("goodsType")), null, this::goodsView)));
        s.on("GET", "goods/{id}", q -> one("goods", q.get("id"), this::goodsView));
        s.on("POST", "goodsOrder/{type}", this::goodsOrder);
        s.on("GET", "goodsOrder/{uid}/{page}/{size}", q -> page(q, list("goodsOrders", o -> q.get("uid").equals(o.get("userId")) && (q.get("status").isEmpty() || q.get("status").equals(o.get("status"))), "-id", o -> o)));
        s.on("GET", "goodLogistics/{num}", this::logistics);

        s.on("GET", "villa", q -> q.get("page").isEmpty() && q.get("type").isEmpty() ? ok(list("villas", v -> true, null, v -> v)) : page(q, villas(q)));
        s.on("GET", "villa/{type}/{page}/{size}", q -> page(q, villas(q)));
        s.on("GET", "villaopus/recommend", q -> ok(list("villas", v -> true, null, v -> v)));
        s.on("POST", "villaReserve", q -> ok(insert("reserves", q.body, "address", "", "mobile", "", "userName", "")));
        s.on("POST", "villaOrder", this::villaOrder);
        s.on("GET", "villaOrder/{uid}/{page}/{size}", q -> page(q, list("villaOrders", o -> q.get("uid").equals(o.get("userId")), "-id", this::villaOrderRow)));
        s.on("GET", "villaOrder/{id}", q -> one("villaOrders", q.get("id"), o -> o));
        s.on("POST", "pay", q -> pay(q, "villaOrders", false));
        s.on("POST", "pay/goods", q -> pay(q, "goodsOrders", false));
        s.on("POST", "alipay/appPay", q -> pay(q, "villaOrders", true));
        s.on("POST", "alipay/appPay/goods", q -> pay(q, "goodsOrders", true));

        s.on("GET", "activity/{uid}/{page}/{size}", q -> page(q, list("activities", a -> true, null, a -> activityView(a, q.get("uid")))));
        s.on("GET", "activity/{id}/{uid}", q -> one("activities", q.get("id"), a -> activityView(a, q.get("uid"))));
        s.on("POST", "activityJoin", this::join);
        s.on("GET", "activityJoin/{uid}/{page}/{size}", this::joined);
        s.on("GET", "information/{uid}/{page}/{size}", q -> page(q, list("news", n -> true, null, n -> newsView(n, q.get("uid")))));
        s.on("GET", "information/{id}/{uid}", this::newsInfo);
        s.on("GET", "search/{page}/{size}", this::search);

        s.on("POST", "group", this::buildGroup);
        s.on("GET", "group/{id}", q -> one("groups", q.get("id"), this::groupView));
        s.on("PUT", "group/{id}", this::renameGroup);
        s.on("DELETE", "group/{id}/{uid}", this::leaveGroup);
        s.on("POST", "partner", this::partner);
        s.on("POST", "feedback", q -> ok(insert("feedback", q.body, "feedback", "", "userId", "")));
    }

    // ---------------------------------------------------------------- store

    void load(InputStream seed) {
        Map<String, Object> data = BackendServer.parseJson(seed);
        for (Map.Entry<String, Object> e : data.entrySet()) {
            if (e.getKey().startsWith("_")) continue;
            if (e.getKey().equals("follows")) {
                for (Object pair : (List<?>) e.getValue()) {
                    following(s(((List<?>) pair).get(0))).add(s(((List<?>) pair).get(1)));
                }
                continue;
            }
            for (Object o : (List<?>) e.getValue()) {
                @SuppressWarnings("unchecked")
                Map<String, Object> item = (Map<String, Object>) links(o);
                table(e.getKey()).put(s(item.get("id")), item);
                lastId = Math.max(lastId, Long.parseLong(s(item.get("id"))));
            }
        }
    }

    /** Seed strings starting with "@" are paths on this server ("@img/goods-1.png", comma-separated lists too). */
    private Object links(Object o) {
        if (o instanceof String && ((String) o).startsWith("@")) return ((String) o).replaceAll("(^|,)@", "$1" + base);
        if (o instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            ((Map<?, ?>) o).forEach((k, v) -> m.put(s(k), links(v)));
            return m;
        }
        if (o instanceof List) return ((List<?>) o).stream().map(this::links).collect(Collectors.toList());
        return o;
    }

    /** JSON as parsed by Gson, with every scalar turned into a string (12.0 -> "12"). */
    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object json) {
        return (Map<String, Object>) scalars(json);
    }

    private static Object scalars(Object o) {
        if (o instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            ((Map<?, ?>) o).forEach((k, v) -> m.put(s(k), scalars(v)));
            return m;
        }
        if (o instanceof List) return ((List<?>) o).stream().map(Endpoints::scalars).collect(Collectors.toList());
        if (o instanceof Double) {
            double d = (Double) o;
            return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
        }
        return s(o);
    }

    private Map<String, Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    private List<Map<String, Object>> list(String table, Predicate<Map<String, Object>> filter, String sort,
                                           Function<Map<String, Object>, Map<String, Object>> view) {
        List<Map<String, Object>> items = table(table).values().stream().filter(filter).collect(Collectors.toList());
        if (sort != null) {
            String key = sort.replace("-", "");
            items.sort((a, b) -> Long.compare(num(a.get(key)), num(b.get(key))));
            if (sort.startsWith("-")) Collections.reverse(items);
        }
        return items.stream().map(view).collect(Collectors.toList());
    }

    private Res one(String table, String id, Function<Map<String, Object>, Map<String, Object>> view) {
        Map<String, Object> item = table(table).get(id);
        return item == null ? fail(0, "不存在") : ok(view.apply(item));
    }

    private Res page(Req q, List<Map<String, Object>> all) {
        int size = (int) Math.max(1, num(q.get("size").isEmpty() ? "10" : q.get("size")));
        int page = (int) Math.max(1, num(q.get("page")));
        int from = Math.min(all.size(), (page - 1) * size);
        return ok(new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
    }

    /** Stores body with the given defaults (key, value, ...) and a new id and times. */
    private Map<String, Object> insert(String table, Map<String, Object> body, String... defaults) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", String.valueOf(++lastId));
        for (int i = 0; i < defaults.length; i += 2) item.put(defaults[i], defaults[i + 1]);
        body.forEach((k, v) -> {
            if (!k.equals("id")) item.put(k, v);
        });
        item.put("createTime", now());
        item.put("updateTime", now());
        item.put("deleteFlag", "0");
        table(table).put(s(item.get("id")), item);
        return item;
    }

    private Res update(String table, Req q) {
        Map<String, Object> item = table(table).get(q.get("id"));
        if (item == null) return fail(0, "不存在");
        q.body.forEach((k, v) -> {
            if (!k.equals("id")) item.put(k, v);
        });
        item.put("updateTime", now());
        return ok(item);
    }

    private static String s(Object o) {
        return o == null ? "" : o.toString();
    }

    private static long num(Object o) {
        try {
            return (long) Double.parseDouble(s(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double money(Object o) {
        try {
            return Double.parseDouble(s(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(double d) {
        return String.format(Locale.ROOT, "%.2f", d);
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(s(kv[i]), kv[i + 1]);
        return m;
    }

    // ---------------------------------------------------------------- users and login

    private Map<String, Object> userByPhone(String phone) {
        return table("users").values().stream().filter(u -> phone.equals(u.get("loginId"))).findFirst().orElse(null);
    }

    private Map<String, Object> newUser(String phone) {
        return insert("users", obj("loginId", phone), "loginId", "", "userName", "", "headPhoto", "", "introduction", "",
                "sex", "1", "area", "", "address", "", "integral", "0", "identity", "0", "founderCode", "", "customer", "0");
    }

    private Map<String, Object> loginData(Map<String, Object> u) {
        return s(u.get("userName")).isEmpty() ? new LinkedHashMap<>() : userView(u, s(u.get("id")));
    }

    private Res sendCode(Req q) {
        if (!q.get("phone").matches("1[3-9]\\d{9}")) return fail(0, "手机号码格式错误");
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(q.get("phone"), code);
        System.out.println("SMS to " + q.get("phone") + ": " + code);
        return ok(new LinkedHashMap<>());
    }

    private Res login(Req q) {
        if (!q.get("code").equals(codes.get(q.get("phone")))) return fail(0, "验证码错误");
        Map<String, Object> u = userByPhone(q.get("phone"));
        return u == null ? fail(21003, "用户未注册") : ok(loginData(u));
    }

    private Res register(Req q) {
        if (!q.get("code").equals(codes.get(q.get("phone")))) return fail(0, "验证码错误");
        Map<String, Object> u = userByPhone(q.get("phone"));
        return ok(loginData(u == null ? newUser(q.get("phone")) : u));
    }

    /** POST v1/user (details after registering; the user is found by id or phone) and PUT v1/user (by id). */
    private Res saveUser(Req q, boolean create) {
        Map<String, Object> u = table("users").get(q.get("id"));
        String phone = "";
        for (String k : new String[]{"loginId", "phone", "mobile", "tel", "userPhone", "UserPhone"}) {
            if (phone.isEmpty()) phone = q.get(k);
        }
        if (u == null && create && !phone.isEmpty()) u = userByPhone(phone);
        if (u == null && !create) return fail(0, "用户不存在");
        if (u == null) u = newUser(phone);
        Map<String, Object> user = u;
        q.body.forEach((k, v) -> {
            if (!k.equals("id")) user.put(k, v);
        });
        if (!phone.isEmpty()) user.put("loginId", phone);
        user.put("updateTime", now());
        return ok(userView(user, s(user.get("id"))));
    }

    private Set<String> following(String userId) {
        return follows.computeIfAbsent(userId, k -> new HashSet<>());
    }

    private boolean mutual(String a, String b) {
        return !a.equals(b) && following(a).contains(b) && following(b).contains(a);
    }

    /** On content: 3 = the viewer's own, 1 = the viewer follows the author, 2 = not. */
    private String focusFlag(String viewer, String author) {
        return viewer.equals(author) ? "3" : following(viewer).contains(author) ? "1" : "2";
    }

    private Map<String, Object> userView(Map<String, Object> u, String viewer) {
        Map<String, Object> v = new LinkedHashMap<>(u);
        String id = s(u.get("id"));
        Map<String, Object> t = totals(id);
        v.put("token", "token-" + id);
        v.put("shareUrl", base + "share/" + id);
        v.put("fansNum", String.valueOf(follows.entrySet().stream().filter(e -> e.getValue().contains(id)).count()));
        v.put("focusNum", String.valueOf(following(id).size()));
        v.put("releaseNum", String.valueOf(table("comments").values().stream().filter(c -> isPost(c) && id.equals(c.get("userId"))).count()));
        v.put("balance", t.get("balance"));
        v.put("income", t.get("income"));
        v.put("expend", t.get("expend"));
        v.put("checkSign", LocalDate.now().toString().equals(signs.get(id)) ? "1" : "0");
        v.put("checkFocus", viewer.equals(id) ? "0" : mutual(viewer, id) ? "3" : following(viewer).contains(id) ? "2" : "1");
        v.put("checkFocusEachOther", mutual(viewer, id) ? "1" : "0");
        return v;
    }

    private Res friendLookup(Req q) {
        Map<String, Object> g = table("groups").get(q.get("word"));
        if (g != null) return ok(groupView(g).get("userList"));
        String w = q.get("word");
        return ok(list("users", u -> w.equals(u.get("id")) || w.equals(u.get("loginId")) || s(u.get("userName")).contains(w), null, u -> userView(u, "")));
    }

    private Res focus(Req q) {
        String me = q.get("userId");
        String other = q.get("beFocusId");
        if (me.equals(other)) return fail(0, "不能关注自己");
        if (!table("users").containsKey(me) || !table("users").containsKey(other)) return fail(0, "用户不存在");
        boolean on = following(me).add(other) || !following(me).remove(other);
        return Res.of(1, on ? "已关注" : "已取消关注", obj("checkFocus", on ? "1" : "2"));
    }

    private Res partner(Req q) {
        Map<String, Object> u = table("users").get(q.get("userId"));
        if (u == null) return fail(0, "用户不存在");
        if (!"0".equals(u.get("identity"))) return fail(0, "您已加入墨客！");
        u.put("identity", "1");
        u.put("founderCode", String.format("MK%06d", num(u.get("id"))));
        return ok(userView(u, q.get("userId")));
    }

    // ---------------------------------------------------------------- upload

    private Res upload(Req q) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Part p : BackendServer.multipart(q.raw, q.contentType)) {
            if (p.fileName.isEmpty()) continue;
            String name = (++lastId) + "_" + p.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
            files.put(name, p);
            out.add(obj("fileName", p.fileName, "fileUrl", base + "files/" + name));
        }
        return out.isEmpty() ? fail(0, "没有文件") : ok(out);
    }

    private Res file(Req q) {
        Part p = files.get(q.get("name"));
        if (p == null) {
            Res r = fail(404, "no such file");
            r.status = 404;
            return r;
        }
        String type = p.type.isEmpty() || p.type.contains("*") ? URLConnection.guessContentTypeFromName(p.fileName) : p.type;
        return Res.raw(type == null ? "application/octet-stream" : type, p.bytes);
    }

    // ---------------------------------------------------------------- posts and comments

    private static boolean isPost(Map<String, Object> c) {
        return "1".equals(c.get("commentType")) && s(c.get("goodsId")).isEmpty();
    }

    private Map<String, Object> commentView(Map<String, Object> c, String viewer) {
        Map<String, Object> v = new LinkedHashMap<>(c);
        String id = s(c.get("id"));
        Map<String, Object> author = table("users").getOrDefault(s(c.get("userId")), new HashMap<>());
        v.put("userName", s(author.get("userName")));
        v.put("headPhoto", s(author.get("headPhoto")));
        v.put("thumpNum", String.valueOf(thumps.getOrDefault(id, Collections.emptySet()).size()));
        v.put("commentNum", String.valueOf(table("comments").values().stream().filter(r -> id.equals(r.get("commentId"))).count()));
        v.put("checkThump", thumps.getOrDefault(id, Collections.emptySet()).contains(viewer) ? "1" : "2");
        v.put("checkFocus", focusFlag(viewer, s(c.get("userId"))));
        return v;
    }

    /** comment/{uid}/{type}/...: type 1 every post, type 2 posts of the people the user follows and the user's own. */
    private Res feed(Req q) {
        String uid = q.get("uid");
        boolean moments = "2".equals(q.get("type"));
        return page(q, list("comments", c -> isPost(c) && (!moments || uid.equals(c.get("userId")) || following(uid).contains(s(c.get("userId")))),
                "-id", c -> commentView(c, uid)));
    }

    private Res replies(Req q) {
        return page(q, list("comments", c -> "2".equals(c.get("commentType")) && q.get("id").equals(c.get("commentId")), "id", c -> commentView(c, "")));
    }

    private Res addComment(Req q) {
        if (!table("users").containsKey(q.get("userId"))) return fail(0, "用户不存在");
        if (q.get("comment").isEmpty()) return fail(0, "内容不能为空");
        Map<String, Object> c = insert("comments", q.body, "comment", "", "photo", "", "address", "", "commentType", "1", "commentId", "", "goodsId", "");
        return ok(commentView(c, q.get("userId")));
    }

    private Res thump(Req q) {
        String id = q.get("id");
        if (!table("comments").containsKey(id) || q.get("userId").isEmpty()) return fail(0, "不存在");
        Set<String> likes = thumps.computeIfAbsent(id, k -> new HashSet<>());
        boolean liked = likes.add(q.get("userId")) || !likes.remove(q.get("userId"));
        return ok(obj("checkThump", liked ? "1" : "2", "thumpNum", String.valueOf(likes.size())));
    }

    // ---------------------------------------------------------------- points and bills

    private Res signIn(Req q) {
        String uid = q.get("uid");
        Map<String, Object> u = table("users").get(uid);
        if (u == null) return fail(0, "用户不存在");
        String today = LocalDate.now().toString();
        if (today.equals(signs.get(uid))) return fail(0, "今天已完成签到");
        signs.put(uid, today);
        u.put("integral", String.valueOf(num(u.get("integral")) + 10));
        return ok(insert("integrals", obj("userId", uid, "integral", "10", "source", "1")));
    }

    /** accounts: {accountsType (1 expense, 2 income), accountsSource (1..4), price, bak, userId}. */
    private Res addBill(Req q) {
        if (!table("users").containsKey(q.get("userId"))) return fail(0, "用户不存在");
        Map<String, Object> b = insert("bills", q.body, "accountsType", "1", "accountsSource", "4", "bak", "");
        b.put("price", money(money(q.get("price"))));
        return ok(b);
    }

    private Map<String, Object> totals(String userId) {
        double income = 0, expend = 0;
        for (Map<String, Object> b : table("bills").values()) {
            if (!userId.isEmpty() && !userId.equals(b.get("userId"))) continue;
            if ("1".equals(b.get("accountsType"))) expend += money(b.get("price"));
            else income += money(b.get("price"));
        }
        return obj("income", money(income), "expend", money(expend), "balance", money(income - expend));
    }

    // ---------------------------------------------------------------- goods, orders, pay

    private Map<String, Object> goodsView(Map<String, Object> g) {
        Map<String, Object> v = new LinkedHashMap<>(g);
        v.put("commentNum", String.valueOf(table("comments").values().stream()
                .filter(c -> "1".equals(c.get("commentType")) && s(g.get("id")).equals(c.get("goodsId"))).count()));
        return v;
    }

    /** goodsOrder/0 (points mall) and /1 (hotels): {goods:[{goodsId,num}], itemCount, integral, price, shoppingAddressId, userId}; created unpaid, the points it uses taken from the user and its pieces from the stock. */
    private Res goodsOrder(Req q) {
        if (!table("users").containsKey(q.get("userId"))) return fail(0, "用户不存在");
        List<Map<String, Object>> details = new ArrayList<>();
        Object goods = q.body.get("goods");
        for (Object o : goods instanceof List ? (List<?>) goods : Collections.emptyList()) {
            Map<?, ?> line = (Map<?, ?>) o;
            Map<String, Object> g = table("goods").get(s(line.get("goodsId")));
            if (g == null) return fail(0, "商品不存在");
            Map<String, Object> d = goodsView(g);
            d.put("num", s(line.get("num")));
            details.add(d);
        }
        if (details.isEmpty()) return fail(0, "没有商品");
        for (Map<String, Object> d : details) {
            Map<String, Object> g = table("goods").get(s(d.get("id")));
            g.put("inventory", String.valueOf(num(g.get("inventory")) - num(d.get("num"))));
        }
        Map<String, Object> order = insert("goodsOrders", obj("userId", q.get("userId"), "orderType", q.get("type"),
                "itemCount", q.get("itemCount"), "integral", q.get("integral"), "price", money(money(q.get("price"))),
                "shoppingAddressId", q.get("shoppingAddressId"), "status", "0", "payType", "", "payTime", "", "logisticsNum", ""));
        order.put("goodsOrderDetailList", details);
        Map<String, Object> u = table("users").get(q.get("userId"));
        u.put("integral", String.valueOf(num(u.get("integral")) - num(q.get("integral"))));
        return ok(order);
    }

    /** goodLogistics/{num}: the traces and state kept on the order shipped with that number (seed), none for others. */
    private Res logistics(Req q) {
        Map<String, Object> o = table("goodsOrders").values().stream().filter(x -> q.get("num").equals(x.get("logisticsNum"))).findFirst().orElse(null);
        return ok(obj("EBusinessID", "stand-in", "LogisticCode", q.get("num"), "ShipperCode", "", "Success", o != null ? "true" : "false",
                "Traces", o == null ? new ArrayList<>() : o.getOrDefault("traces", new ArrayList<>()),
                "State", o == null ? "0" : o.getOrDefault("logisticsState", "0")));
    }

    private List<Map<String, Object>> villas(Req q) {
        return list("villas", v -> q.get("type").isEmpty() || q.get("type").equals(v.get("villaType")), null, v -> v);
    }

    /** villaOrder: {address, bookName, mobile, certificateType, certificateNum | companyName + companyNum, orderType, price, userId, villaId}; created unpaid. */
    private Res villaOrder(Req q) {
        Map<String, Object> villa = table("villas").get(q.get("villaId"));
        if (villa == null) return fail(0, "房型不存在");
        if (!table("users").containsKey(q.get("userId"))) return fail(0, "用户不存在");
        double total = money(villa.get("totalPrice"));
        double price = money(q.get("price"));
        Map<String, Object> o = insert("villaOrders", q.body, "address", "", "bookName", "", "mobile", "", "certificateType", "1",
                "certificateNum", "", "companyName", "", "companyNum", "", "orderType", "1");
        o.put("price", money(price));
        o.put("totalPrice", money(total));
        o.put("largeDeposit", money(total * 0.3));
        o.put("balancePayment", money(total - total * 0.3 - price));
        o.put("orderStatus", "0");
        return ok(o);
    }

    /** A villa order as the order list reads it (HouseOrderBean: the villa's fields, snake_case names). */
    private Map<String, Object> villaOrderRow(Map<String, Object> o) {
        Map<String, Object> v = new LinkedHashMap<>(table("villas").getOrDefault(s(o.get("villaId")), new HashMap<>()));
        v.putAll(o);
        new ArrayList<>(v.keySet()).forEach(k -> v.putIfAbsent(k.replaceAll("([A-Z])", "_$1").toLowerCase(Locale.ROOT), v.get(k)));
        v.put("Introduction", s(v.get("introduction")));
        return v;
    }

    /**
     * pay, pay/goods: a PayBean (WeChat prepay fields); alipay/appPay(/goods): {data: the order string}. The order stays unpaid.
     * Ids are unique across tables, so pay and alipay/appPay find a mall order too (the payment screen pays every kind through them).
     */
    private Res pay(Req q, String table, boolean alipay) {
        Map<String, Object> o = table(table).getOrDefault(q.get("ordersId"), table("goodsOrders").get(q.get("ordersId")));
        if (o == null) return fail(0, "订单不存在");
        if (!"0".equals(s(o.getOrDefault("status", o.get("orderStatus"))))) return fail(0, "订单已支付");
        o.put("payType", alipay ? "2" : "1");
        String nonce = Long.toHexString(random.nextLong());
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        if (alipay) {
            // A real Alipay app-pay order string is signed by the merchant with an RSA key, and
            // Alipay checks that signature before taking payment. Here sign is only random hex, so
            // this string carries the order id, price and time to the client but cannot complete a
            // real payment.
            return ok(obj("data", "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + o.get("id")
                    + "&total_amount=" + o.get("price") + "&timestamp=" + time + "&sign=" + nonce));
        }
        // WeChat Pay issues prepayId from its own order API and expects sign to be made from these
        // fields with the merchant's key, and WeChat checks it when the app calls pay. Here
        // prepayId is built from the time and the order id, and sign is the hex of a Java String
        // hashCode, so WeChat would not accept these values for a payment.
        return ok(obj("appId", "stand-in", "partnerId", "stand-in", "prepayId", "wx" + time + o.get("id"), "packageValue", "Sign=WXPay",
                "nonceStr", nonce, "timeStamp", time, "sign", Integer.toHexString((nonce + time + o.get("id")).hashCode())));
    }

    // ---------------------------------------------------------------- activities, news, search

    private Map<String, Object> activityView(Map<String, Object> a, String viewer) {
        Map<String, Object> v = new LinkedHashMap<>(a);
        Map<String, Object> sponsor = table("users").getOrDefault(s(a.get("userId")), new HashMap<>());
        v.put("userName", s(sponsor.get("userName")));
        v.put("headPhoto", s(sponsor.get("headPhoto")));
        v.put("checkFocus", focusFlag(viewer, s(a.get("userId"))));
        v.put("checkJoin", joins.contains(a.get("id") + ":" + viewer) ? "1" : "0");
        return v;
    }

    private Res join(Req q) {
        if (!table("activities").containsKey(q.get("activityId")) || !table("users").containsKey(q.get("userId"))) return fail(0, "不存在");
        return joins.add(q.get("activityId") + ":" + q.get("userId")) ? ok(null) : fail(0, "已报名");
    }

    /** activityJoin/{uid}/...: the activities the user joined (MyActivityBean names). */
    private Res joined(Req q) {
        String uid = q.get("uid");
        return page(q, list("activities", a -> joins.contains(a.get("id") + ":" + uid), null, a -> {
            Map<String, Object> v = activityView(a, uid);
            return obj("id", a.get("id"), "activity_id", a.get("id"), "activity_name", a.get("activityName"),
                    "activity_status", a.get("activityStatus"), "activity_time", a.get("activityTime"), "thumbnail", a.get("thumbnail"),
                    "user_id", a.get("userId"), "userName", v.get("userName"), "headPhoto", v.get("headPhoto"), "checkFocus", v.get("checkFocus"));
        }));
    }

    private Map<String, Object> newsView(Map<String, Object> n, String viewer) {
        Map<String, Object> v = new LinkedHashMap<>(n);
        Map<String, Object> author = table("users").getOrDefault(s(n.get("userId")), new HashMap<>());
        v.put("userName", s(author.get("userName")));
        v.put("headPhoto", s(author.get("headPhoto")));
        v.put("checkFocus", focusFlag(viewer, s(n.get("userId"))));
        return v;
    }

    private Res newsInfo(Req q) {
        Map<String, Object> n = table("news").get(q.get("id"));
        if (n == null) return fail(0, "不存在");
        n.put("viewsNum", String.valueOf(num(n.get("viewsNum")) + 1));
        return ok(newsView(n, q.get("uid")));
    }

    /** search/{page}/{size}?type=0 (activities) | 1 (news)&userId=&word= */
    private Res search(Req q) {
        String word = q.get("word");
        String uid = q.get("userId");
        if ("1".equals(q.get("type"))) {
            return page(q, list("news", n -> s(n.get("title")).contains(word), null, n -> newsView(n, uid)));
        }
        return page(q, list("activities", a -> s(a.get("activityName")).contains(word), null, a -> activityView(a, uid)));
    }

    // ---------------------------------------------------------------- groups

    private static List<String> members(Map<String, Object> g) {
        List<String> ids = new ArrayList<>();
        for (String id : s(g.get("userIds")).split(",")) {
            if (!id.trim().isEmpty() && !ids.contains(id.trim())) ids.add(id.trim());
        }
        return ids;
    }

    private Map<String, Object> groupView(Map<String, Object> g) {
        Map<String, Object> v = new LinkedHashMap<>(g);
        v.put("userList", members(g).stream().filter(table("users")::containsKey)
                .map(id -> userView(table("users").get(id), "")).collect(Collectors.toList()));
        return v;
    }

    /** group: {groupName, userId (the owner), userIds (comma-separated members)}. */
    private Res buildGroup(Req q) {
        if (!table("users").containsKey(q.get("userId"))) return fail(0, "用户不存在");
        Map<String, Object> g = insert("groups", q.body, "groupName", "群聊", "userIds", "");
        List<String> ids = members(g);
        if (!ids.contains(q.get("userId"))) ids.add(0, q.get("userId"));
        g.put("userIds", String.join(",", ids));
        return ok(groupView(g));
    }

    private Res renameGroup(Req q) {
        Map<String, Object> g = table("groups").get(q.get("id"));
        if (g == null || q.get("groupName").isEmpty()) return fail(0, "修改失败");
        g.put("groupName", q.get("groupName"));
        g.put("updateTime", now());
        return ok(groupView(g));
    }

    /** The owner deletes the group; a member leaves it. */
    private Res leaveGroup(Req q) {
        Map<String, Object> g = table("groups").get(q.get("id"));
        if (g == null) return fail(0, "群组不存在");
        if (q.get("uid").equals(g.get("userId"))) {
            table("groups").remove(q.get("id"));
        } else {
            List<String> ids = members(g);
            if (!ids.remove(q.get("uid"))) return fail(0, "不是群成员");
            g.put("userIds", String.join(",", ids));
        }
        return ok(null);
    }

    // ---------------------------------------------------------------- weather

    /** The forecast the app reads into Bean.weather.Root: data {yesterday, f1..f7}, made up from the city name and the date. */
    private Map<String, Object> weather(String city) {
        String[] kinds = {"晴", "多云", "小雨", "小雪"};
        String[] winds = {"东风", "南风", "西北风", "东南风"};
        int seed = Math.abs(city.hashCode());
        DateTimeFormatter day = DateTimeFormatter.ofPattern("yyyyMMdd");
        LocalDate today = LocalDate.now();
        Map<String, Object> data = new LinkedHashMap<>();
        int y = (seed + today.getDayOfYear() + 3) % 4;
        data.put("yesterday", obj("time", today.minusDays(1).format(day), "weather", kinds[y], "max_temperature", String.valueOf(18 + y),
                "min_temperature", String.valueOf(8 + y), "wind_direction", winds[y], "wind_power", "3-4级", "aqi", "52",
                "aqiLevel", "2", "aqiInfo", "良"));
        for (int i = 0; i < 7; i++) {
            int k = (seed + today.getDayOfYear() + i) % 4;
            int n = (k + 1) % 4;
            data.put("f" + (i + 1), obj("day", today.plusDays(i).format(day), "day_weather", kinds[k], "night_weather", kinds[n],
                    "day_weather_pic", base + "img/weather-" + k + ".png", "night_weather_pic", base + "img/weather-" + n + ".png",
                    "day_air_temperature", String.valueOf(20 + (seed + i) % 8), "night_air_temperature", String.valueOf(10 + (seed + i) % 6),
                    "day_wind_direction", winds[k], "night_wind_direction", winds[n], "day_wind_power", "3-4级 <5.4m/s>",
                    "night_wind_power", "1-2级 <3.3m/s>", "weekday", String.valueOf(today.plusDays(i).getDayOfWeek().getValue())));
        }
        data.put("city", city);
        return data;
    }
}
