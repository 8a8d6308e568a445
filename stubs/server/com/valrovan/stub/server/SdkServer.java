// Stand-in for the SDK's sign-in and billing server (init, accounts, SMS, certification, roles,
// pay, fusion login): form posts to <ln_host>sdk/<call>, JSON answers {code,msg,data}. Plain JDK
// HttpServer, everything in memory. Billing answers unpaid unless a test's own call setPaid(true)
// says otherwise.
package com.valrovan.stub.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Each request body is decoded into a key-value map and handed to dispatch while holding the
 * instance lock, so the account, session and code maps and the test-only setters share one lock; a
 * Refusal thrown anywhere becomes its code and message with empty data. Login and guest mint a
 * random session id tied to the user, which cert, role and pay then need as session_id and
 * fusion_login needs as login_token, together with the user's open id. fromArgs only builds and
 * configures the server, so start() must run before any request is served.
 */
public class SdkServer {
    private static final String[] ROLE_FIELDS = {"balance", "channel", "level", "mount", "partyname", "roleid",
            "rolename", "server_id", "sex", "sword", "type", "vip"};
    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");
    private static final DateTimeFormatter BIRTH = DateTimeFormatter.ofPattern("uuuuMMdd")
            .withResolverStyle(ResolverStyle.STRICT);

    private static class User {
        String userId, openId, account, password;
        int certStatus; // 0 none, 1 minor, 2 adult
        Map<String, String> role;
    }

    private static class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final String mHost; // ln_host as given, ending with "/"
    private final String mBindHost;
    private final int mPort;
    private final String mBasePath;
    private final String mAppId;
    private final String mAppKey;
    private final SecureRandom mRandom = new SecureRandom();

    private final Map<String, User> mByAccount = new HashMap<>();
    private final Map<String, User> mByOpenId = new HashMap<>();
    private final Map<String, User> mBySession = new HashMap<>();
    private final Map<String, User> mGuestByDevice = new HashMap<>();
    private final Map<String, String> mSmsCodes = new HashMap<>();
    private long mNextUserId = 10001;
    private long mNextGuest = 1;
    private long mNextPayId = 1;

    private boolean mPaid;
    private boolean mCertTime, mCertForce;
    private String mCertUrl = "";
    private boolean mIsGuest = true, mIsValroVan = true, mIsBarrage = true;

    private HttpServer mServer;

    public SdkServer(Properties config) {
        String host = config.getProperty("ln_host", "http://localhost:18650/").trim();
        mHost = host.endsWith("/") ? host : host + "/";
        URI uri = URI.create(mHost);
        mBindHost = uri.getHost();
        mPort = uri.getPort() > 0 ? uri.getPort() : 80;
        mBasePath = uri.getPath() == null || uri.getPath().isEmpty() ? "/" : uri.getPath();
        mAppId = config.getProperty("ln_appid", "").trim();
        mAppKey = config.getProperty("ln_appkey", "").trim();
    }

