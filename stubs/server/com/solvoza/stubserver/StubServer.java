// Stand-in for the app's own backend (HTTP API + WebSocket push on 127.0.0.1); no such server ships with the app.
package com.solvoza.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

/**
 * The backend stand-in. HTTP answers every path of the app's Retrofit interfaces in the RequestBean
 * envelope; the WebSocket side (PushServer) carries LOGIN, HEART_BEAT, PUSH and GET_LOCATION_ORDER.
 * The driver side has no app, so tests play it through the public driver methods below; the other
 * public methods let a test seed state and check what the server received.
 */
public class StubServer {

    public static final int HTTP_PORT = 18480;
    public static final int WS_PORT = 18481;

    private final int httpPort;
    private final Backend backend;
    private final PushServer push;
    private HttpServer http;

    /** Last form parameters per path (path after the host, e.g. /api/v1/passenger/login/login.yueyue), most recent path last. */
    private final Map<String, Map<String, String>> lastParams = new LinkedHashMap<>();
    private final Map<String, Integer> counts = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Path suffixes whose next request fails; see failNext. */
    private final Set<String> failing = ConcurrentHashMap.newKeySet();
    /** Open unless holdAnswers closed it; see there. */
    private volatile CountDownLatch answers = new CountDownLatch(0);

    private StubServer(int httpPort, int wsPort) {
        this.httpPort = httpPort;
        this.backend = new Backend(Data.load(), "http://127.0.0.1:" + httpPort);
        this.push = new PushServer(wsPort, backend);
        backend.setPushServer(push);
    }

    public static StubServer start() {
        return start(HTTP_PORT, WS_PORT);
    }

