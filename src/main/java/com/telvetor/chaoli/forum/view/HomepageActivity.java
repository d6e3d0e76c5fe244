/*
 * Hosts a single HistoryFragment that fills the screen.
 */
package com.telvetor.chaoli.forum.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The logged-in member's homepage: their activity history.
 */
public class HomepageActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the fragment itself. Adding another one
        // here would stack a second HistoryFragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new HistoryFragment()).commit();
        }
    }
}