    public synchronized void start() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(mBindHost, mPort), 0);
        mServer.createContext(mBasePath + "sdk/", this::handleSdk);
        mServer.createContext(mBasePath + "protocal.html", ex -> sendPage(ex, "用户协议",
                "<p>欢迎使用本游戏服务。注册或登录即表示您同意遵守本协议及隐私政策，"
                        + "并对账号下的行为负责。</p>"));
        mServer.createContext(mBasePath + "cert.html", ex -> sendPage(ex, "实名认证",
                "<p>请完成实名认证。</p><button id=\"cert_ok\" onclick=\"valrovanCert.setCertType(0)\">"
                        + "完成认证</button>"));
        mServer.start();
    }

    public synchronized void stop() {
        if (mServer != null) {
            mServer.stop(0);
            mServer = null;
        }
    }

    // ---- test-only calls ----

    public synchronized void setPaid(boolean paid) {
        mPaid = paid;
    }

    /** Accounts not yet certified are due for certification at login (time), forced, with the web form's url ("" = the form). */
    public synchronized void setCertAtLogin(boolean time, boolean force, String url) {
        mCertTime = time;
        mCertForce = force;
        mCertUrl = url == null ? "" : url;
    }

    public synchronized void setInitFlags(boolean isGuest, boolean isValroVan, boolean isBarrage) {
        mIsGuest = isGuest;
        mIsValroVan = isValroVan;
        mIsBarrage = isBarrage;
    }

    public synchronized String lastSmsCode(String mobile) {
        return mSmsCodes.get(mobile);
    }

    /** The last role data sent for that user, or null. */
    public synchronized Map<String, String> role(String openId) {
        User u = mByOpenId.get(openId);
        return u == null || u.role == null ? null : new LinkedHashMap<>(u.role);
    }

    public synchronized String openId(String account) {
        User u = mByAccount.get(account);
        return u == null ? null : u.openId;
    }

    public synchronized String accountOf(String openId) {
        User u = mByOpenId.get(openId);
        return u == null ? null : u.account;
    }

    /** 0 none, 1 minor, 2 adult; -1 unknown user. */
    public synchronized int certStatus(String openId) {
        User u = mByOpenId.get(openId);
        return u == null ? -1 : u.certStatus;
    }

    // ---- HTTP ----

    private void handleSdk(HttpExchange ex) throws IOException {
        String call = ex.getRequestURI().getPath().substring((mBasePath + "sdk/").length());
        Map<String, String> p = parseForm(ex);
        JsonObject answer = new JsonObject();
        try {
            JsonObject data;
            synchronized (this) {
                data = dispatch(call, p);
            }
            answer.addProperty("code", 0);
            answer.addProperty("msg", "ok");
            answer.add("data", data);
        } catch (Refusal r) {
            answer.addProperty("code", r.code);
            answer.addProperty("msg", r.getMessage());
            answer.add("data", new JsonObject());
        }
        send(ex, "application/json; charset=utf-8", answer.toString());
    }

    private JsonObject dispatch(String call, Map<String, String> p) {
        switch (call) {
            case "init": return init(p);
            case "sms": return sms(p);
            case "register": return register(p);
            case "login": return login(p);
            case "guest": return guest(p);
            case "cert": return cert(p);
            case "role": return role(p);
            case "pay": return pay(p);
            case "fusion_login": return fusionLogin(p);
            default: throw new Refusal(1000, "接口不存在");
        }
    }

    private JsonObject init(Map<String, String> p) {
        String appId = p.getOrDefault("app_id", "");
        String sign = md5(appId + p.getOrDefault("time", "") + mAppKey);
        if (!mAppId.equals(appId) || !sign.equalsIgnoreCase(p.getOrDefault("sign", ""))) {
            throw new Refusal(1001, "应用验证失败");
        }
        JsonObject d = new JsonObject();
        d.addProperty("is_guest", mIsGuest);
        d.addProperty("is_valrovan", mIsValroVan);
        d.addProperty("is_barrage", mIsBarrage);
        d.addProperty("protocal_url", mHost + "protocal.html");
        return d;
    }

    private JsonObject sms(Map<String, String> p) {
        String mobile = p.getOrDefault("mobile", "");
        if (!MOBILE.matcher(mobile).matches()) {
            throw new Refusal(1003, "手机号格式错误");
        }
        String code = String.format("%06d", mRandom.nextInt(1000000));
        mSmsCodes.put(mobile, code);
        System.out.println("[SMS] " + mobile + " 验证码: " + code);
        return new JsonObject();
    }

    private JsonObject register(Map<String, String> p) {
        String account = p.getOrDefault("account", "");
        String password = p.getOrDefault("password", "");
        String code = p.getOrDefault("code", "");
        if (account.isEmpty() || password.isEmpty()) {
            throw new Refusal(1008, "账号或密码不能为空");
        }
        if (!code.isEmpty()) {
            if (!code.equals(mSmsCodes.get(account))) {
                throw new Refusal(1004, "验证码错误");
            }
            mSmsCodes.remove(account);
        }
        if (mByAccount.containsKey(account)) {
            throw new Refusal(1002, "账号已存在");
        }
        newUser(account, password);
        JsonObject d = new JsonObject();
        d.addProperty("account", account);
        return d;
    }

    private JsonObject login(Map<String, String> p) {
        User u = mByAccount.get(p.getOrDefault("account", ""));
        if (u == null || !u.password.equals(p.getOrDefault("password", ""))) {
            throw new Refusal(1005, "账号或密码错误");
        }
        return loginData(u);
    }

    private JsonObject guest(Map<String, String> p) {
        String deviceId = p.getOrDefault("device_id", "");
        if (deviceId.isEmpty()) {
            throw new Refusal(1006, "无法获取设备号");
        }
        User u = mGuestByDevice.get(deviceId);
        if (u == null) {
            String account;
            do {
                account = "guest" + mNextGuest++;
            } while (mByAccount.containsKey(account));
            u = newUser(account, hex(UUID.randomUUID()));
            mGuestByDevice.put(deviceId, u);
        }
        return loginData(u);
    }

    private JsonObject cert(Map<String, String> p) {
        User u = session(p);
        String idNo = p.getOrDefault("id_no", "");
        for (String key : new String[]{"name", "mobile", "id_no", "type"}) {
            if (p.getOrDefault(key, "").trim().isEmpty()) {
                throw new Refusal(1008, "实名信息不能为空");
            }
        }
        LocalDate birth;
        try {
            birth = idNo.length() == 18 ? LocalDate.parse(idNo.substring(6, 14), BIRTH) : null;
        } catch (DateTimeParseException e) {
            birth = null;
        }
        if (birth == null) {
            throw new Refusal(1010, "证件号码格式错误");
        }
        boolean adult = Period.between(birth, LocalDate.now()).getYears() >= 18;
        u.certStatus = adult ? 2 : 1;
        JsonObject d = new JsonObject();
        d.addProperty("sm_state", adult ? "2" : "1");
        d.addProperty("is_adult", adult);
        d.addProperty("allow_online", adult);
        d.addProperty("msg", adult ? "" : "根据国家规定，未成年人当前时段不可登录游戏");
        return d;
    }

    private JsonObject role(Map<String, String> p) {
        User u = session(p);
        Map<String, String> role = new LinkedHashMap<>();
        for (String f : ROLE_FIELDS) {
            role.put(f, p.getOrDefault(f, ""));
        }
        u.role = role;
        return new JsonObject();
    }

    private JsonObject pay(Map<String, String> p) {
        session(p);
        long amount;
        try {
            amount = Long.parseLong(p.getOrDefault("amount", "").trim());
        } catch (NumberFormatException e) {
            throw new Refusal(1008, "订单金额错误");
        }
        if (!mPaid) {
            throw new Refusal(2001, "支付未完成");
        }
        JsonObject d = new JsonObject();
        d.addProperty("amount", amount);
        d.addProperty("pay_id", "PAY" + (mNextPayId++));
        return d;
    }

    private JsonObject fusionLogin(Map<String, String> p) {
        User u = mBySession.get(p.getOrDefault("login_token", ""));
        if (!mAppId.equals(p.getOrDefault("app_id", "")) || u == null
                || !u.openId.equals(p.getOrDefault("union_uid", ""))) {
            throw new Refusal(1009, "融合登录校验失败");
        }
        JsonObject d = new JsonObject();
        d.addProperty("user_id", "F" + u.userId);
        d.addProperty("open_id", u.openId);
        d.addProperty("session_id", "F" + p.get("login_token"));
        return d;
    }

    private User newUser(String account, String password) {
        User u = new User();
        u.userId = String.valueOf(mNextUserId++);
        u.openId = "op" + hex(UUID.randomUUID());
        u.account = account;
        u.password = password;
        mByAccount.put(account, u);
        mByOpenId.put(u.openId, u);
        return u;
    }

    private User session(Map<String, String> p) {
        User u = mBySession.get(p.getOrDefault("session_id", ""));
        if (u == null) {
            throw new Refusal(1007, "登录已失效");
        }
        return u;
    }

    private JsonObject loginData(User u) {
        String sessionId = hex(UUID.randomUUID());
        mBySession.put(sessionId, u);
        JsonObject cert = new JsonObject();
        cert.addProperty("time", mCertTime && u.certStatus == 0 ? 1 : 0);
        cert.addProperty("force", mCertForce);
        cert.addProperty("status", u.certStatus);
        cert.addProperty("url", mCertUrl);
        JsonObject d = new JsonObject();
        d.addProperty("user_id", u.userId);
        d.addProperty("open_id", u.openId);
        d.addProperty("session_id", sessionId);
        d.addProperty("account", u.account);
        d.add("cert", cert);
        return d;
    }

    private static Map<String, String> parseForm(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        String body;
        try (InputStream in = ex.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return p;
    }

    private static void sendPage(HttpExchange ex, String title, String body) throws IOException {
        send(ex, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>");
    }

    private static void send(HttpExchange ex, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String hex(UUID uuid) {
        return uuid.toString().replace("-", "");
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The server as the command line asks: [config path] [--cert] [--cert-force] [--cert-url URL]; not started. */
    public static SdkServer fromArgs(String[] args) throws IOException {
        String path = "src/main/assets/ln_config.properties";
        boolean time = false, force = false;
        String url = "";
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--cert": time = true; break;
                case "--cert-force": time = true; force = true; break;
                case "--cert-url": url = i + 1 < args.length ? args[++i] : ""; break;
                case "": break;
                default: path = args[i];
            }
        }
        Properties config = new Properties();
        try (Reader r = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
            config.load(r);
        }
        SdkServer server = new SdkServer(config);
        server.setCertAtLogin(time, force, url);
        return server;
    }

    public static void main(String[] args) throws IOException {
        SdkServer server = fromArgs(args);
        server.start();
        System.out.println("SDK stand-in server on http://localhost:" + server.mPort + "/");
    }
}
