package com.obvelia.medical.obvelia;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import com.obvelia.medical.obvelia.Helper.CommonForVolley;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.obvelia.medical.obvelia.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Account jobs (log in, Facebook, forgotten and changed password, log out) against the backend stand-in, from
 * the screens the app opens.
 */
public class AccountJobsTest extends JobTest {

    /**
     * The login endpoint, posted to directly by the envelope test rather than through a screen.
     */
    private static final String LOGIN = "https://portal.example/apis/v1/user/login.php";

    // ------------------------------------------------------------------ log in

    @Test
    public void loginGoesThroughTheTutorialToTheDashboardAndIsResumedLater() {
        // A first login is expected to lead to the tutorial, checked by the class named in the
        // started Intent.
        Intent intro = logIn("demo@obvelia.example", "demo1234");
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());
        IntroActivity tutorial = open(IntroActivity.class, intro);
        // Skipping the tutorial is what starts MainActivity.
        tutorial.skip.performClick();
        MainActivity main = open(MainActivity.class, next(MainActivity.class));
        // The disclaimer is accepted before the test waits on the dashboard list.
        acceptDisclaimer();
        // The first list fills from an asynchronous reply, so the test waits for one label and
        // then checks a second one without waiting.
        assertTrue(Host.idleUntil(() -> texts(main.findViewById(R.id.recycler_view_first)).contains("Study")));
        assertTrue(texts(main.findViewById(R.id.recycler_view_first)).contains("What's new"));

