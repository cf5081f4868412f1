package com.obvelia.medical.obvelia;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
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
 * placeholder host (*.example), and for Facebook's Graph API, to the backend stand-in at the address
 * in the system property {@code backend.url}; the stand-in is started here on a free port when no
 * address is given.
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

    /**
     * Lets the replies still on their way reach the test that asked for them, not the next one:
     * runs the main looper until nothing has arrived for a fifth of a second (two seconds at most).
     */
    public static void settle() {
        long quiet = System.currentTimeMillis();
        long end = quiet + 2_000;
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quiet < 200) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).idle();
                quiet = System.currentTimeMillis();
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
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

    /** The next screen that the app has started (an intent that names its class), or null. */
    public static Intent startedScreen() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        for (Intent i = app.getNextStartedActivity(); i != null; i = app.getNextStartedActivity()) {
            if (i.getComponent() != null) {
                return i;
            }
        }
        return null;
    }

    /** Waits for the next screen that the app starts and returns its intent; fails if none starts. */
    public static Intent nextIntent() {
        Intent[] found = new Intent[1];
        idleUntil(() -> (found[0] = startedScreen()) != null);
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
        try {
            return fetch("https://api.example" + pathAndQuery);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /**
     * Plays Android for a screen that the caller started for a result: runs it and hands the result
     * that it finishes with to the caller's onActivityResult.
     */
    public static void returnResult(android.app.Activity caller) throws ClassNotFoundException {
        Intent started = nextIntent();
        android.app.Activity screen = launch(started);
        shadowOf(caller).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** Runs the screen that a started intent names, as Android does. */
    public static android.app.Activity launch(Intent started) throws ClassNotFoundException {
        return org.robolectric.Robolectric.buildActivity(
                Class.forName(started.getComponent().getClassName()).asSubclass(android.app.Activity.class), started).setup().get();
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

    // ------------------------------------------------------------------ stand-in pages (the browser's part)

    /**
     * Plays the browser for a stand-in page that a WebView of the app holds: submits the form that
     * holds the text {@code form} (see {@link #submitPage}) and hands the app's WebViewClient the
     * navigation that the page then makes. Returns that URL.
     */
    public static String playPage(android.webkit.WebView view, String form, String... fields) throws IOException {
        org.robolectric.shadows.ShadowWebView page = shadowOf(view);
        String html = page.getLastLoadDataWithBaseURL() != null ? page.getLastLoadDataWithBaseURL().data : fetch(page.getLastLoadedUrl());
        String then = submitPage(html, form, fields);
        page.getWebViewClient().shouldOverrideUrlLoading(view, then);
        return then;
    }

    /**
     * Submits a stand-in page's form as its script does: the first form that holds the text
     * {@code form}, with its hidden and text fields and its checked choices, then the given
     * "name=value" fields (a given name replaces the page's value), posted to the form's action.
     * Returns the URL that the page navigates to once the post is answered (the form's data-then).
     * A refused post (an HTTP error) fails.
     */
    public static String submitPage(String html, String form, String... fields) throws IOException {
        Matcher f = Pattern.compile("<form\\b([^>]*)>(.*?)</form>", Pattern.DOTALL).matcher(html);
        boolean found;
        while ((found = f.find()) && !f.group().contains(form)) {
        }
        assertTrue("no form holds " + form, found);
        java.util.Map<String, String> values = new java.util.LinkedHashMap<>();
        Matcher input = Pattern.compile("<input\\b[^>]*>").matcher(f.group(2));
        while (input.find()) {
            String type = attribute(input.group(), "type");
            boolean choice = type.equals("radio") || type.equals("checkbox");
            if (!attribute(input.group(), "name").isEmpty() && !type.equals("submit") && (!choice || input.group().contains(" checked"))) {
                values.put(attribute(input.group(), "name"), attribute(input.group(), "value"));
            }
        }
        for (String field : fields) {
            values.put(field.substring(0, field.indexOf('=')), field.substring(field.indexOf('=') + 1));
        }
        StringBuilder body = new StringBuilder();
        for (java.util.Map.Entry<String, String> e : values.entrySet()) {
            body.append(body.length() == 0 ? "" : "&").append(java.net.URLEncoder.encode(e.getKey(), "UTF-8"))
                    .append('=').append(java.net.URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        try {
            fetch(Screens.send(attribute(f.group(1), "action"), body.toString()));
        } catch (Exception e) {
            throw new IOException(e);
        }
        return attribute(f.group(1), "data-then");
    }

    private static String attribute(String tag, String name) {
        Matcher m = Pattern.compile("\\s" + name + "=\"([^\"]*)\"").matcher(tag);
        return m.find() ? m.group(1).replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&") : "";
    }

    /** The page at the URL as the stand-in serves it to a browser. */
    static String fetch(String url) throws IOException {
        return fetch(new URL(url).openConnection());
    }

    private static String fetch(URLConnection c) throws IOException {
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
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
            if (u.getHost().equals("graph.facebook.com")) {
                return new AndroidConnection((HttpURLConnection) new URL(HTTP, System.getProperty("backend.url") + u.getFile()).openConnection());
            }
            return new URL(protocol.equals("https") ? HTTPS : HTTP, u.toString()).openConnection();
        }

        @Override
        protected java.net.InetAddress getHostAddress(URL u) {
            return null;
        }
    }

    /**
     * Android's HttpURLConnection sends a GET as it is though the caller asked for chunked streaming
     * (the Facebook SDK does); the JVM's then refuses to read the reply. This one hands the JVM's
     * connection all that the SDK sets but that.
     */
    private static final class AndroidConnection extends HttpURLConnection {
        private final HttpURLConnection c;

        AndroidConnection(HttpURLConnection c) {
            super(c.getURL());
            this.c = c;
        }

        @Override
        public void setChunkedStreamingMode(int chunkLength) {
        }

        @Override
        public void setRequestMethod(String method) throws java.net.ProtocolException {
            c.setRequestMethod(method);
        }

        @Override
        public String getRequestMethod() {
            return c.getRequestMethod();
        }

        @Override
        public void setRequestProperty(String key, String value) {
            c.setRequestProperty(key, value);
        }

        @Override
        public String getRequestProperty(String key) {
            return c.getRequestProperty(key);
        }

        @Override
        public void setDoOutput(boolean doOutput) {
            c.setDoOutput(doOutput);
        }

        @Override
        public java.io.OutputStream getOutputStream() throws IOException {
            return c.getOutputStream();
        }

        @Override
        public int getResponseCode() throws IOException {
            return c.getResponseCode();
        }

        @Override
        public InputStream getInputStream() throws IOException {
            return c.getInputStream();
        }

        @Override
        public InputStream getErrorStream() {
            return c.getErrorStream();
        }

        @Override
        public void connect() throws IOException {
            c.connect();
        }

        @Override
        public void disconnect() {
            c.disconnect();
        }

        @Override
        public boolean usingProxy() {
            return false;
        }
    }
}
