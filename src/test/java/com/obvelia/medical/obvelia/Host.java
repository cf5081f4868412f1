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
        try (InputStream in = new URL("https://api.example/mailbox?to=" + to).openStream()) {
            String message = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            Matcher code = Pattern.compile("\\d{6}").matcher(message);
            assertTrue(message, code.find());
            return code.group();
        }
    }

    /** Waits for the next screen that the app starts and names its class. */
    public static String nextScreen() {
        return nextIntent().getComponent().getClassName();
    }

    // ------------------------------------------------------------------ commerce

    /**
     * The system's task list as a phone keeps it when the screen was opened from home: the screen
     * on top of MainActivity. Screens whose Back reads the running tasks then go back as there.
     */
    public static void openedFromHome(android.app.Activity screen) {
        android.app.ActivityManager.RunningTaskInfo task = new android.app.ActivityManager.RunningTaskInfo();
        task.numActivities = 2;
        task.topActivity = screen.getComponentName();
        task.baseActivity = new android.content.ComponentName(screen, MainActivity.class);
        android.app.ActivityManager am = (android.app.ActivityManager) screen.getSystemService(android.content.Context.ACTIVITY_SERVICE);
        shadowOf(am).setTasks(java.util.Collections.singletonList(task));
    }

    private static final class Route extends URLStreamHandler {
        private final String protocol;

        Route(String protocol) {
            this.protocol = protocol;
        }

        @Override
        protected URLConnection openConnection(URL u) throws IOException {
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
