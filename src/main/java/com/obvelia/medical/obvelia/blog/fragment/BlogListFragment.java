/*
 * Shows a list of blog articles in a RecyclerView inside a dialog-style fragment whose toolbar
 * back button forwards to the activity's back handling. Its data comes from the static
 * blogArrayList, so the code that fills it before the view is built decides what appears. A null
 * or empty list leaves the RecyclerView without an adapter. The shown flag makes a show call while
 * the dialog is already shown do nothing, as in BlogDetailFragment.
 */
package com.obvelia.medical.obvelia.blog.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.blog.adapter.BlogAdapter;
import com.obvelia.medical.obvelia.model.Blog;

import java.util.ArrayList;

public class BlogListFragment extends DialogFragment {
    /**
     * Static, and replaced each time the view is built with a non-empty list.
     */
    public static BlogAdapter mAdapter;
    public static ArrayList<Blog> blogArrayList;
    static boolean isLoading = false;
    boolean isLastPage = false;
    int currentPage = 0;

    String aes;

    SharedPreferences sharedPreferences;
    Unbinder unbinder;
    LinearLayoutManager mLayoutManager;
    @BindView(R.id.blog_container_recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_back)
    ImageView back;

    @BindView(R.id.tv_headtext)
    TextView tv_headtext;

    private boolean shown;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.blog_layout_main, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Writes 1 into the shared Blog.fragmentNumber; BlogDetailFragment writes 2.
        com.obvelia.medical.obvelia.blog.Blog.fragmentNumber = 1;

        sharedPreferences = getContext().getSharedPreferences("nursing", Context.MODE_PRIVATE);
        aes = sharedPreferences.getString("AESKey", "");

        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // The adapter is set only when the list has at least one entry.
        if (blogArrayList != null && blogArrayList.size() > 0) {
            mAdapter = new BlogAdapter(view.getContext(), blogArrayList, getFragmentManager(), 0);
            mRecyclerView.setAdapter(mAdapter);
        }


        return view;
    }

    /**
     * Called through the binding's click listener on the toolbar_back view.
     */
    @OnClick(R.id.toolbar_back)
    public void back() {
        getActivity().onBackPressed();
    }

    public boolean isShown() {
        return shown;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (!shown) {
            shown = true;
            super.show(manager, tag);
        }
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        if (!shown) {
            shown = true;
            return super.show(transaction, tag);
        }
        // Returns -1 instead of a back-stack id when the dialog is already shown.
        return -1;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        shown = false;
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
        shown = false;
    }

    /**
     * A back press or cancel reaches onDismiss without calling dismiss, so the flag is cleared
     * here as well.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        shown = false;
    }
}
