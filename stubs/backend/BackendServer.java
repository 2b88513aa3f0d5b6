/*
 * Stand-in for the app's backend (ApiFactory.BASE_URL), which cannot be had here. A small HTTP
 * server on 127.0.0.1 that serves, under /api/, the AppApi endpoints the app calls, with its state
 * in memory (State, read from data.json). It does the work itself: SMS codes it issues (written to
 * stdout, where an SMS would carry them) and checks, logins with tokens (code 900 once a newer
 * login replaced the token), order lists and status changes, uploads served back under /uploads/,
 * settle-in steps. Every business error is HTTP 200 with its code and msg, the only ones the app
 * shows.
 */
package backend;

import backend.State.Settle;
import backend.State.User;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    private static final int OK = 200, NONE = 201, FAIL = 400, NOT_LOGGED_IN = 401, REPLACED = 900;

    /** The in-memory state; a test may change it (a user's bond_paid), no endpoint does. */
    public final State state;
    private final HttpServer http;
    private final String host;
    private final Map<String, Api> routes = new HashMap<>();
    private final Random random = new Random();
    private int uploads;

    private interface Api {
        JsonObject call(Req r);
    }

    /** One request: the JSON body or the text parts of a multipart one, its file, its user. */
    private static class Req {
        JsonObject p = new JsonObject();
        byte[] file;
        String fileName = "";
        User user;
    }

    /** A business error, answered as HTTP 200 with this code and message. */
    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private BackendServer(HttpServer http, File dataFile) throws IOException {
        this.http = http;
        host = "http://127.0.0.1:" + http.getAddress().getPort();
        state = State.load(dataFile, host);
        routes();
        // No executor: requests run one at a time on the server's thread, so state needs no lock.
        http.createContext("/", ex -> {
            try {
                handle(ex);
            } finally {
                ex.close();
            }
        });
        http.start();
    }

    /** Binds 127.0.0.1:port (0 = any free port) and serves the state read from dataFile. */
    public static BackendServer start(int port, File dataFile) throws IOException {
        return new BackendServer(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0), dataFile);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Args: port, data file. Prints the base URL and serves until the process ends. */
    public static void main(String[] args) throws IOException {
        BackendServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println(server.host + "/api/");
    }

    private void routes() {
        pub("appinfo/slide", r -> ok("", array(state.banners)));
        pub("appinfo/homeinfo", r -> ok("", state.about));
        pub("appinfo/protocol_list_jifen", r -> ok("", state.points_rule));
        pub("appinfo/levelset", r -> ok("", state.level_rule));
        pub("appinfo/usehelp_list", r -> ok("", array(state.help)));
        pub("appinfo/xitonginfo", r -> ok("", array(state.system_notices)));
        pub("appinfo/infoDetail", this::noticeDetail);
        pub("AppUpload/edition", r -> ok("", state.version));
        pub("SettleIn/getRegion", this::regions);
        pub("SettleIn/serviceType", r -> ok("", array(state.services)));
        pub("SettleIn/getWorkerCount", this::workerCount);
        user("appinfo/inform", this::notices);
        user("appuser/allread", this::clearNotices);
        user("appuser/getOrderStatus", r -> ok("", array(state.order_statuses)));
        user("appuser/statList", r -> ok("", array(state.levels)));

        for (String method : new String[]{"au_yzm_login", "au_yzm_register", "au_yzm_all"}) {
            pub("masterworker/" + method, r -> sendCode(method, r));
        }
        pub("masterworker/au_login", this::login);
        pub("masterworker/au_register", this::register);
        pub("appinfo/forget_password", this::forgetPassword);
        user("appuser/edit_password", this::editPassword);
        user("appuser/edit_phone", this::editPhone);
        user("appuser/edit_phone_jinji", this::editEmergency);
        user("appuser/user_index", this::userIndex);
        user("appuser/user_list", this::userList);
        user("appuser/edit_name", this::editName);
        user("appuser/cancellation", this::cancel);
        user("SettleIn/jpush", r -> {
            r.user.jpush_id = str(r.p, "jpush_id");
            return ok("", null);
        });
        user("AppOrder/longLatPost", this::location);

        pub("AppUpload/index", r -> withUrl(ok("上传成功", null), store(r)));
        for (String method : new String[]{"getIdcard", "getDrive", "getTravel"}) {
            pub("AppOrc/" + method, this::ocr);
        }

        user("AppOrder/orderList", r -> page(r, orders(o -> open(o) && inService(o, r))));
        user("AppOrder/myOrderList", r -> page(r, orders(o -> mine(o, r.user) && inService(o, r))));
        user("appuser/order_history", this::history);
        user("appuser/order_history_num", this::historyCount);
        user("appuser/SchedulingOrder", this::scheduling);
        user("appuser/statistics", this::statistics);
        user("AppOrder/receivingOrder", this::receive);
        user("AppOrder/hyReceivingOrder", this::receiveTransport);
        user("AppOrder/priceIncrease", this::raisePrice);
        user("AppOrder/chargebackOrder", this::transfer);
        user("AppOrder/confirmationTime", r -> setTime(r, 30, 21));
        user("AppOrder/hyConfirmationTime", r -> setTime(r, 40, 21, 31));
        user("AppOrder/ConfirmCompletion", this::complete);
        user("AppOrder/videoPicturesPost", this::videoPictures);

        user("appuser/is_ruzu", r -> ok("", new JsonPrimitive(r.user.settle_in.stream().filter(s -> s.step >= 3).count())));
        user("appuser/order_title", this::myServices);
        user("settleIn/isSettleIn", this::unfinishedSettleIn);
        user("SettleIn/settleInPost", this::settleIn);
        user("SettleIn/blackSettleIn", this::settleInBack);
        user("SettleIn/editSettleIn", this::editRange);

        user("appuser/signin", this::signIn);
        user("Appuser/integralList", this::points);
        user("Appuser/balancelList", this::balance);
        user("Appuser/isWithdrawal", r -> pendingWithdrawal(r.user) != null ? ok("提现审核中", null) : reply(NONE, "没有审核中的提现", null));
        user("Appuser/withdrawalDetail", r -> ok("", new JsonPrimitive(r.user.alipay)));
        user("Appuser/withdrawalPost", this::withdraw);
        user("appuser/is_money", this::flags);
        user("appuser/myBond", this::myBond);
        // type: the app asks for rule 2 only, and there is one rule here.
        user("Appuser/bondContent", r -> ok("", state.bond_rule));
        user("pay/wxpay", this::wxPay);
        user("pay/index", this::aliPay);
        user("appletuser/message", this::complain);
    }

    private void pub(String path, Api api) {
        routes.put(path, api);
    }

    /** An endpoint that needs a login: user_id and au_token must name the newest login. */
    private void user(String path, Api api) {
        routes.put(path, r -> {
            String id = str(r.p, "user_id"), token = str(r.p, "au_token");
            if (id.isEmpty() || token.isEmpty()) throw new Fail(NOT_LOGGED_IN, "请先登录");
            r.user = userById(id);
            if (r.user == null) throw new Fail(NOT_LOGGED_IN, "账号不存在，请重新登录");
            if (!token.equals(r.user.token)) throw new Fail(REPLACED, "您的账号已在其他设备登录");
            return api.call(r);
        });
    }

    // ---- transport ----

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = readAll(ex.getRequestBody());
        if (!path.startsWith("/api/")) {
            byte[] file = state.files.get(path);
            if (file == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, contentType(path), file);
            }
            return;
        }
        String name = path.substring("/api/".length());
        Api api = routes.get(name);
        JsonObject reply;
        try {
            if (api == null) throw new Fail(404, "接口不存在：" + name);
            reply = api.call(request(ex, body));
        } catch (Fail f) {
            reply = reply(f.code, f.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = reply(500, "服务器错误", null);
        }
        log(name + " -> " + reply.get("code") + " " + reply.get("msg").getAsString());
        send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static Req request(HttpExchange ex, byte[] body) {
        Req r = new Req();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (m.find()) multipart(body, m.group(1), r);
        } else if (body.length > 0) {
            try {
                r.p = new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (JsonParseException | IllegalStateException e) {
                throw new Fail(FAIL, "请求格式错误");
            }
        }
        return r;
    }

    /** Text parts go into r.p, the file part into r.file. */
    private static void multipart(byte[] body, String boundary, Req r) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 >= body.length || body[start] == '-') return;
            int headersEnd = indexOf(body, blank, start);
            int next = indexOf(body, delimiter, headersEnd + blank.length);
            if (headersEnd < 0 || next < 0) return;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headersEnd + blank.length, next - 2);
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(headers);
            Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (fileName.find()) {
                r.file = content;
                r.fileName = fileName.group(1);
            } else if (name.find()) {
                r.p.addProperty(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data);
            }
        }
    }

    private static String contentType(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".mp4")) return "video/mp4";
        if (p.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    private static void log(String line) {
        System.out.println("[backend] " + line);
    }

    // ---- replies and params ----

    private static JsonObject reply(int code, String msg, JsonElement list) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (list != null) o.add("list", list);
        return o;
    }

    private static JsonObject ok(String msg, JsonElement list) {
        return reply(OK, msg, list);
    }

    private static JsonObject withUrl(JsonObject reply, String url) {
        reply.addProperty("data_url", url);
        return reply;
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    /** A param as text; numbers come as doubles (3.0) and are written without ".0". */
    private static String str(JsonObject p, String key) {
        JsonElement e = p.get(key);
        if (e == null || e.isJsonNull()) return "";
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) {
            double d = e.getAsDouble();
            return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static double number(JsonObject p, String key) {
        try {
            return Double.parseDouble(str(p, key));
        } catch (NumberFormatException e) {
            throw new Fail(FAIL, "参数错误：" + key);
        }
    }

    private static int num(JsonObject p, String key, int absent) {
        return str(p, key).isEmpty() ? absent : (int) number(p, key);
    }

    private static double amount(JsonObject p, String key) {
        double d = str(p, key).isEmpty() ? 0 : number(p, key);
        if (!(d > 0) || Double.isInfinite(d)) throw new Fail(FAIL, "请输入正确的金额");
        return d;
    }

    private static String phone(JsonObject p, String key) {
        String phone = str(p, key);
        if (!phone.matches("1[3-9]\\d{9}")) throw new Fail(FAIL, "请输入正确的手机号");
        return phone;
    }

    private static String money(double d) {
        return String.format(Locale.ROOT, "%.2f", d);
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.ROOT).format(new Date());
    }

    // ---- accounts ----

    private User userById(String id) {
        for (User u : state.users) if (u.au_id.equals(id)) return u;
        return null;
    }

    private User userByPhone(String phone) {
        for (User u : state.users) if (u.au_phone.equals(phone)) return u;
        return null;
    }

    private JsonObject sendCode(String method, Req r) {
        String phone = phone(r.p, "au_phone");
        if (method.equals("au_yzm_login") && userByPhone(phone) == null) throw new Fail(FAIL, "该手机号未注册");
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        state.codes.put(method + ":" + phone, code);
        log("SMS to " + phone + " (" + method + "): " + code);
        return ok("验证码已发送", null);
    }

    /** Uses up the code sent to phone by one of methods, or fails. */
    private void useCode(String phone, String code, String... methods) {
        if (code.isEmpty()) throw new Fail(FAIL, "请输入验证码");
        for (String method : methods) {
            if (code.equals(state.codes.get(method + ":" + phone))) {
                state.codes.remove(method + ":" + phone);
                return;
            }
        }
        throw new Fail(FAIL, "验证码错误");
    }

    private JsonObject login(Req r) {
        String phone = str(r.p, "au_phone"), type = str(r.p, "type");
        User u = userByPhone(phone);
        if (type.equals("1")) {
            if (u == null || !u.au_pass.equals(str(r.p, "au_pass"))) throw new Fail(FAIL, "手机号或密码错误");
        } else if (type.equals("2")) {
            if (u == null) throw new Fail(FAIL, "该手机号未注册");
            useCode(phone, str(r.p, "yzm"), "au_yzm_login");
        } else {
            throw new Fail(FAIL, "登录方式错误");
        }
        u.token = UUID.randomUUID().toString().replace("-", "");
        state.lastLogin = u;
        JsonObject bean = new JsonObject();
        bean.addProperty("au_id", u.au_id);
        bean.addProperty("au_token", u.token);
        bean.addProperty("au_phone", u.au_phone);
        return ok("登录成功", bean);
    }

    private JsonObject register(Req r) {
        String phone = phone(r.p, "au_phone"), name = str(r.p, "au_name"), pass = str(r.p, "au_pass");
        if (name.isEmpty()) throw new Fail(FAIL, "请输入您的真实姓名");
        if (pass.isEmpty()) throw new Fail(FAIL, "请输入密码");
        if (!pass.equals(str(r.p, "au_passre"))) throw new Fail(FAIL, "两次密码不一致");
        if (userByPhone(phone) != null) throw new Fail(FAIL, "该手机号已注册");
        useCode(phone, str(r.p, "yzm"), "au_yzm_register");
        User u = new User();
        u.au_id = String.valueOf(state.users.stream().mapToInt(x -> Integer.parseInt(x.au_id)).max().orElse(0) + 1);
        u.au_phone = phone;
        u.au_name = name;
        u.au_pass = pass;
        u.au_phonetui = str(r.p, "au_phonetui");
        u.au_phonejin = str(r.p, "au_phonejin");
        state.users.add(u);
        return ok("注册成功，请登录", null);
    }

    private JsonObject forgetPassword(Req r) {
        String phone = phone(r.p, "au_phone"), pass = str(r.p, "au_pass");
        User u = userByPhone(phone);
        if (u == null) throw new Fail(FAIL, "该手机号未注册");
        if (pass.isEmpty()) throw new Fail(FAIL, "请输入密码");
        // The app asks for this code by au_yzm_register; au_yzm_all is the other account code.
        useCode(phone, str(r.p, "yzm"), "au_yzm_register", "au_yzm_all");
        u.au_pass = pass;
        return ok("密码已重置", null);
    }

    private JsonObject editPassword(Req r) {
        String pass = str(r.p, "au_pass");
        if (pass.isEmpty()) throw new Fail(FAIL, "请输入密码");
        useCode(r.user.au_phone, str(r.p, "yzm"), "au_yzm_all");
        r.user.au_pass = pass;
        return ok("修改成功", null);
    }

    private JsonObject editPhone(Req r) {
        String phone = phone(r.p, "au_phone");
        if (phone.equals(r.user.au_phone)) throw new Fail(FAIL, "新手机号与原手机号相同");
        if (userByPhone(phone) != null) throw new Fail(FAIL, "该手机号已被使用");
        useCode(phone, str(r.p, "yzm"), "au_yzm_all");
        r.user.au_phone = phone;
        return ok("修改成功", null);
    }

    private JsonObject editEmergency(Req r) {
        r.user.au_phonejin = phone(r.p, "au_phone");
        return ok("修改成功", null);
    }

    private JsonObject userIndex(Req r) {
        User u = r.user;
        JsonObject level = state.levels.get(0);
        for (JsonObject l : state.levels) {
            if (l.get("coin").getAsInt() <= u.integral) level = l;
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("au_id", u.au_id);
        bean.addProperty("au_pic", u.au_pic);
        bean.addProperty("au_name", u.au_name);
        bean.addProperty("au_phone", u.au_phone);
        bean.addProperty("au_money", money(u.money));
        bean.addProperty("u_integral", String.valueOf(u.integral));
        bean.addProperty("u_orderok", String.valueOf(orders(o -> mine(o, u) && status(o) == 50).size()));
        bean.add("title_grade", level);
        return ok("", bean);
    }

    private JsonObject userList(Req r) {
        User u = r.user;
        JsonObject bean = new JsonObject();
        bean.addProperty("au_id", u.au_id);
        bean.addProperty("au_pic", u.au_pic);
        bean.addProperty("au_name", u.au_name);
        bean.addProperty("au_phone", u.au_phone);
        bean.addProperty("au_phonejin", u.au_phonejin);
        bean.add("au_idcard_a_json", u.au_idcard_a_json != null && u.au_idcard_a_json.isJsonObject() ? u.au_idcard_a_json : new JsonObject());
        return ok("", bean);
    }

    private JsonObject editName(Req r) {
        boolean changed = false;
        for (String key : new String[]{"au_name", "au_pic", "au_idcard_a", "au_idcard_a_json", "au_idcard_b", "au_idcard_b_json"}) {
            if (r.p.has(key)) {
                setField(r.user, key, r.p.get(key));
                changed = true;
            }
        }
        if (!changed) throw new Fail(FAIL, "没有要修改的内容");
        return ok("修改成功", null);
    }

    /** Sets the User field of that name: text fields take the param's text, *_json its value. */
    private static void setField(User u, String key, JsonElement value) {
        try {
            java.lang.reflect.Field field = User.class.getField(key);
            if (field.getType() == String.class) {
                JsonObject holder = new JsonObject();
                holder.add(key, value);
                field.set(u, str(holder, key));
            } else {
                field.set(u, value);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject cancel(Req r) {
        state.users.remove(r.user);
        if (state.lastLogin == r.user) state.lastLogin = null;
        return ok("账号已注销", null);
    }

    private JsonObject location(Req r) {
        String longLat = str(r.p, "longlat");
        if (!longLat.matches("-?\\d+(\\.\\d+)?,-?\\d+(\\.\\d+)?")) throw new Fail(FAIL, "定位信息错误");
        r.user.longlat = longLat;
        return ok("", null);
    }

    // ---- uploads ----

    private String store(Req r) {
        if (r.file == null || r.file.length == 0) throw new Fail(FAIL, "请选择要上传的文件");
        int dot = r.fileName.lastIndexOf('.');
        String ext = dot < 0 ? "" : r.fileName.substring(dot).toLowerCase(Locale.ROOT);
        String path = "/uploads/" + (++uploads) + (ext.matches("\\.[a-z0-9]{1,5}") ? ext : "");
        state.files.put(path, r.file);
        return host + path;
    }

    /**
     * There is no OCR here: the card "read" from the photo is what is on record for the account
     * that logged in last (uploads carry no user), or its name alone when no ID card is on record.
     */
    private JsonObject ocr(Req r) {
        String url = store(r);
        JsonObject card = new JsonObject();
        User u = state.lastLogin;
        JsonObject record = u != null && u.au_idcard_a_json != null && u.au_idcard_a_json.isJsonObject()
                ? u.au_idcard_a_json.getAsJsonObject() : new JsonObject();
        for (String key : new String[]{"name", "sex", "nation", "birth", "address", "number"}) {
            card.addProperty(key, str(record, key));
        }
        if (u != null && card.get("name").getAsString().isEmpty()) card.addProperty("name", u.au_name);
        return withUrl(ok("识别成功", card), url);
    }

    // ---- notices and regions ----

    private JsonObject notices(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : state.notices) {
            if (!r.user.cleared_notices.contains(n.get("id").getAsInt())) list.add(n);
        }
        return ok("", array(list));
    }

    private JsonObject clearNotices(Req r) {
        for (JsonObject n : state.notices) {
            int id = n.get("id").getAsInt();
            if (!r.user.cleared_notices.contains(id)) r.user.cleared_notices.add(id);
        }
        return ok("已清空", null);
    }

    private JsonObject noticeDetail(Req r) {
        int id = num(r.p, "id", 0);
        List<JsonObject> all = new ArrayList<>(state.system_notices);
        all.addAll(state.notices);
        for (JsonObject n : all) {
            if (n.get("id").getAsInt() == id) return ok("", n);
        }
        throw new Fail(FAIL, "通知不存在");
    }

    private JsonObject regions(Req r) {
        int pid = num(r.p, "pid", 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject region : state.regions) {
            if (region.get("pid").getAsInt() == pid) list.add(region);
        }
        return ok("", array(list));
    }

    /** Workers settled in with that district (or city) among their service areas. */
    private JsonObject workerCount(Req r) {
        String area = str(r.p, "qu");
        if (area.isEmpty()) throw new Fail(FAIL, "请传入区域");
        int count = 0;
        for (User u : state.users) {
            boolean serves = false;
            for (Settle s : u.settle_in) {
                String areas = "," + s.au_area_hexin + "," + s.au_area_zhong + ",";
                serves |= s.step >= 3 && areas.contains("," + area + ",");
            }
            if (serves) count++;
        }
        return ok("", new JsonPrimitive(count));
    }

    // ---- orders ----

    private static String worker(JsonObject o) {
        return str(o, "worker_id");
    }

    private static int status(JsonObject o) {
        return o.get("order_status").getAsInt();
    }

    private static int service(JsonObject o) {
        return Integer.parseInt(str(o, "order_source_id"));
    }

    /** Open for taking: no worker, and waiting (10) or, for transport, a fixed-price waybill (30). */
    private static boolean open(JsonObject o) {
        return worker(o).isEmpty() && (status(o) == 10 || (service(o) == 4 && status(o) == 30));
    }

    private static boolean mine(JsonObject o, User u) {
        return worker(o).equals(u.au_id);
    }

    /** order_source_id 0 (or none) means every service. */
    private static boolean inService(JsonObject o, Req r) {
        int id = num(r.p, "order_source_id", 0);
        return id == 0 || service(o) == id;
    }

    /** What the worker earns: the accepted quote or the fixed price, and a paid raise. */
    private static double income(JsonObject o) {
        String price = str(o, o.get("pay_type").getAsInt() == 10 ? "price" : "order_price");
        double d = price.isEmpty() ? 0 : Double.parseDouble(price);
        return d + (o.get("is_increase").getAsInt() == 1 ? Double.parseDouble(str(o, "increase_price")) : 0);
    }

    /** The orders kept, newest first. */
    private List<JsonObject> orders(Predicate<JsonObject> keep) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : state.orders) if (keep.test(o)) list.add(o);
        list.sort((a, b) -> str(b, "create_time").compareTo(str(a, "create_time")));
        return list;
    }

    /** The order as this worker sees it: on an open quotation order, their own quote. */
    private static JsonObject view(JsonObject o, User u) {
        JsonObject v = o.deepCopy();
        JsonElement offers = v.remove("offers");
        v.remove("worker_id");
        v.remove("open_status");
        if (o.get("pay_type").getAsInt() == 10 && worker(o).isEmpty()) {
            boolean offered = offers != null && offers.getAsJsonObject().has(u.au_id);
            v.addProperty("isOffer", offered ? 1 : 0);
            v.addProperty("price", offered ? offers.getAsJsonObject().get(u.au_id).getAsString() : "");
        }
        return v;
    }

    private static JsonObject page(Req r, List<JsonObject> list) {
        int page = Math.max(1, num(r.p, "page", 1)), size = Math.max(1, num(r.p, "pagesize", 15));
        JsonArray a = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(page * size, list.size()); i++) a.add(view(list.get(i), r.user));
        return ok("", a);
    }

    private JsonObject history(Req r) {
        int status = num(r.p, "order_status", 0);
        return page(r, orders(o -> mine(o, r.user) && inService(o, r) && (status == 0 || status(o) == status)));
    }

    private JsonObject historyCount(Req r) {
        List<JsonObject> list = orders(o -> mine(o, r.user) && inService(o, r));
        int done = 0;
        double income = 0;
        for (JsonObject o : list) {
            if (status(o) == 50) {
                done++;
                income += income(o);
            }
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("list_num_all", list.size());
        bean.addProperty("list_num_ok", done);
        bean.addProperty("list_num_no", list.size() - done);
        bean.addProperty("list_income_all", money(income));
        return ok("", bean);
    }

    /** The worker's orders with a time set and not yet done (30, 40), soonest first. */
    private JsonObject scheduling(Req r) {
        List<JsonObject> list = orders(o -> mine(o, r.user) && inService(o, r) && (status(o) == 30 || status(o) == 40)
                && !str(o, "confirmation_server_time").isEmpty());
        list.sort((a, b) -> str(a, "confirmation_server_time").compareTo(str(b, "confirmation_server_time")));
        JsonArray a = new JsonArray();
        for (JsonObject o : list) {
            String[] time = (str(o, "confirmation_server_time") + " ").split(" ");
            JsonObject bean = new JsonObject();
            for (String key : new String[]{"order_id", "order_source_name", "name", "phone", "two_name", "create_time"}) {
                bean.addProperty(key, str(o, key));
            }
            bean.addProperty("confirmation_server_at", time[0]);
            bean.addProperty("confirmation_server_time", time.length > 1 ? time[1] : "");
            a.add(bean);
        }
        return ok("", a);
    }

    /** a: orders taken, b: in progress, c: done, d: income of the done ones; start_time = "yyyy-MM". */
    private JsonObject statistics(Req r) {
        String month = str(r.p, "start_time");
        int taken = 0, busy = 0, done = 0;
        double income = 0;
        for (JsonObject o : orders(o -> mine(o, r.user) && inService(o, r) && str(o, "create_time").startsWith(month))) {
            taken++;
            if (status(o) == 50) {
                done++;
                income += income(o);
            } else {
                busy++;
            }
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("a", String.valueOf(taken));
        bean.addProperty("b", String.valueOf(busy));
        bean.addProperty("c", String.valueOf(done));
        bean.addProperty("d", money(income));
        return ok("", bean);
    }

    private JsonObject order(Req r) {
        String id = str(r.p, "order_id");
        for (JsonObject o : state.orders) if (str(o, "order_id").equals(id)) return o;
        throw new Fail(FAIL, "订单不存在");
    }

    /** The worker's own order, in one of the statuses given. */
    private JsonObject myOrder(Req r, int... statuses) {
        JsonObject o = order(r);
        if (!mine(o, r.user)) throw new Fail(FAIL, "这不是您的订单");
        for (int s : statuses) if (status(o) == s) return o;
        throw new Fail(FAIL, "订单状态已变化，请刷新");
    }

    private static void settledIn(User u, int service) {
        Settle s = settle(u, service);
        if (s == null || s.step < 3) throw new Fail(FAIL, "您尚未入驻该服务");
    }

    /** Quotes on a quotation order (pay_type 10, the bond paid first), takes any other waiting one. */
    private JsonObject receive(Req r) {
        JsonObject o = order(r);
        if (!open(o) || status(o) != 10) throw new Fail(FAIL, "该订单已被接走");
        settledIn(r.user, service(o));
        if (o.get("pay_type").getAsInt() != 10) {
            take(o, r.user, 21);
            return ok("接单成功", null);
        }
        if (bondDue(r.user, service(o), 0) > 0) throw new Fail(FAIL, "请先缴纳保证金");
        double price = amount(r.p, "price");
        if (!o.has("offers")) o.add("offers", new JsonObject());
        o.getAsJsonObject("offers").addProperty(r.user.au_id, money(price));
        return ok("报价成功", null);
    }

    /** Takes a transport waybill (30), the bond paid first. */
    private JsonObject receiveTransport(Req r) {
        JsonObject o = order(r);
        if (service(o) != 4 || !open(o) || status(o) != 30) throw new Fail(FAIL, "该运单已被接走");
        settledIn(r.user, 4);
        if (bondDue(r.user, 4, 0) > 0) throw new Fail(FAIL, "请先缴纳保证金");
        take(o, r.user, 31);
        return ok("接单成功", null);
    }

    private static void take(JsonObject o, User u, int status) {
        o.addProperty("open_status", status(o));
        o.addProperty("worker_id", u.au_id);
        o.addProperty("order_status", status);
    }

    private JsonObject raisePrice(Req r) {
        JsonObject o = myOrder(r, 40);
        if (!str(o, "increase_price").equals("0.00")) throw new Fail(FAIL, "该订单已申请过加价");
        o.addProperty("increase_price", money(amount(r.p, "increase_price")));
        o.addProperty("is_increase", 0);
        return ok("加价已提交，等待客户支付", null);
    }

    /** Hands the order back: open again, as it was before it was taken. */
    private JsonObject transfer(Req r) {
        JsonObject o = myOrder(r, 20, 21, 30, 31);
        JsonElement before = o.remove("open_status");
        o.addProperty("order_status", before == null ? 10 : before.getAsInt());
        o.addProperty("worker_id", "");
        o.remove("confirmation_server_time");
        if (o.has("offers")) o.getAsJsonObject("offers").remove(r.user.au_id);
        return ok("转单成功", null);
    }

    /** confirmation_server_time comes in epoch seconds. */
    private JsonObject setTime(Req r, int to, int... from) {
        JsonObject o = myOrder(r, from);
        long seconds = (long) number(r.p, "confirmation_server_time");
        o.addProperty("confirmation_server_time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(seconds * 1000)));
        o.addProperty("order_status", to);
        return ok(to == 30 ? "上门时间已确定" : "送达时间已确定", null);
    }

    private JsonObject complete(Req r) {
        JsonObject o = myOrder(r, 40);
        JsonElement images = r.p.get("order_img");
        if (images == null || !images.isJsonArray() || images.getAsJsonArray().size() == 0) throw new Fail(FAIL, "请至少上传一张图片");
        if (!str(o, "increase_price").equals("0.00") && o.get("is_increase").getAsInt() == 0) throw new Fail(FAIL, "加价尚未支付");
        o.add("order_img", images);
        o.addProperty("supplement", str(r.p, "supplement"));
        if (r.p.has("address_name")) o.addProperty("address_name", str(r.p, "address_name"));
        o.addProperty("order_status", 41);
        return ok("已提交，等待客户验收", null);
    }

    private JsonObject videoPictures(Req r) {
        JsonObject o = myOrder(r, 30, 40);
        JsonElement urls = r.p.get("video_pictures_url");
        if (urls == null || !urls.isJsonArray() || urls.getAsJsonArray().size() == 0) throw new Fail(FAIL, "请选择视频或图片");
        o.add("video_pictures_url", urls);
        o.addProperty("video_pictures_type", str(r.p, "video_pictures_type"));
        return ok("提交成功", null);
    }

    // ---- settle-in ----

    private JsonObject serviceById(int id) {
        for (JsonObject s : state.services) if (s.get("order_term_id").getAsInt() == id) return s;
        throw new Fail(FAIL, "服务类型不存在");
    }

    private static Settle settle(User u, int service) {
        for (Settle s : u.settle_in) if (s.servetype == service) return s;
        return null;
    }

    private JsonObject myServices(Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject service : state.services) {
            Settle s = settle(r.user, service.get("order_term_id").getAsInt());
            if (s == null || s.step < 3) continue;
            JsonObject bean = service.deepCopy();
            bean.remove("bond_data");
            bean.addProperty("au_area_hexin", s.au_area_hexin);
            bean.addProperty("au_area_zhong", s.au_area_zhong);
            a.add(bean);
        }
        return ok("", a);
    }

    private JsonObject unfinishedSettleIn(Req r) {
        for (Settle s : r.user.settle_in) {
            if (s.step >= 3) continue;
            JsonObject bean = new JsonObject();
            bean.addProperty("serve_name", serviceById(s.servetype).get("name").getAsString());
            bean.addProperty("order_term_id", s.servetype);
            bean.addProperty("step", s.step);
            bean.addProperty("bond_id", s.bond_id);
            bean.addProperty("au_area_hexin", s.au_area_hexin);
            bean.addProperty("au_area_hexin_id", s.au_area_hexin_id);
            bean.addProperty("au_area_zhong", s.au_area_zhong);
            bean.addProperty("au_area_zhong_id", s.au_area_zhong_id);
            return ok("", bean);
        }
        return reply(NONE, "没有未完成的入驻申请", null);
    }

    /** Step 1: service and bond; 2: service range; 3: cards (and vehicle for transport), done. */
    private JsonObject settleIn(Req r) {
        int type = num(r.p, "servetype", 0), step = num(r.p, "step", 0);
        JsonObject service = serviceById(type);
        Settle s = settle(r.user, type);
        if (s != null && s.step >= 3) throw new Fail(FAIL, "您已入驻该服务");
        if (step == 1) {
            int bond = num(r.p, "bond_id", 0);
            JsonArray options = service.getAsJsonArray("bond_data");
            if (options.size() > 0 && bondOption(service, bond) == null) throw new Fail(FAIL, "请选择保证金");
            r.user.settle_in.removeIf(x -> x.step < 3);
            s = new Settle();
            s.servetype = type;
            s.step = 1;
            s.bond_id = bond;
            r.user.settle_in.add(s);
            return ok("提交成功", null);
        }
        if (step == 2) {
            if (s == null) throw new Fail(FAIL, "请先选择服务类型");
            setRange(s, r);
            s.step = 2;
            return ok("提交成功", null);
        }
        if (step != 3) throw new Fail(FAIL, "入驻步骤错误");
        if (s == null || s.step < 2) throw new Fail(FAIL, "请先选择服务范围");
        if (type == 4 && (str(r.p, "vehicle_type").isEmpty() || str(r.p, "load").isEmpty() || str(r.p, "cube").isEmpty())) {
            throw new Fail(FAIL, "请填写车辆信息");
        }
        if (str(r.p, "au_idcard_a").isEmpty() && r.user.au_idcard_a.isEmpty()) throw new Fail(FAIL, "请上传身份证");
        if ((type == 2 || type == 4) && (str(r.p, "driver_card").isEmpty() && r.user.driver_card.isEmpty()
                || str(r.p, "travel_card").isEmpty() && r.user.travel_card.isEmpty())) {
            throw new Fail(FAIL, "请上传驾驶证和行驶证");
        }
        for (String key : new String[]{"au_idcard_a", "au_idcard_a_json", "au_idcard_b", "au_idcard_b_json",
                "driver_card", "driver_card_json", "travel_card", "travel_card_json"}) {
            if (r.p.has(key)) setField(r.user, key, r.p.get(key));
        }
        setVehicle(s, r);
        s.step = 3;
        return ok("入驻成功", null);
    }

    private static void setRange(Settle s, Req r) {
        if (str(r.p, "au_area_hexin").isEmpty()) throw new Fail(FAIL, "请选择核心区域");
        s.au_area_hexin = str(r.p, "au_area_hexin");
        s.au_area_hexin_id = str(r.p, "au_area_hexin_id");
        s.au_area_zhong = str(r.p, "au_area_zhong");
        s.au_area_zhong_id = str(r.p, "au_area_zhong_id");
    }

    private static void setVehicle(Settle s, Req r) {
        if (r.p.has("vehicle_type")) s.vehicle_type = str(r.p, "vehicle_type");
        if (r.p.has("load")) s.load = str(r.p, "load");
        if (r.p.has("cube")) s.cube = str(r.p, "cube");
    }

    private JsonObject settleInBack(Req r) {
        Settle s = settle(r.user, num(r.p, "servetype", 0));
        if (s == null || s.step >= 3) throw new Fail(FAIL, "没有可回退的入驻申请");
        if (--s.step <= 0) r.user.settle_in.remove(s);
        return ok("", null);
    }

    private JsonObject editRange(Req r) {
        Settle s = settle(r.user, num(r.p, "servetype", 0));
        if (s == null || s.step < 3) throw new Fail(FAIL, "您尚未入驻该服务");
        setRange(s, r);
        setVehicle(s, r);
        return ok("修改成功", null);
    }

    // ---- points, balance, bond, payments ----

    private JsonObject signIn(Req r) {
        User u = r.user;
        String today = now("yyyy-MM-dd");
        if (today.equals(u.last_sign_in)) throw new Fail(FAIL, "今天已经签到过了");
        u.last_sign_in = today;
        u.integral += state.sign_in_points;
        u.points.add(record("每日签到", 1, "score", String.valueOf(state.sign_in_points)));
        return ok("签到成功，积分+" + state.sign_in_points, null);
    }

    private static JsonObject record(String name, int state, String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("add_time", now("yyyy-MM-dd HH:mm"));
        o.addProperty("state", state);
        o.addProperty(key, value);
        return o;
    }

    /** Sum of the gains (state 1) dated this month. */
    private static double thisMonth(List<JsonObject> records, String key) {
        String month = now("yyyy-MM");
        double sum = 0;
        for (JsonObject o : records) {
            if (o.get("state").getAsInt() == 1 && str(o, "add_time").startsWith(month)) sum += Double.parseDouble(str(o, key));
        }
        return sum;
    }

    private JsonObject points(Req r) {
        JsonObject reply = ok("", array(r.user.points));
        reply.addProperty("score", String.valueOf(r.user.integral));
        reply.addProperty("month_score", String.valueOf((long) thisMonth(r.user.points, "score")));
        return reply;
    }

    private JsonObject balance(Req r) {
        double withdrawn = 0;
        for (JsonObject w : r.user.withdrawals) withdrawn += Double.parseDouble(str(w, "price"));
        JsonObject reply = ok("", array(r.user.balance));
        reply.addProperty("price", money(r.user.money));
        reply.addProperty("month_price", money(thisMonth(r.user.balance, "price")));
        reply.addProperty("withdrawal_price", money(withdrawn));
        return reply;
    }

    private static JsonObject pendingWithdrawal(User u) {
        for (JsonObject w : u.withdrawals) if (w.get("state").getAsInt() == 0) return w;
        return null;
    }

    /** The amount leaves the balance at once and stays under review (nobody reviews here). */
    private JsonObject withdraw(Req r) {
        User u = r.user;
        String account = str(r.p, "alipay");
        if (account.isEmpty()) throw new Fail(FAIL, "请输入支付宝账号");
        double price = amount(r.p, "price");
        if (price > u.money + 1e-9) throw new Fail(FAIL, "余额不足");
        if (pendingWithdrawal(u) != null) throw new Fail(FAIL, "已有提现申请在审核中");
        u.money -= price;
        u.alipay = account;
        JsonObject w = record("提现", 0, "price", money(price));
        w.addProperty("alipay", account);
        u.withdrawals.add(w);
        u.balance.add(record("提现", 2, "price", money(price)));
        return ok("提现申请已提交，请等待审核", null);
    }

    private JsonObject flags(Req r) {
        JsonObject bean = new JsonObject();
        bean.addProperty("ismoney", r.user.bond_paid ? 1 : 0);
        bean.addProperty("driver_card", r.user.driver_card.isEmpty() ? 0 : 1);
        bean.addProperty("isidcard", r.user.au_idcard_a.isEmpty() ? 0 : 1);
        return ok("", bean);
    }

    private static JsonObject bondOption(JsonObject service, int id) {
        for (JsonElement e : service.getAsJsonArray("bond_data")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** The bond still due for a service: the option given, else the one chosen at settle-in. */
    private double bondDue(User u, int serviceId, int bondId) {
        JsonObject service = serviceById(serviceId);
        JsonArray options = service.getAsJsonArray("bond_data");
        if (u.bond_paid || options.size() == 0) return 0;
        Settle s = settle(u, serviceId);
        int id = bondId != 0 ? bondId : s != null && s.bond_id != 0 ? s.bond_id : options.get(0).getAsJsonObject().get("id").getAsInt();
        JsonObject option = bondOption(service, id);
        if (option == null) throw new Fail(FAIL, "保证金选项不存在");
        return option.get("money").getAsDouble();
    }

    private JsonObject myBond(Req r) {
        JsonObject bean = new JsonObject();
        bean.addProperty("money", bondDue(r.user, num(r.p, "order_source_id", 0), num(r.p, "bond_id", 0)));
        bean.addProperty("content", str(state.bond_rule, "content"));
        bean.addProperty("tel", str(state.bond_rule, "tel"));
        return ok("", bean);
    }

    /** Records an unpaid payment order for the amount; nothing here ever marks it paid. */
    private JsonObject payment(Req r, String channel) {
        JsonObject pay = new JsonObject();
        pay.addProperty("out_trade_no", now("yyyyMMddHHmmss") + String.format(Locale.ROOT, "%06d", random.nextInt(1000000)));
        pay.addProperty("au_id", r.user.au_id);
        pay.addProperty("channel", channel);
        pay.addProperty("money", money(amount(r.p, "money")));
        pay.addProperty("order_source_id", str(r.p, "order_source_id"));
        pay.addProperty("paid", false);
        pay.addProperty("add_time", now("yyyy-MM-dd HH:mm"));
        state.payments.add(pay);
        return pay;
    }

    private JsonObject wxPay(Req r) {
        JsonObject pay = payment(r, "wxpay");
        JsonObject bean = new JsonObject();
        bean.addProperty("appid", str(state.pay, "wx_appid"));
        bean.addProperty("partnerid", str(state.pay, "wx_partnerid"));
        bean.addProperty("prepayid", "wx" + str(pay, "out_trade_no"));
        bean.addProperty("package", "Sign=WXPay");
        bean.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        bean.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // Signed without a merchant key, which there is none of here.
        StringBuilder text = new StringBuilder();
        for (String key : new String[]{"appid", "noncestr", "package", "partnerid", "prepayid", "timestamp"}) {
            text.append(key).append('=').append(str(bean, key)).append('&');
        }
        bean.addProperty("sign", md5(text.toString()));
        return ok("", bean);
    }

    private JsonObject aliPay(Req r) {
        JsonObject pay = payment(r, "alipay");
        // This order string carries no sign_type or sign. The order strings that Alipay's app
        // payment takes carry both.
        String order = "app_id=" + str(state.pay, "alipay_app_id")
                + "&biz_content={\"out_trade_no\":\"" + str(pay, "out_trade_no") + "\",\"total_amount\":\"" + str(pay, "money")
                + "\",\"subject\":\"保证金\",\"product_code\":\"QUICK_MSECURITY_PAY\"}"
                + "&charset=utf-8&method=alipay.trade.app.pay&timestamp=" + now("yyyy-MM-dd HH:mm:ss") + "&version=1.0";
        return ok("", new JsonPrimitive(order));
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject complain(Req r) {
        JsonElement pics = r.p.get("pics");
        boolean noPics = pics == null || !pics.isJsonArray() || pics.getAsJsonArray().size() == 0;
        if (str(r.p, "content").isEmpty() && noPics) throw new Fail(FAIL, "请填写投诉内容");
        JsonObject complaint = new JsonObject();
        complaint.addProperty("au_id", r.user.au_id);
        complaint.addProperty("type", num(r.p, "type", 0));
        complaint.addProperty("content", str(r.p, "content"));
        complaint.add("pics", noPics ? new JsonArray() : pics);
        complaint.addProperty("add_time", now("yyyy-MM-dd HH:mm"));
        state.complaints.add(complaint);
        return ok("投诉已提交，我们会尽快处理", null);
    }
}
