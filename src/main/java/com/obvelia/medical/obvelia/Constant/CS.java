package com.obvelia.medical.obvelia.Constant;

import android.content.Context;
import android.widget.Toast;

public class CS {

    /** Shows message in a short Toast. */
    public static void showSToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
