/*
 * Groups device and UI helpers that share no state: reading the telephony device id, measuring the
 * default display, applying a percentage discount, showing a premium pop-up whose action button
 * can open the packages screen or an FAQ page, and applying an icon font to a TextView. Only
 * getIMEINumber is static, so the others need an instance.
 */
package com.obvelia.medical.obvelia.Helper;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Typeface;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.WebView;

public class HelperUtil {
    public static String getIMEINumber(Context context) {
        String id;
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The platform requires the phone-state permission for this call and throws
        // SecurityException without it, and the result can be null on devices without telephony.
        id = tm.getDeviceId();
        return id;
    }

    public int[] getScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        // Pixel size as {width, height}.
        return new int[]{width,height};
    }
    public float getDiscount(float val, float disc){
       // disc is a percent, and the discount is rounded up to the next hundredth. For example, val
       // 199.5 with disc 10 gives 1995, then 19.95, returning 179.55; val 10.01 with disc 10 gives
       // 100.1, which ceil raises to 101, so the discount is 1.01 and the result 9.0.
       double discount = ((Math.ceil(val*disc))/100);
       double newVal = val-discount;
        // Narrows the double to float by way of its string form.
        return  Float.parseFloat(""+newVal);
    }
    /**
     * head1 to head3 fill the three text lines. i picks the icon: 1 shows the calendar and
     * relabels the third line "View Schedule", 7 keeps the layout's icon, and any other value
     * shows the premium ribbon. clickPackages decides what the third line opens: 1 opens Packages,
     * 2 opens the FAQ in WebView, and anything else only closes the dialog.
     */
    public void showDialog(final Context context, String head1, String head2, String head3, int i, final int clickPackages, int type){
        // With a null context, nothing is shown.
        if(context!=null){
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.premium_users_pop_up);
            ImageView imageView = (ImageView)dialog.findViewById(R.id.icon);
            TextView content = (TextView)dialog.findViewById(R.id.head1);
            TextView start = (TextView)dialog.findViewById(R.id.head2);
            TextView time = (TextView)dialog.findViewById(R.id.head3);
            TextView close = (TextView)dialog.findViewById(R.id.head4);
            content.setText(head1);
            start.setText(head2);
            time.setText(head3);
            if(i==1){
                time.setText("View Schedule");
                imageView.setImageResource(R.drawable.cal_pop);
            }else if(i==7){
                // keep the layout's default icon
            }else {
                imageView.setImageResource(R.drawable.ribbon_premium);
            }

            time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if(clickPackages==1){
                        Intent i = new Intent(context,com.obvelia.medical.obvelia.packages.Packages.class);
                        i.putExtra("dashBoardType", "packages");
                        // NEW_TASK is needed when the passed context is not an activity.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                        dialog.dismiss();
                    }
                    if(clickPackages==2){
                        String url = Constant.faqUrl;
                        dialog.dismiss();
                        Intent i = new Intent(context,WebView.class);
                        i.putExtra("url", url);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                    }
                }
            });
            // The fourth text line acts as the close button.
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();

                }
            });
            dialog.show();
        }
    }
    public void setTypeFace(Context context,TextView textView){
        if(context!=null){
            // Any failure to load or apply the font is swallowed, so textView keeps its current
            // typeface.
            try {
                Typeface font = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
                textView.setTypeface(font);
            }catch (Exception e){

            }

        }
    }
}
