/*
 * Stand-in for the Facebook SDK's sign-in screen (com.facebook.FacebookActivity, facebook-common).
 * This is NOT Facebook: Facebook's sign-in service can't be reached here. It signs in at once as the
 * account that the system properties facebook.email and facebook.name name, and cancels when no
 * e-mail is set. Its result's token names that account, for the Graph stand-in's /me to answer.
 */
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class FacebookActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String email = System.getProperty("facebook.email");
        if (email == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("access_token", email + "|" + System.getProperty("facebook.name", "")));
        }
        finish();
    }
}
