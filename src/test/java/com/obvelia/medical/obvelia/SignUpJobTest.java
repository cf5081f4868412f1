/*
 * Walks the sign-up flow through activities built by Robolectric: the welcome screen's Register
 * button, the account form, the profile screen with its bottom-sheet pickers and phone check, and
 * the six-field code screen. The helpers chain together. registerIntent feeds register, whose
 * intent feeds profileStep, whose returned intent builds the OTP activity. Each step clicks and
 * then takes the started intent from Host.nextIntent. E-mails and phones get a System.nanoTime
 * suffix, so each test meets the shared backend with an unused account. Host.idleUntil holds the
 * next tap until asynchronous loads settle, shown by the progress bar hiding or a field or button
 * turning enabled.
 */
package com.obvelia.medical.obvelia;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register and complete the profile with an OTP, from the welcome screen, against the backend stand-in. */
public class SignUpJobTest extends JobTest {

    @Test
    public void registerRefusesAnEmptyNameThenOpensTheProfileStep() {
        // The nanoTime suffix makes the address unused, so the second click below can still
        // succeed as a new registration.
        String email = "j1." + System.nanoTime() + "@obvelia.example";
        SignUp_Activity signUp = Robolectric.buildActivity(SignUp_Activity.class, registerIntent()).setup().get();
        signUp.email.setText(email);
        signUp.password.setText("secret12");
        signUp.signUp.performClick();
        // With the name empty, the click stops at validation: the error text shows and the static
        // progress bar stays hidden, so no request was started.
        assertEquals("Please Enter Your Name", signUp.errorMessage.getText().toString());
        assertTrue(signUp.errorMessage.isShown());
        assertFalse(SignUp_Activity.progressBar.isShown());

        // The refused try sent nothing: the same e-mail still registers as new.
        signUp.name.setText("Asha Verma");
        signUp.signUp.performClick();
        // The same click now goes through, and the e-mail travels to the profile step in the
        // "emailid" extra.
        Intent next = Host.nextIntent();
        assertEquals(SignUp_2_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(email, next.getStringExtra("emailid"));
    }

    @Test
    public void profileAndPhoneOtpSignTheNewUserIn() throws Exception {
        String phone = newPhone();
        Intent otp = profileStep(register(), phone);
        OTPVerify_Activity verify = Robolectric.buildActivity(OTPVerify_Activity.class, otp).setup().get();
        // Host.sentCode gives the code the backend issued for this phone, so typing it is what a
        // user reading the SMS would do.
        typeCode(verify, Host.sentCode(phone));
        verify.continueButton.performClick();
        assertEquals(IntroActivity.class.getName(), Host.nextScreen());
        // A successful check stores the verified phone in the "nursing" preferences under
        // "userPhone".
        assertEquals(phone, verify.getSharedPreferences("nursing", 0).getString("userPhone", null));
    }

    @Test
    public void aSecondSignUpAsksForTheStateAgain() {
        // Completes one profile first, so the second sign-up below starts after a user already
        // exists.
        profileStep(register(), newPhone());
        SignUp_2_Activity again = Robolectric.buildActivity(SignUp_2_Activity.class, register()).setup().get();
        assertTrue(Host.idleUntil(() -> !SignUp_2_Activity.progressBar.isShown()));
        pick(again, again.sCourse, "Nursing Officer Exams");
        again.sMobile.setText(newPhone());
        // The button turns on only after the phone check finishes; for a taken number it stays
        // off.
        assertTrue(Host.idleUntil(() -> again.signUp.isEnabled()));
        again.signUp.performClick();
        assertEquals("Please Enter Your State.", again.errorMessage.getText().toString());
        // Null means no activity was started, so the refused click left the user on the profile
        // screen.
        assertNull(startedScreen());
    }

    @Test
    public void aPhoneOfAnotherAccountIsReportedAndSignUpStaysOff() {
        SignUp_2_Activity profile = Robolectric.buildActivity(SignUp_2_Activity.class, register()).setup().get();
        // The number already exists in the backend data. The toast uses a custom layout, so its
        // text is read from the view's custom_toast_error_message.
        profile.sMobile.setText("9876543210"); // the seed's demo user
        assertTrue(Host.idleUntil(() -> ShadowToast.getLatestToast() != null));
        Toast toast = ShadowToast.getLatestToast();
        assertEquals("This mobile number is already registered.",
                ((TextView) toast.getView().findViewById(R.id.custom_toast_error_message)).getText().toString());
        assertFalse(profile.signUp.isEnabled());
    }

    @Test
    public void aWrongCodeIsRefusedOnTheOtpScreen() throws Exception {
        String phone = newPhone();
        OTPVerify_Activity verify = Robolectric.buildActivity(OTPVerify_Activity.class, profileStep(register(), phone)).setup().get();
        String right = Host.sentCode(phone);
        // Picks a code that is sure to differ from the right one: "111111" if the right code is
        // "000000", otherwise "000000".
        typeCode(verify, right.equals("000000") ? "111111" : "000000");
        verify.continueButton.performClick();
        // The result comes back asynchronously, and another dialog may be the latest at first, so
        // the wait is for a dialog that has error_msg.
        assertTrue(Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.error_msg) != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Verification code incorrect",
                ((TextView) dialog.findViewById(R.id.error_msg)).getText().toString());
        assertTrue(dialog.isShowing());
        // After a wrong code the screen stays open and Continue stays enabled, so the user can
        // retry.
        assertFalse(verify.isFinishing());
        assertNull(startedScreen());
        assertTrue(verify.continueButton.isEnabled());
    }

