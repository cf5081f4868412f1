package com.obvelia.medical.obvelia.doubts;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.obvelia.medical.obvelia.CommonActivity;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.doubts.fragments.DoubtsFirstFragment;

/**
 * Host of the doubts screens. DoubtsFirstFragment (the list) and DoubtsSecondFragment (one doubt)
 * replace each other in R.id.bookMarked_framelayout and bring their own toolbar.
 */
public class DoubtActivity extends CommonActivity {

    /**
     * Page counter of the doubts list requests; DoubtsFirstFragment sends it and increments it on
     * each reply.
     */
    public static int counter;
    /**
     * 1 while the list is entered from this activity (paging restarts), 2 once a single doubt has
     * been shown (the list is then rebuilt from the stored pages).
     */
    public static int FragmentNo;
    /**
     * Set by DoubtsFirstFragment when a reply holds no more doubts; stops paging.
     */
    public static boolean isLastPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doubt);

        // A fresh start of the screen pages from the beginning again.
        FragmentNo = 1;
        counter = 0;
        isLastPage = false;

        DoubtsFirstFragment doubtsFirstFragment = new DoubtsFirstFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.bookMarked_framelayout, doubtsFirstFragment, doubtsFirstFragment.getClass().getName());
        transaction.commit();
    }
}