    public static StubServer start(int httpPort, int wsPort) {
        StubServer s = new StubServer(httpPort, wsPort);
        try {
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        } catch (IOException e) {
            throw new IllegalStateException("HTTP port " + httpPort + " not free", e);
        }
        s.http.createContext("/", s::serve);
        s.http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server-http");
            t.setDaemon(true);
            return t;
        }));
        s.http.start();
        s.push.startAndWait();
        return s;
    }

    public void stop() {
        answers.countDown();
        if (http != null) {
            http.stop(0);
        }
        push.shutdown();
    }

    public static void main(String[] args) throws Exception {
        int hp = args.length > 0 ? Integer.parseInt(args[0]) : HTTP_PORT;
        int wp = args.length > 1 ? Integer.parseInt(args[1]) : WS_PORT;
        start(hp, wp);
        System.out.println("stand-in backend: http://127.0.0.1:" + hp + "  ws://127.0.0.1:" + wp);
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            if ("GET".equals(ex.getRequestMethod())) {
                if (path.startsWith("/upload/") && files.containsKey(path)) {
                    send(ex, 200, "image/jpeg", files.get(path));
                } else if (path.startsWith("/h5/img/")) {
                    send(ex, 200, "image/png", image(path));
                } else {
                    send(ex, 200, "text/html; charset=utf-8", backend.page(path, query(ex.getRequestURI().getRawQuery())).getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> params;
            if (type != null && type.startsWith("multipart/form-data")) {
                params = new LinkedHashMap<>();
                byte[] avatar = multipartPart(body, type, "avatar");
                if (avatar != null) {
                    String url = "/upload/" + Backend.newId() + ".jpg";
                    files.put(url, avatar);
                    params.put("avatar", "http://127.0.0.1:" + httpPort + url);
                }
            } else {
                params = query(new String(body, StandardCharsets.UTF_8));
            }
            synchronized (lastParams) {
                lastParams.remove(path);
                lastParams.put(path, params);
            }
            counts.merge(path, 1, Integer::sum);
            try {
                answers.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            if (failing.removeIf(path::endsWith)) {
                send(ex, 500, "text/plain", "failed on request".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String token = ex.getRequestHeaders().getFirst("token");
            if (token == null) {
                token = params.get("token");
            }
            JSONObject env = new JSONObject(new LinkedHashMap<String, Object>());
            try {
                Object result = backend.handle(path, params, token);
                env.put("success", true);
                env.put("data", result instanceof String ? result : result == null ? null : JSON.toJSONString(result, SerializerFeature.DisableCircularReferenceDetect));
                env.put("errCode", 0);
                env.put("msg", "成功");
            } catch (Data.ApiError e) {
                env.put("success", false);
                env.put("data", e.data);
                env.put("errCode", e.code);
                env.put("msg", e.getMessage());
            }
            env.put("httpStatus", 200);
            send(ex, 200, "application/json; charset=utf-8", env.toJSONString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A plain picture for the ad / share / car-marker image paths: a coloured panel, small and square for the car marker. */
    private static byte[] image(String path) throws IOException {
        boolean marker = path.contains("marker");
        int w = marker ? 48 : 600;
        int h = marker ? 48 : 300;
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(w, h, java.awt.image.BufferedImage.TYPE_INT_ARGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new java.awt.Color(0xFF000000 | (path.hashCode() & 0x7F7F7F) | 0x303030, true));
        g.fillRoundRect(0, 0, w, h, w / 4, h / 4);
        g.dispose();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", bos);
        return bos.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        OutputStream os = ex.getResponseBody();
        os.write(bytes);
        os.close();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    static Map<String, String> query(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) {
            return m;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int i = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
                String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8");
                m.put(k, v);
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return m;
    }

    /** Bytes of the multipart part with the given name, or null. */
    static byte[] multipartPart(byte[] body, String contentType, String name) {
        String boundary = "--" + contentType.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] b = boundary.getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, b, 0);
        while (pos >= 0) {
            int headStart = pos + b.length + 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int next = indexOf(body, b, headStart);
            if (headEnd < 0 || next < 0) {
                return null;
            }
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            if (head.contains("name=\"" + name + "\"")) {
                byte[] part = new byte[next - 2 - (headEnd + 4)];
                System.arraycopy(body, headEnd + 4, part, 0, part.length);
                return part;
            }
            pos = next;
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- public API for tests

    public String host() {
        return "http://127.0.0.1:" + httpPort;
    }

    /** Form parameters of the latest request whose path ends with the suffix (e.g. "login/login.yueyue"), or null. */
    public Map<String, String> lastParams(String pathSuffix) {
        Map<String, String> found = null;
        synchronized (lastParams) {
            for (Map.Entry<String, Map<String, String>> e : lastParams.entrySet()) {
                if (e.getKey().endsWith(pathSuffix)) {
                    found = Collections.unmodifiableMap(e.getValue());
                }
            }
        }
        return found;
    }

    /** How many requests reached paths ending with the suffix. */
    public int requestCount(String pathSuffix) {
        int n = 0;
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            if (e.getKey().endsWith(pathSuffix)) {
                n += e.getValue();
            }
        }
        return n;
    }

    /** The next request to a path ending with the suffix fails with HTTP 500, as a broken server or network would. */
    public void failNext(String pathSuffix) {
        failing.add(pathSuffix);
    }

    /** Requests are counted but neither handled nor answered until releaseAnswers, as on a slow network. */
    public void holdAnswers() {
        answers = new CountDownLatch(1);
    }

    public void releaseAnswers() {
        answers.countDown();
    }

    /** Bytes of an uploaded avatar, by the URL the server answered. */
    public byte[] uploadedFile(String url) {
        return files.get(url.substring(url.indexOf("/upload/")));
    }

    /** The last SMS code issued to the mobile (plain digits), or null. */
    public String smsCode(String mobile) {
        return backend.smsCode(mobile);
    }

    /** Registers/logs in a passenger without SMS and returns its token (for tests that start logged in). */
    public String loginToken(String mobile) {
        return backend.loginToken(mobile);
    }

    /** Passenger record (the JSON user/info answers) by mobile, or null. */
    public JSONObject passenger(String mobile) {
        return backend.passengerView(mobile);
    }

    public JSONObject order(String orderUuid) {
        return backend.orderView(orderUuid);
    }

    /** Uuid of the newest order of the passenger, or null. */
    public String lastOrderUuid(String mobile) {
        return backend.lastOrderUuid(mobile);
    }

    /** Places a ride-hail order (as addRealtime) from the default position to the destination (no destination: ""); returns its uuid. */
    public String placeOrder(String mobile, String destTitle, double destLat, double destLng) {
        return backend.placeOrder(mobile, destTitle, destLat, destLng);
    }

    /** Seeds an evaluation of the driver (tags: evaluate tag names joined by ","), as passengers' earlier comments. */
    public void addDriverComment(String driverUuid, double score, String tags, String content) {
        backend.addDriverComment(driverUuid, score, tags, content);
    }

    public double walletBalance(String mobile) {
        return backend.balance(mobile);
    }

    /** Credits the wallet (a recharge paid elsewhere) and records it. */
    public void recharge(String mobile, double money) {
        backend.recharge(mobile, money);
    }

    /**
     * What the server holds for a passenger, by kind: "address", "contact", "coupon", "feedback", "complaint",
     * "alarm" (alarm/add and sendAlarm), "invoice", "wallet" (wallet records), "message", "login" (device data), "error".
     */
    public List<JSONObject> records(String mobile, String kind) {
        return backend.records(mobile, kind);
    }

    /**
     * Plays one request of a passenger without the app (e.g. to seed trips a test needs): path after the host,
     * the answer as the envelope's data would carry it; an API error is thrown as Data.ApiError.
     */
    public Object request(String token, String path, Map<String, String> params) {
        return backend.handle(path, new LinkedHashMap<>(params), token);
    }

    // driver side ------------------------------------------------------------------

    /** A driver takes the waiting order (100 → 200); pushes 1006 to the passenger. */
    public void driverAccept(String orderUuid) {
        backend.driverAccept(orderUuid);
    }

    /** 200 → 210, push 1001. */
    public void driverSetOut(String orderUuid) {
        backend.step(orderUuid, 210);
    }

    /** → 220, push 1002; waiting time starts. */
    public void driverArrive(String orderUuid) {
        backend.step(orderUuid, 220);
    }

    /** → 300, push 1003. */
    public void startTrip(String orderUuid) {
        backend.step(orderUuid, 300);
    }

    /** → 400, push 1004; the car is at the destination. */
    public void arriveDest(String orderUuid) {
        backend.step(orderUuid, 400);
    }

    /**
     * Driver confirms the fare (→ 500, push 1011). fare == null: computed from the trip's distance, time and car level.
     * The passenger's best usable coupon goes on the bill (couponUuid, couponFare).
     */
    public void endTrip(String orderUuid, Double fare) {
        backend.endTrip(orderUuid, fare);
    }

    /** Moves the driver's car (answers of GET_LOCATION_ORDER follow it). */
    public void driverMove(String orderUuid, double lat, double lng) {
        backend.driverMove(orderUuid, lat, lng);
    }

    /** At 220: the driver has waited that many minutes longer (waiting fee, cancel fee). */
    public void driverWaited(String orderUuid, int minutes) {
        backend.driverWaited(orderUuid, minutes);
    }

    /** A waiting order has waited that many seconds longer for a driver (its countdown moves on). */
    public void orderWaited(String orderUuid, int seconds) {
        backend.orderWaited(orderUuid, seconds);
    }

    /** Operator cancels the order (push 3000). */
    public void adminCancel(String orderUuid, String reason) {
        backend.adminCancel(orderUuid, reason);
    }

    /** The order goes to another driver (push 2004). */
    public void reassign(String orderUuid) {
        backend.reassign(orderUuid);
    }

    /** Operator changes the fare of a paying order (push 3007). */
    public void adminChangeFare(String orderUuid, double fare) {
        backend.adminChangeFare(orderUuid, fare);
    }

    /** Bans the account: its token stops working (10012), login is refused, push 3020 to its sockets. */
    public void banPassenger(String mobile, String reason) {
        backend.ban(mobile, reason);
    }

    /** Pushes 3020 (forced re-login) to the sockets logged in with this token. */
    public void pushLogout(String token, String title, String content) {
        backend.pushLogout(token, title, content);
    }

    /** Operator ends an ad (e.g. "ad-05", the splash ad): ads lists it no more. */
    public void endAd(String uuid) {
        backend.endAd(uuid);
    }

    /** Adds a message to the passenger's message list. */
    public void addMessage(String mobile, String title, String content) {
        backend.addMessage(mobile, title, content);
    }

    /** Operator answers a complaint (isComplain then reports status 3 with this result). */
    public void resolveComplaint(String orderUuid, String result) {
        backend.resolveComplaint(orderUuid, result);
    }

    /** Operator replies to the passenger's latest feedback (status 2). */
    public void replyFeedback(String mobile, String reply) {
        backend.replyFeedback(mobile, reply);
    }

    /** Operator sends the passenger's open invoices (status 2 with tracking data). */
    public void shipInvoice(String mobile, String company, String trackingNo) {
        backend.shipInvoice(mobile, company, trackingNo);
    }

    /** Whether a socket of this passenger has logged in (LOGIN_RESPONSE success). */
    public boolean socketOnline(String mobile) {
        return backend.socketOnline(mobile);
    }

    /** Drops the passenger's socket, as a lost connection does. */
    public void dropSocket(String mobile) {
        push.drop(passenger(mobile).getString("uuid"));
    }

    /** pushUuids the app acknowledged with PUSH_RESPONSE, in order. */
    public List<String> pushAcks() {
        return new ArrayList<>(push.acks());
    }

    /** Every socket message received (JSON text), in order. */
    public List<String> socketMessages() {
        return new ArrayList<>(push.received());
    }

}
