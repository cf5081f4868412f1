/*
 * Shows the password-reset screen. It keeps its progress bar in a static field and, on a fresh
 * start only, puts ForgotFirstFragment into the screen's main container.
 */
package com.obvelia.medical.obvelia;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.widget.ProgressBar;

import com.obvelia.medical.obvelia.forgotPassword.ForgotFirstFragment;

public class ForgotPassword extends AppCompatActivity {
    /**
     * Static, so other classes can reach this screen's progress bar through the class; each
     * onCreate points it at the newest activity's view.
     */
    public static ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        progressBar = (ProgressBar) findViewById(R.id.progressBar2);
        // After recreation the fragment manager restores the fragment that was already there, so
        // adding another here would put a second copy on top.
        if (savedInstanceState != null) {
            return;
        }
        ForgotFirstFragment fragment = new ForgotFirstFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The fragment is tagged with its class name, so it can later be looked up by tag.
        fragmentTransaction.replace(R.id.forgot_password_main_container, fragment, fragment.getClass().getName());
        fragmentTransaction.commit();
    }


    @Override
    protected void onResume() {
        super.onResume();

    }
}
