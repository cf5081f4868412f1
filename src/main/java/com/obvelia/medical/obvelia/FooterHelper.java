/*
 * Wires a bottom bar's four entries to screens. Each non-null layout gets a click listener that
 * starts its target activity from the stored context; null layouts are skipped, so a footer can
 * show any subset of entries. The home, question bank and tests entries start with
 * FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_CLEAR_TOP, while the video entry starts with no flags.
 * The question bank and video entries set Prepare_Second_Page_Fragment.refresh to 1 before
 * starting.
 */
package com.obvelia.medical.obvelia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;

import com.obvelia.medical.obvelia.prepare.fragment.Prepare_Second_Page_Fragment;
import com.obvelia.medical.obvelia.prepare.fragment.QBank_Fragment;
import com.obvelia.medical.obvelia.tests.Tests_Activity;

public class FooterHelper {

    Context context;
    SharedPreferences pref;

    /**
     * The listeners capture the context parameter and start each screen from it, so it must stay
     * usable for as long as the footer can be clicked.
     */
    public void listenFooterControls(LinearLayout homeLayout, LinearLayout qbankLayout, LinearLayout testsLayout, LinearLayout videoLayout, final Context context, String fragment, Activity activity) {
        this.context = context;
        if (homeLayout != null) {
            homeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, MainActivity.class);
                    // NEW_TASK lets startActivity run from a context that is not an Activity, and
                    // CLEAR_TOP closes the activities above an existing MainActivity in its task
                    // instead of stacking another copy on top of them.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }
            });
        }
        if (qbankLayout != null) {
            qbankLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, QBank_Fragment.class);
                    // The static flag is set before the start, so it is already in place when the
                    // screen opens. QBank_Fragment needs the list to show: the subjects.
                    Prepare_Second_Page_Fragment.refresh = 1;
                    intent.putExtra("functionname", "subjects");
                    // subjectid is sent as the string "0", not as a number.
                    intent.putExtra("subjectid", "0");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }
            });
        }
        if (testsLayout != null) {
            testsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, Tests_Activity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Tests_Activity needs id and functionname (and tabid for test series): the
                    // footer reopens the test series list last shown.
                    intent.putExtra("id", Tests_Activity.id);
                    // Tests_Activity.id and tabid are static fields read when the click happens,
                    // not when the listener is set, so the values current at that moment are sent.
                    intent.putExtra("tabid", Tests_Activity.tabid);
                    intent.putExtra("functionname", "testSeries");
                    context.startActivity(intent);
                }
            });
        }
        if (videoLayout != null) {
            videoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, Prepare_Second_Page_Fragment.class);
                    Prepare_Second_Page_Fragment.refresh = 1;
                    // mcqvalue and fromvideofooter are sent as the strings "0" and "1"; refresh is
                    // set before the start, so it is already in place when the screen opens.
                    intent.putExtra("mcqvalue", "0");
                    intent.putExtra("fromvideofooter", "1");
                    context.startActivity(intent);
                }
            });
        }
    }
}
