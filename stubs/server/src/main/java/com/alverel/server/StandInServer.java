package com.alverel.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * A stand-in for the app's API server, on the loopback address only. /api/v1/... answers in the
 * envelope the app reads as ZMObjectResult {code (0 = success), message, data}; /ai/v1/... in the
 * one it reads as BigDataObjectResult {success, code, message, data}, or, as an area asks, in the
 * mall's {rspCd, rspInf, data} or the service backend's {Code, Message, RequestID, Data}; other
 * paths are the H5 pages and their pictures (WebPages). Each area registers its paths from its own handler class.
 */
public final class StandInServer {

    /** One area of the API; it registers its paths in {@link #register}. */
    interface Area {
        void register(StandInServer server);
    }

    /** Answers a request: the envelope's data (JSON tree, String, List, ...) or a {@link Raw}. */
    interface Action {
        Object handle(Request request);
    }

    /** A plain answer (pages, pictures), written as it is. */
    record Raw(int status, String contentType, byte[] body) {
        static Raw html(int status, String html) {
            return new Raw(status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    private enum Kind { API, AI, ALI, CLOUD, RAW }

    private record Route(String method, String[] parts, Kind kind, Action action) {
        Map<String, String> match(String[] path) {
            if (path.length != parts.length) return null;
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) vars.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                else if (!parts[i].equals(path[i])) return null;
            }
            return vars;
        }
    }

    private final HttpServer http;
    private final Data data;
    private final List<Route> routes = new ArrayList<>();

    private StandInServer(HttpServer http, Data data) {
        this.http = http;
        this.data = data;
    }

    /** Starts on 127.0.0.1:port (0 = a free port) with a fresh copy of the seed data. */
    public static StandInServer start(int port) {
        try (InputStream in = StandInServer.class.getResourceAsStream("/standin-data.json")) {
            Data data = Data.load(in);
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            StandInServer server = new StandInServer(http, data);
            for (Area area : new Area[]{new MallHandler(data), new ShopHandler(data), new UserHandler(data), new ContentHandler(data), new StoreHandler(data),
                    new GoodsHandler(data), new DoctorHandler(data), new CustomizationHandler(data),
                    new HealthHandler(data), new WebPages(data), new ExclusiveHandler(data), new CustomHandler(data),
                    new NewsHandler(data), new MineHandler(data), new BookingHandler(data)}) {
                area.register(server);
            }
            http.createContext("/", server::dispatch);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        String base = "http://127.0.0.1:" + server.port();
        System.out.println("Stand-in server at " + base + " (the app: -Dhealthmall.server=" + base + ")");
    }

    /** GET/POST/PUT/DELETE path under /api/v1/, e.g. "member/basicinfo/{id}". */
    void api(String method, String path, Action action) {
        add(method, "/api/v1/" + path, Kind.API, action);
    }

    /** A path under /ai/v1/. */
    void ai(String method, String path, Action action) {
        add(method, "/ai/v1/" + path, Kind.AI, action);
    }

    /** A path under /api/v1/ in the mall envelope (rspCd "00000", or the refusal's code in five digits). */
    void ali(String method, String path, Action action) {
        add(method, "/api/v1/" + path, Kind.ALI, action);
    }

    /** A POST path under /api/v1/ in the service backend's envelope (Code 0 or the refusal's). */
    void cloud(String path, Action action) {
        add("POST", "/api/v1/" + path, Kind.CLOUD, action);
    }

    /** A full path answered with a {@link Raw}. */
    void raw(String method, String path, Action action) {
        add(method, path, Kind.RAW, action);
    }

    private void add(String method, String path, Kind kind, Action action) {
        routes.add(new Route(method, split(path), kind, action));
    }

    private static String[] split(String path) {
        String p = path.replaceAll("/+", "/");
        if (p.length() > 1 && p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p.equals("/") ? new String[0] : p.substring(1).split("/");
    }

    private void dispatch(HttpExchange ex) throws IOException {
        // One exchange a connection: no client ever reuses a connection the server has let go.
        ex.getResponseHeaders().set("Connection", "close");
        String path = ex.getRequestURI().getPath();
        Kind kind = path.startsWith("/api/v1/") ? Kind.API : path.startsWith("/ai/v1/") ? Kind.AI : Kind.RAW;
        try {
            String[] parts = split(path);
            Route route = null;
            Map<String, String> vars = null;
            boolean pathKnown = false;
            for (Route r : routes) {
                Map<String, String> m = r.match(parts);
                if (m == null) continue;
                pathKnown = true;
                if (r.method.equals(ex.getRequestMethod())) {
                    route = r;
                    vars = m;
                    break;
                }
            }
            if (route == null) {
                int status = pathKnown ? 405 : 404;
                send(ex, kind, status, status, pathKnown ? "Method not allowed" : "No such path: " + path, null);
                return;
            }
            kind = route.kind;
            Request request = new Request(ex, vars);
            Object result;
            synchronized (data) {
                result = route.action.handle(request);
            }
            if (result instanceof Raw raw) {
                ex.getResponseHeaders().set("Content-Type", raw.contentType());
                ex.sendResponseHeaders(raw.status(), raw.body().length == 0 ? -1 : raw.body().length);
                ex.getResponseBody().write(raw.body());
            } else {
                send(ex, kind, 200, 0, "success", result);
            }
        } catch (ApiException e) {
            send(ex, kind, 200, e.code, e.getMessage(), null);
        } catch (RuntimeException | Error e) {
            e.printStackTrace();
            send(ex, kind, 500, 500, "Server error: " + e, null);
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, Kind kind, int status, int code, String message, Object data)
            throws IOException {
        byte[] body;
        String type;
        if (kind == Kind.RAW) {
            body = ("<!DOCTYPE html><html><body><p>" + WebPages.esc(message) + "</p></body></html>")
                    .getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else {
            JsonObject envelope = kind == Kind.ALI ? Data.obj("rspCd", String.format("%05d", code), "rspInf", message, "data", data)
                    : kind == Kind.CLOUD ? Data.obj("Code", code, "Message", message, "RequestID", UUID.randomUUID().toString(), "Data", data)
                    : Data.obj("code", code, "message", message, "data", data);
            if (kind == Kind.AI) envelope.addProperty("success", code == 0);
            body = Data.GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }
}
