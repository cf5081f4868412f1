/*
 * Builds a page that lists partner apps fetched from the server and a PrepCash summary that splits
 * the user's balance into a referred part and a free part. onCreateView sets up the list and
 * fonts, hides the summary, loads the stored user with the key from the "nursing" preferences,
 * then starts getInitial and getPrepcash. Both requests need that user and return at once when it
 * is null. Each reply arrives through an IResult callback that checks the fragment is still
 * attached before it touches any view. The referred sum comes from ReferAndEarn.referredCashback,
 * so this page and the refer page split the total the same way.
 */
package com.obvelia.medical.obvelia.referAndEarn.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.ReferAndEarn;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.referAndEarn.adapters.Earn_Free_Prepcash_Adapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * "Earn Free PrepCash" page of the ReferAndEarn activity: the partner apps the user can download
 * or subscribe to for free PrepCash (getMessage.php, shown by Earn_Free_Prepcash_Adapter), a
 * PrepCash summary (linearLayout) and a button to share the app.
 */
public class Earn_Free_Prepcash_Fragment extends Fragment {

    TextView share_contact;
    /**
     * Summary block holding the three amounts; it stays hidden until getPrepcash has filled all of
     * them.
     */
    LinearLayout linearLayout;
    TextView free_prepcash;
    TextView refered_prepcash;
    TextView total_prepcash;
    /**
     * Shown only while getInitial's request is in flight.
     */
    ProgressBar progressBar;
    TextView heading_text;
    TextView textView;
    TextView textView2;
    TextView textView3;

    RecyclerView recyclerView;
    Unbinder unbinder;
    User user;
    /**
     * Key read from preferences and passed to getUser to read the stored user.
     */
    String aes;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_earn_free_prepcash, container, false);
        unbinder = ButterKnife.bind(this, view);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // Vertical list; the adapter is attached only when getInitial's reply arrives.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // A missing font asset or view throws here, and the catch keeps the default fonts so the
        // rest of the setup still runs.
        try {
            Typeface font1 = Typeface.createFromAsset(getContext().getAssets(), "GOTHIC.TTF");
            heading_text.setTypeface(font1);
            textView.setTypeface(font1);
            textView2.setTypeface(font1);
            textView3.setTypeface(font1);
            share_contact.setTypeface(font1);
        } catch (Exception e) {

        }
        heading_text.setText("Download or subscribe to these apps and earn free PrepCash");
        // Hidden now so that no half-filled "Rs" amounts appear before getPrepcash succeeds.
        linearLayout.setVisibility(View.GONE);

        SharedPreferences sharedPreferences = getContext().getSharedPreferences("nursing", Context.MODE_PRIVATE);
        aes = sharedPreferences.getString("AESKey", "");
        // May be null, for example when nothing is stored yet; both loaders below then do nothing.
        user = new DataHandlerUser().getUser(new DatabaseHandler(getContext()), aes);

        // The two requests are independent and write to separate views, so their replies may
        // arrive in either order.
        getInitial();
        getPrepcash();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding made in onCreateView once the view hierarchy is gone.
        unbinder.unbind();
    }

    /**
     * Loads the partner apps (getMessage.php).
     */
    public void getInitial() {
        if (user == null) {
            return;
        }
        // Cleared again by either callback, but only while the fragment still has its view.
        progressBar.setVisibility(View.VISIBLE);
        IResult iResult = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                // The reply can land after the user has left the page; without the getView check,
                // the views of a destroyed layout would be updated.
                if (!isAdded() || getView() == null) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                // Parsing gets the user as well as the reply, so the entries can depend on who is
                // signed in.
                ArrayList<ReferAndEarn> referAndEarns = new VolleyOperations().getReferAndEarns(response, user);
                // A fresh adapter on every reply replaces any earlier list outright.
                recyclerView.setAdapter(new Earn_Free_Prepcash_Adapter(referAndEarns, getActivity()));
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                if (isAdded() && getView() != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        };
        HelperVolley helperVolley = new HelperVolley(iResult, getContext());
        try {
            String params = "email=" + user.getEmail() + "&phone=" + user.getPhone() + "&appName=" + Constant.appName + "&platform=android&version=39";
            // Any exception while building or posting is swallowed, so the page simply shows no
            // apps.
            helperVolley.postDataVolleyParamsEncrypted("POSTCALL", params, null, getContext(), Constant.getInitialReferAndEarn);
        } catch (Exception e) {

        }
    }

    /**
     * PrepCash summary: the user's total, the part referred friends brought
     * (get-free-prepcash-list.php) and the rest as free PrepCash.
     */
    public void getPrepcash() {
        if (user == null) {
            return;
        }
        IResult iResult = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                if (!isAdded()) {
                    return;
                }
                try {
                    // A reply without a "data" array throws, and the catch leaves the summary
                    // hidden.
                    JSONArray friends = response.getJSONArray("data");
                    int referred = com.obvelia.medical.obvelia.referAndEarn.fragments.ReferAndEarn.referredCashback(friends);
                    int total = user.getPrepCash();
                    refered_prepcash.setText("Rs " + referred);
                    total_prepcash.setText("Rs " + total);
                    // Free PrepCash is the total minus the referred part, clamped at zero: a total
                    // of 200 with 50 referred shows 150, while a total of 120 with 150 referred
                    // shows 0.
                    free_prepcash.setText("Rs " + Math.max(total - referred, 0));
                    // Revealed only after all three amounts are set, since any earlier exception
                    // skips this line.
                    linearLayout.setVisibility(View.VISIBLE);
                } catch (Exception e) {

                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
            }
        };
        HelperVolley helperVolley = new HelperVolley(iResult, getContext());
        try {
            String params = "email=" + user.getEmail() + "&appName=" + Constant.appName + "&platform=android&version=39";
            helperVolley.postDataVolleyParamsEncrypted("POSTCALL", params, null, getContext(), Constant.getReferedContactsServer);
        } catch (Exception e) {

        }
    }

    /**
     * Shares the app's store link through the system chooser.
     */
    public void shareContact() {
        try {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            // The link is built from the running package name, so it follows whatever package the
            // app is installed under.
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Prepare with me on this app: https://play.google.com/store/apps/details?id=" + getContext().getPackageName());
            sendIntent.setType("text/plain");
            // The chooser lets the user pick a target app; any exception while starting it is
            // swallowed.
            startActivity(Intent.createChooser(sendIntent, "Share via"));
        } catch (Exception e) {

        }
    }
}
