// Stand-in for the app's own backend: the WebSocket push channel that SocketService talks to.
package com.solvoza.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Messages are JSON objects with a "type" (MessageType name). LOGIN{token} is answered by
 * LOGIN_RESPONSE{success}; HEART_BEAT is echoed; a PUSH carries "content", the JSON text of
 * {opCode, data, to, appId, pushUuid, needJPush}, and stays queued until the app answers
 * PUSH_RESPONSE{pushUuid, success}; GET_LOCATION_ORDER / GET_LOCATION get their _RESPONSE.
 */
final class PushServer extends WebSocketServer {

    private final Backend backend;
    private final CountDownLatch started = new CountDownLatch(1);
    /** socket → [passengerUuid, token] after a successful LOGIN. */
    private final Map<WebSocket, String[]> sessions = new ConcurrentHashMap<>();
    /** passengerUuid → pushes not yet acknowledged (JSON text of the PUSH message). */
    private final Map<String, List<JSONObject>> pending = new ConcurrentHashMap<>();
    private final List<String> acks = new CopyOnWriteArrayList<>();
    private final List<String> received = new CopyOnWriteArrayList<>();
    private volatile Exception startError;

    PushServer(int port, Backend backend) {
        super(new InetSocketAddress("127.0.0.1", port));
        this.backend = backend;
        setReuseAddr(true);
    }

    void startAndWait() {
        start();
        try {
            if (!started.await(10, TimeUnit.SECONDS) || startError != null) {
                throw new IllegalStateException("WebSocket port " + getPort() + " not free", startError);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    void shutdown() {
        try {
            stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        sessions.remove(conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            startError = ex;
            started.countDown();
        }
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        received.add(text);
        JSONObject m = JSON.parseObject(text);
        String type = m.getString("type");
        if (type == null) {
            return;
        }
        switch (type) {
            case "LOGIN": {
                String token = m.getString("token");
                String pax = token == null ? null : backend.socketLogin(token);
                JSONObject r = reply("LOGIN_RESPONSE", m);
                r.put("success", pax != null);
                r.put("msg", pax != null ? "登录成功" : "token无效");
                conn.send(r.toJSONString());
                if (pax != null) {
                    sessions.put(conn, new String[]{pax, token});
                    List<JSONObject> queue = pending.get(pax);
                    if (queue != null) {
                        for (JSONObject p : queue) {
                            conn.send(p.toJSONString());
                        }
                    }
                }
                break;
            }
            case "HEART_BEAT": {
                JSONObject r = reply("HEART_BEAT", m);
                r.put("heartBeatTime", System.currentTimeMillis());
                conn.send(r.toJSONString());
                break;
            }
            case "PUSH_RESPONSE": {
                String uuid = m.getString("pushUuid");
                acks.add(uuid);
                String[] s = sessions.get(conn);
                List<JSONObject> queue = s == null ? null : pending.get(s[0]);
                if (queue != null && m.getBooleanValue("success")) {
                    for (Iterator<JSONObject> it = queue.iterator(); it.hasNext(); ) {
                        if (uuid.equals(it.next().getString("pushUuid"))) {
                            it.remove();
                        }
                    }
                }
                break;
            }
            case "GET_LOCATION_ORDER": {
                JSONObject r = reply("GET_LOCATION_ORDER_RESPONSE", m);
                r.putAll(backend.orderLocation(m.getString("orderUuid")));
                conn.send(r.toJSONString());
                break;
            }
            case "GET_LOCATION": {
                JSONObject r = reply("GET_LOCATION_RESPONSE", m);
                r.putAll(backend.driverLocation(m.getString("driverUuid")));
                conn.send(r.toJSONString());
                break;
            }
            default:
                break;
        }
    }

    private static JSONObject reply(String type, JSONObject request) {
        JSONObject r = Backend.obj("type", type, "clientUuid", request.getString("clientUuid"));
        return r;
    }

    private static JSONObject pushMessage(String to, int opCode, JSONObject data) {
        String pushUuid = Backend.newId();
        JSONObject content = Backend.obj("opCode", opCode, "data", data, "to", to, "appId", null, "pushUuid", pushUuid, "needJPush", false);
        return Backend.obj("type", "PUSH", "clientUuid", to, "pushUuid", pushUuid, "content", content.toJSONString());
    }

    /** Queues the push for the passenger and sends it to every socket logged in with its current token. */
    void push(String passengerUuid, int opCode, JSONObject data) {
        JSONObject msg = pushMessage(passengerUuid, opCode, data);
        List<JSONObject> queue = pending.get(passengerUuid);
        if (queue == null) {
            queue = new CopyOnWriteArrayList<>();
            pending.put(passengerUuid, queue);
        }
        queue.add(msg);
        for (Map.Entry<WebSocket, String[]> e : sessions.entrySet()) {
            if (e.getValue()[0].equals(passengerUuid) && backend.socketLogin(e.getValue()[1]) != null && e.getKey().isOpen()) {
                e.getKey().send(msg.toJSONString());
            }
        }
    }

    /** Sends a push (not queued) to the sockets of the passenger logged in with the given token. */
    void pushToPassenger(String passengerUuid, String token, int opCode, JSONObject data) {
        JSONObject msg = pushMessage(passengerUuid, opCode, data);
        for (Map.Entry<WebSocket, String[]> e : sessions.entrySet()) {
            if (e.getValue()[0].equals(passengerUuid) && (token == null || e.getValue()[1].equals(token)) && e.getKey().isOpen()) {
                e.getKey().send(msg.toJSONString());
            }
        }
    }

    boolean online(String passengerUuid) {
        for (Map.Entry<WebSocket, String[]> e : sessions.entrySet()) {
            if (e.getValue()[0].equals(passengerUuid) && e.getKey().isOpen()) {
                return true;
            }
        }
        return false;
    }

    /** Closes the passenger's sockets from the server side, as a dropped connection does. */
    void drop(String passengerUuid) {
        for (Map.Entry<WebSocket, String[]> e : sessions.entrySet()) {
            if (e.getValue()[0].equals(passengerUuid)) {
                e.getKey().close();
            }
        }
    }

    List<String> acks() {
        return new ArrayList<>(acks);
    }

    List<String> received() {
        return new ArrayList<>(received);
    }
}
