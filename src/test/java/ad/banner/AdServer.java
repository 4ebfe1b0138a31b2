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

import okhttp3.OkHttpClient;

/** A loopback stand-in for the *.adnet.example hosts, reached as the ad client's HTTP proxy. */
final class AdServer implements AutoCloseable {
    final HttpServer server;
    final List<String> bodies = new CopyOnWriteArrayList<>();

    AdServer(Function<String, String> answer) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) { in.transferTo(buf); }
            String body = decrypt(buf.toString(StandardCharsets.UTF_8));
            bodies.add(exchange.getRequestURI().getPath() + " " + body);
            byte[] out = answer.apply(exchange.getRequestURI().getPath()).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        route(server.getAddress().getPort());
    }

    /** Sends the ad client's requests for the *.adnet.example hosts to this port on loopback. */
    static void route(int port) {
        HttpClient.client = null;
        HttpClient.client = HttpClient.getClient().newBuilder().addInterceptor(chain -> chain.proceed(
                chain.request().newBuilder().url(chain.request().url().newBuilder()
                        .scheme("http").host("127.0.0.1").port(port).build()).build())).build();
    }

    static String decrypt(String text) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AesCipher.key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(AesCipher.iv.getBytes(StandardCharsets.UTF_8)));
            return new String(c.doFinal(java.util.Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "NOT ENCRYPTED: " + text;
        }
    }

    @Override
    public void close() {
        server.stop(0);
        HttpClient.client = null;
    }
}
