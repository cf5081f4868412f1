package com.obvelia.medical.obvelia;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.ProgressBar;

/**
 * Reuses the forgot-password layout and puts changePasswordOTPFragment into its container.
 */
public class Change_Password_Activity extends CommonActivity {

    /**
     * Static so other classes can reach the spinner. It holds the view of the most recently
     * created instance until that instance is destroyed.
     */
    public static ProgressBar progressBar;
    public Change_Password_Activity() {
        // Required empty public constructor
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_forgot_password);
        progressBar = (ProgressBar) findViewById(R.id.progressBar2);
        if (savedInstanceState != null) {
            return;
        }
        changePasswordOTPFragment changePasswordOTPFragment = new changePasswordOTPFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.forgot_password_main_container, changePasswordOTPFragment, changePasswordOTPFragment.getClass().getName());
        transaction.commit();



    }

    @Override
    protected void onDestroy() {
        if (progressBar != null && progressBar == findViewById(R.id.progressBar2)) {
            progressBar = null;
        }
        super.onDestroy();
    }
}
