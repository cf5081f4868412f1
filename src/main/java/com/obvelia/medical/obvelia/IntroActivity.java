/*
 * Steps through fixed tutorial pages held in two parallel arrays, then records that the tutorial
 * was shown and replaces the task with MainActivity. showPage renders the page at index current.
 * The Next listener advances current until the last page and then calls finishTutorial, which Skip
 * calls directly.
 */
package com.obvelia.medical.obvelia;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obvelia.medical.obvelia.Constant.Constant;

/**
 * Tutorial shown once after the first login (LoginHelper.commonFunction opens it while the
 * isTutorialShown preference is false). Next steps through the pages; Skip, or Next on the last
 * page, marks the tutorial as shown and opens the home screen.
 */
public class IntroActivity extends CommonActivity {

    static final String[] titles = {
            "Prepare",
            "Test yourself",
            "Keep track"
    };
    /**
     * Must hold as many entries as titles: showPage indexes both arrays with current, and only
     * titles.length bounds it.
     */
    static final String[] texts = {
            "Watch video lectures and practise subject-wise MCQs from the Prepare section of the home screen.",
            "Take test series and mock tests, then read the analysis and the solutions of every question.",
            "Bookmark questions, videos and notes, ask doubts, and follow your progress in your profile."
    };

    TextView title, text, page, skip, next;
    /**
     * Zero-based page index, kept between 0 and titles.length - 1 by the Next listener.
     */
    int current = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        title = (TextView) findViewById(R.id.intro_title);
        text = (TextView) findViewById(R.id.intro_text);
        page = (TextView) findViewById(R.id.intro_page);
        skip = (TextView) findViewById(R.id.intro_skip);
        next = (TextView) findViewById(R.id.intro_next);

        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishTutorial();
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (current < titles.length - 1) {
                    current++;
                    showPage();
                } else {
                    finishTutorial();
                }
            }
        });
        showPage();
    }

    void showPage() {
        title.setText(titles[current]);
        text.setText(texts[current]);
        // The counter is one-based; with current 1 and three titles it reads "2 / 3".
        page.setText((current + 1) + " / " + titles.length);
        // On the last page the button reads "Get started", and the next click finishes the
        // tutorial instead of advancing.
        next.setText(current == titles.length - 1 ? "Get started" : "Next");
    }

    void finishTutorial() {
        SharedPreferences shared = getSharedPreferences("nursing", MODE_PRIVATE);
        // commit() writes the flag synchronously, so it is stored before the home screen starts.
        shared.edit().putBoolean(Constant.isTutorialShown, true).commit();
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the current task first, so Back from the home
        // screen does not return to the tutorial.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

}
