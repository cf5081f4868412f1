/*
 * Shows the placeholder screen that NotificationFragment.setData swaps in when it gets no
 * notification list. It inflates its layout and gives the icon view and the message view their own
 * typefaces, each loaded from a font file in the app's assets.
 */
package com.obvelia.medical.obvelia.notification;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvelia.medical.obvelia.R;

public class EmptyNotification extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.empty_notification, parent, false);
        TextView back=(TextView) view.findViewById(R.id.icon_no);
        TextView text=(TextView) view.findViewById(R.id.text);
        // Each call reads the font file from assets again, so a new typeface is built every time
        // the view is created.
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fontawesome-webfont.ttf");
        back.setTypeface(tf);
        Typeface tf2 = Typeface.createFromAsset(getContext().getAssets(), "GOTHIC.TTF");
        text.setTypeface(tf2);

        return view;
    }
}
