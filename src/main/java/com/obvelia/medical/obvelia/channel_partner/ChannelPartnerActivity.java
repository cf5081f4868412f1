/*
 * Fetches channel partner texts and a partner list from the server, then shows them in an
 * auto-scrolling horizontal list. onCreate wires the views and starts the request. The success
 * callback renders four HTML fields with trailing newlines trimmed, attaches a PagerSnapHelper so
 * the list stops on one item at a time, and starts a self-reposting Runnable on the handler. The
 * destroyed flag and the removal in onDestroy together keep that loop from running once the
 * activity is gone.
 */
package com.obvelia.medical.obvelia.channel_partner;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.MainActivity;
import com.obvelia.medical.obvelia.R;

import org.json.JSONObject;

public class ChannelPartnerActivity extends AppCompatActivity {


    ImageView back;
    RecyclerView recyclerView;
    TextView header, title, next_partner, contact_us, message;
    /**
     * Created on the UI thread, so posted runnables run on the main looper and may touch views.
     */
    Handler handler = new Handler();
    private Runnable mRunnable;
    /**
     * Position the next tick scrolls to. It cycles from 0 to the last partner index.
     */
    int toShow = 0;
    /**
     * Set in onDestroy so that a response arriving after destruction does not start the scroll
     * loop.
     */
    private boolean destroyed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_partner);

        back = findViewById(R.id.toolbar_back);
        header = findViewById(R.id.headertextid2);
        title = findViewById(R.id.title);
        contact_us = findViewById(R.id.contact_us);
        next_partner = findViewById(R.id.next_partner);
        message = findViewById(R.id.message);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // If the font asset fails to load, the exception also skips setText, so the header keeps
        // its layout text.
        try {

            Typeface font = Typeface.createFromAsset(getApplicationContext().getAssets(), "verdana.ttf");
            header.setTypeface(font);
            header.setText("Our Channel Partner");

        } catch (Exception ignored) {

        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The request is asynchronous, so the views stay as laid out until notifySuccess runs.
        getFromServer();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void getFromServer() {

        IResult iResult = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                ResponseModel model = new Gson().fromJson(response.toString(), ResponseModel.class);
                // The fromHtml overload that takes a flag exists from API 24. Older devices use
                // the single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                    // Block tags such as paragraphs make fromHtml end the text with newlines,
                    // which would show as empty lines under each field.
                    title.setText(noTrailingwhiteLines(Html.fromHtml(model.getHeading(), Html.FROM_HTML_MODE_COMPACT)));

                    next_partner.setText(noTrailingwhiteLines(Html.fromHtml(model.getHeading_two(), Html.FROM_HTML_MODE_COMPACT)));

                    contact_us.setText(noTrailingwhiteLines(Html.fromHtml(model.getContact_us(), Html.FROM_HTML_MODE_COMPACT)));

                    message.setText(noTrailingwhiteLines(Html.fromHtml(model.getMessage(), Html.FROM_HTML_MODE_COMPACT)));

                } else {

                    title.setText(noTrailingwhiteLines(Html.fromHtml(model.getHeading())));

                    next_partner.setText(noTrailingwhiteLines(Html.fromHtml(model.getHeading_two())));

                    contact_us.setText(noTrailingwhiteLines(Html.fromHtml(model.getContact_us())));

                    message.setText(noTrailingwhiteLines(Html.fromHtml(model.getMessage())));
                }

                SnapHelper snapHelper = new PagerSnapHelper();
                snapHelper.attachToRecyclerView(recyclerView);
                // Auto-scrolls through the partners every 3 seconds, wrapping back to the start
                mRunnable = new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.smoothScrollToPosition(toShow);

                        // With three partners, the ticks scroll to 0, 1 and 2. At 2 the size check
                        // fails, so toShow resets to 0 and the cycle repeats.
                        if (toShow < model.getChannel_partners().size() - 1) {
                            toShow = toShow + 1;
                        } else {
                            toShow = 0;
                        }
                        // Reposting itself keeps the loop alive until onDestroy removes it.
                        handler.postDelayed(this, 3000);
                    }
                };
                if (!destroyed) {
                    handler.postDelayed(mRunnable, 3000);
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {

            }
        };

        HelperVolley helperVolley = new HelperVolley(iResult, getApplicationContext());
        try {
            String parameters = "platform=android&version=39&email=" + MainActivity.user.getEmail() + "&appName=" + Constant.appName + "&courseID=" + MainActivity.user.getCourseId();
            helperVolley.postDataVolleyParamsEncrypted("POSTCALL", parameters, null, getApplicationContext(), "https://partners-api.example/apis/v1/prepare/get-channel-partners.php?");
        } catch (Exception ignored) {

        }
    }


    @Override
    protected void onDestroy() {
        destroyed = true;
        // Removes the pending tick so the runnable stops touching recyclerView after destruction.
        handler.removeCallbacks(mRunnable);
        super.onDestroy();
    }


    /**
     * Drops only '\n' characters from the end, so "Hi\n\n" becomes "Hi". Trailing spaces or '\r'
     * stay, and empty or all-newline text ends up empty.
     */
    private CharSequence noTrailingwhiteLines(CharSequence text) {

        while (text.length() > 0 && text.charAt(text.length() - 1) == '\n') {
            text = text.subSequence(0, text.length() - 1);
        }
        return text;
    }
}
