/*
 * Stand-in for the app's backend, for tests and local runs: a small HTTP server on 127.0.0.1 that
 * answers the app's signed form posts (param/appid/nonce_str/timestamp/signature, urlencoded or
 * multipart) the way the app's converter reads them ({"zipData", "compressionNum"} around a
 * BaseResult JSON), working on its own in-memory state seeded from backend/data.json. It also
 * answers the address discovery (every FQ_ code of ApiConstants -> BASE/api/FQ_X), serves
 * placeholder PNGs under /img/ and tiny HTML pages under /page/, and takes the IM server's copies
 * of chat messages at POST /im/copy (the IM stand-in's nim.copy.url).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvaren.fqls.lawyer.config.ApiConstants;
import com.sign.core.SignConfig;
import com.sign.core.SignUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.GZIPOutputStream;

public class StubBackend {

    /** The key RequestHelper signs with (SignConfig.setAppKey). */
    static final String APP_KEY = "YOUR_APP_KEY";
    static final String APP_ID = "YOUR_APP_ID";
    static final String DISCOVERY_PATH = "/portal/init/getApiAddress";

    final HttpServer server;
    final Gson gson = new Gson();
    final SecureRandom random = new SecureRandom();
    final long startTime = now();
    final JsonObject data;
    /** Latest code issued per phone (what tests read) and the codes not yet used for a login. */
    final Map<String, String> issuedCodes = new HashMap<>();
    final Map<String, String> pendingCodes = new HashMap<>();
    final Map<String, Op> ops = new HashMap<>();
    final Map<String, String[]> opClasses = new HashMap<>();
    private final int compressionNum = 1;

    /** One operation: reads the request, changes the state, returns the body (a BaseResult). */
    interface Op {
        JsonObject run(Req r);
    }

    /** A business answer other than success: code "fail", "userInvalid", ... */
    static class Answer extends RuntimeException {
        final String code;

        Answer(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A decoded request: the bean JSON from "param", its baseInfo.uid and any uploaded files. */
    class Req {
        final JsonObject p;
        final int uid;
        final Map<String, byte[]> files;

        Req(JsonObject p, Map<String, byte[]> files) {
            this.p = p;
            this.files = files;
            JsonObject info = p.has("baseInfo") && p.get("baseInfo").isJsonObject() ? p.getAsJsonObject("baseInfo") : new JsonObject();
            this.uid = intOf(info, "uid");
        }

        String str(String key) {
            return strOf(p, key);
        }

        /** The requesting lawyer; "fail" when nobody is logged in. */
        JsonObject lawyer() {
            if (uid <= 0) {
                throw new Answer("fail", "请先登录");
            }
            return findLawyer(uid);
        }
    }

    private StubBackend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        data = loadData(baseUrl());
        prepareOrders();
        register();
    }

    public static void main(String[] args) throws IOException {
        StubBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub backend at " + backend.baseUrl() + ", discovery: " + backend.discoveryUrl());
    }

    /** Binds 127.0.0.1:port (0 = a free port) and starts serving. */
    public static StubBackend start(int port) {
        try {
            StubBackend backend = new StubBackend(port);
            backend.server.start();
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException("stub backend can't start on port " + port, e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The address-discovery URL (the app reads it from System property lawyer.api.address.url). */
    public String discoveryUrl() {
        return baseUrl() + DISCOVERY_PATH;
    }

    /** The latest SMS code the server issued for this phone, or null. */
    public synchronized String smsCode(String phone) {
        return issuedCodes.get(phone);
    }

    /** The live state seeded from data.json, for a test that sets up its case (lock on the backend). */
    public JsonObject data() {
        return data;
    }

    /** For tests: a copy of the row of data[list] whose key equals id, or null. */
    public synchronized JsonObject row(String list, String key, int id) {
        for (JsonObject o : objects(data.getAsJsonArray(list))) {
            if (intOf(o, key) == id) {
                return o.deepCopy();
            }
        }
        return null;
    }

    // ---- operations -------------------------------------------------------------------------

    void register() {
        op("FQ_GET_LAWYER_APPSET", "BaseParam", "LawyerAppSetResult", r -> data.getAsJsonObject("appSet").deepCopy());
        op("FQ_GET_SPLASH", "BaseParam", "SplashResult", r -> {
            JsonObject body = new JsonObject();
            JsonObject splash = data.getAsJsonObject("splash");
            long t = now();
            if (splash != null && longOf(splash, "start_time") <= t && (longOf(splash, "end_time") == 0 || longOf(splash, "end_time") >= t)) {
                body.add("splash", splash.deepCopy());
            }
            return body;
        });
        op("FQ_CHECK_VERSION", "BaseParam", "VersionResult", r -> {
            JsonObject body = new JsonObject();
            JsonObject version = data.getAsJsonObject("version");
            String client = strOf(r.p.getAsJsonObject("baseInfo"), "version");
            if (compareVersions(strOf(version, "version"), client) > 0) {
                body.add("versionInfo", version.deepCopy());
            }
            return body;
        });
        op("FQ_USER_CHECK_BOUNCED", "BaseParam", "BouncedResult", r -> {
            JsonObject body = new JsonObject();
            JsonArray bounced = data.getAsJsonArray("bounced");
            body.addProperty("priority", bounced.size() > 0 ? 2 : 0);
            body.add("bannerVOList", bounced.deepCopy());
            return body;
        });
        op("FQ_GET_LAWYER_INDEX", "BannerParam", "LawyerIndexResult", r -> {
            JsonObject body = new JsonObject();
            String today = day(now());
            List<JsonObject> orders = objects(data.getAsJsonArray("orders"));
            body.addProperty("today_case_num", orders.stream().filter(o -> day(longOf(o, "ctime")).equals(today)).count());
            body.addProperty("total_case_num", orders.size());
            body.addProperty("total_lawyer_num", data.getAsJsonArray("lawyers").size());
            body.add("bannerVOList", data.getAsJsonArray("banners").deepCopy());
            return body;
        });
        op("FQ_SEND_SMS", "SmsParam", "BaseResult", r -> {
            String phone = r.str("phone");
            if (!phone.matches("1\\d{10}")) {
                throw new Answer("fail", "请输入正确的手机号");
            }
            if (intOf(r.p, "type") == 2 && lawyerByPhone(phone) == null) {
                throw new Answer("fail", "该手机号未注册");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            issuedCodes.put(phone, code);
            pendingCodes.put(phone, code);
            return result("success", "验证码已发送");
        });
        op("FQ_LAWYER_FAST_LOGIN", "LawyerLoginParam", "LawyerResult", r -> {
            String phone = r.str("phone");
            String code = r.str("code");
            if (!phone.matches("1\\d{10}")) {
                throw new Answer("fail", "请输入正确的手机号");
            }
            if (code.isEmpty() || !code.equals(pendingCodes.get(phone))) {
                throw new Answer("fail", "验证码错误");
            }
            pendingCodes.remove(phone);
            JsonObject lawyer = lawyerByPhone(phone);
            if (lawyer == null) {
                lawyer = newLawyer(phone);
            }
            lawyer.addProperty("token", randomString(32));
            lawyer.addProperty("isonline", "1");
            lawyer.addProperty("last_login_time", now());
            lawyer.addProperty("last_login_time_date", dateTime(now()));
            copyLocation(r.p, lawyer);
            return lawyerBody(lawyer);
        });
        op("FQ_GET_LAWYER_INFO", "LawyerInfoParam", "LawyerResult", r -> {
            JsonObject lawyer = r.lawyer();
            copyLocation(r.p, lawyer);
            int uid = intOf(lawyer, "uid");
            JsonObject body = lawyerBody(lawyer);
            List<JsonObject> invited = objects(data.getAsJsonArray("invitations"));
            invited.removeIf(i -> intOf(i, "inviter") != uid);
            JsonObject amount = new JsonObject();
            amount.addProperty("invitationCount", invited.size());
            amount.addProperty("invitationTotalPrice", invited.stream().mapToDouble(i -> i.get("price").getAsDouble()).sum());
            body.add("lawyerAmount", amount);
            JsonObject caseFee = new JsonObject();
            for (JsonObject d : objects(data.getAsJsonArray("caseDistributions"))) {
                if (intOf(d, "lawyer_id") == uid) {
                    caseFee.add(intOf(d, "office_id") == 0 ? "caseDistributionLawyer" : "caseDistributionOffice", d.deepCopy());
                }
            }
            caseFee.addProperty("instructions", strOf(data, "caseFeeInstructions"));
            body.add("caseFeeInfoVO", caseFee);
            return body;
        });
        op("FQ_UPDATE_LAWYER_INFO", "UpdateLawyerParam", "LawyerResult", r -> {
            JsonObject lawyer = r.lawyer();
            if (intOf(lawyer, "isauth") == 1 && (r.p.has("rname") || r.p.has("lincenceno"))) {
                throw new Answer("fail", "认证通过后不能修改姓名和执业证号");
            }
            boolean choice = false;
            for (String key : new String[]{"avator", "company", "licence", "lincenceno", "rname", "catids", "catnames",
                    "year_licence", "id_card_url", "intro", "choice_city", "choice_province", "choice_prov_code",
                    "choice_city_code", "vip_catids", "vip_catnames", "vip_no_catids", "vip_no_catnames"}) {
                if (r.p.has(key) && !r.p.get(key).isJsonNull()) {
                    lawyer.add(key, r.p.get(key));
                    choice |= key.startsWith("choice_");
                }
            }
            // is_choice is an int, so it is in every request; it only counts with a choice.
            if (choice) {
                lawyer.addProperty("is_choice", intOf(r.p, "is_choice"));
            }
            lawyer.addProperty("update_time", now());
            return lawyerBody(lawyer);
        });
        op("FQ_LAWYER_LOGIN_OUT", "BaseParam", "BaseResult", r -> {
            JsonObject lawyer = r.lawyer();
            lawyer.addProperty("isonline", "0");
            lawyer.remove("token");
            lawyer.remove("push_token");
            return result("success", "退出成功");
        });
        op("FQ_GET_UNREAD_MESSAGE", "BaseParam", "UnReadMessageResult", r -> {
            int uid = intOf(r.lawyer(), "uid");
            JsonObject body = new JsonObject();
            body.addProperty("unread_message_count", objects(data.getAsJsonArray("messages")).stream()
                    .filter(m -> intOf(m, "lawyer_id") == uid && intOf(m, "is_read") == 0).count());
            return body;
        });
        op("FQ_GET_NOTICE_LIST", "BasePageParam", "NoticeListResult",
                r -> page(r, "noticeList", objects(data.getAsJsonArray("notices"))));
        op("FQ_GET_LAWYER_UNDERWAY_ORDER", "BaseParam", "LawyerUnderwayOrderResult", r -> {
            int uid = intOf(r.lawyer(), "uid");
            JsonObject body = new JsonObject();
            for (JsonObject o : objects(data.getAsJsonArray("orders"))) {
                int status = intOf(o, "status");
                if (intOf(o, "lawyer_id") == uid && (status == 1 || status == 2)) {
                    body.add("instantvoice", o.deepCopy());
                    break;
                }
            }
            return body;
        });
        ProfileOps.register(this);
        OrderOps.register(this);
        WalletOps.register(this);
        MessageOps.register(this);
        RankOps.register(this);
        CooperationOps.register(this);
        PriorityOps.register(this);
        CalculatorOps.register(this);
        DiscoveryOps.register(this);
    }

    void op(String code, String paramClass, String resultClass, Op op) {
        ops.put(code, op);
        opClasses.put(code, new String[]{paramClass, resultClass});
    }

    private JsonObject addresses() {
        JsonArray list = new JsonArray();
        for (Field f : ApiConstants.class.getFields()) {
            Object value;
            try {
                value = f.get(null);
            } catch (IllegalAccessException e) {
                continue;
            }
            if (value instanceof String && ((String) value).startsWith("FQ_")) {
                String[] classes = opClasses.getOrDefault(value, new String[]{"", ""});
                JsonObject vo = new JsonObject();
                vo.addProperty("title", (String) value);
                vo.addProperty("path", baseUrl() + "/api/" + value);
                vo.addProperty("descript", f.getName());
                vo.addProperty("param_class", classes[0]);
                vo.addProperty("result_class", classes[1]);
                list.add(vo);
            }
        }
        JsonObject body = new JsonObject();
        body.add("apiAddressList", list);
        return body;
    }

    // ---- state helpers ----------------------------------------------------------------------

    JsonObject findLawyer(int uid) {
        for (JsonObject l : objects(data.getAsJsonArray("lawyers"))) {
            if (intOf(l, "uid") == uid) {
                return l;
            }
        }
        return null;
    }

    JsonObject lawyerByPhone(String phone) {
        for (JsonObject l : objects(data.getAsJsonArray("lawyers"))) {
            if (phone.equals(strOf(l, "phone"))) {
                return l;
            }
        }
        return null;
    }

    /** A lawyer on first login: not yet certified (authstatus 3), nothing filled in. */
    JsonObject newLawyer(String phone) {
        int uid = 1000;
        for (JsonObject l : objects(data.getAsJsonArray("lawyers"))) {
            uid = Math.max(uid, intOf(l, "uid"));
        }
        uid++;
        JsonObject lawyer = new JsonObject();
        lawyer.addProperty("uid", uid);
        lawyer.addProperty("phone", phone);
        lawyer.addProperty("ucode", randomString(6).toUpperCase());
        lawyer.addProperty("accid", "lawyer" + uid);
        lawyer.addProperty("authstatus", 3);
        lawyer.addProperty("isauth", 0);
        lawyer.addProperty("status", 1);
        lawyer.addProperty("new_register", 1);
        lawyer.addProperty("balance", 0);
        lawyer.addProperty("invitationPrice", 20);
        lawyer.addProperty("ctime", now());
        lawyer.addProperty("ctime_date", dateTime(now()));
        data.getAsJsonArray("lawyers").add(lawyer);
        return lawyer;
    }

    /** Location and push token the app sends at login and on every info refresh. */
    static void copyLocation(JsonObject p, JsonObject lawyer) {
        for (String key : new String[]{"push_token", "address", "city", "province", "city_code", "prov_code", "latitude", "longitude"}) {
            if (p.has(key) && !p.get(key).isJsonNull() && !p.get(key).getAsString().isEmpty()) {
                lawyer.add(key, p.get(key));
            }
        }
    }

    static JsonObject lawyerBody(JsonObject lawyer) {
        JsonObject body = new JsonObject();
        body.add("lawyer", lawyer.deepCopy());
        return body;
    }

    /** Order times below 10^9 in data.json are seconds relative to the server's start. */
    private void prepareOrders() {
        for (JsonObject o : objects(data.getAsJsonArray("orders"))) {
            for (String key : new String[]{"ctime", "receive_time", "unbind_time", "lawyer_first_time", "cancel_time"}) {
                if (o.has(key) && Math.abs(longOf(o, key)) < 1000000000L) {
                    o.addProperty(key, startTime + longOf(o, key));
                }
            }
            o.addProperty("ctime_date", dateTime(longOf(o, "ctime")));
            o.addProperty("ctime_date_str", new SimpleDateFormat("MM-dd HH:mm").format(new Date(longOf(o, "ctime") * 1000)));
            if (o.has("receive_time")) {
                o.addProperty("receive_time_date", dateTime(longOf(o, "receive_time")));
            }
        }
    }

    static JsonObject page(Req r, String key, List<JsonObject> items) {
        int page = Math.max(1, intOf(r.p, "page"));
        int size = intOf(r.p, "page_size") > 0 ? intOf(r.p, "page_size") : 10;
        JsonArray arr = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) {
            arr.add(items.get(i).deepCopy());
        }
        JsonObject body = new JsonObject();
        body.add(key, arr);
        body.addProperty("total_count", items.size());
        body.addProperty("total_page", (items.size() + size - 1) / size);
        return body;
    }

    // ---- HTTP -------------------------------------------------------------------------------

    synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/img/")) {
                send(ex, 200, "image/png", png(path.hashCode()));
            } else if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/page/")) {
                String name = path.substring(6);
                send(ex, 200, "text/html; charset=utf-8", ("<html><head><title>" + name + "</title></head><body><h3>"
                        + name + "</h3></body></html>").getBytes(StandardCharsets.UTF_8));
            } else if ("POST".equals(ex.getRequestMethod()) && path.equals("/im/copy")) {
                MessageOps.copy(this, new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
                send(ex, 200, "text/plain", "ok".getBytes(StandardCharsets.UTF_8));
            } else if ("POST".equals(ex.getRequestMethod()) && (path.equals(DISCOVERY_PATH) || path.contains("FQ_"))) {
                String code = path.equals(DISCOVERY_PATH) ? null : path.substring(path.lastIndexOf('/') + 1);
                send(ex, 200, "application/json; charset=utf-8", wrap(answer(code, ex)).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 200, "application/json; charset=utf-8", wrap(result("sys_error", "服务器内部错误: " + e)).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Checks the signature, decodes param, checks the uid, runs the operation. */
    private JsonObject answer(String code, HttpExchange ex) throws IOException {
        Map<String, String> fields = new TreeMap<>();
        Map<String, byte[]> files = new HashMap<>();
        readForm(ex, fields, files);
        try {
            Map<String, Object> signed = new HashMap<>(fields);
            signed.remove("signature");
            SignConfig.setAppKey(APP_KEY);
            if (!fields.containsKey("param") || !APP_ID.equals(fields.get("appid"))
                    || !SignUtils.sign(signed).equals(fields.get("signature"))) {
                throw new Answer("fail", "签名错误");
            }
            JsonObject p;
            try {
                p = JsonParser.parseString(new String(Base64.getDecoder().decode(fields.get("param")), StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Answer("fail", "参数错误");
            }
            Req req = new Req(p, files);
            boolean loginFree = "FQ_SEND_SMS".equals(code) || "FQ_LAWYER_FAST_LOGIN".equals(code);
            if (req.uid > 0 && !loginFree) {
                JsonObject lawyer = findLawyer(req.uid);
                if (lawyer == null || "0".equals(strOf(lawyer, "isonline"))) {
                    throw new Answer("userInvalid", "登录已失效，请重新登录");
                }
            }
            Op op = code == null ? r -> addresses() : ops.get(code);
            if (op == null) {
                throw new Answer("fail", "operation " + code + " is not available on the stub backend");
            }
            JsonObject body = op.run(req);
            if (!body.has("code")) {
                body.addProperty("code", "success");
                body.addProperty("msg", "操作成功");
            }
            return body;
        } catch (Answer a) {
            return result(a.code, a.getMessage());
        }
    }

    static JsonObject result(String code, String msg) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("msg", msg);
        return body;
    }

    /** {"zipData": body gzip+Base64 packed compressionNum times, "compressionNum": n}. */
    private String wrap(JsonObject body) throws IOException {
        body.addProperty("systemTime", now());
        String zip = gson.toJson(body);
        for (int i = 0; i < compressionNum; i++) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (GZIPOutputStream gz = new GZIPOutputStream(bytes)) {
                gz.write(zip.getBytes(StandardCharsets.UTF_8));
            }
            zip = Base64.getEncoder().encodeToString(bytes.toByteArray());
        }
        JsonObject wrapper = new JsonObject();
        wrapper.addProperty("zipData", zip);
        wrapper.addProperty("compressionNum", compressionNum);
        return gson.toJson(wrapper);
    }

    /** Form fields of an urlencoded or multipart body; multipart file parts go to files. */
    static void readForm(HttpExchange ex, Map<String, String> fields, Map<String, byte[]> files) throws IOException {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.ISO_8859_1);
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (type.startsWith("multipart/") && boundary.find()) {
            Pattern name = Pattern.compile("name=\"([^\"]*)\"");
            Pattern fileName = Pattern.compile("filename=\"([^\"]*)\"");
            for (String part : body.split("--" + Pattern.quote(boundary.group(1)))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String headers = part.substring(0, split);
                String value = part.substring(split + 4);
                value = value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value;
                Matcher n = name.matcher(headers);
                if (!n.find()) {
                    continue;
                }
                Matcher f = fileName.matcher(headers);
                if (f.find()) {
                    files.put(n.group(1) + ":" + f.group(1), value.getBytes(StandardCharsets.ISO_8859_1));
                } else {
                    fields.put(n.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        } else {
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A 48x48 single-colour PNG, the colour taken from the seed. */
    static byte[] png(int seed) throws IOException {
        int size = 48;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < size; y++) {
                z.write(0);
                for (int x = 0; x < size; x++) {
                    z.write(new byte[]{(byte) (seed >> 16 | 0x40), (byte) (seed >> 8 | 0x40), (byte) (seed | 0x40)});
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(ihdr);
        d.writeInt(size);
        d.writeInt(size);
        d.write(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    static void chunk(ByteArrayOutputStream out, String type, byte[] bytes) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(bytes.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.write(t);
        d.write(bytes);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(bytes);
        d.writeInt((int) crc.getValue());
    }

    // ---- small utilities --------------------------------------------------------------------

    static JsonObject loadData(String base) throws IOException {
        InputStream in = StubBackend.class.getResourceAsStream("/backend/data.json");
        if (in == null) {
            throw new IOException("backend/data.json is not on the class path");
        }
        String text = new String(readAll(in), StandardCharsets.UTF_8).replace("{BASE}", base);
        return JsonParser.parseString(text).getAsJsonObject();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        if (array != null) {
            for (JsonElement e : array) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    static String strOf(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    static int intOf(JsonObject o, String key) {
        return (int) longOf(o, key);
    }

    static long longOf(JsonObject o, String key) {
        String s = strOf(o, key);
        return s.isEmpty() ? 0 : (long) Double.parseDouble(s);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? toInt(x[i]) : 0, i < y.length ? toInt(y[i]) : 0);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    static int toInt(String s) {
        return s.matches("\\d+") ? Integer.parseInt(s) : 0;
    }

    String randomString(int n) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String day(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(seconds * 1000));
    }

    static String dateTime(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(seconds * 1000));
    }
}
