/*
 * Checks the app's entry point under Robolectric. The launcher intent must resolve to
 * Welcome_Activity, and the first launch stores an AESKey and marks firstOpen in the "nursing"
 * preferences. A second launch must keep that key, and the login button must start Login_Activity.
 */
package com.obvelia.medical.obvelia;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: the launcher opens the welcome screen, which keys the install and leads to Login. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

    @Test
    public void launcherOpensWelcomeWhichKeysTheInstallOnceAndLeadsToLogin() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // queryIntentActivities reads the app's manifest, so this fails if another launcher
        // activity is listed first.
        assertEquals(Welcome_Activity.class.getName(), launchers.get(0).activityInfo.name);

        ActivityController<Welcome_Activity> first = Robolectric.buildActivity(Welcome_Activity.class, main).setup();
        Welcome_Activity welcome = first.get();
        assertTrue(welcome.register.isShown());
        assertTrue(welcome.loginbtn.isShown());

        SharedPreferences prefs = welcome.getSharedPreferences("nursing", 0);
        String key = prefs.getString("AESKey", null);
        assertNotNull(key);
        assertEquals("aesDone", prefs.getString("firstOpen", null));
        first.pause().stop().destroy();

        // A second full launch must not replace the key; comparing it with the value read earlier
        // shows it is written only once.
        Robolectric.buildActivity(Welcome_Activity.class, main).setup();
        assertEquals(key, prefs.getString("AESKey", null));

        welcome = Robolectric.buildActivity(Welcome_Activity.class, main).setup().get();
        welcome.loginbtn.performClick();
        // The main looper is idled so any start the click posts has run before the started intent
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Login_Activity.class.getName(), next.getComponent().getClassName());
    }
}
