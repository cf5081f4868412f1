package com.obvelia.medical.obvelia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.Helper.CommonForVolley;
import com.obvelia.medical.obvelia.model.User;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the tests do on the app's screens as a user does: log in, open the next screen, find and tap texts. */
public final class Screens {

    private Screens() {
    }

    /** Types the credentials on a new Login screen and returns the screen the app opens next. */
    public static Intent logIn(String email, String password) {
        Login_Activity login = open(Login_Activity.class, new Intent());
        login.email.setText(email);
        login.password.setText(password);
        login.login.performClick();
        return Host.nextIntent();
    }

    /** Logs in (tutorial already seen) and opens the home screen, disclaimer accepted. */
    public static MainActivity home(String email, String password) {
        prefs().edit().putBoolean("isTutorialShown", true).commit();
        MainActivity main = open(MainActivity.class, logIn(email, password));
        acceptDisclaimer();
        return main;
    }

    public static void acceptDisclaimer() {
        Dialog d = ShadowDialog.getLatestDialog();
        ((CheckBox) d.findViewById(R.id.checkBox)).setChecked(true);
        ((CheckBox) d.findViewById(R.id.checkBox1)).setChecked(true);
        d.findViewById(R.id.ok).performClick();
        assertTrue(prefs().getBoolean("booleann", false));
    }

    /** Taps the drawer's entry named text once the drawer has its entries, scrolling down to it. */
    public static void drawerItem(MainActivity main, String text) {
        assertTrue(Host.idleUntil(() -> main.lv.getAdapter() != null && main.lv.getAdapter().getCount() > 1));
        for (int i = 0; find(main.lv, text) == null && i < main.lv.getAdapter().getCount(); i++) {
            main.lv.setSelection(i);
            Host.idleUntil(() -> true);
        }
        clickText(main.lv, text);
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps a Facebook button with the sign-in stand-in set to the account (no e-mail: none set). */
    public static void facebook(Activity screen, View button, String email, String name) throws Exception {
        if (email != null) {
            System.setProperty("facebook.email", email);
            System.setProperty("facebook.name", name);
        }
        try {
            button.performClick();
            Host.returnResult(screen);
        } finally {
            System.clearProperty("facebook.email");
            System.clearProperty("facebook.name");
        }
    }

    /** The screen the app opens next, which must be the given one. */
    public static Intent next(Class<? extends Activity> screen) {
        Intent next = Host.nextIntent();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("nursing", Activity.MODE_PRIVATE);
    }

    public static User storedUser() {
        return new DataHandlerUser().getUserEnc(new DatabaseHandler(RuntimeEnvironment.getApplication()), "");
    }

    /** Waits for the app's message dialog (LoginHelper.showToast) and checks its text. */
    public static void assertErrorShown(String message) {
        Host.idleUntil(() -> message.equals(dialogText()));
        assertEquals(message, dialogText());
    }

    public static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView v = d == null || !d.isShowing() ? null : (TextView) d.findViewById(R.id.error_msg);
        return v == null ? "" : v.getText().toString();
    }

    /** Every text shown under the view. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root instanceof TextView) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /** Taps the first clickable view that shows the text (or holds a view that shows it). */
    public static void clickText(View root, String text) {
        View hit = find(root, text);
        assertNotNull("no view shows " + text, hit);
        while (!hit.isClickable() && hit.getParent() instanceof View) {
            hit = (View) hit.getParent();
        }
        hit.performClick();
    }

    public static View find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** A complete account made as the app's sign-up makes it (register, code, savePhone). */
    public static void newAccount(String email, String password) throws Exception {
        String phone = "9" + String.valueOf(System.nanoTime() % 1_000_000_000L + 1_000_000_000L).substring(1);
        call("register.php", "email=" + email + "&password=" + password + "&socialLogin=0&name=Pat Test");
        JSONObject codes = call("register-otp.php", "email=" + email + "&phone=" + phone);
        call("register-otp.php", "email=" + email + "&phone=" + phone
                + "&emailOtp=" + codes.getString("emailOtp") + "&phoneOtp=" + codes.getString("phoneOtp"));
        JSONObject saved = call("savePhone.php", "email=" + email + "&phone=" + phone + "&course=1&city=1&college=1&state=1");
        assertEquals("1", saved.getString("status"));
    }

    /** An enveloped request as the app sends it (HelperVolley's layout), answered synchronously. */
    public static JSONObject call(String endpoint, String params) throws Exception {
        String aes = CommonForVolley.GenerateAESKey();
        HttpURLConnection c = send("https://portal.example/apis/v1/user/" + endpoint, form(aes, checksum(aes, params)));
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
    }

    public static String checksum(String aes, String params) {
        String iv = CommonForVolley.GenerateIVKey();
        String rk = CommonForVolley.GenerateRendomKey();
        return rk + iv + CommonForVolley.encrypt(aes, iv, params) + CommonForVolley.encrypt(rk, iv, aes).substring(0, 10);
    }

    public static String form(String aes, String checksum) throws Exception {
        return "checksum=" + URLEncoder.encode(checksum, "UTF-8")
                + "&access_code=" + URLEncoder.encode(CommonForVolley.encryptData(aes), "UTF-8");
    }

