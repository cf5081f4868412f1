/*
 * Shows a list of e-commerce orders as cards, and each card holds a nested list of that order's
 * items drawn by OrderCartAdapter1. Binding a card sets the order number, the total, the fonts and
 * the cancel and track buttons, and the track button opens Track_order_Activity for that order.
 * Cancelling runs as a chain of steps: a connection check, then Cancel_Order_Dialog to confirm,
 * then Volley for the server call. Whenever there is no network, Connection_Dialog is shown
 * instead, and it repeats the check when dismissed. A server status of "1" marks the order
 * cancelled in the local database and re-attaches the order detail fragment so it reloads.
 */
package com.obvelia.medical.obvelia.ecommerce.adapters;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerEcommerce;
import com.obvelia.medical.obvelia.Helper.NetworkConnection;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.Track_order_Activity;
import com.obvelia.medical.obvelia.ecommerce.fragments.OrderDetail;
import com.obvelia.medical.obvelia.model.MyOrdersEcom;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderCartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    /**
     * Held by reference, so the row count and row contents follow the caller's list; changes to
     * that list need a notify call on this adapter before they are redrawn.
     */
    ArrayList<MyOrdersEcom> myOrdersEcom;
    /**
     * Passed to every nested item adapter, and used after a successful cancel to find and
     * re-attach the order detail fragment.
     */
    FragmentManager fragmentManager;
    DatabaseHandlerEcommerce databaseHandlerEcommerce;
    /**
     * Handed to the e-commerce handler's cancelOrder call, which runs only after the server
     * confirms a cancel.
     */
    DatabaseHandler databaseHandler;
    /**
     * Checked before the confirm dialog opens and again by each dialog button that leads onward.
     */
    NetworkConnection nw;
    SharedPreferences.Editor editor;
    SharedPreferences pref;
    /**
     * Created on first use inside Volley() and kept for later cancels from this adapter.
     */
    private RequestQueue requestQueue;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    /**
     * The database and network helpers are built once per adapter here, not once per row.
     */
    public OrderCartAdapter(Context context, ArrayList<MyOrdersEcom> myOrdersEcom, FragmentManager fragmentManager) {

         this.context = context;
         this.myOrdersEcom = myOrdersEcom;
         this.fragmentManager = fragmentManager;

         databaseHandlerEcommerce = new DatabaseHandlerEcommerce();
         databaseHandler = new DatabaseHandler(context);
        nw= new NetworkConnection(context);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view1 = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.my_order_ecom_recycler, parent, false);

        return new GenericViewHolder(view1);

    }

    private MyOrdersEcom getItem(int position) {
        return myOrdersEcom.get(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Any exception while binding is caught here, which leaves the row with whatever was set
        // before the failure.
        try {

            final MyOrdersEcom currentItem = getItem(position);
            final GenericViewHolder genericViewHolder = ((GenericViewHolder) holder);
            // For example, order 1042 is shown as "Order No: 1042".
            genericViewHolder.myOrder.setText("Order No: " + currentItem.getOrderNumber());
            // Appending an empty string turns the total into text whatever its type, so setText
            // takes the CharSequence overload and does not treat an int as a resource id.
            genericViewHolder.orderAmount.setText(currentItem.getTotalPayment() + "");

            // The icon TextView draws its glyph from this asset font, which is loaded again on
            // every bind.
            Typeface font = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
            genericViewHolder.icon.setTypeface(font);


            // Each bind gives the nested list a new vertical layout manager.
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            genericViewHolder.recyclerView.setLayoutManager(mLayoutManager);

            Typeface GothicFont = Typeface.createFromAsset(context.getAssets(), "GOTHIC.TTF");
            genericViewHolder.orderAmount.setTypeface(GothicFont);
            genericViewHolder.myOrder.setTypeface(GothicFont);
            genericViewHolder.amount_title.setTypeface(GothicFont);
            genericViewHolder.cancel_btn_txt.setTypeface(GothicFont);
            genericViewHolder.track_btn_txt.setTypeface(GothicFont);

            // When an order has no item list, the nested RecyclerView's adapter is cleared so a
            // recycled holder does not show an earlier order's items.
            if (currentItem != null && currentItem.getCartItemsEcomOrders() != null) {

                // A new item adapter is built on every bind and shares this adapter's fragment
                // manager.
                OrderCartAdapter1 mAdapter = new OrderCartAdapter1(context, currentItem.getCartItemsEcomOrders(), fragmentManager);
                genericViewHolder.recyclerView.setAdapter(mAdapter);
            } else {
                genericViewHolder.recyclerView.setAdapter(null);
            }

            // Cancel is offered only while the tracking ID is exactly "0". INVISIBLE rather than
            // GONE keeps the button's space, so row height stays the same. A null tracking ID
            // hides the cancel button.
            if ("0".equals(currentItem.getTrackingID())) {

                genericViewHolder.cancel_order_layout.setVisibility(View.VISIBLE);
            } else {
                genericViewHolder.cancel_order_layout.setVisibility(View.INVISIBLE);
            }

            // The listener captures this bind's currentItem, so a recycled holder points at its
            // new order once it is bound again.
            genericViewHolder.track_order_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, Track_order_Activity.class);
                    // Track_order_Activity receives the order under the extra key "order_number".
                    i.putExtra("order_number", (currentItem.getOrderNumber()));

                    context.startActivity(i);

                }
            });

            genericViewHolder.cancel_order_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A tap while offline goes to Connection_Dialog, which repeats this same check
                    // when OK is pressed.
                    if(nw.isConnectingToInternet()) {

                        try {
                            // This only asks for confirmation; the request itself is sent from
                            // that dialog's OK button.
                            Cancel_Order_Dialog(currentItem.getOrderNumber());
                        } catch (Exception e) {
                        }

                    }else{

                        Connection_Dialog(currentItem.getOrderNumber());
                    }
                }
            });
        } catch(Exception e) {}
    }

    @Override
    public int getItemCount() {
        return myOrdersEcom.size();
    }

    /**
     * Looks up the card's views once, when the holder is created, so binding makes no findViewById
     * calls.
     */
    class GenericViewHolder extends RecyclerView.ViewHolder {

        RecyclerView recyclerView;
        TextView orderAmount;
        TextView myOrder;
        ImageView cancel;
        TextView icon;
        LinearLayout cancel_order_layout;
        LinearLayout track_order_layout;
        TextView track_btn_txt;
        TextView cancel_btn_txt;
        TextView amount_title;


        public GenericViewHolder(View convertView) {
            super(convertView);

         myOrder = (TextView) convertView.findViewById(R.id.order);
         icon = (TextView) convertView.findViewById(R.id.icon);
         amount_title = (TextView) convertView.findViewById(R.id.amount_title);
         cancel_btn_txt = (TextView) convertView.findViewById(R.id.cancel_btn_txt);
         track_btn_txt = (TextView) convertView.findViewById(R.id.track_btn_txt);
         orderAmount = (TextView) convertView.findViewById(R.id.amount);

         recyclerView = (RecyclerView) convertView.findViewById(R.id.recycler_view);
         cancel_order_layout = (LinearLayout) convertView.findViewById(R.id.cancel_order_layout);
         track_order_layout = (LinearLayout) convertView.findViewById(R.id.track_order_layout);
        }
    }


    /**
     * Sends the cancel request for order_number and applies the cancel locally when the status is
     * "1". A progress dialog that cannot be cancelled blocks the screen until a response or error
     * listener dismisses it.
     */
    public void Volley(final String order_number) {



        final ProgressDialog pd = new ProgressDialog(context);;
        pd.setCancelable(false);
        pd.setMessage("Please Wait....");
        pd.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
        pd.show();

        // One request queue is created on the first cancel and reused afterwards.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        RequestQueue queue = requestQueue;
        // The order number becomes the orderID query parameter, and spaces are then escaped, so "A
        // 12" becomes "A%2012"; no other characters are escaped.
        String url = "https://shop-api.example/api/website/books/ecommApi/cancelOrders.php?orderID="+order_number;
        url = url.replace(" ", "%20");

        // With a null JSON body Volley sends this as a GET, and the reply must be a JSON object.
        JsonObjectRequest jpr = new JsonObjectRequest(url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject mainObject) {


                        try {

                            // Only status "1" counts as success; any other value closes the
                            // progress dialog and changes nothing locally. A missing status key
                            // throws JSONException, which is handled below.
                            if (mainObject.getString("status").equals("1")) {

                                databaseHandlerEcommerce.cancelOrder(order_number,databaseHandler);
                                // Re-attach the order detail fragment so it reloads the cancelled order
                                Fragment fragment = fragmentManager.findFragmentByTag(OrderDetail.class.getName());
                                // Detaching and then attaching in one transaction makes the
                                // fragment rebuild its view and so reload the order.
                                FragmentTransaction ft = fragmentManager.beginTransaction();
                                ft.detach(fragment);
                                ft.attach(fragment);
                                ft.commit();

                            }
                            pd.dismiss();

                        } catch (JSONException e) {

                            pd.dismiss();
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or server error only closes the dialog; the order stays unchanged
                // locally and no message is shown.
                pd.dismiss();
            }
        });
        queue.add(jpr);


    }

    /**
     * Reports that there is no connection and can be closed only with OK. OK checks the network
     * again and goes on to the confirm dialog, or shows this dialog again, so the user stays in
     * this loop until a connection is found.
     */
    private void Connection_Dialog(final String ordernumber) {

        final Dialog dialog = new Dialog(context);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.connectionerror);


        TextView ok = (TextView) dialog.findViewById(R.id.ok);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if(nw.isConnectingToInternet()) {

                    try {
                        Cancel_Order_Dialog(ordernumber);
                    }catch (Exception e){}


                }else{

                    Connection_Dialog(ordernumber);
                }


            }
        });
        dialog.show();
    }

    /**
     * Confirms before cancelling. OK checks the network again, since time may pass while the
     * dialog is open, and then calls Volley; No just closes the dialog.
     */
    private void Cancel_Order_Dialog(final String ordernumber) {


        final Dialog dialog = new Dialog(context);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.cancel_order_dialog);


        TextView ok = (TextView) dialog.findViewById(R.id.ok);
        TextView no = (TextView) dialog.findViewById(R.id.no);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                dialog.dismiss();

                if(nw.isConnectingToInternet()) {

                    try {
                        Volley(ordernumber);
                    }catch (Exception e){}


                }else{
                    Connection_Dialog(ordernumber);

                }
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

}
