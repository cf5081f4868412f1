// Stand-in for the app's backend: the HTTP server (JDK com.sun.net.httpserver, no framework).
package backend;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Answers by URL path on any host name. Encrypted requests (checksum + access_code) are opened with
 * the RSA private key in private_key.txt; the content comes from seed.txt and lives in memory.
 * Both files are looked up in the folder named by the system property "backend.dir", else in the
 * working directory, else in "stubs/backend" under it.
 */
public final class Backend {

    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store;
    private final Crypto crypto;
    private final Map<String, Reply.Handler> routes = new HashMap<>();

    private Backend(HttpServer server, Store store, Crypto crypto) {
        this.server = server;
        this.store = store;
        this.crypto = crypto;
        this.executor = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        AccountApi.routes(routes, store);
        HomeApi.routes(routes, store);
        PrepareApi.routes(routes, store);
        TestsApi.routes(routes, store);
        CommunityApi.routes(routes, store);
        CommerceApi.routes(routes, store);
        FacebookGraph.routes(routes);
        server.setExecutor(executor);
        server.createContext("/", this::serve);
    }

    /** Starts a server on the port (0 = any free port) with the files found as described above. */
    public static Backend start(int port) throws IOException {
        File dir = findDir();
        String key = new String(Files.readAllBytes(new File(dir, "private_key.txt").toPath()), StandardCharsets.UTF_8);
        String seed = new String(Files.readAllBytes(new File(dir, "seed.txt").toPath()), StandardCharsets.UTF_8);
        Crypto crypto;
        try {
            crypto = new Crypto(key);
        } catch (Exception e) {
            throw new IOException("cannot read the private key in " + dir, e);
        }
        Store store = new Store(Seed.parse(seed));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        Backend backend = new Backend(server, store, crypto);
        server.start();
        return backend;
    }

    private static File findDir() throws IOException {
        String prop = System.getProperty("backend.dir");
        File[] candidates = prop != null
                ? new File[]{new File(prop)}
                : new File[]{new File("."), new File("stubs/backend"), new File("backend")};
        for (File d : candidates) {
            if (new File(d, "seed.txt").isFile() && new File(d, "private_key.txt").isFile()) {
                return d;
            }
        }
        throw new IOException("seed.txt and private_key.txt not found (set -Dbackend.dir)");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Backend b = start(port);
        System.out.println("backend stand-in listening on http://127.0.0.1:" + b.port() + "/");
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            if ("OPTIONS".equalsIgnoreCase(ex.getRequestMethod())) {
                reply = new Reply(204, "text/plain", "");
            } else {
                Req req = Req.read(ex);
                reply = dispatch(req);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.error(500, "server error");
        }
        byte[] body = reply.bytes != null ? reply.bytes : reply.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.getResponseHeaders().set("Access-Control-Allow-Origin", "*");
        ex.getResponseHeaders().set("Access-Control-Allow-Methods", "GET, POST, OPTIONS");
        ex.getResponseHeaders().set("Access-Control-Allow-Headers", "Content-Type");
        if (reply.status == 204) {
            ex.sendResponseHeaders(204, -1);
        } else {
            ex.sendResponseHeaders(reply.status, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }

    private Reply dispatch(Req req) throws Exception {
        Reply.Handler h = routes.get(req.path);
        if (h == null) {
            return Reply.error(404, "no such path: " + req.path);
        }
        Map<String, String> all = new HashMap<>(req.query);
        all.putAll(req.form);
        if (all.containsKey("checksum") && all.containsKey("access_code")) {
            String aes = crypto.openAccessCode(all.get("access_code"));
            if (aes == null) {
                return Reply.error(400, "bad access_code");
            }
            String checksum = all.get("checksum");
            String text = Crypto.open(aes, checksum);
            if (text == null) {
                return Reply.error(400, "bad checksum");
            }
            req.aes = aes;
            req.params.putAll(Req.parseEncryptedParams(text));
        } else {
            req.params.putAll(req.query);
            for (Map.Entry<String, String> e : req.form.entrySet()) {
                req.params.putIfAbsent(e.getKey(), e.getValue());
            }
        }
        synchronized (store) {
            return h.handle(req);
        }
    }
}
