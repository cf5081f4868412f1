/*
 * Shows the empty-cart screen with a button that starts the Ecommerce activity again. onCreateView
 * sets the shared screen marker to 5, hides the shared wait spinner, binds three text views and
 * applies the GOTHIC.TTF asset font to them. The shown flag keeps a second show call from adding
 * the dialog again until one of the dismiss paths clears it.
 */
package com.obvelia.medical.obvelia.ecommerce.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.Ecommerce;
import com.obvelia.medical.obvelia.R;

public class EmptyCartFragment extends DialogFragment {

    Unbinder unbinder=null;
    Typeface font1;
    TextView textView3;
    TextView heading1;
    TextView startShoping;

    /**
     * True from a successful show call until the dialog is dismissed.
     */
    private boolean shown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Ecommerce.progressBarWait.setVisibility(View.GONE);
        Ecommerce.fragmentNumber=5;
        View root= inflater.inflate(R.layout.no_items_cart, container, false);
        unbinder= ButterKnife.bind(this,root);
        // Any failure in this block, such as a missing font asset, is ignored. Because the click
        // handler is set inside the block, such a failure also leaves the button without one.
        try {
            font1 = Typeface.createFromAsset(getActivity().getAssets(), "GOTHIC.TTF");
            textView3.setTypeface(font1);
            heading1.setTypeface(font1);
            startShoping.setTypeface(font1);
            startShoping.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clears the shared ecommerceDirect value, then starts Ecommerce with
                    // FLAG_ACTIVITY_NEW_TASK from the fragment's context.
                    Ecommerce.ecommerceDirect="";
                    Intent intent = new Intent(getContext(), Ecommerce.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                }
            });
        }catch (Exception e){

        }
        return root;
    }

    public boolean isShown(){
        return shown;
    }
    /**
     * Repeated calls while shown are ignored, so the dialog is added only once.
     */
    public void show(FragmentManager fm, String tag) {
        if (!shown) {
            shown = true;
            super.show(fm, tag);
        }
    }

    /**
     * Returns -1 when the dialog was already shown and no transaction was committed.
     */
    public int show(FragmentTransaction transaction, String tag) {
        if (!shown) {
            shown = true;
            return super.show(transaction, tag);
        }
        return -1;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        shown=false;
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
        shown=false;
    }

    /**
     * Dismissals that come through the dialog itself reach the fragment here, so clearing the flag
     * here as well lets those cases show the dialog again.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        shown=false;
    }
}
