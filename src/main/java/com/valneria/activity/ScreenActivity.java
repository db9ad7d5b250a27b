package com.valneria.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.valneria.R;

/**
 * A screen opened from a "More" menu: a toolbar with the title of the entry that opens it, above
 * the screen's content area.
 */
public abstract class ScreenActivity extends AppCompatActivity {

    public abstract String getScreenTitle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getScreenTitle());
    }
}
