/*
 * Holds the home page banner row and drives it through raw touch events instead of a click
 * listener. Pressing down stops the auto-scroll runnable held statically by
 * HomePageMainListAdapter. Releasing either restarts it or opens the banner through
 * Helper.nextIntent with the row's functionName and url, depending on how long the finger stayed
 * down. The press time is kept in currentMilli between the two events.
 */
package com.obvelia.medical.obvelia.adapters;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvelia.medical.obvelia.HomePageMainListAdapter;
import com.obvelia.medical.obvelia.MainActivity;
import com.obvelia.medical.obvelia.R;

public class viewHolder4 extends RecyclerView.ViewHolder {
    public String url,functionName;
    @BindView(R.id.banner)
    public ImageView imgThumbnail;
    @BindView(R.id.bannerSalesText)
    public TextView textViewSalesText;
    private AdapterView.OnItemClickListener clickListener;
    @BindView(R.id.linear_home_page_banner)  public LinearLayout linearLayout;

    /**
     * Wall-clock time of the last ACTION_DOWN, read on ACTION_UP to measure how long the press
     * lasted.
     */
    long currentMilli;
    public viewHolder4(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        try {
            final Typeface myFont = Typeface.createFromAsset(itemView.getContext().getAssets(), "GOTHIC.TTF");
            textViewSalesText.setTypeface(myFont);
        }catch (Exception e){}

        itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                switch (motionEvent.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // pause the banner auto-scroll while the finger is down
                        HomePageMainListAdapter.handler.removeCallbacks(HomePageMainListAdapter.mRunnable);
                        currentMilli=System.currentTimeMillis();
                        Log.e("click","pressed");
                        break;

                    case MotionEvent.ACTION_UP:
                        Log.e("click","released");
                        // For example, a release 400 ms after the press is a tap and opens the
                        // banner, while 1500 ms restarts scrolling after a 3000 ms delay. Exactly
                        // 1000 ms still counts as a tap, and a tap does not repost the runnable
                        // here.
                        long milli=System.currentTimeMillis();
                        // a long press resumes scrolling, a short tap opens the banner
                        if((milli-currentMilli)>1000){
                            HomePageMainListAdapter.handler.postDelayed(HomePageMainListAdapter.mRunnable, 3000);
                        }else {
                            Helper helper1=new Helper();
                            MainActivity.progressBar.setVisibility(View.INVISIBLE);
                            helper1.nextIntent(functionName,view.getContext(),url,0);
                        }
                        break;

                    case MotionEvent.ACTION_CANCEL:
                        // the gesture was taken by a parent, so resume scrolling
                        HomePageMainListAdapter.handler.postDelayed(HomePageMainListAdapter.mRunnable, 3000);
                        break;
                }


                // Returning true consumes every event, so the view's own click and long-click
                // handling never runs.
                return true;
            }
        });


    }

}
