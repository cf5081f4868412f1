/*
 * Shows the empty order-detail screen with a button that starts the Ecommerce activity again.
 * onCreateView sets the shared screen marker to 6, hides the shared wait spinner, binds three text
 * views and gives them the GOTHIC.TTF asset font. The shown flag makes repeated show calls no-ops
 * until a dismiss method or onDismiss resets it.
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

public class EmptyOrderDetail extends DialogFragment {

    Unbinder unbinder=null;
    Typeface font1;
    TextView textView3;
    TextView heading1;
    TextView startShoping;
    /**
     * Set by either show overload and cleared by every dismissal path.
     */
    private boolean shown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Ecommerce.fragmentNumber=6;
        Ecommerce.progressBarWait.setVisibility(View.GONE);
        View root= inflater.inflate(R.layout.no_order_detail, container, false);
        unbinder= ButterKnife.bind(this,root);
        // Exceptions here are swallowed. If font loading throws, the lines after it are skipped,
        // including the one that attaches the click handler.
        try {
            font1 = Typeface.createFromAsset(getActivity().getAssets(), "GOTHIC.TTF");
            textView3.setTypeface(font1);
            heading1.setTypeface(font1);
            startShoping.setTypeface(font1);
            startShoping.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Empties the shared ecommerceDirect field before launching Ecommerce with
                    // FLAG_ACTIVITY_NEW_TASK.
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
     * Shows the dialog only if it is not already showing, which avoids adding the same fragment
     * twice.
     */
    public void show(FragmentManager fm, String tag) {
        if (!shown) {
            shown = true;
            super.show(fm, tag);
        }
    }

    /**
     * Returns -1 instead of a back-stack id when the dialog is already showing.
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
     * Clears the flag for dismissals that arrive from the dialog rather than through dismiss or
     * dismissAllowingStateLoss.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        shown=false;
    }
}
