package stubserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * Stand-in for the app's server (the real one can't be had): a small HTTP server on 127.0.0.1
 * that answers the app's API paths from state it keeps in memory, started from data.json.
 * Replies are {"code":0,"info":"","data":...}; any sign is taken.
 * Port: the argument, else system property stub.port, else env STUB_PORT, else 8080 (0 = any free port).
 */
public class StubServer {
    private final HttpServer http;
    public final Store store;

    public StubServer(int port) throws IOException {
        store = Store.load();
        Routes routes = new Routes(store);
        Areas.registerAll(routes);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", routes);
        http.start();
        store.address = "127.0.0.1:" + getPort();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        String port = args.length > 0 ? args[0] : System.getProperty("stub.port", System.getenv("STUB_PORT"));
        StubServer server = new StubServer(port == null ? 8080 : Integer.parseInt(port));
        System.out.println("stub server on 127.0.0.1:" + server.getPort());
    }
}
