/*
 * Stand-in for the 65 backend (the game's server), which is not part of this project: a plain
 * HTTP server on this machine answering login, the role report, check_pay, create_order and
 * check_order from the posted form fields.
 */
package com._65.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class BackendStub {
    private static BackendStub instance;
    /** The 65 uid handed to each channel player, the first time the player logs in. */
    private final Map<String, String> uids = new ConcurrentHashMap<>();
    /** Orders created and not yet paid, by their `other` field. */
    public final Map<String, Map<String, String>> orders = new ConcurrentHashMap<>();
    /** 65 uids whose pay is blocked. */
    private final Set<String> blocked = ConcurrentHashMap.newKeySet();
    /** Every role report received. */
    public final List<Map<String, String>> roleReports = new CopyOnWriteArrayList<>();

    /** Starts the backend once, on the port of the given backend address. */
    public static synchronized BackendStub start(String url) throws IOException {
        if (instance == null) {
            BackendStub backend = new BackendStub();
            HttpServer server = HttpServer.create(
                    new InetSocketAddress("127.0.0.1", URI.create(url).getPort()), 0);
            server.createContext("/", backend::handle);
            server.start();
            instance = backend;
        }
        return instance;
    }

    public void blockPay(String uid) {
        blocked.add(uid);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = readForm(new String(exchange.getRequestBody().readAllBytes(),
                StandardCharsets.UTF_8));
        String path = exchange.getRequestURI().getPath();
        String answer;
        try {
            if (path.endsWith("/login.php")) {
                answer = login(form);
            } else if (path.endsWith("/role.php")) {
                roleReports.add(form);
                answer = code("0");
            } else if (path.endsWith("/check_pay.php")) {
                answer = code(blocked.contains(form.get("s_uid")) ? "1" : "0");
            } else if (path.endsWith("/create_order.php")) {
                answer = createOrder(form);
            } else if (path.endsWith("/check_order.php")) {
                answer = checkOrder(form);
            } else {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
        } catch (JSONException e) {
            answer = "{\"code\":\"2\"}";
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String login(Map<String, String> form) throws JSONException {
        JSONObject data = new JSONObject(form.getOrDefault("data", "{}"));
        String playerId = URLDecoder.decode(data.optString("playerId"), StandardCharsets.UTF_8);
        if (playerId.isEmpty() || data.optString("id_token").isEmpty()) {
            return new JSONObject().put("code", "1").put("msg", "no player").toString();
        }
        String uid = uids.computeIfAbsent(playerId, id -> String.valueOf(100000 + uids.size() + 1));
        return new JSONObject().put("code", "0").put("uid", uid).put("c_uid", playerId).toString();
    }

    private String createOrder(Map<String, String> form) throws JSONException {
        for (String field : new String[]{"uid", "productID", "price", "other", "gid"}) {
            if (form.getOrDefault(field, "").isEmpty()) {
                return new JSONObject().put("code", "1").put("msg", "no " + field).toString();
            }
        }
        orders.put(form.get("other"), form);
        return code("0");
    }

    /** SUCCESS when the purchase pays an order created here: same `other`, product and money. */
    private String checkOrder(Map<String, String> form) {
        Map<String, String> order = orders.get(form.getOrDefault("other", ""));
        if (order == null || !order.get("productID").equals(form.get("productId"))
                || !order.get("price").equals(form.get("money"))) {
            return "FAIL";
        }
        orders.remove(form.get("other"));
        return "SUCCESS";
    }

    private static String code(String code) throws JSONException {
        return new JSONObject().put("code", code).toString();
    }

    private static Map<String, String> readForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }
}
