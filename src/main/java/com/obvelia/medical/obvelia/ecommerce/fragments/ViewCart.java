/*
 * Builds the cart screen from the shared orderDetailEcommerce: its cart lines feed a vertical
 * ViewCartAdapter list, and its totals and messages are read by turning the order into a Gson tree
 * and pulling fields by name through number() and text(). A null order gives an empty list, zero
 * amounts and a hidden message. The back arrow calls the activity's onBackPressed, and the
 * checkout button passes the context and fragment manager to EcomHelper.checkOut.
 */
package com.obvelia.medical.obvelia.ecommerce.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvelia.medical.obvelia.Ecommerce;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.ecommerce.EcomHelper;
import com.obvelia.medical.obvelia.ecommerce.adapters.ViewCartAdapter;
import com.obvelia.medical.obvelia.model.AddToCart;
import com.obvelia.medical.obvelia.model.OrderDetailEcommerce;

import java.util.ArrayList;

/**
 * The cart: its books (ViewCartAdapter), the totals the server computed and the button that
 * places the order and opens the web checkout. orderDetailEcommerce is set by EcomHelper before
 * the page is shown or refreshed.
 */
public class ViewCart extends Fragment {
    /**
     * Shared by every ViewCart instance and read only in onCreateView, so a change made after the
     * view is built shows only when the view is next created.
     */
    public static OrderDetailEcommerce orderDetailEcommerce;

    RecyclerView recyclerView;
    ViewCartAdapter viewCartAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stores 3 in Ecommerce.fragmentNumber and hides the shared footer if one exists; this
        // fragment never makes the footer visible again.
        Ecommerce.fragmentNumber = 3;
        if (Ecommerce.footer != null) {
            Ecommerce.footer.setVisibility(View.GONE);
        }
        View root = inflater.inflate(R.layout.ecom_view_cart, container, false);
        ImageView back = (ImageView) root.findViewById(R.id.view_cart_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        // A null order or a null line list becomes an empty list, so the adapter is always given a
        // list.
        ArrayList<AddToCart> addToCarts = orderDetailEcommerce != null ? orderDetailEcommerce.getAddToCarts() : null;
        if (addToCarts == null) {
            addToCarts = new ArrayList<>();
        }
        recyclerView = (RecyclerView) root.findViewById(R.id.view_cart_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        viewCartAdapter = new ViewCartAdapter(getContext(), addToCarts, getFragmentManager());
        recyclerView.setAdapter(viewCartAdapter);

        // OrderDetailEcommerce has no getters for its totals; they are read from its fields.
        JsonObject detail = orderDetailEcommerce != null ? new Gson().toJsonTree(orderDetailEcommerce).getAsJsonObject() : new JsonObject();
        ((TextView) root.findViewById(R.id.view_cart_delivery)).setText("Delivery charges: Rs." + number(detail, "deliveryCharges"));
        ((TextView) root.findViewById(R.id.view_cart_prepcash)).setText("PrepCash used: Rs." + number(detail, "usedPrepCash"));
        ((TextView) root.findViewById(R.id.view_cart_total)).setText("Total: Rs." + number(detail, "totalOrderPayment"));
        // Joins the two server messages: A and B give A, a line break, then B; only one of them
        // gives that one alone; two empty strings hide the message view.
        String message = text(detail, "deliveryMessage");
        String prepCashMessage = text(detail, "newPrepCashMessage");
        if (prepCashMessage.length() > 0) {
            message = message.length() > 0 ? message + "\n" + prepCashMessage : prepCashMessage;
        }
        TextView messageView = (TextView) root.findViewById(R.id.view_cart_message);
        messageView.setText(message);
        messageView.setVisibility(message.length() > 0 ? View.VISIBLE : View.GONE);

        root.findViewById(R.id.view_cart_checkout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new EcomHelper().checkOut(getContext(), getFragmentManager());
            }
        });
        return root;
    }

    /**
     * Reads an int field of the order tree; a missing member (Gson drops null fields by default)
     * or a JSON null gives 0, and a number such as 49.5 is cut to 49 by getAsInt.
     */
    private static int number(JsonObject fields, String name) {
        JsonElement element = fields.get(name);
        return element == null || element.isJsonNull() ? 0 : element.getAsInt();
    }

    /**
     * Same lookup for text, returning "" for a missing or null field so callers can test length()
     * without a null check.
     */
    private static String text(JsonObject fields, String name) {
        JsonElement element = fields.get(name);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }
}
