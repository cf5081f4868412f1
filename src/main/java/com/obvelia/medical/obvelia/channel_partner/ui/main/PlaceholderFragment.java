/*
 * Shows one partner section in a tab: onCreate registers the fragment with the host activity,
 * which later calls response with the section data. response fills four text views from HTML
 * strings and binds the image entries to a horizontal RecyclerView that snaps one item at a time.
 * It also starts a Runnable that scrolls to the next entry every 3 seconds, which onDestroy
 * cancels. response writes to views looked up in onCreateView, so that method must run first.
 */
package com.obvelia.medical.obvelia.channel_partner.ui.main;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.channel_partner.ChannelAdapter;
import com.obvelia.medical.obvelia.channel_partner.ChannelPartnerViewPager;
import com.obvelia.medical.obvelia.channel_partner.Model.ResponseChannelPartnerChannel_partners;
import com.obvelia.medical.obvelia.channel_partner.ResponseFromServer;

/**
 * A placeholder fragment containing a simple view.
 */
public class PlaceholderFragment extends Fragment implements ResponseFromServer {
    Handler handler = new Handler();
    int toShow = 0;
    /**
     * Kept in a field so onDestroy can remove the pending post; stays null until response runs.
     */
    private Runnable mRunnable;
    TextView title, contact_us, next_partner, message;
    RecyclerView recyclerView;
    private static final String ARG_SECTION_NUMBER = "section_number";

    /**
     * The index goes into the argument Bundle so it survives fragment recreation;
     * SectionsPagerAdapter passes position + 1, so the value is 1 or 2.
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
        // After the base call, registers this fragment with the host activity as the receiver of
        // server replies; a host that is not a ChannelPartnerViewPager makes the cast throw
        // ClassCastException.
        super.onCreate(savedInstanceState);
        ((ChannelPartnerViewPager) getActivity()).setResponseToFragment(this);
        if (getArguments() != null) {
            getArguments().getInt(ARG_SECTION_NUMBER);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_channel_patner_view_pager, container, false);
        title = root.findViewById(R.id.title);
        contact_us = root.findViewById(R.id.contact_us);
        next_partner = root.findViewById(R.id.next_partner);
        message = root.findViewById(R.id.message);
        recyclerView = root.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        return root;
    }

    @Override
    public <T> void response(T mainClass) {
        // The cast is unchecked, so any other type fails here. The heading must be non-null: an
        // empty heading leaves the title's layout text in place, while the other three views are
        // always overwritten.
        final ResponseChannelPartnerChannel_partners model = (ResponseChannelPartnerChannel_partners) mainClass;
        // The flag-taking fromHtml exists from API 24; compact mode separates block elements with
        // single line breaks.
        if (Build.VERSION.SDK_INT >= 24) {
            if (!model.getHeading().equals("")) {
                title.setText(noTrailingwhiteLines(Html.fromHtml(model.getHeading(), Html.FROM_HTML_MODE_COMPACT)));
            }
            next_partner.setText(noTrailingwhiteLines(Html.fromHtml(model.getHeading_two(), Html.FROM_HTML_MODE_COMPACT)));
            contact_us.setText(noTrailingwhiteLines(Html.fromHtml(model.getContact_us(), Html.FROM_HTML_MODE_COMPACT)));
            message.setText(noTrailingwhiteLines(Html.fromHtml(model.getMessage(), Html.FROM_HTML_MODE_COMPACT)));
        } else {
            if (!model.getHeading().equals("")) {
                title.setText(noTrailingwhiteLines(Html.fromHtml(model.getHeading())));
            }
            next_partner.setText(noTrailingwhiteLines(Html.fromHtml(model.getHeading_two())));
            contact_us.setText(noTrailingwhiteLines(Html.fromHtml(model.getContact_us())));
            message.setText(noTrailingwhiteLines(Html.fromHtml(model.getMessage())));
        }


        recyclerView.setAdapter(new ChannelAdapter(getActivity(), model.getData()));
        SnapHelper helper = new PagerSnapHelper();
        helper.attachToRecyclerView(recyclerView);
        // Auto-scrolls through the partners every 3 seconds, wrapping back to the start
        mRunnable = new Runnable() {
            @Override
            public void run() {
                // With 3 entries, toShow runs 0, 1, 2, 0 and so on, and the first tick scrolls to
                // 0, where the list already is. With an empty list, size() - 1 is -1, so toShow
                // stays 0.
                recyclerView.smoothScrollToPosition(toShow);
                if (toShow < model.getData().size() - 1)
                    toShow++;
                else
                    toShow = 0;
                handler.postDelayed(this, 3000);
            }
        };
        // The first scroll fires 3 seconds after the data arrives, unless the fragment is gone.
        if (isAdded()) {
            handler.postDelayed(mRunnable, 3000);
        }
    }

    /**
     * Strips only the trailing '\n' characters that fromHtml leaves after paragraphs, so "Hi\n\n"
     * becomes "Hi"; spaces and inner breaks are kept, and empty text comes back unchanged.
     */
    private CharSequence noTrailingwhiteLines(CharSequence text) {
        while (text.length() > 0 && text.charAt(text.length() - 1) == '\n') {
            text = text.subSequence(0, text.length() - 1);
        }
        return text;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(mRunnable);
        super.onDestroy();
    }


}