        // Opening Login again resumes the stored session without typing (the tutorial is done).
        open(Login_Activity.class, new Intent());
        // Login started again moves straight on to MainActivity using the stored session.
        next(MainActivity.class);
    }

    @Test
    public void loginIsRefusedWithTheServersMessageOrBeforeAnyRequest() {
        Login_Activity login = open(Login_Activity.class, new Intent());
        login.email.setText("demo@obvelia.example");
        login.password.setText("wrong-password");
        login.login.performClick();
        // The server's refusal text is what the screen shows, not a message built by the app.
        assertErrorShown("The password you entered is incorrect.");

        // An empty password is refused before any request: the field gets the focus, and the
        // spinner that every request shows (and the disabled button) never appear.
        Login_Activity again = open(Login_Activity.class, new Intent());
        again.email.setText("demo@obvelia.example");
        again.login.performClick();
        // Runs the pending main-thread work once, so a request started by the click would already
        // be visible in the checks that follow.
        Host.idleUntil(() -> true);
        assertTrue(again.password.hasFocus());
        assertEquals(View.GONE, Login_Activity.progressBar.getVisibility());
        assertTrue(again.login.isClickable());
    }

    @Test
    public void theStandInRefusesAnEnvelopeThatDoesNotOpen() throws Exception {
        // Builds a login envelope with a fresh AES key. The intact checksum is accepted with 200,
        // and the same checksum with its tail damaged is refused with 400. The credentials are the
        // same in both sends, so the refusal comes from the envelope alone.
        String aes = CommonForVolley.GenerateAESKey();
        String checksum = checksum(aes, "email=demo@obvelia.example&password=demo1234&socialLogin=0");
        // The length is unchanged: a checksum of n characters keeps its first n minus ten and
        // gains ten A's, so only its content fails to open.
        String damaged = checksum.substring(0, checksum.length() - 10) + "AAAAAAAAAA";
        assertEquals(200, send(LOGIN, form(aes, checksum)).getResponseCode());
        assertEquals(400, send(LOGIN, form(aes, damaged)).getResponseCode());
    }

    // ------------------------------------------------------------------ log in with Facebook

    @Test
    public void facebookOnWelcomeRegistersANewEmailAfterACancelledSignIn() throws Exception {
        Welcome_Activity welcome = open(Welcome_Activity.class, new Intent());
        // A null e-mail and name act as a cancelled sign-in. No screen starts, the welcome screen
        // stays open and its spinner is hidden.
        facebook(welcome, welcome.facebookLogin, null, null);
        Host.settle();
        assertNull(Host.startedScreen());
        assertFalse(welcome.isFinishing());
        assertEquals(View.GONE, Welcome_Activity.progressBar.getVisibility());

        String email = "f" + System.nanoTime() + "@obvelia.example";
        facebook(welcome, welcome.facebookLogin, email, "Farah Khan");
        // An unknown address is handed on to the second sign-up step in the emailid extra.
        assertEquals(email, next(SignUp_2_Activity.class).getStringExtra("emailid"));
    }

    @Test
    public void facebookOnLoginSignsInAKnownEmail() throws Exception {
        Login_Activity login = open(Login_Activity.class, new Intent());
        // A known address signs in directly, goes to the tutorial and leaves a stored user behind.
        facebook(login, login.facebookLogin, "demo@obvelia.example", "Demo Student");
        next(IntroActivity.class);
        assertNotNull(storedUser());
    }

    // ------------------------------------------------------------------ forgotten password

    @Test
    public void forgotPasswordShowsTheServersAnswer() throws Exception {
        Login_Activity login = open(Login_Activity.class, new Intent());
        login.forgotPassword.performClick();
        ForgotPassword screen = open(ForgotPassword.class, next(ForgotPassword.class));
        EditText email = (EditText) screen.findViewById(R.id.forgot_email_edt);
        View send = screen.findViewById(R.id.forgot_continue_txt);

        // An address that was never registered is refused with the server's message.
        email.setText("nobody" + System.nanoTime() + "@obvelia.example");
        send.performClick();
        assertErrorShown("No account is registered with this e-mail.");

        email.setText("demo@obvelia.example");
        send.performClick();
        assertErrorShown("A verification code has been sent to your registered e-mail and mobile number.");
        Host.sentCode("demo@obvelia.example");
    }

    // ------------------------------------------------------------------ change the password

    @Test
    public void passwordIsChangedFromTheProfileWithTheMailedCode() throws Exception {
        String email = "p" + System.nanoTime() + "@obvelia.example";
        // A fresh account, so changing its password leaves the demo login used by other tests
        // intact.
        newAccount(email, "first123");
        MainActivity main = home(email, "first123");
        drawerItem(main, "My profile");
        Profile_Activity profile = open(Profile_Activity.class, next(Profile_Activity.class));

        profile.linr_chngepw.performClick();
        Change_Password_Activity change = open(Change_Password_Activity.class, next(Change_Password_Activity.class));
        // Each step of the password change is a fragment added under its class name as tag, which
        // is how the test finds it.
        changePasswordOTPFragment otp = (changePasswordOTPFragment) change.getSupportFragmentManager()
                .findFragmentByTag(changePasswordOTPFragment.class.getName());
        otp.change_password_otp_edt.setText(Host.sentCode(email));
        change.findViewById(R.id.change_pass_txt).performClick();
        // Waits until the final step has been added, which happens only after the code is
        // accepted.
        assertTrue(Host.idleUntil(() -> change.getSupportFragmentManager()
                .findFragmentByTag(changePasswordFinalFragment.class.getName()) != null));

        changePasswordFinalFragment last = (changePasswordFinalFragment) change.getSupportFragmentManager()
                .findFragmentByTag(changePasswordFinalFragment.class.getName());
        last.old_password_edt.setText("first123");
        last.pass1.setText("second456");
        last.pass2.setText("second456");
        last.reset.performClick();
        // A successful reset returns to the profile screen.
        Profile_Activity back = open(Profile_Activity.class, next(Profile_Activity.class));

        // Logged out from the profile, the old password is refused and the new one signs in.
        back.linr_logout.performClick();
        // text4 is the confirm button of the logout dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.text4).performClick();
        Login_Activity login = open(Login_Activity.class, next(Login_Activity.class));
        login.email.setText(email);
        login.password.setText("first123");
        login.login.performClick();
        assertErrorShown("The password you entered is incorrect.");
        // After this change only the new password opens MainActivity; the tutorial was already
        // done for this account.
        assertEquals(MainActivity.class.getName(), logIn(email, "second456").getComponent().getClassName());
    }

    // ------------------------------------------------------------------ log out

    @Test
    public void logoutFromTheDrawerClearsLocalDataAndReturnsToLogin() {
        MainActivity main = home("demo@obvelia.example", "demo1234");
        drawerItem(main, "Logout");
        ShadowDialog.getLatestDialog().findViewById(R.id.text4).performClick();

        next(Login_Activity.class);
        // Logout removes the stored user record.
        assertNull(storedUser());
        SharedPreferences prefs = prefs();
        // userId is written as 0 rather than removed, which the -1 default would reveal.
        assertEquals(0, prefs.getInt("userId", -1));
        assertEquals("", prefs.getString("userEmail", null));
        // The AES key is deleted outright, not blanked like the e-mail.
        assertFalse(prefs.contains("AESKey"));
    }
}
