/*
 * Shows a fixed placeholder screen inflated from prepare_coming_soon; it loads no data and holds
 * no state beyond its view.
 */
package com.obvelia.medical.obvelia.prepare.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import com.obvelia.medical.obvelia.R;

public class PrepareComingSoon  extends Fragment {
    Unbinder unbinder = null;
    public PrepareComingSoon() {
    }

    /**
     * The layout is inflated with attachToRoot false because the fragment manager adds the
     * returned view to the container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.prepare_coming_soon, container, false);
        return rootView;
    }


}
