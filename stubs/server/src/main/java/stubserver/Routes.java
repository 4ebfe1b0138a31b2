package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** Path to endpoint; every host of the app is pointed here, so only the path counts. */
class Routes implements HttpHandler {
    interface Endpoint {
        Object handle(Call call);
    }

    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Gson gson = new Gson();
    final Store store;

    Routes(Store store) {
        this.store = store;
    }

    void add(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    Endpoint get(String path) {
        return endpoints.get(path);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Call.Upload upload = store.uploads.get(path);
        if (upload != null) {
            exchange.getResponseHeaders().set("Content-Type", upload.type);
            exchange.sendResponseHeaders(200, upload.bytes.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(upload.bytes);
            }
            return;
        }
        Endpoint endpoint = endpoints.get(path);
        JsonObject reply = new JsonObject();
        int status = 200;
        Html page = null;
        if (endpoint == null) {
            status = 404;
            reply.addProperty("code", 404);
            reply.addProperty("info", "no such path: " + path);
        } else {
            Map<String, String> params = new HashMap<>();
            parse(exchange.getRequestURI().getRawQuery(), params);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(exchange.getRequestBody());
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8), params);
            }
            Call call = new Call(store, path, params, exchange.getRequestHeaders().getFirst("UID"),
                    exchange.getRequestHeaders().getFirst("TOKEN"));
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(type, body, call);
            }
            try {
                Object data;
                synchronized (store) {
                    data = endpoint.handle(call);
                }
                if (data instanceof Html) {
                    page = (Html) data;
                }
                reply.addProperty("code", 0);
                reply.addProperty("info", "");
                reply.add("data", gson.toJsonTree(data));
            } catch (Reply r) {
                reply.addProperty("code", r.code);
                reply.addProperty("info", r.getMessage());
                for (Map.Entry<String, com.google.gson.JsonElement> e : r.extra.entrySet()) {
                    reply.add(e.getKey(), e.getValue());
                }
            }
        }
        System.out.println(exchange.getRequestMethod() + " " + path + " -> " + reply.get("code"));
        byte[] out = (page != null ? page.text : reply.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", (page != null ? "text/html" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parse(String query, Map<String, String> params) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** multipart/form-data: plain parts become fields, parts with a filename become the call's files. */
    private static void parseMultipart(String type, byte[] body, Call call) {
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        // ISO-8859-1 maps each byte to one char, so a file's bytes come back unchanged
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) {
                continue;
            }
            String headers = part.substring(0, end);
            String content = part.substring(end + 4, Math.max(end + 4, part.length() - 2));
            String name = header(headers, " name=\"");
            String filename = header(headers, "filename=\"");
            if (name == null) {
                continue;
            }
            if (filename == null) {
                call.params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                int at = headers.toLowerCase().indexOf("content-type:");
                String partType = at < 0 ? "application/octet-stream" : headers.substring(at + 13).split("\r\n")[0].trim();
                call.files.put(name, new Call.Upload(filename, partType, content.getBytes(StandardCharsets.ISO_8859_1)));
            }
        }
    }

    private static String header(String headers, String key) {
        int at = headers.indexOf(key);
        return at < 0 ? null : headers.substring(at + key.length(), headers.indexOf('"', at + key.length()));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
