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

import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.Helper.CommonForVolley;
import com.obvelia.medical.obvelia.model.User;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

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

    public static Intent google(String email, String name) {
        return new Intent().putExtra("emailGoogle", email).putExtra("nameGoogle", name).putExtra("google", "1");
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

    /** A finger put down on the view. */
    public static void touch(View v) {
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
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url));
        Host.idleUntil(() -> true);
    }

    /** A page as a browser gets it. */
    public static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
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
