/*
 * Shows a fixed info screen: ButterKnife binds the text views, the header gets a title, and two
 * text views get HTML-formatted text, the upper one in a font loaded from assets. Nothing here
 * reads data or handles clicks; back only calls the default behaviour.
 */
package com.obvelia.medical.obvelia.targethigh;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.CommonActivity;
import com.obvelia.medical.obvelia.R;

public class GoldenPoints_Activitybckup extends CommonActivity {

    TextView headerText,tv,tv_top,tv3;
    FragmentManager fm;
    String aes;
    SharedPreferences sharedPreferences;

    Unbinder unbinder = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_targethighnew);
        // Must follow setContentView, or the required views are not found.
        unbinder = ButterKnife.bind(this);
        sharedPreferences = getSharedPreferences("nursing", MODE_PRIVATE);
        aes = sharedPreferences.getString("AESKey", "");
        fm = getSupportFragmentManager();
        headerText.setText("Target High 5th Premium Edition Package");

        // createFromAsset throws if the font file is missing from assets.
        Typeface roboto = Typeface.createFromAsset(getAssets(),
                "verdana.ttf");
        tv_top.setTypeface(roboto);
        // Html.fromHtml turns the <b> tags into bold spans instead of showing them as text.
        tv_top.setText(Html.fromHtml("Enter the Unique Code given inside<b>Target High</b> 5th Edition to validate your genuine copy of the book.This Unique Code can be used once only."));
        tv.setText(Html.fromHtml("What all you will get in this<b> Extra Edge Section?</b> "));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
}
