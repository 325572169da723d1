// Stand-in for the app's backend (https://api.app.example/ and https://api.homestay.example/, which can't be had): HTTP on the JDK's HttpServer, a small router, JSON, multipart and placeholder PNGs.
package com.welrozo.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class BackendServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    interface Handler {
        Res handle(Req q);
    }

    static class Route {
        final String method;
        final String[] segs;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segs = pattern.split("/");
            this.handler = handler;
        }
    }

    /** One request: path variables, query and body fields are all read through get(name). */
    static class Req {
        final Map<String, String> vars = new HashMap<>();
        Map<String, String> query = new HashMap<>();
        Map<String, Object> body = new LinkedHashMap<>();
        byte[] raw;
        String contentType;

        String get(String name) {
            if (vars.containsKey(name)) return vars.get(name);
            if (query.containsKey(name)) return query.get(name);
            Object v = body.get(name);
            return v == null ? "" : v.toString();
        }
    }

    static class Res {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] bytes;

        static Res of(int code, String msg, Object data) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", code);
            m.put("msg", msg);
            m.put("data", data);
            Res r = new Res();
            r.bytes = GSON.toJson(m).getBytes(StandardCharsets.UTF_8);
            return r;
        }

        static Res ok(Object data) {
            return of(1, "success", data);
        }

        static Res fail(int code, String msg) {
            return of(code, msg, null);
        }

        static Res raw(String type, byte[] bytes) {
            Res r = new Res();
            r.type = type;
            r.bytes = bytes;
            return r;
        }
    }

    static class Part {
        String name, fileName, type;
        byte[] bytes;
    }

    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    private final Endpoints api;
    private final Map<String, byte[]> pngs = new HashMap<>();

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::exchange);
        api = new Endpoints(baseUrl());
        api.routes(this);
        api.load(BackendServer.class.getResourceAsStream("seed.json"));
        on("GET", "img/{name}", q -> Res.raw("image/png", png(q.get("name"))));
        http.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public String lastSmsCode(String phone) {
        return api.codes.get(phone);
    }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Backend stand-in at " + server.baseUrl());
    }

    void on(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    private void exchange(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String target = ex.getRequestURI().toString().replaceFirst("^[a-z]+://[^/]*", "").replaceFirst("#.*", "");
        int mark = target.indexOf('?');
        String path = decode((mark < 0 ? target : target.substring(0, mark)).replace("+", "%2B"))
                .replaceAll("^/|/$", "");
        Res res;
        try {
            Req q = new Req();
            q.query = query(mark < 0 ? null : target.substring(mark + 1));
            q.contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            q.raw = readAll(ex.getRequestBody());
            String text = new String(q.raw, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                q.body = Endpoints.map(GSON.fromJson(text, Map.class));
            }
            res = dispatch(method, path.split("/"), q);
        } catch (RuntimeException e) {
            e.printStackTrace();
            res = Res.fail(500, String.valueOf(e));
            res.status = 500;
        }
        System.out.println("[backend] " + method + " /" + path + " -> " + res.status);
        ex.getResponseHeaders().set("Content-Type", res.type);
        ex.sendResponseHeaders(res.status, res.bytes.length == 0 ? -1 : res.bytes.length);
        ex.getResponseBody().write(res.bytes);
        ex.close();
    }

    private Res dispatch(String method, String[] segs, Req q) {
        for (Route r : routes) {
            if (!r.method.equals(method) || r.segs.length != segs.length) continue;
            q.vars.clear();
            boolean match = true;
            for (int i = 0; i < segs.length && match; i++) {
                if (r.segs[i].startsWith("{")) {
                    q.vars.put(r.segs[i].substring(1, r.segs[i].length() - 1), segs[i]);
                } else {
                    match = r.segs[i].equals(segs[i]);
                }
            }
            if (match) return r.handler.handle(q);
        }
        Res res = Res.fail(404, "no such path");
        res.status = 404;
        return res;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null) return m;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(decode(k), decode(v));
        }
        return m;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException | IllegalArgumentException e) {
            return s;
        }
    }

    static byte[] readAll(InputStream in) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The parts of a multipart/form-data body. */
    static List<Part> multipart(byte[] body, String contentType) {
        List<Part> parts = new ArrayList<>();
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        if (!b.find()) return parts;
        byte[] delim = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Part p = new Part();
            p.name = headerValue(head, "name=\"([^\"]*)\"");
            p.fileName = headerValue(head, "filename=\"([^\"]*)\"");
            p.type = headerValue(head, "(?i)Content-Type:\\s*(\\S+)");
            p.bytes = Arrays.copyOfRange(body, headEnd + blank.length, next - 2);
            parts.add(p);
            pos = next;
        }
        return parts;
    }

    private static String headerValue(String head, String regex) {
        Matcher m = Pattern.compile(regex).matcher(head);
        return m.find() ? m.group(1) : "";
    }

    private static int indexOf(byte[] data, byte[] sought, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - sought.length; i++) {
            for (int j = 0; j < sought.length; j++) {
                if (data[i + j] != sought[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    /** A solid-colour placeholder PNG; the colour is picked by the kind the name starts with ("goods-1.png"). */
    private byte[] png(String name) {
        String kind = name.replaceAll("[-_.].*$", "");
        return pngs.computeIfAbsent(kind, k -> {
            Map<String, Color> colours = new HashMap<>();
            colours.put("head", new Color(0x8E9AAF));
            colours.put("goods", new Color(0xE07A5F));
            colours.put("hotel", new Color(0x3D405B));
            colours.put("villa", new Color(0x81B29A));
            colours.put("news", new Color(0xF2CC8F));
            colours.put("activity", new Color(0x6D597A));
            colours.put("post", new Color(0xB56576));
            colours.put("weather", new Color(0x4EA8DE));
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(colours.getOrDefault(k, new Color(0xBBBBBB)));
            g.fillRect(0, 0, 64, 64);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return out.toByteArray();
        });
    }

    static Map<String, Object> parseJson(InputStream in) {
        return Endpoints.map(GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class));
    }
}
