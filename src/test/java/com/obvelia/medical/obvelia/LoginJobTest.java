package com.obvelia.medical.obvelia;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J3: log in with e-mail and password against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    @Before
    public void host() throws Exception {
        Host.start();
    }

    @Test
    public void loginLeadsToTheTutorialThenHome() {
        Login_Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();
        login.email.setText("demo@obvelia.example");
        login.password.setText("demo1234");
        login.login.performClick();
        assertEquals(IntroActivity.class.getName(), Host.nextScreen());
    }
}
