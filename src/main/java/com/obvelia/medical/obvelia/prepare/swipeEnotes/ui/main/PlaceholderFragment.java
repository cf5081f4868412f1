/*
 * Shows one page of the notes pager: the subject at this page's index in a JSON subject list.
 * onCreate parses the list from the fragment arguments. onCreateView checks the section name; for
 * an unlocked section it posts a request for the notes, and checkData loads the returned HTML into
 * the WebView. Otherwise it shows a lock panel with the section's name and sends no request. The
 * user record is shared through a static field on QBank_Fragment and is read from the database
 * only while that field is null.
 */
package com.obvelia.medical.obvelia.prepare.swipeEnotes.ui.main;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.AllSubjects;
import com.obvelia.medical.obvelia.prepare.fragment.QBank_Fragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * A placeholder fragment containing a simple view.
 */
public class PlaceholderFragment extends Fragment {

    private static final String ARG_SECTION_NUMBER = "section_number";
    private static final String ARG_SECTION_SUB = "section_sub";
    WebView webView;
    TextView lock,name;
    Typeface font;
    String allSubjectString;
    ArrayList<AllSubjects> subjectsArrayList;
    int index;
    RelativeLayout rlLock;

    /**
     * Every page receives the full subject list JSON plus its own index, and parses the whole list
     * again in onCreate.
     */
    public static PlaceholderFragment newInstance(int index, String allSubject) {
        PlaceholderFragment fragment = new PlaceholderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_SECTION_NUMBER, index);
        bundle.putString(ARG_SECTION_SUB, allSubject);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            index = getArguments().getInt(ARG_SECTION_NUMBER);
            allSubjectString = getArguments().getString(ARG_SECTION_SUB);
            // The anonymous TypeToken subclass captures the generic type List<AllSubjects>, so
            // Gson builds AllSubjects elements rather than generic maps.
            Type listType = new TypeToken<List<AllSubjects>>() {
            }.getType();
            subjectsArrayList = new Gson().fromJson(allSubjectString, listType);

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_swipe_web_view, container, false);
        webView= root.findViewById(R.id.webView);
        lock=root.findViewById(R.id.lock);
        rlLock=root.findViewById(R.id.rlLock);
        name=root.findViewById(R.id.name);
        font = Typeface.createFromAsset(getActivity().getAssets(), "fontawesome-webfont.ttf");
        // Runs when the notes request succeeds. A response without an "html" string shows the
        // failure toast, but only while the fragment is still attached to an activity.
        IResult mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                try {
                    String notes = response.getString("html");
                    checkData(notes);
                } catch (Exception e) {
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "Unable to load notes", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            @Override
            public void notifyError(String requestType, VolleyError error) {
            }
        };

        HelperVolley mVolley = new HelperVolley(mResultCallback, getActivity());
        String url = "https://api.notes.example/apis/v1/prepare/get-notes.php?";
        try {
            // Filled once and reused by every page and by QBank_Fragment, using the same
            // preference key lookup as the hosting activity.
            if(QBank_Fragment.user==null){
                DatabaseHandler db=new DatabaseHandler(getActivity());
                DataHandlerUser dataHandlerUser=new DataHandlerUser();
                QBank_Fragment.user=dataHandlerUser.getUser(db, getActivity().getSharedPreferences("nursing", Context.MODE_PRIVATE).getString("AESKey", ""));
            }
            // The section name is split by the regular expression ".::.". Part 0 is the name shown
            // on the lock panel, and part 2 is the lock marker.
            String[] namearray=subjectsArrayList.get(index).getSectionName().split(".::.");
            // a third part of "0" marks an unlocked section
            if (namearray.length>2 && namearray[2].equals("0")) {
                // The body carries the course id, email, app name, platform and this page's
                // section id. The reply is handled by the callback above.
                mVolley.postDataVolleyParamsEncrypted("POSTCALL", "courseID=" + QBank_Fragment.user.getCourseId() + "&" + "email=" + QBank_Fragment.user.getEmail() + "&appName=" + Constant.appName + "&platform=android" + "&version=39&id=" + subjectsArrayList.get(index).getSectionID() , null, getActivity(), url);
            } else {
                // Any other marker, or fewer than three parts, shows the lock panel with part 0 as
                // the name.
                name.setText(namearray[0]);
                rlLock.setVisibility(View.VISIBLE);
                lock.setTypeface(font);
            }
        } catch (Exception e) {
            // Reached when the list is null, the index is past its end, the user lookup fails, or
            // the request throws.
            Toast.makeText(getActivity(), "Unable to load notes", Toast.LENGTH_SHORT).show();
        }
        return root;
    }

    /**
     * Enables images and JavaScript, and fixes text zoom at 100% so the system font size does not
     * rescale the notes. Built-in pinch zoom stays available.
     */
    public void checkData(final String data) {
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setTextZoom(100);
        webView.getSettings().setTextZoom(100);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setBuiltInZoomControls(true);
        // The asset folder as base URL lets relative references in the HTML resolve to bundled
        // files. The empty-string concatenation turns a null argument into the text "null".
        webView.loadDataWithBaseURL("file:///android_asset/", "" + data, "text/html", "utf-8", null);
    }
}
