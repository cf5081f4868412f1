/*
 * Collects a contact message from the user and posts it to the server together with the signed-in
 * user's stored details. onCreate binds the views, loads the user once and wires the back and send
 * buttons. sendMessage checks its inputs, shows the progress bar and makes send unclickable until
 * one of the callbacks (or a failure to start the request) restores both.
 */
package com.obvelia.medical.obvelia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.NetworkConnection;
import com.obvelia.medical.obvelia.model.User;

import org.json.JSONObject;

/**
 * Contact form. The message goes to contactPageApi.php with the signed-in user's details; a reply
 * with status "1" opens the Request_send confirmation, any other reply shows its message.
 */
public class Contact_Us_Activity extends CommonActivity {

    EditText message;
    TextView send, header;
    ImageView back;
    ProgressBar progressBar;
    User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        message = (EditText) findViewById(R.id.contact_us_message);
        send = (TextView) findViewById(R.id.contact_us_send);
        header = (TextView) findViewById(R.id.headertextid2);
        back = (ImageView) findViewById(R.id.toolbar_back);
        progressBar = (ProgressBar) findViewById(R.id.progressBar2);

        // The key is read from the "nursing" preferences and is empty when never stored; it is
        // passed to getUser to read the stored user, which can be null, so sendMessage checks it.
        String aes = getSharedPreferences("nursing", MODE_PRIVATE).getString("AESKey", "");
        user = new DataHandlerUser().getUser(new DatabaseHandler(getApplicationContext()), aes);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMessage();
            }
        });
    }

    /**
     * The checks run in a fixed order (empty text, no user, no connection), and each one returns
     * before the UI changes or a request starts. A message of only spaces counts as empty because
     * it is trimmed first.
     */
    public void sendMessage() {
        String text = message.getText().toString().trim();
        if (text.equals("")) {
            Toast.makeText(this, "Please write your message", Toast.LENGTH_SHORT).show();
            return;
        }
        if (user == null) {
            Toast.makeText(this, "Please log in first", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!new NetworkConnection(this).isConnectingToInternet()) {
            Toast.makeText(this, "No Internet Connection Found", Toast.LENGTH_LONG).show();
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        // Send stays unclickable while a request is pending so that a second tap cannot post the
        // message twice.
        send.setClickable(false);
        IResult mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                progressBar.setVisibility(View.GONE);
                send.setClickable(true);
                // optString turns a numeric status into text too, so both 1 and "1" open the
                // confirmation screen; a missing status gives "" and takes the else branch.
                if (response.optString("status").equals("1")) {
                    startActivity(new Intent(getApplicationContext(), Request_send.class));
                    finish();
                } else {
                    // The server's message is shown when present; without one the generic text is
                    // used.
                    Toast.makeText(Contact_Us_Activity.this, response.optString("message", "Something went wrong"), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                progressBar.setVisibility(View.GONE);
                send.setClickable(true);
                Toast.makeText(Contact_Us_Activity.this, "Something went wrong", Toast.LENGTH_LONG).show();
            }
        };
        HelperVolley helperVolley = new HelperVolley(mResultCallback, this);
        try {
            // The params are not URL-encoded, so a '&' in the message is written out as "and".
            helperVolley.postDataVolleyParamsEncrypted("POSTCALL", "email=" + user.getEmail() + "&name=" + user.getFullName()
                    + "&phone=" + user.getPhone() + "&courseID=" + user.getCourseId() + "&message=" + text.replace("&", "and")
                    + "&appName=" + Constant.appName + "&platform=android&version=39", null, this, Constant.contact_us_Url);
        } catch (Exception e) {
            // If building or queueing the request throws, no callback will come, so the UI is
            // restored here instead.
            progressBar.setVisibility(View.GONE);
            send.setClickable(true);
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_LONG).show();
        }
    }
}
