// Stand-in for the app's pay backend (https://pay.example/api/v1/, t5.ApiConfig.baseUrl): a local HTTP server that keeps
// users, products, coin packs and orders from the app's requests. Every order stays unpaid; only a test's markPaid(orderId) pays one.
package com.tools.pay.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

public class LocalPayServer {
    private final Gson gson = new Gson();
    private final HttpServer server;
    public final List<Map<String, Object>> skus = Collections.synchronizedList(new ArrayList<>());
    public final List<Map<String, Object>> rechargeOptions = Collections.synchronizedList(new ArrayList<>());
    /** token -> user */
    public final Map<String, Map<String, Object>> users = new ConcurrentHashMap<>();
    /** orderId -> {skuId, token, paid, desc, money, time; coin for coin orders} */
    public final Map<String, Map<String, Object>> orders = new ConcurrentHashMap<>();
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    public LocalPayServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/v1/", this::handle);
        server.start();
    }

    public String baseUrl() { return "http://localhost:" + server.getAddress().getPort() + "/api/v1/"; }

    public void stop() { server.stop(0); }

    /** A product: [showPrice] and [originalPrice] in fen. */
    public void addSku(long skuId, String title, int payType, int showPrice, int originalPrice) {
        Map<String, Object> s = new HashMap<>();
        s.put("skuId", skuId); s.put("title", title); s.put("payType", payType); s.put("showPrice", showPrice);
        s.put("originalPrice", originalPrice);
        skus.add(s);
    }

    /** A coin pack: [price] and [extraAmount] in fen. */
    public void addRechargeOption(long id, String title, int price, int extraAmount, int coin, int extraCoin) {
        Map<String, Object> o = new HashMap<>();
        o.put("id", id); o.put("title", title); o.put("price", price); o.put("extraAmount", extraAmount); o.put("coin", coin); o.put("extraCoin", extraCoin);
        rechargeOptions.add(o);
    }

    public void markPaid(String orderId) { orders.get(orderId).put("paid", true); }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/api/v1/".length());
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String token = auth == null ? "" : auth.replace("Bearer ", "");
        JsonObject body = "POST".equals(ex.getRequestMethod())
                ? gson.fromJson(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class) : null;
        requests.add(path);
        Map<String, Object> user = users.get(token);
        Object data = null;
        int code = 200;
        switch (path) {
            case "sku/skuAll": data = skus; break;
            case "sku/payment/pay": case "pay/order": case "pay/request": case "coin/recharge": {
                String id = UUID.randomUUID().toString();
                Map<String, Object> o = new HashMap<>();
                o.put("skuId", body == null ? null : body.get("skuId")); o.put("token", token); o.put("paid", false);
                boolean coins = path.equals("coin/recharge");
                Map<String, Object> item = find(coins ? rechargeOptions : skus, coins ? "id" : "skuId", body == null ? null : body.get(coins ? "optionId" : "skuId"));
                if (item != null) {
                    o.put("desc", item.get("title"));
                    o.put("money", new java.math.BigDecimal(((Number) item.get(coins ? "price" : "showPrice")).longValue()).movePointLeft(2).stripTrailingZeros().toPlainString());
                    if (coins) o.put("coin", (Integer) item.get("coin") + (Integer) item.get("extraCoin"));
                }
                o.put("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date()));
                orders.put(id, o);
                Map<String, String> d = new HashMap<>();
                d.put("orderId", id); d.put("prepayId", id); d.put("aliPayParams", "out_trade_no=" + id);
                data = d; break;
            }
            case "user/login": {
                String t = UUID.randomUUID().toString();
                Map<String, Object> u = new HashMap<>();
                u.put("userId", String.valueOf(users.size() + 1)); u.put("nickname", ""); u.put("token", t);
                users.put(t, u);
                data = withVip(u, t); break;
            }
            case "user/info": if (user == null) code = 401; else data = withVip(user, token); break;
            case "user/logout": if (user == null) code = 401; break;
            case "user/unregister": if (users.remove(token) == null) code = 401; break;
            case "user/subscription": data = new HashMap<>(); break;
            case "coin/options": data = rechargeOptions; break;
            case "pay/records": {
                List<Map<String, Object>> records = new ArrayList<>();
                for (Map<String, Object> o : orders.values())
                    if (token.equals(o.get("token")) && Boolean.TRUE.equals(o.get("paid"))) {
                        Map<String, Object> r = new HashMap<>();
                        for (String k : new String[]{"desc", "time", "money"}) r.put(k, o.get(k));
                        records.add(r);
                    }
                data = records; break;
            }
            case "pay/channel": case "app/config": case "app/ip": data = new HashMap<>(); break;
            default: code = 404;
        }
        Map<String, Object> resp = new HashMap<>();
        resp.put("code", code); resp.put("data", data);
        byte[] out = gson.toJson(resp).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    /** A user is VIP only while one of its product orders is marked paid; its coins are those of its paid coin orders. */
    private Map<String, Object> withVip(Map<String, Object> u, String token) {
        boolean paid = false;
        int coin = 0;
        for (Map<String, Object> o : orders.values()) {
            if (!token.equals(o.get("token")) || !Boolean.TRUE.equals(o.get("paid"))) continue;
            if (o.containsKey("coin")) coin += (Integer) o.get("coin"); else paid = true;
        }
        u.put("vipStatus", paid ? 1 : 0);
        u.put("coin", coin);
        return u;
    }

    private static Map<String, Object> find(List<Map<String, Object>> items, String key, com.google.gson.JsonElement id) {
        synchronized (items) {
            for (Map<String, Object> m : items) if (id != null && String.valueOf(m.get(key)).equals(id.getAsString())) return m;
        }
        return null;
    }
}
