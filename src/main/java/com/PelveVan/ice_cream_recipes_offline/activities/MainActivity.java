package com.PelveVan.ice_cream_recipes_offline.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.PelveVan.ice_cream_recipes_offline.R;

import app.ui.AboutFragment;
import app.ui.HomeFragment;

/**
 * Hosts the home screen and the screens it opens in frame_container, under its Toolbar.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar(findViewById(R.id.toolbar));
        // Only on first creation. After recreation the fragment manager restores the screen that
        // was showing, and replacing here would put a new home screen over it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_container, new HomeFragment(), "HOME")
                    .commit();
        }
    }

    /** The main menu's one item opens About; Back returns from it. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.about) {
            // Added to the back stack, so Back pops About and shows the previous screen again.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_container, new AboutFragment())
                    .addToBackStack(null)
                    .commit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
