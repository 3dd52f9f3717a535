package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the bank's HTTP API, which is not rebuilt: a small server on 127.0.0.1 that
 * answers a call (the last part of the path) with stubs/server/responses/NAME.json where there is
 * one, and with an empty JSON object otherwise. It keeps the last body each call received.
 * Tests start it themselves.
 */
public class BankApiServer implements AutoCloseable {

    private static final Path RESPONSES = Paths.get("stubs", "server", "responses");

    private final HttpServer server;
    private final Map<String, String> received = new ConcurrentHashMap<>();

    public BankApiServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL of the running server. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The last body that the call of that name received. */
    public String received(String name) {
        return received.get(name);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        try (InputStream in = exchange.getRequestBody()) {
            received.put(name, new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        Path file = RESPONSES.resolve(name + ".json");
        byte[] answer = Files.isRegularFile(file) ? Files.readAllBytes(file) : "{}".getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
