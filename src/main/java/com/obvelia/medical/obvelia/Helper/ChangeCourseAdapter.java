/*
 * Fills a course-picker dialog with one row per course. Rows whose isActive flag is "1" become tap
 * targets, and the others are shown in grey and ignore taps. A tap records the course id in
 * selected and posts it, with the user's email, through HelperVolley. When the server replies with
 * status "true", the locally stored user's course id is updated and MainActivity is relaunched.
 * Every success reply closes the dialog, and errors or a missing connection only show a toast.
 */
package com.obvelia.medical.obvelia.Helper;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.MainActivity;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.Course;
import com.obvelia.medical.obvelia.model.User;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeCourseAdapter extends BaseAdapter {
    ArrayList<Course> courses;
    /**
     * Set on tap just before updateCourse and read again in the success callback; the callback
     * stores this value rather than its course argument, and for a single tap the two are equal.
     */
    public int selected;
    Dialog dialog;
    Context context;
    /**
     * Refreshed from the parent on each getView for inflating rows and loading the font; the
     * constructor's context is used for network, storage and toasts.
     */
    Context c;
    String email;
    NetworkConnection networkConnection;

    public ChangeCourseAdapter(ArrayList<Course> courses, Dialog dialog, Context context, String email) {
        this.courses = courses;
        this.dialog = dialog;
        this.context = context;
        this.email = email;
        networkConnection = new NetworkConnection(context);
    }

    @Override
    public int getCount() {
        return courses.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object is exposed, so callers must read the courses list directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        c = parent.getContext();
        LayoutInflater layoutInflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row;
        Holder holder = null;
        // A new row is inflated on every call and convertView is not reused, so the Holder only
        // groups this row's views for the duration of the call.
        row = layoutInflater.inflate(R.layout.change_course_elements, parent, false);
        holder = new Holder();
        holder.courses = (TextView) row.findViewById(R.id.option);
        holder.image = (ImageView) row.findViewById(R.id.image);
        holder.layout = (LinearLayout) row.findViewById(R.id.layout);
        // Any RuntimeException below, such as a null name or isActive flag, is swallowed and the
        // row is returned partly filled.
        try {
            holder.courses.setText(courses.get(position).getName());
            holder.courseID = courses.get(position).getId();
            // The font asset is loaded again for every row.
            Typeface font = Typeface.createFromAsset(c.getAssets(), "Now-Bold_0.otf");
            holder.courses.setTypeface(font);
            if (courses.get(position).getIsActive().equals("1")) {
                holder.layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selected = courses.get(position).getId();
                        updateCourse(selected);
                    }
                });
            } else {
                // inactive courses are greyed out and not selectable
                holder.courses.setTextColor(Color.parseColor("#9D9D9E"));
            }
        } catch (RuntimeException e) {

        }
        return row;
    }

    class Holder {
        LinearLayout layout;
        TextView courses;
        ImageView image;
        int courseID;

    }

    public void updateCourse(final int course) {
        // When offline, only a toast is shown and no request is made.
        if (networkConnection.isConnectingToInternet()) {
            IResult mResultCallback = new IResult() {
                @Override
                public void notifySuccess(String requestType, JSONObject response) {
                    // Closes the dialog on any success reply, before the status is checked.
                    dialog.dismiss();
                    try {
                        // Only the literal string "true" counts; any other status leaves the
                        // stored user unchanged.
                        if (response.getString("status").equals("true")) {
                            DatabaseHandler db = new DatabaseHandler(context);
                            DataHandlerUser dataHandlerUser = new DataHandlerUser();
                            SharedPreferences preferences = context.getSharedPreferences("nursing", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences.edit();
                            // The user is read using the key stored under AESKey in the "nursing"
                            // preferences, and updateUser writes it back through the same
                            // preferences.
                            User user = dataHandlerUser.getUser(db, preferences.getString("AESKey", ""));
                            user.setCourseId(selected);
                            dataHandlerUser.updateUser(user, db, preferences, editor);
                            Intent intent = new Intent(context, MainActivity.class);
                            // NEW_TASK lets a non-activity context start the activity, and
                            // CLEAR_TOP closes any activities stacked above an existing
                            // MainActivity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void notifyError(String requestType, VolleyError error) {
                    Toast.makeText(context, "Something went wrong,please try again later", Toast.LENGTH_SHORT).show();
                }
            };
            HelperVolley helperVolley = new HelperVolley(mResultCallback, context);
            HashMap<String, String> params = new HashMap<>();
            params.put("email", email);
            params.put("courseID", "" + course);
            params.put("appName", Constant.appName);
            params.put("platform", "android");
            params.put("version", "39");
            // A query string carrying the email, app name, platform, version and course id, which
            // is handed to the encrypted POST helper along with the endpoint.
            String sUrlHash = "email=" + email + "&appName=" + Constant.appName + "&platform=android&version=39&courseID=" + course;
            helperVolley.postDataVolleyParamsEncrypted("POSTCALL", sUrlHash, null, context, "https://courses.example/apis/v1/user/updateUserCourse.php?");
        } else {
            Toast.makeText(context, "No Internet Connection Found", Toast.LENGTH_SHORT).show();
        }
    }

}