    public static HttpURLConnection send(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return c;
    }

    // ------------------------------------------------------------------ content and community

    /** Opens the screen with the reply to the path held back until the screen is laid out. */
    public static <T extends Activity> T openLaidOut(Class<T> screen, Intent intent, String path) {
        Host.hold(path);
        try {
            return open(screen, intent);
        } finally {
            Host.release();
        }
    }

    /** The page at the URL as the stand-in serves it to a browser. */
    public static String get(String url) throws Exception {
        return Host.fetch(url);
    }

    /** The URL that the WebView was last told to load. */
    public static String loadedUrl(View webView) {
        return shadowOf((android.webkit.WebView) webView).getLastLoadedUrl();
    }

    /** The next started activity with the action (a chooser, the store page): these name no class. */
    public static Intent nextAction(String action) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Host.idleUntil(() -> true);
        for (Intent i = app.getNextStartedActivity(); i != null; i = app.getNextStartedActivity()) {
            if (action.equals(i.getAction())) {
                return i;
            }
        }
        throw new AssertionError("nothing started with " + action);
    }

    // ------------------------------------------------------------------ targethigh

    /** The text of the last toast, plain or in the app's custom layout (R.id.txtvw). */
    public static String toastText() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return "";
        }
        TextView v = t.getView() == null ? null : (TextView) t.getView().findViewById(R.id.txtvw);
        return v != null ? v.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    // ------------------------------------------------------------------ lists (home)

    /** Lays the list out at phone size until a row shows the text, then taps it (bottom-sheet pickers). */
    public static void tapRow(RecyclerView list, String text) {
        assertTrue(text, Host.idleUntil(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            return find(list, text) != null;
        }));
        clickText(list, text);
        Host.idleUntil(() -> true);
    }

    // ------------------------------------------------------------------ tests

    /** Waits until a view under root shows the text, scrolling its lists (RecyclerViews) to it, then taps it. */
    public static void tapText(View root, String text) {
        assertTrue("no " + text + " in " + texts(root), Host.idleUntil(() -> find(root, text) != null || scrollTo(root, text)));
        clickText(root, text);
    }

    /** The list item (a RecyclerView's child) that holds the view, or null. */
    public static View itemOf(View v) {
        while (v != null && !(v.getParent() instanceof RecyclerView)) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v;
    }

    /** A short tap by touch (down, then up) for views that listen to touches instead of clicks. */
    public static void touch(View v) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    private static boolean scrollTo(View root, String text) {
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() != null) {
            RecyclerView list = (RecyclerView) root;
            for (int i = 0; i < list.getAdapter().getItemCount() && find(root, text) == null; i++) {
                list.scrollToPosition(i);
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            }
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount() && find(root, text) == null; i++) {
            scrollTo(((ViewGroup) root).getChildAt(i), text);
        }
        return find(root, text) != null;
    }

    // ------------------------------------------------------------------ pages in a WebView (Q-bank/MCQ)
    // Robolectric's WebView runs no page: the test plays the browser for the stand-in's pages.

    /** The page navigates to the URL: the app's WebViewClient gets it as from the browser. */
    public static boolean navigate(WebView web, String url) {
        return shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
    }

    /** The page's script returns the string for the app's last evaluateJavascript (JSON-quoted, as a WebView hands it). */
    public static void scriptReturns(WebView web, String value) {
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue(JSONObject.quote(value));
    }

    /** Posts the n-th form of the class (0 = first) as the page's script does: its hidden fields plus the given ones. */
    public static JSONObject submitForm(String html, String formClass, int n, String fields) throws Exception {
        Matcher form = Pattern.compile("<form class=\"" + formClass + "\"[^>]*action=\"([^\"]+)\">(.*?)</form>", Pattern.DOTALL).matcher(html);
        for (int i = 0; i <= n; i++) {
            assertTrue("no form " + formClass + " " + n, form.find());
        }
        StringBuilder body = new StringBuilder(fields);
        Matcher hidden = Pattern.compile("<input type=\"hidden\" name=\"([^\"]+)\" value=\"([^\"]*)\">").matcher(form.group(2));
        while (hidden.find()) {
            body.append('&').append(hidden.group(1)).append('=').append(URLEncoder.encode(unescape(hidden.group(2)), "UTF-8"));
        }
        try (InputStream in = send(unescape(form.group(1)), body.toString()).getInputStream()) {
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
    }

    // ------------------------------------------------------------------ content and community (forms on stand-in pages)

    /**
     * Plays the browser on a stand-in page that the app shows: fetches it, posts its first form (its
     * hidden fields and the given filled-in ones) to the form's action and returns the JSON reply.
     */
    public static JSONObject submitForm(String pageUrl, String filled) throws Exception {
        String html;
        try (InputStream in = new URL(pageUrl).openStream()) {
            html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        java.util.regex.Matcher form = java.util.regex.Pattern.compile("<form[^>]* action=\"([^\"]*)\"").matcher(html);
        assertTrue(html, form.find());
        StringBuilder body = new StringBuilder(filled);
        java.util.regex.Matcher hidden = java.util.regex.Pattern.compile("<input type=\"hidden\" name=\"([^\"]*)\" value=\"([^\"]*)\"").matcher(html);
        while (hidden.find()) {
            body.append('&').append(hidden.group(1)).append('=').append(URLEncoder.encode(hidden.group(2).replace("&amp;", "&"), "UTF-8"));
        }
        HttpURLConnection c = send(form.group(1).replace("&amp;", "&"), body.toString());
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
    }

    private static String unescape(String attribute) {
        return attribute.replace("&quot;", "\"").replace("&#39;", "'").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
    }

    // ------------------------------------------------------------------ prepare (notes and videos)

    /** The HTML last loaded into a WebView, "" when none. */
    public static String page(View web) {
        org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL last = web == null ? null
                : org.robolectric.Shadows.shadowOf((android.webkit.WebView) web).getLastLoadDataWithBaseURL();
        return last == null ? "" : last.data;
    }

    /** The first view of the type under the root, or null. */
    public static <T extends View> T viewOf(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T v = viewOf(((ViewGroup) root).getChildAt(i), type);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** The device loses its network; returns the network it had, for {@link #online}. */
    public static android.net.NetworkInfo offline() {
        android.net.NetworkInfo had = connectivity().getActiveNetworkInfo();
        org.robolectric.Shadows.shadowOf(connectivity()).setActiveNetworkInfo(null);
        return had;
    }

    /** The device gets back the network that {@link #offline} returned. */
    public static void online(android.net.NetworkInfo network) {
        org.robolectric.Shadows.shadowOf(connectivity()).setActiveNetworkInfo(network);
    }

    private static android.net.ConnectivityManager connectivity() {
        return (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
    }

    /** Puts the given contacts (name, number, name, number...) in the device's contacts provider and lets the app read them. */
    public static void deviceContacts(String... nameAndNumber) {
        android.content.ContentProvider contacts = new android.content.ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public android.database.Cursor query(android.net.Uri uri, String[] columns, String where, String[] args, String order) {
                android.database.MatrixCursor rows = new android.database.MatrixCursor(columns);
                for (int i = 0; i < nameAndNumber.length; i += 2) {
                    rows.addRow(new Object[]{nameAndNumber[i], nameAndNumber[i + 1]});
                }
                return rows;
            }

            @Override
            public String getType(android.net.Uri uri) {
                return null;
            }

            @Override
            public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
                return null;
            }

            @Override
            public int delete(android.net.Uri uri, String where, String[] args) {
                return 0;
            }

            @Override
            public int update(android.net.Uri uri, android.content.ContentValues values, String where, String[] args) {
                return 0;
            }
        };
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal(android.provider.ContactsContract.AUTHORITY, contacts);
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
    }

    // ------------------------------------------------------------------ commerce

    /** The fragment of that class once it is on screen, or null. */
    public static Fragment shown(FragmentActivity a, Class<? extends Fragment> c) {
        Host.idleUntil(() -> {
            Fragment f = a.getSupportFragmentManager().findFragmentByTag(c.getName());
            return f != null && f.isResumed();
        });
        Fragment f = a.getSupportFragmentManager().findFragmentByTag(c.getName());
        return f != null && f.isResumed() ? f : null;
    }

    /** A finger put down on the view (and kept there). */
    public static void fingerDown(View v) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        Host.idleUntil(() -> true);
    }

    /** Types the text letter by letter, as a keyboard does. */
    public static void type(EditText field, String text) {
        for (int i = 1; i <= text.length(); i++) {
            field.setText(text.substring(0, i));
        }
        Host.idleUntil(() -> true);
    }

    /** The text of the share sheet that the app opens next. */
    public static String sharedText() {
        Intent[] chooser = new Intent[1];
        assertTrue(Host.idleUntil(() -> (chooser[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        return chooser[0].<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
    }

    /** What a page navigating to url hands the app. */
    public static void leavePage(WebView web, String url) {
        assertTrue(navigate(web, url));
        Host.idleUntil(() -> true);
    }

    /** Taps the home screen's card that shows the text, scrolling the dashboard to it. */
    public static void card(MainActivity main, String text) {
        RecyclerView rv = main.findViewById(R.id.recycler_view_first);
        assertTrue(Host.idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 1));
        reveal(rv, text);
        clickText(rv, text);
    }

    /** Scrolls the lists under root (outer first, then those they hold) until one shows the text. */
    public static boolean reveal(View root, String text) {
        if (root instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) root;
            for (int i = 0; find(rv, text) == null && rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
                rv.scrollToPosition(i);
                Host.idleUntil(() -> true);
                for (int c = 0; c < rv.getChildCount() && find(rv, text) == null; c++) {
                    reveal(rv.getChildAt(c), text);
                }
            }
        } else if (root instanceof ViewGroup) {
            for (int c = 0; c < ((ViewGroup) root).getChildCount(); c++) {
                if (reveal(((ViewGroup) root).getChildAt(c), text)) {
                    return true;
                }
            }
        }
        return find(root, text) != null;
    }
}
