/*
 * Shows faculty details before a video starts. onCreate binds the views, reads subjectId from the
 * launching intent, reads the AES key from preferences and loads the stored user. setContentData
 * then posts the subject id and the user's email through HelperVolley. Its callback fills the
 * image, name, subject and info from the first facultyInfo entry of the response, or shows a toast
 * on error. Clicking the start view runs onStartVideo, which resets two static values on the video
 * fragments and opens VideoActivity for the same subject.
 */
package com.obvelia.medical.obvelia;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.video.adapter.InfoFragment;
import com.obvelia.medical.obvelia.video.adapter.RelatedVideoFragment;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONException;
import org.json.JSONObject;

public class PreActivityVideo extends AppCompatActivity {
    SharedPreferences sharedPreferences;
    TextView subject, name, content;
    CircleImageView imageView;
    LinearLayout start;
    /**
     * Key read from preferences under "AESKey", empty when absent, and passed to getUser when
     * loading the stored user.
     */
    String aes;
    int subjectId;
    ProgressBar progressBar;
    DatabaseHandler databaseHandler;
    User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_video);
        // Runs after setContentView because binding searches the decor view; it fills progressBar
        // and the text views that setContentData uses right away.
        ButterKnife.bind(PreActivityVideo.this);

        // getInt returns 0 when the extra is missing.
        subjectId = getIntent().getExtras().getInt("subjectId");

        sharedPreferences = getSharedPreferences("nursing", Context.MODE_PRIVATE);
        aes = sharedPreferences.getString("AESKey", "");

        databaseHandler = new DatabaseHandler(getApplicationContext());
        DataHandlerUser dataHandlerUser = new DataHandlerUser();
        // The loaded user supplies the email sent with the info request.
        user = dataHandlerUser.getUser(databaseHandler, aes);

        setContentData();
    }

    public void setContentData() {
        // The progress bar stays visible until the success callback, the error callback or the
        // catch below hides it.
        progressBar.setVisibility(View.VISIBLE);
        IResult mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                progressBar.setVisibility(View.GONE);
                try {
                    // Only the first array entry is used; a missing array or key throws
                    // JSONException, which the catch below absorbs and leaves the text views
                    // unchanged.
                    JSONObject jsonObject = response.getJSONArray("facultyInfo").getJSONObject(0);
                    try {
                        // Wrapped separately so an image failure still lets the text fields fill.
                        // The placeholder shows while loading, the error drawable shows on
                        // failure, and fit scales the image to imageView.
                        Picasso.with(getApplicationContext()).load("" + jsonObject.get("image")).placeholder(R.drawable.nursingnext).fit().error(R.drawable.nursingnext).into(imageView);
                    } catch (Exception e) {
                    }
                    name.setText(jsonObject.getString("name"));
                    subject.setText(jsonObject.getString("subject"));
                    content.setText(jsonObject.getString("info"));
                } catch (JSONException e) {
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "Unable to load info", Toast.LENGTH_SHORT).show();
            }
        };
        HelperVolley helperVolley = new HelperVolley(mResultCallback, getApplicationContext());
        try {
            helperVolley.postDataVolleyParamsEncrypted("POSTCALL", "subTopicID=" + subjectId + "&email=" + user.getEmail(), null, getApplicationContext(), "https://api.example/apis/v1/videoInfo.php?");
        } catch (Exception e) {
            // If the request cannot be built, the screen shows the same result as the error
            // callback.
            progressBar.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "Unable to load info", Toast.LENGTH_SHORT).show();
        }
    }

    public void onStartVideo() {
        Intent mIntent = new Intent(getApplicationContext(), VideoActivity.class);
        mIntent.putExtra("subjectId", subjectId);
        // paper is sent as the string "0", not an int.
        mIntent.putExtra("paper", "0");
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Clears the static info text and related-video map so the video screen's fragments start
        // without values left from an earlier subject.
        InfoFragment.infomation="";
        RelatedVideoFragment.relatedVideosTreeMap=null;
        startActivity(mIntent);
    }
}
