package com.obvelia.medical.obvelia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.Helper.CommonForVolley;
import com.obvelia.medical.obvelia.model.User;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Account jobs J3-J6 and J9 against the backend stand-in, from the screens the app opens. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private static final String LOGIN = "https://portal.example/apis/v1/user/login.php";

    @Before
    public void host() throws Exception {
        Host.start();
    }

    // ------------------------------------------------------------------ J3

    @Test
    public void loginGoesThroughTheTutorialToTheDashboardAndIsResumedLater() {
        Intent intro = logIn("demo@obvelia.example", "demo1234");
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());
        IntroActivity tutorial = open(IntroActivity.class, intro);
        tutorial.skip.performClick();
        MainActivity main = open(MainActivity.class, next(MainActivity.class));
        acceptDisclaimer();
        assertTrue(Host.idleUntil(() -> texts(main.findViewById(R.id.recycler_view_first)).contains("Study")));
        assertTrue(texts(main.findViewById(R.id.recycler_view_first)).contains("What's new"));

        // Opening Login again resumes the stored session without typing (the tutorial is done).
        open(Login_Activity.class, new Intent());
        next(MainActivity.class);
    }

    @Test
    public void loginIsRefusedWithTheServersMessageOrBeforeAnyRequest() {
        Login_Activity login = open(Login_Activity.class, new Intent());
        login.email.setText("demo@obvelia.example");
        login.password.setText("wrong-password");
        login.login.performClick();
        assertErrorShown("The password you entered is incorrect.");

        // An empty password is refused before any request: the field gets the focus, and the
        // spinner that every request shows (and the disabled button) never appear.
        Login_Activity again = open(Login_Activity.class, new Intent());
        again.email.setText("demo@obvelia.example");
        again.login.performClick();
        Host.idleUntil(() -> true);
        assertTrue(again.password.hasFocus());
        assertEquals(View.GONE, Login_Activity.progressBar.getVisibility());
        assertTrue(again.login.isClickable());
    }

    @Test
    public void theStandInRefusesAnEnvelopeThatDoesNotOpen() throws Exception {
        String aes = CommonForVolley.GenerateAESKey();
        String checksum = checksum(aes, "email=demo@obvelia.example&password=demo1234&socialLogin=0");
        String damaged = checksum.substring(0, checksum.length() - 10) + "AAAAAAAAAA";
        assertEquals(200, send(LOGIN, form(aes, checksum)).getResponseCode());
        assertEquals(400, send(LOGIN, form(aes, damaged)).getResponseCode());
    }

    // ------------------------------------------------------------------ J4

    @Test
    public void socialLoginRegistersANewEmailAndSignsInAKnownOne() {
        // A new e-mail is registered, then its profile is completed (sign-up step 2).
        String email = "g" + System.nanoTime() + "@obvelia.example";
        open(Login_Activity.class, google(email, "Gita Rao"));
        assertEquals(email, next(SignUp_2_Activity.class).getStringExtra("emailid"));

        open(Login_Activity.class, google("demo@obvelia.example", "Demo Student"));
        next(IntroActivity.class);
        assertNotNull(storedUser());
    }

    // ------------------------------------------------------------------ J5

    @Test
    public void forgotPasswordShowsTheServersAnswer() throws Exception {
        Login_Activity login = open(Login_Activity.class, new Intent());
        login.forgotPassword.performClick();
        ForgotPassword screen = open(ForgotPassword.class, next(ForgotPassword.class));
        EditText email = (EditText) screen.findViewById(R.id.forgot_email_edt);
        View send = screen.findViewById(R.id.forgot_continue_txt);

        email.setText("nobody" + System.nanoTime() + "@obvelia.example");
        send.performClick();
        assertErrorShown("No account is registered with this e-mail.");

        email.setText("demo@obvelia.example");
        send.performClick();
        assertErrorShown("A verification code has been sent to your registered e-mail and mobile number.");
        Host.sentCode("demo@obvelia.example");
    }

    // ------------------------------------------------------------------ J6

    @Test
    public void passwordIsChangedFromTheProfileWithTheMailedCode() throws Exception {
        String email = "p" + System.nanoTime() + "@obvelia.example";
        newAccount(email, "first123");
        MainActivity main = home(email, "first123");
        drawerItem(main, "My profile");
        Profile_Activity profile = open(Profile_Activity.class, next(Profile_Activity.class));

        profile.linr_chngepw.performClick();
        Change_Password_Activity change = open(Change_Password_Activity.class, next(Change_Password_Activity.class));
        changePasswordOTPFragment otp = (changePasswordOTPFragment) change.getSupportFragmentManager()
                .findFragmentByTag(changePasswordOTPFragment.class.getName());
        otp.change_password_otp_edt.setText(Host.sentCode(email));
        change.findViewById(R.id.change_pass_txt).performClick();
        assertTrue(Host.idleUntil(() -> change.getSupportFragmentManager()
                .findFragmentByTag(changePasswordFinalFragment.class.getName()) != null));

        changePasswordFinalFragment last = (changePasswordFinalFragment) change.getSupportFragmentManager()
                .findFragmentByTag(changePasswordFinalFragment.class.getName());
        last.old_password_edt.setText("first123");
        last.pass1.setText("second456");
        last.pass2.setText("second456");
        last.reset.performClick();
        Profile_Activity back = open(Profile_Activity.class, next(Profile_Activity.class));

        // Logged out from the profile, the old password is refused and the new one signs in.
        back.linr_logout.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.text4).performClick();
        Login_Activity login = open(Login_Activity.class, next(Login_Activity.class));
        login.email.setText(email);
        login.password.setText("first123");
        login.login.performClick();
        assertErrorShown("The password you entered is incorrect.");
        assertEquals(MainActivity.class.getName(), logIn(email, "second456").getComponent().getClassName());
    }

    // ------------------------------------------------------------------ J9

    @Test
    public void logoutFromTheDrawerClearsLocalDataAndReturnsToLogin() {
        MainActivity main = home("demo@obvelia.example", "demo1234");
        drawerItem(main, "Logout");
        ShadowDialog.getLatestDialog().findViewById(R.id.text4).performClick();

        next(Login_Activity.class);
        assertNull(storedUser());
        SharedPreferences prefs = prefs();
        assertEquals(0, prefs.getInt("userId", -1));
        assertEquals("", prefs.getString("userEmail", null));
        assertFalse(prefs.contains("AESKey"));
    }

    // ------------------------------------------------------------------ helpers

    /** Types the credentials on a new Login screen and returns the screen the app opens next. */
    private static Intent logIn(String email, String password) {
        Login_Activity login = open(Login_Activity.class, new Intent());
        login.email.setText(email);
        login.password.setText(password);
        login.login.performClick();
        return Host.nextIntent();
    }

    /** Logs in (tutorial already seen) and opens the home screen, disclaimer accepted. */
    private static MainActivity home(String email, String password) {
        prefs().edit().putBoolean("isTutorialShown", true).commit();
        MainActivity main = open(MainActivity.class, logIn(email, password));
        acceptDisclaimer();
        return main;
    }

    private static void acceptDisclaimer() {
        Dialog d = ShadowDialog.getLatestDialog();
        ((CheckBox) d.findViewById(R.id.checkBox)).setChecked(true);
        ((CheckBox) d.findViewById(R.id.checkBox1)).setChecked(true);
        d.findViewById(R.id.ok).performClick();
        assertTrue(prefs().getBoolean("booleann", false));
    }

    /** Taps the drawer's entry named text once the drawer has its entries, scrolling down to it. */
    private static void drawerItem(MainActivity main, String text) {
        assertTrue(Host.idleUntil(() -> main.lv.getAdapter() != null && main.lv.getAdapter().getCount() > 1));
        for (int i = 0; find(main.lv, text) == null && i < main.lv.getAdapter().getCount(); i++) {
            main.lv.setSelection(i);
            Host.idleUntil(() -> true);
        }
        clickText(main.lv, text);
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Intent google(String email, String name) {
        return new Intent().putExtra("emailGoogle", email).putExtra("nameGoogle", name).putExtra("google", "1");
    }

    /** The screen the app opens next, which must be the given one. */
    private static Intent next(Class<? extends Activity> screen) {
        Intent next = Host.nextIntent();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("nursing", Activity.MODE_PRIVATE);
    }

    private static User storedUser() {
        return new DataHandlerUser().getUserEnc(new DatabaseHandler(RuntimeEnvironment.getApplication()), "");
    }

    /** Waits for the app's message dialog (LoginHelper.showToast) and checks its text. */
    private static void assertErrorShown(String message) {
        Host.idleUntil(() -> message.equals(dialogText()));
        assertEquals(message, dialogText());
    }

    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView v = d == null || !d.isShowing() ? null : (TextView) d.findViewById(R.id.error_msg);
        return v == null ? "" : v.getText().toString();
    }

    /** Every text shown under the view. */
    private static List<String> texts(View root) {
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
    private static void clickText(View root, String text) {
        View hit = find(root, text);
        assertNotNull("no view shows " + text, hit);
        while (!hit.isClickable() && hit.getParent() instanceof View) {
            hit = (View) hit.getParent();
        }
        hit.performClick();
    }

    private static View find(View root, String text) {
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
    private static void newAccount(String email, String password) throws Exception {
        String phone = "9" + String.valueOf(System.nanoTime() % 1_000_000_000L + 1_000_000_000L).substring(1);
        call("register.php", "email=" + email + "&password=" + password + "&socialLogin=0&name=Pat Test");
        JSONObject codes = call("register-otp.php", "email=" + email + "&phone=" + phone);
        call("register-otp.php", "email=" + email + "&phone=" + phone
                + "&emailOtp=" + codes.getString("emailOtp") + "&phoneOtp=" + codes.getString("phoneOtp"));
        JSONObject saved = call("savePhone.php", "email=" + email + "&phone=" + phone + "&course=1&city=1&college=1&state=1");
        assertEquals("1", saved.getString("status"));
    }

    /** An enveloped request as the app sends it (HelperVolley's layout), answered synchronously. */
    private static JSONObject call(String endpoint, String params) throws Exception {
        String aes = CommonForVolley.GenerateAESKey();
        HttpURLConnection c = send("https://portal.example/apis/v1/user/" + endpoint, form(aes, checksum(aes, params)));
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
    }

    private static String checksum(String aes, String params) {
        String iv = CommonForVolley.GenerateIVKey();
        String rk = CommonForVolley.GenerateRendomKey();
        return rk + iv + CommonForVolley.encrypt(aes, iv, params) + CommonForVolley.encrypt(rk, iv, aes).substring(0, 10);
    }

    private static String form(String aes, String checksum) throws Exception {
        return "checksum=" + URLEncoder.encode(checksum, "UTF-8")
                + "&access_code=" + URLEncoder.encode(CommonForVolley.encryptData(aes), "UTF-8");
    }

    private static HttpURLConnection send(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return c;
    }

}