    @Test
    public void theSmsRetrieverFillsTheSixCodeFieldsFromTheStandInsMessage() throws Exception {
        String phone = newPhone();
        OTPVerify_Activity verify = Robolectric.buildActivity(OTPVerify_Activity.class, profileStep(register(), phone)).setup().get();
        // Play services hands the app the SMS it retrieved for it.
        verify.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, Host.sentMessage(phone)));
        // Only the broadcast runs here, with no typing, and it alone must lead to IntroActivity.
        assertEquals(IntroActivity.class.getName(), Host.nextScreen());
        TextView[] fields = {verify.editText7, verify.editText8, verify.editText9, verify.editText10, verify.editText11, verify.editText12};
        StringBuilder shown = new StringBuilder();
        for (TextView field : fields) {
            shown.append(field.getText());
        }
        // Joining the six single-digit fields in order must rebuild the code that was sent.
        assertEquals(Host.sentCode(phone), shown.toString());
    }

    // ------------------------------------------------------------------ the user's steps

    /** The app's start: the welcome screen's Register button, and the intent it starts. */
    private static Intent registerIntent() {
        // Enforces that Register on the welcome screen opens SignUp_Activity, and returns that
        // intent so callers start from it.
        Welcome_Activity welcome = Robolectric.buildActivity(Welcome_Activity.class).setup().get();
        welcome.register.performClick();
        Intent next = Host.nextIntent();
        assertEquals(SignUp_Activity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Registers with a new e-mail; returns the intent of the profile step that the app starts. */
    private static Intent register() {
        SignUp_Activity signUp = Robolectric.buildActivity(SignUp_Activity.class, registerIntent()).setup().get();
        signUp.name.setText("Ravi Kumar");
        // The nanoTime suffix gives each call its own address, so repeated calls never collide.
        signUp.email.setText("j2." + System.nanoTime() + "@obvelia.example");
        signUp.password.setText("secret12");
        signUp.signUp.performClick();
        return Host.nextIntent();
    }

    /** The profile's first screen: state, city, college and course from the bottom sheets, the phone, Sign up. */
    private static Intent profileStep(Intent intent, String phone) {
        SignUp_2_Activity profile = Robolectric.buildActivity(SignUp_2_Activity.class, intent).setup().get();
        // The state list must finish loading before the state sheet can be tapped.
        assertTrue(Host.idleUntil(() -> !SignUp_2_Activity.progressBar.isShown()));
        pick(profile, profile.sState, "Delhi");
        // Choosing a state enables and loads the city field, and the next pick must wait for that.
        assertTrue(Host.idleUntil(() -> profile.sCity.isEnabled() && !SignUp_2_Activity.progressBar.isShown()));
        pick(profile, profile.sCity, "New Delhi");
        // In the same way, choosing a city enables and loads the college field.
        assertTrue(Host.idleUntil(() -> profile.sCollage.isEnabled() && !SignUp_2_Activity.progressBar.isShown()));
        pick(profile, profile.sCollage, "AIIMS College of Nursing");
        pick(profile, profile.sCourse, "Nursing Officer Exams");
        // Confirms the sheet tap wrote the chosen college into its field.
        assertEquals("AIIMS College of Nursing", profile.sCollage.getText().toString());

        profile.sMobile.setText(phone);
        // Sign up is tapped only after the phone check has enabled it.
        assertTrue(Host.idleUntil(() -> profile.signUp.isEnabled()));
        profile.signUp.performClick();
        Intent next = Host.nextIntent();
        assertEquals(OTPVerify_Activity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Taps a picker field, then the named row of the bottom sheet it opens. */
    private static void pick(SignUp_2_Activity profile, View field, String name) {
        field.performClick();
        Screens.tapRow(profile.sheetList, name);
    }

    /** Types the code into the six code fields, one digit each, as the user would. */
    private static void typeCode(OTPVerify_Activity verify, String code) {
        TextView[] fields = {verify.editText7, verify.editText8, verify.editText9, verify.editText10, verify.editText11, verify.editText12};
        // The code needs at least six characters, or charAt throws.
        for (int i = 0; i < 6; i++) {
            fields[i].setText(String.valueOf(code.charAt(i)));
        }
    }

    private static String newPhone() {
        // Builds a ten-digit number starting with 7 from the last nine digits of nanoTime,
        // zero-padded. For example, 123456789012 gives 456789012 and then "7456789012".
        return "7" + String.format("%09d", System.nanoTime() % 1_000_000_000L);
    }

    /** The screen that the app has started so far, if any (no waiting). */
    private static String startedScreen() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Drains the started-activity queue and returns the first intent that names a component.
        // Every intent it reads is removed from the queue.
        for (Intent i = app.getNextStartedActivity(); i != null; i = app.getNextStartedActivity()) {
            if (i.getComponent() != null) {
                return i.getComponent().getClassName();
            }
        }
        return null;
    }
}
