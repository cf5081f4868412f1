/*
 * Full-screen scratch-card screen: starts Crashlytics through Fabric, inflates the scratch layout
 * and listens to its ScratchView, showing a toast once the view reports itself revealed.
 */
package com.obvelia.medical.obvelia;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.anupkumarpanwar.scratchview.ScratchView;
import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

public class MainActivityTest extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Fabric.with(this, new Crashlytics());


    // The full-screen flag is set before setContentView, so the layout is first laid out without
    // the status bar.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_scratchcard);


    ScratchView scratchView = (ScratchView) findViewById(R.id.scratch_view);
    scratchView.setRevealListener(new ScratchView.IRevealListener() {
      @Override
      public void onRevealed(ScratchView scratchView) {
        Toast.makeText(getApplicationContext(), "Reveled", Toast.LENGTH_LONG).show();

      }

      @Override
      public void onRevealPercentChangedListener(ScratchView scratchView, float percent) {
        // percent runs from 0 to 1; log once half or more is revealed
        if (percent >= 0.5) {
          // Logged at error level; it fires on every change once the halfway point is reached, not
          // just once.
          Log.e("Reveal Percentage", "onRevealPercentChangedListener: " + percent);

        }

      }
    });
  }
}
