/*
 * Shows the prepare section's video and question bank as a grouped list, with a filter panel for
 * completion status. Its data sits in the static hashMaps map, which this class only reads.
 * checkData() shows that data or a coming-soon message; it runs from onCreateView when
 * Prepare_Second_Page_Fragment.showData is 1, or the first time the page becomes visible. Each
 * status filter re-queries DatabaseHandlerPrepare through showFiltered and rebuilds the list with
 * setCommon. It records its choice in the static filteredStatus, so a later checkData() reapplies
 * the same filter.
 */
package com.obvelia.medical.obvelia.prepare.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerPrepare;
import com.obvelia.medical.obvelia.LoginHelper;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.VideoActivity;
import com.obvelia.medical.obvelia.model.McqTabValues;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.prepare.adapter.MCQRecycler;
import com.obvelia.medical.obvelia.prepare.adapter.McqVideoSmothScrollAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class VideoBank extends Fragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    public RecyclerView recyclerViewMain;
    public static SwipeRefreshLayout swipeRefreshLayout;

    public TextView tv_comingsoon;

    Unbinder unbinder = null;

    MCQRecycler mcqRecycler;

    /**
     * Grouped rows read by checkData() and filter(); because the field is static, every instance
     * shares the same map.
     */
    public static LinkedHashMap<String, ArrayList<McqTabValues>> hashMaps;
    /**
     * Result of the last status query that succeeded; filter() reads it instead of hashMaps while
     * filteredStatus is non-zero.
     */
    LinkedHashMap<String, ArrayList<McqTabValues>> filtered;
    public static int flag = 0;

    User user;

    RelativeLayout filter;

    LinearLayout filter_button;

    LinearLayout qbank_option;
    LinearLayout video_layout;
    LinearLayout video_option;
    TextView list_expand_text;
    TextView q_bank_list_expand;
    LinearLayout question_layput;

    CircleImageView imageView;
    TextView name;
    TextView text2;
    TextView text3;

    TextView video_image_text;

    public static int outside = 0;

    TextView questions_img_text;
    /**
     * 1 while the filter panel is open, 0 otherwise; it is static, so all instances share it.
     */
    public static int filteredOn = 0;
    /**
     * 0 for the unfiltered list, or 1 to 8 naming the last filter method that succeeded, matching
     * the switch in checkData(). Being static, it outlives the view, so a recreated view reapplies
     * that filter.
     */
    public static int filteredStatus = 0;

    SharedPreferences sharedPreferences;
    String aes;

    public LinearLayout lessionsLayout;
    TextView lessions_expand;
    TextView lession_icon;
    TextView lessions_img;
    TextView textLessions;

    LinearLayout singleLinearLayout;

    TextView arrow_text_icon;

    TextView all_video;
    TextView completed_video;
    TextView paused_video;
    TextView unattempted_video;

    TextView all_question;
    TextView complted_question;
    TextView paused_question;
    TextView unattemptedquestin;

    Context context;
    /**
     * Set to 1 once checkData() has been triggered by onCreateView or setUserVisibleHint, so the
     * visibility hint loads data at most once per instance.
     */
    int visible = 0;
    DatabaseHandler databaseHandler;

    DatabaseHandlerPrepare databaseHandlerPrepare;

    Prepare_Second_Page_Fragment f1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.prepare_dashboard_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);

        databaseHandlerPrepare = new DatabaseHandlerPrepare();

        Constant.outside = 2;

        databaseHandler = new DatabaseHandler(getContext());

        DataHandlerUser dataHandlerUser = new DataHandlerUser();

        sharedPreferences = getContext().getSharedPreferences("nursing", Context.MODE_PRIVATE);

        // Registered here and removed in onDestroyView, so only a fragment with a live view reacts
        // to backPrepareFilter changes.
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);

        int key_exist = sharedPreferences.getInt("backPrepareFilter", 0);

        // getInt returns 0 both when the key is absent and when 0 was stored, and either way 2 is
        // written. commit() finishes the write before the method goes on.
        if (key_exist == 0) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("backPrepareFilter", 2);
            editor.commit();
        }

        aes = sharedPreferences.getString("AESKey", "");

        user = dataHandlerUser.getUser(databaseHandler, aes);

        // A new view starts with the filter panel marked closed, while filteredStatus keeps the
        // last choice.
        filteredOn = 0;

        // If the page was already shown once, the data loads now instead of waiting for
        // setUserVisibleHint.
        if (Prepare_Second_Page_Fragment.showData == 1) {
            visible = 1;
            checkData();
        }


        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
    }


    /**
     * Toggles the filter panel. While it is open, filteredOn is 1 and the list is not clickable.
     */
    public void filter_button() {

        if (filter.getVisibility() == View.VISIBLE) {
            filteredOn = 0;
            filter.setVisibility(View.GONE);
            recyclerViewMain.setClickable(true);
        } else {
            filteredOn = 1;
            filter.setVisibility(View.VISIBLE);
            recyclerViewMain.setClickable(false);
        }

    }

    /**
     * Expands or collapses the video status options and flips the caret icon to match;
     * onquestionClick does the same for the question options.
     */
    public void onVideoClick() {
        if (video_option.getVisibility() == View.VISIBLE) {
            video_option.setVisibility(View.GONE);
            list_expand_text.setText(com.obvelia.medical.obvelia.R.string.caret_down);
        } else {
            video_option.setVisibility(View.VISIBLE);
            list_expand_text.setText(com.obvelia.medical.obvelia.R.string.caret_up);
        }
    }


    /**
     * Unlike showFiltered, this resets filteredStatus and the title before querying, and it passes
     * the result to setCommon with no null check. With filteredStatus at 0, a later checkData()
     * rebuilds from the full hashMaps instead of repeating this query.
     */
    public void allLessions() {
        filteredOn = 0;
        filteredStatus = 0;
        textLessions.setText("All Lessons ");
        filter.setVisibility(View.GONE);
        try {
            if (databaseHandlerPrepare != null && databaseHandler != null) {
                filtered =
                        databaseHandlerPrepare.getFilteredMcqTabValues(databaseHandler, aes, "video", 1, 3);
                setCommon(filtered);
            }
        } catch (Exception e) {
        }

    }

    public void onquestionClick() {
        if (qbank_option.getVisibility() == View.VISIBLE) {
            qbank_option.setVisibility(View.GONE);
            q_bank_list_expand.setText(com.obvelia.medical.obvelia.R.string.caret_down);
        } else {
            qbank_option.setVisibility(View.VISIBLE);
            q_bank_list_expand.setText(com.obvelia.medical.obvelia.R.string.caret_up);
        }
    }

    /**
     * Each wrapper passes (type, status, filteredStatus), and the video methods use type 1. The
     * third value is the checkData() case that calls the same method again: completedVideo stores
     * 1, and case 1 calls completedVideo.
     */
    public void allVideo() {
        showFiltered(1, 7, 7, "All Videos ", "No Videos in this section");
    }


    public void completedVideo() {
        showFiltered(1, 1, 1, "Completed Videos ", "No Videos in this section");
    }

    public void pauseVideo() {
        showFiltered(1, 0, 2, "Paused Videos ", "No Videos in this section");
    }

    public void untttamptedVideo() {
        showFiltered(1, 2, 3, "Unattempted Videos ", "No Videos in this section");
    }

    /**
     * Type 2 selects question modules.
     */
    public void allQuestion() {
        showFiltered(2, 8, 8, "All Questions ", "No Modules in this section");
    }

    /**
     * Tests for GONE rather than VISIBLE, so an INVISIBLE layout counts as open and gets hidden.
     */
    public void lessionLayout() {
        if (lessionsLayout.getVisibility() == View.GONE) {
            lessionsLayout.setVisibility(View.VISIBLE);
            lessions_expand.setText(com.obvelia.medical.obvelia.R.string.caret_up);
        } else {
            lessionsLayout.setVisibility(View.GONE);
            lessions_expand.setText(com.obvelia.medical.obvelia.R.string.caret_down);
        }
    }

    public void completedQuestion() {
        showFiltered(2, 1, 4, "Completed Modules ", "No Modules in this section");
    }

    public void pauseQuestion() {
        showFiltered(2, 0, 5, "Paused Modules ", "No Modules in this section");
    }

    public void untttamptedQuestion() {
        showFiltered(2, 2, 6, "Unattempted Modules ", "No Modules in this section");
    }


    /**
     * Every status filter: filteredStatus and the title change only when the query returns a map;
     * null keeps the current list and shows a toast. An exception leaves the list as it was.
     */
    private void showFiltered(int type, int status, int newFilteredStatus, String title, String none) {
        // The panel closes before the query, so it ends up closed even when the result is null or
        // the query throws.
        filteredOn = 0;
        filter.setVisibility(View.GONE);
        try {
            if (databaseHandlerPrepare != null && databaseHandler != null) {
                LinkedHashMap<String, ArrayList<McqTabValues>> result =
                        databaseHandlerPrepare.getFilteredMcqTabValues(databaseHandler, aes, "video", type, status);
                if (result != null) {
                    filtered = result;
                    filteredStatus = newFilteredStatus;
                    textLessions.setText(title);
                    setCommon(filtered);
                } else {
                    LoginHelper loginHelper = new LoginHelper();
                    loginHelper.showToast(none, getActivity());
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds a fresh adapter and layout manager on every call. It scrolls to
     * VideoActivity.outside_postion only when Prepare_Second_Page_Fragment.refresh_from_video and
     * VideoActivity.fromvideobank are both 1.
     */
    public void setCommon(LinkedHashMap<String, ArrayList<McqTabValues>> filtered) {
        mcqRecycler = new MCQRecycler(getContext(), filtered, getFragmentManager(), 1, user, 1, filter, filter_button);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerViewMain.setHasFixedSize(true);

        recyclerViewMain.setNestedScrollingEnabled(false);
        recyclerViewMain.setLayoutManager(layoutManager);
        recyclerViewMain.setAdapter(mcqRecycler);

        if (Prepare_Second_Page_Fragment.refresh_from_video == 1) {
            if (VideoActivity.fromvideobank == 1) {
                recyclerViewMain.scrollToPosition(VideoActivity.outside_postion);
            }
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only backPrepareFilter matters here. A change while the filter panel is open closes it
        // and resets filteredOn, but leaves the list's clickable state as it was.
        if ("backPrepareFilter".equals(key)) {
            if (filter.getVisibility() == View.VISIBLE) {
                filteredOn = 0;
                filter.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills the dialog's list with one entry per group, formatted as key + ".::." + row count + "
     * Modules"; a group keyed "Intro" with 3 rows becomes "Intro.::.3 Modules". When hashMaps is
     * null or empty, the dialog is not shown.
     */
    public void filter(Dialog dialog) {

        if (hashMaps != null && hashMaps.size() > 0) {

            ArrayList<String> title = new ArrayList<String>();
            // While a status filter is active, the counts come from the filtered map, so they
            // match the rows on screen.
            if (filteredStatus != 0) {
                for (Map.Entry<String, ArrayList<McqTabValues>> entry : filtered.entrySet()) {
                    title.add(entry.getKey() + ".::." + entry.getValue().size() + " Modules");
                }
            } else {
                for (Map.Entry<String, ArrayList<McqTabValues>> entry : hashMaps.entrySet()) {
                    title.add(entry.getKey() + ".::." + entry.getValue().size() + " Modules");
                }
            }

            McqVideoSmothScrollAdapter mcqVideoSmothScrollAdapter =
                    new McqVideoSmothScrollAdapter(title, getContext(), null, dialog, this, 3, null, null);

            ListView listView = (ListView) dialog.findViewById(R.id.recycler_view);

            listView.setAdapter(mcqVideoSmothScrollAdapter);

            // Dims the screen behind the dialog to 60% before it is shown.
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            lp.dimAmount = 0.6f;
            dialog.getWindow().setAttributes(lp);

            dialog.getWindow().setBackgroundDrawableResource(R.color.grey);
            dialog.show();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);
        // This path runs checkData() at most once per instance, and only once a context is
        // available. A hint that arrives before the fragment is attached leaves visible at 0, so a
        // later hint can retry.
        if (isVisibleToUser) {

            if (context == null) {
                context = getContext();
            }
            if (context != null) {
                if (visible == 0) {
                    visible = 1;
                    // Recording showData lets a later onCreateView load the data straight away.
                    Prepare_Second_Page_Fragment.showData = 1;
                    checkData();
                }
            }
        }
    }

    public void checkData() {

        // A null map and an empty map both show the coming-soon text; only a non-empty map builds
        // the list.
        if (hashMaps == null) {
            tv_comingsoon.setVisibility(View.VISIBLE);
            recyclerViewMain.setVisibility(View.GONE);
        }

        if (hashMaps != null && hashMaps.size() == 0) {
            tv_comingsoon.setVisibility(View.VISIBLE);
            recyclerViewMain.setVisibility(View.GONE);
        } else if (hashMaps != null && hashMaps.size() > 0) {
            tv_comingsoon.setVisibility(View.GONE);
            recyclerViewMain.setVisibility(View.VISIBLE);

            if (hashMaps.size() == 1) {
                String header = "";
                for (Map.Entry<String, ArrayList<McqTabValues>> hash : hashMaps.entrySet()) {
                    header = hash.getKey();
                }

                ArrayList<McqTabValues> values = hashMaps.get(header);

                if (values != null && values.size() == 1) {
                    if (values.get(0).getIsOnline() == 0) {
                        String title = values.get(0).getName();
                    }
                }
            }

            try {
                // The icon font is loaded from assets. Any failure is swallowed, and the icons
                // keep the default typeface.
                Typeface icons = Typeface.createFromAsset(getContext().getAssets(), "fontawesome-webfont.ttf");
                arrow_text_icon.setTypeface(icons);
                video_image_text.setTypeface(icons);
                questions_img_text.setTypeface(icons);
                list_expand_text.setTypeface(icons);
                q_bank_list_expand.setTypeface(icons);
                lession_icon.setTypeface(icons);
                lessions_expand.setTypeface(icons);
                lessions_img.setTypeface(icons);
            } catch (Exception e) {
            }

            // Case 0 rebuilds from hashMaps with the same scroll restore as setCommon. Cases 1 to
            // 8 rerun the filter method that stored that value, which queries the database again.
            switch (filteredStatus) {

                case 0:
                    mcqRecycler =
                            new MCQRecycler(getContext(), hashMaps, getFragmentManager(), 1, user, 1, filter, filter_button);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                    recyclerViewMain.setHasFixedSize(true);

                    recyclerViewMain.setNestedScrollingEnabled(false);
                    recyclerViewMain.setLayoutManager(layoutManager);
                    recyclerViewMain.setAdapter(mcqRecycler);

                    if (Prepare_Second_Page_Fragment.refresh_from_video == 1) {
                        if (VideoActivity.fromvideobank == 1) {
                            recyclerViewMain.scrollToPosition(VideoActivity.outside_postion);
                        }
                    }
                    break;
                case 1:
                    completedVideo();
                    break;
                case 2:
                    pauseVideo();
                    break;
                case 3:
                    untttamptedVideo();
                    break;
                case 4:
                    completedQuestion();
                    break;
                case 5:
                    pauseQuestion();
                    break;
                case 6:
                    untttamptedQuestion();
                    break;
                case 7:
                    allVideo();
                    break;
                case 8:
                    allQuestion();
                    break;
            }
        }
        // These lines run for empty data too. question_layput is shown when quesBank is 1, but
        // nothing here ever hides it.
        filter_button.setVisibility(View.GONE);
        if (Prepare_Second_Page_Fragment.quesBank == 1) {
            question_layput.setVisibility(View.VISIBLE);
        }
    }

}
