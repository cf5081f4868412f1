// Stand-in for the app's backend: one request, its parameters and the AES key that came with it.
package backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;

/**
 * An encrypted request (style E) carries checksum + access_code; its decrypted parameter text
 * "k=v&k=v" is split by hand: no URL-decoding, '+' stays '+', the first occurrence of a key wins,
 * empty pairs are skipped, and ".::." means '&' in email, password and name.
 * Plain form posts (style P) and GET query strings are URL-decoded as usual.
 */
final class Req {

    final String method;
    final String path;
    final Map<String, String> query;
    final Map<String, String> form;
    final Map<String, String> params = new LinkedHashMap<>();
    /** The request's AES key (E requests only), used for the enveloped reply fields. */
    String aes;

    Req(String method, String path, Map<String, String> query, Map<String, String> form) {
        this.method = method;
        this.path = path;
        this.query = query;
        this.form = form;
    }

    static Req read(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        if (path == null || path.isEmpty()) {
            path = "/";
        }
        path = decode(path).replaceAll("/{2,}", "/");
        Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
        Map<String, String> form = new LinkedHashMap<>();
        if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type == null || type.toLowerCase().contains("x-www-form-urlencoded") || !body.trim().startsWith("{")) {
                form = parseForm(body);
            }
        }
        return new Req(ex.getRequestMethod(), path, query, form);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** application/x-www-form-urlencoded (first occurrence of a key wins). */
    static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            if (!k.isEmpty() && !map.containsKey(k)) {
                map.put(k, v);
            }
        }
        return map;
    }

    /** The decrypted parameter text of an E request, split as the app builds it. */
    static Map<String, String> parseEncryptedParams(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty() || text.equals("null")) {
            return map;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            if (!k.isEmpty() && !map.containsKey(k)) {
                map.put(k, v);
            }
        }
        for (String k : new String[]{"email", "password", "name"}) {
            if (map.containsKey(k)) {
                map.put(k, map.get(k).replace(".::.", "&"));
            }
        }
        return map;
    }

    /** A parameter ("" when absent). */
    String p(String key) {
        String v = params.get(key);
        return v == null ? "" : v;
    }

    boolean has(String key) {
        return params.containsKey(key);
    }

    int pInt(String key, int def) {
        return Store.toInt(p(key), def);
    }

    /** The e-mail of the request; an e-mail still in its envelope is opened with the request's key. */
    String email() {
        String e = p("email");
        if (e.isEmpty()) {
            e = p("userEmail");
        }
        if (aes != null && e.length() > 42 && !e.contains("@")) {
            String opened = Crypto.open(aes, e);
            if (opened != null) {
                e = opened;
            }
        }
        return e.trim();
    }

    /** ENV(aes, value) when the request came with a key, else the value itself. */
    String enc(String value) {
        return Crypto.env(aes, value == null ? "" : value);
    }
}
