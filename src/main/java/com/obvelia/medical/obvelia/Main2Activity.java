/*
 * Activity that inflates activity_main2 and fetches its Shuffle view by id; that reference lives
 * only in a local variable inside onCreate.
 */
package com.obvelia.medical.obvelia;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.meetic.shuffle.Shuffle;

import java.util.ArrayList;

public class Main2Activity extends AppCompatActivity {
    private ArrayList<Test> array;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        Shuffle shuffle = (Shuffle) findViewById(R.id.shuffle);
    }
}
