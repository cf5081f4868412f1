/*
 * Shows the user's e-commerce orders in a list, first from the local order store and then
 * refreshed from a server. onCreateView binds the views and sets up helpers, then commonFunction1
 * chooses a path. An empty store shows a spinner and calls volleyInitial directly. Stored rows are
 * shown at once by commonFunction2, which then starts one background refresh through
 * volleyInitial. The background flag is the shared state that allows that single refresh, and the
 * shown flag makes repeated show calls do nothing while the dialog is up.
 */
package com.obvelia.medical.obvelia.ecommerce.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerEcommerce;
import com.obvelia.medical.obvelia.Ecommerce;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.NetworkConnection;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.ecommerce.adapters.OrderCartAdapter;
import com.obvelia.medical.obvelia.ecommerce.adapters.ViewCartAdapter;
import com.obvelia.medical.obvelia.model.MyOrdersEcom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class OrderDetail extends DialogFragment {
    @BindView(R.id.my_order_ecom_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.progressBar2)
    ProgressBar progressBar;
    @BindView(R.id.toolbar_back)
    ImageView back;
    @BindView(R.id.headertextid2)
    TextView header;
    Unbinder unbinder = null;
    ViewCartAdapter viewCartAdapter;
    LinearLayoutManager mLayoutManager;
    NetworkConnection nw;
    DatabaseHandler databaseHandler;
    DatabaseHandlerEcommerce databaseHandlerEcommerce;
    /**
     * True only between commonFunction1 finding stored orders and the next volleyInitial call;
     * while true, commonFunction2 starts a refresh after binding the list.
     */
    boolean background = false;

    String aes;
    SharedPreferences sharedPreferences;
    /**
     * Set by the show overrides and cleared by every dismiss path; a second show while true is
     * ignored.
     */
    private boolean shown;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Records 7 as the current screen number in the static Ecommerce state and hides its
        // shared progress bar, since this screen has its own spinner.
        Ecommerce.fragmentNumber = 7;
        Ecommerce.progressBarWait.setVisibility(View.GONE);
        View view = inflater.inflate(R.layout.my_order_ecom, container, false);
        unbinder = ButterKnife.bind(this, view);

        //apply font to the header
        try {
            // If the font asset fails to load, the exception also skips setting the title, so the
            // header keeps its layout text and default font.
            Typeface collegeName = Typeface.createFromAsset(getContext().getAssets(), "GOTHIC.TTF");
            header.setText("My Orders");
            header.setTypeface(collegeName);
        } catch (Exception e) {
        }

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        nw = new NetworkConnection(getContext());
        databaseHandler = new DatabaseHandler(getContext());
        databaseHandlerEcommerce = new DatabaseHandlerEcommerce();
        sharedPreferences = getContext().getSharedPreferences("nursing", Context.MODE_PRIVATE);
        // Empty when no key was saved; the value is only passed on to DataHandlerUser.getUser when
        // no user is loaded yet.
        aes = sharedPreferences.getString("AESKey", "");
        commonFunction1();
        return view;
    }

    /**
     * Binds the given orders with a new adapter on each call, replacing any earlier rows, and
     * hides the spinner. After a network result or the offline fallback, background is already
     * false, so the chain stops here instead of fetching again.
     */
    public void commonFunction2(ArrayList<MyOrdersEcom> myOrdersEcoms) {
        progressBar.setVisibility(View.INVISIBLE);
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        OrderCartAdapter myOrderAdapter = new OrderCartAdapter(getContext(), myOrdersEcoms, getFragmentManager());
        recyclerView.setAdapter(myOrderAdapter);
        if (background) {
            volleyInitial();
        }
    }

    /**
     * Zero stored rows means there is nothing to show yet, so the spinner stays visible until
     * volleyInitial answers. Otherwise the stored rows appear immediately and background asks
     * commonFunction2 to refresh them.
     */
    public void commonFunction1() {
        ArrayList<MyOrdersEcom> myOrdersEcoms = databaseHandlerEcommerce.getMyOrder(databaseHandler);
        if (myOrdersEcoms.size() == 0) {
            progressBar.setVisibility(View.VISIBLE);
            volleyInitial();
        } else {
            background = true;
            commonFunction2(myOrdersEcoms);
        }
    }

    /**
     * Fetches the user's orders. A non-empty response is stored locally and rebinds the list. An
     * empty response swaps in EmptyOrderDetail. A request error hides a showing spinner with a
     * message; otherwise whatever is on screen stays.
     */
    public void volleyInitial() {
        // Cleared first so that commonFunction2, called again from the success or offline path
        // below, does not start another request; without this the fetch would repeat after every
        // result.
        background = false;
        if (nw.isConnectingToInternet()) {
            IResult mResultCallback = new IResult() {
                @Override
                public void notifySuccess(String requestType, JSONObject response) {
                    VolleyOperations volleyOperations = new VolleyOperations();
                    ArrayList<MyOrdersEcom> myOrdersEcoms = volleyOperations.getMyOrdersEcom(response);
                    if (myOrdersEcoms.size() > 0) {
                        // New orders are saved before display, so the next opening of this screen
                        // can show them without waiting for the network.
                        databaseHandlerEcommerce.insertMyOrders(myOrdersEcoms, databaseHandler);
                        commonFunction2(myOrdersEcoms);
                    } else {
                        // Any exception while swapping fragments is swallowed, leaving the current
                        // screen as it was.
                        try {
                            FragmentTransaction transaction = getFragmentManager().beginTransaction();
                            EmptyOrderDetail emptyOrderDetail = new EmptyOrderDetail();
                            // The class-name tag matches the one given at replace, so an
                            // EmptyOrderDetail that is already added is not added a second time.
                            Fragment fragment = getFragmentManager().findFragmentByTag(EmptyOrderDetail.class.getName());
                            if (fragment == null || !fragment.isAdded()) {
                                if (getFragmentManager().getBackStackEntryCount() > 0) {
                                    // Popping inclusively from the first entry empties the whole
                                    // back stack before the empty-orders screen takes the
                                    // container.
                                    getFragmentManager().popBackStack(getFragmentManager().getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                }
                                transaction.replace(R.id.mainFragmentContainerEcommerce, emptyOrderDetail, emptyOrderDetail.getClass().getName());
                                transaction.commit();
                            }
                        } catch (Exception e) {

                        }
                    }

                }

                @Override
                public void notifyError(String requestType, VolleyError error) {
                    if (progressBar.getVisibility() == View.VISIBLE) {
                        progressBar.setVisibility(View.INVISIBLE);
                        // The callback can arrive after the fragment is detached, when getContext
                        // returns null.
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "Could not load orders", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            };
            // The user is loaded from the local database with the stored key only while the static
            // Ecommerce.user is null; its id becomes the user_id value.
            if (Ecommerce.user == null) {
                DataHandlerUser dataHandlerUser = new DataHandlerUser();
                Ecommerce.user = dataHandlerUser.getUser(databaseHandler, aes);
            }
            HelperVolley helperVolley = new HelperVolley(mResultCallback, getContext());
            Map<String, String> params = new HashMap<>();
            params.put("user_id", Ecommerce.user.getId() + "");
            // Sent as a POST whose only parameter is user_id; the outcome arrives in
            // mResultCallback.
            helperVolley.postDataVolleyParams("POSTCALL", "https://app.example/api/website/books/ecommApi/get_user_orders.php?", null, params);
        } else {
            // Offline, the local store is read again and shown if it has rows. With no rows, only
            // a toast appears and the spinner is left as it was.
            DatabaseHandler db = new DatabaseHandler(getContext());
            DatabaseHandlerEcommerce dhe = new DatabaseHandlerEcommerce();
            ArrayList<MyOrdersEcom> myOrders = dhe.getMyOrder(db);
            if (myOrders != null && myOrders.size() > 0) {
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                commonFunction2(myOrders);

            } else {
                Toast.makeText(getContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
            }

        }
    }

    public boolean isShown() {
        return shown;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Guarded by shown, so a second show before dismissal does not add a second copy.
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
        // -1 tells the caller that no transaction was committed because the dialog is already
        // shown.
        return -1;
    }

    /**
     * shown is reset after each of the three dismiss paths so the dialog can be shown again.
     */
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

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        shown = false;
    }
}
