package com.obvelia.medical.obvelia;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part for the start and the tests: one JVM-wide URL handler sends every request for a
 * placeholder host (*.example) to the backend stand-in at the address in the system property
 * {@code backend.url}; the stand-in is started here on a free port when no address is given.
 */
public final class Host {
    // URLs made before the factory is installed keep the JDK's own handlers.
    private static final URL HTTP;
    private static final URL HTTPS;

    static {
        try {
            HTTP = new URL("http://localhost/");
            HTTPS = new URL("https://localhost/");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private Host() {
    }

    /** Starts the stand-in (once per JVM) and routes the app's hosts to it. */
    public static synchronized String start() throws IOException {
        if (System.getProperty("backend.url") == null) {
            backend.Backend server = backend.Backend.start(0);
            System.setProperty("backend.url", "http://127.0.0.1:" + server.port());
        }
        if (System.getProperty("host.urlHandler") == null) {
            URL.setURLStreamHandlerFactory(protocol -> protocol.startsWith("http") ? new Route(protocol) : null);
            System.setProperty("host.urlHandler", "set");
        }
        return System.getProperty("backend.url");
    }

    /** Runs the main looper until the condition holds, ten seconds at the most. */
    public static boolean idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** Waits for the next screen that the app starts and returns its intent; fails if none starts. */
    public static Intent nextIntent() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent[] found = new Intent[1];
        idleUntil(() -> {
            for (Intent i = app.getNextStartedActivity(); i != null; i = app.getNextStartedActivity()) {
                if (i.getComponent() != null) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        assertNotNull("no screen started", found[0]);
        return found[0];
    }

    /** The six-digit code in the last message that the stand-in "sent" to an e-mail or phone number. */
    public static String sentCode(String to) throws IOException {
        String message = sentMessage(to);
        Matcher code = Pattern.compile("\\d{6}").matcher(message);
        assertTrue(message, code.find());
        return code.group();
    }

    /** The last message that the stand-in "sent" to an e-mail or phone number. */
    public static String sentMessage(String to) throws IOException {
        return page("/mailbox?to=" + to);
    }

    /** A plain-text page of the stand-in: its mailbox, or the push tokens it holds (/tokens?to=email). */
    public static String page(String pathAndQuery) {
        try (InputStream in = new URL("https://api.example" + pathAndQuery).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** Waits for the next screen that the app starts and names its class. */
    public static String nextScreen() {
        return nextIntent().getComponent().getClassName();
    }

    /**
     * Keeps back every request whose path ends with the text until release(): on a real network the
     * reply comes after the screen has been laid out. Kept in the system properties, like the
     * handler's mark, because the handler outlives the sandbox that installed it.
     */
    public static void hold(String path) {
        System.getProperties().put("host.hold", new Object[]{path, new CountDownLatch(1)});
    }

    public static void release() {
        Object[] hold = (Object[]) System.getProperties().remove("host.hold");
        if (hold != null) {
            ((CountDownLatch) hold[1]).countDown();
        }
    }

    private static final class Route extends URLStreamHandler {
        private final String protocol;

        Route(String protocol) {
            this.protocol = protocol;
        }

        @Override
        protected URLConnection openConnection(URL u) throws IOException {
            Object[] hold = (Object[]) System.getProperties().get("host.hold");
            if (hold != null && u.getPath().endsWith((String) hold[0])) {
                try {
                    ((CountDownLatch) hold[1]).await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            if (u.getHost().endsWith(".example")) {
                return new URL(HTTP, System.getProperty("backend.url") + u.getFile()).openConnection();
            }
            return new URL(protocol.equals("https") ? HTTPS : HTTP, u.toString()).openConnection();
        }

        @Override
        protected java.net.InetAddress getHostAddress(URL u) {
            return null;
        }
    }
}
