/*
 * Starts a JDK HttpServer on a free loopback port. Each request body is decrypted and stored in
 * bodies together with its path, and the reply is whatever the test's function returns for that
 * path. The constructor points the app's host setting at the port and drops the cached HttpClient.
 * close stops the server and restores the host that was read when the class loaded. Tests hold it
 * in try-with-resources, so the host is restored even when a test fails.
 */
package ad.banner;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.net.ApiEndpoints;

/** A loopback server for the ad hosts whose answers a test sets (error codes, delays). */
final class AdServer implements AutoCloseable {
    final HttpServer server;
    final List<String> bodies = new CopyOnWriteArrayList<>();

    AdServer(Function<String, String> answer) throws Exception {
        // Port 0 lets the system pick a free port, so repeated servers never clash. The chosen
        // port is read back after start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) { in.transferTo(buf); }
            // Bodies are decrypted with AesCipher's key and IV so tests can match plain JSON such
            // as "extra":"oldSlot".
            String body = decrypt(buf.toString(StandardCharsets.UTF_8));
            // Each entry is "path body", which is why tests look for entries starting with "/ydsdk
            // ".
            bodies.add(exchange.getRequestURI().getPath() + " " + body);
            byte[] out = answer.apply(exchange.getRequestURI().getPath()).getBytes(StandardCharsets.UTF_8);
            // The length given is the byte count of the UTF-8 encoding, not the character count,
            // so multibyte answers are sent whole.
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        route(server.getAddress().getPort());
    }

    /** Points the ad hosts at this port on loopback, through the app's host setting. */
    static void route(int port) {
        route("127.0.0.1:" + port);
    }

    static String decrypt(String text) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AesCipher.key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(AesCipher.iv.getBytes(StandardCharsets.UTF_8)));
            return new String(c.doFinal(java.util.Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // A body that does not decode or decrypt is kept with a marker, so the handler still
            // answers.
            return "NOT ENCRYPTED: " + text;
        }
    }

    @Override
    public void close() {
        server.stop(0);
        route(DEFAULT_HOST);
    }

    /**
     * This is read once when the class loads, before any route call, so it holds the host the app
     * started with.
     */
    static final String DEFAULT_HOST = ApiEndpoints.HOST_NAME;

    static void route(String host) {
        ApiEndpoints.HOST_NAME = host;
        // The cached client is dropped on every host change, so it is never kept across a switch
        // between hosts.
        HttpClient.client = null;
    }
}
