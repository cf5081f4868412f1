package com.obvelia.medical.obvelia.Util;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * TextView in the app's regular sans font, verdana.ttf from the assets.
 */
public class TextView_Sans_regular extends AppCompatTextView {

    public TextView_Sans_regular(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "verdana.ttf"));
    }
}
