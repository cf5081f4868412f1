/*
 * Shows one of two referral screens inside a frame, chosen by the int extra "refer" on the
 * launching intent, and routes back presses through that screen. onCreate binds the views with
 * ButterKnife, sets the header text, and fills the frame: the ReferAndEarn fragment for refer 1,
 * Earn_Free_Prepcash_Fragment for any other value. The toolbar back icon and the system back
 * button both end in onBackPressed. For refer 1, that method checks the fragment's layouts before
 * it lets the activity close.
 */
package com.obvelia.medical.obvelia;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.Helper.NetworkConnection;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.prepare.adapter.MCQTabAdapter;
import com.obvelia.medical.obvelia.referAndEarn.fragments.Earn_Free_Prepcash_Fragment;

public class ReferAndEarn extends CommonActivity{


    NetworkConnection nw;

    @BindView(R.id.toolbar_back)
    ImageView back;

    @BindView(R.id.headertextid2)
    TextView headerText;

    @BindView(R.id.frame)
    FrameLayout frameLayout;

    /**
     * Assigned only when refer is 1; onBackPressed reads its layouts and its list.
     */
    com.obvelia.medical.obvelia.referAndEarn.fragments.ReferAndEarn referAndEarn;
    MCQTabAdapter mcqTabAdapter;

    /**
     * Holds the binding returned by ButterKnife.bind.
     */
    Unbinder unbinder=null;
    public static User user;

    /**
     * Read from the intent once in onCreate and used again in onBackPressed to tell which fragment
     * is showing.
     */
    int refer;
    int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 124;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.refer_and_earn);
        unbinder=ButterKnife.bind(this);

        // Bundle.getInt returns 0 when the key is absent, which selects the else branch.
        refer=getIntent().getExtras().getInt("refer");
        if(refer==1)
        {
            headerText.setText("Refer and Earn");
            //set first fragment
            FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();

            referAndEarn = new com.obvelia.medical.obvelia.referAndEarn.fragments.ReferAndEarn();
            // replace removes whatever the frame held, and tagging with the class name lets the
            // fragment be found by that tag later.
            ft.replace(R.id.frame, referAndEarn, referAndEarn.getClass().getName());

            ft.commit();
        }
        else
        {
            headerText.setText("Earn Free PrepCash");
            //set first fragment
            FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();

            Earn_Free_Prepcash_Fragment eeffragment = new Earn_Free_Prepcash_Fragment();
            ft.replace(R.id.frame, eeffragment, eeffragment.getClass().getName());

            ft.commit();
        }


    }


    @OnClick(R.id.toolbar_back)
    public void back() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // With refer 1, a visible linearLayout counts as an inner view: it is hidden and
        // relativeLayout is shown, so back steps out inside the fragment instead of closing the
        // activity.
        if(refer==1) {
            // If referAndEarn is null, the press has no effect.
            if(referAndEarn!=null) {
                if(referAndEarn.linearLayout.getVisibility()== View.VISIBLE)
                {
                    referAndEarn.linearLayout.setVisibility(View.GONE);
                    referAndEarn.relativeLayout.setVisibility(View.VISIBLE);
                    // The bottom bar is made visible only when referredLists has at least two
                    // entries; with one entry its visibility stays as it was.
                    if(referAndEarn.referredLists!=null && referAndEarn.referredLists.size()>1)
                    {
                        referAndEarn.linearLayoutBottom.setVisibility(View.VISIBLE);
                    }
                }
                else
                {
                    super.onBackPressed();
                }
            }
        }
        else
        {
            super.onBackPressed();
        }

    }

    public void askPermission()
    {

    }
}
