package com.pelnerex.mcqnotes.activities;

import android.os.Bundle;

import com.pelnerex.mcqnotes.R;

/**
 * A blank page to write rough work on during a quiz; nothing is saved.
 */
public class RoughActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rough);
        // The title is fixed in code and not read from the intent, so every launch shows the same
        // name.
        getSupportActionBar().setTitle("Rough Work");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
