/*
 * Shows one list from the User's Voice response in a vertical RecyclerView: students' sayings for
 * section 1, success stories for any other section. The section comes from the arguments set by
 * newInstance. onCreate registers the fragment with UserVoiceActivity, which later delivers the
 * response through ResponseFromServer. The response can arrive before or after onCreateView, so it
 * is stored in a field and shown by whichever of the two runs later.
 */
package com.obvelia.medical.obvelia.SidePannel.ui.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.SidePannel.Adapter.SuccessStoryAdapter;
import com.obvelia.medical.obvelia.SidePannel.Adapter.UserSayingAdapter;
import com.obvelia.medical.obvelia.SidePannel.Interface.SendResponseToFragment;
import com.obvelia.medical.obvelia.SidePannel.Model.UserVoiceResponse;
import com.obvelia.medical.obvelia.SidePannel.Model.UserVoiceResponseStudentsSaying;
import com.obvelia.medical.obvelia.SidePannel.Model.UserVoiceResponseSuccessStories;
import com.obvelia.medical.obvelia.SidePannel.UserVoiceActivity;

import java.util.ArrayList;

/**
 * One page of the User's Voice screen. Section 1 shows the students' sayings, section 2 the
 * success stories, both from the userVoice response the activity passes in.
 */
public class PlaceholderFragment extends Fragment implements SendResponseToFragment {
    private static final String ARG_SECTION_NUMBER = "section_number";

    /**
     * Defaults to 1, the sayings list, when the fragment has no arguments.
     */
    int section = 1;
    RecyclerView recyclerView;
    /**
     * Kept when the response arrives before the view exists; shown once it is created.
     */
    UserVoiceResponse userVoiceResponse;

    /**
     * The section number goes into the arguments bundle, which the system restores when it
     * recreates the fragment, so the page keeps its section.
     */
    public static PlaceholderFragment newInstance(int index) {
        PlaceholderFragment fragment = new PlaceholderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_SECTION_NUMBER, index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            section = getArguments().getInt(ARG_SECTION_NUMBER);
        }
        // The activity hands the response to the fragment registered last and, directly, to
        // page 0.
        if (getActivity() instanceof UserVoiceActivity) {
            ((UserVoiceActivity) getActivity()).setResponseToFragment(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_user_voice_page, container, false);
        recyclerView = root.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Shows a response that was delivered before this view existed.
        if (userVoiceResponse != null) {
            show(userVoiceResponse);
        }
        return root;
    }

    @Override
    public void ResponseFromServer(UserVoiceResponse userVoiceResponse) {
        this.userVoiceResponse = userVoiceResponse;
        // recyclerView is null until onCreateView runs, and getActivity() is null while the
        // fragment is detached; show needs both. In either case the stored response waits for
        // onCreateView.
        if (recyclerView != null && getActivity() != null) {
            show(userVoiceResponse);
        }
    }

    private void show(UserVoiceResponse response) {
        if (section == 1) {
            ArrayList<UserVoiceResponseStudentsSaying> sayings = response.getStudentsSaying();
            // A missing list is replaced by an empty one, so neither adapter receives null.
            recyclerView.setAdapter(new UserSayingAdapter(getActivity(),
                    sayings != null ? sayings : new ArrayList<UserVoiceResponseStudentsSaying>()));
        } else {
            ArrayList<UserVoiceResponseSuccessStories> stories = response.getSuccessStories();
            recyclerView.setAdapter(new SuccessStoryAdapter(getActivity(),
                    stories != null ? stories : new ArrayList<UserVoiceResponseSuccessStories>()));
        }
    }
}
