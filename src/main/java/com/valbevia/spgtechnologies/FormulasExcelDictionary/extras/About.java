/*
 * Activity that only inflates the about layout on creation, so all it shows comes from that
 * layout.
 */
package com.valbevia.spgtechnologies.FormulasExcelDictionary.extras;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.valbevia.spgtechnologies.FormulasExcelDictionary.R;

/**
 * Says what the app is.
 */
public class About extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
