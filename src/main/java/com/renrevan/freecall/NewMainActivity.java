/*
 * Hosts five tab fragments in one container. Each child of the tab bar maps, by its position, to a
 * fragment that showTab creates fresh and swaps into frag_in. showTab then recolors the tab labels
 * so only the chosen one uses the accent color.
 */
package com.renrevan.freecall;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.renrevan.freecall.fragment.HomeFragment;
import com.renrevan.freecall.fragment.HotFragment;
import com.renrevan.freecall.fragment.RoomFragment;
import com.renrevan.freecall.fragment.SettingsFragment;
import com.renrevan.freecall.fragment.StoriesFragment;

/**
 * The main screen: Home, Hot, Room, Stories and Settings under a tab bar, Home first.
 */
public class NewMainActivity extends AppCompatActivity {
    private LinearLayout tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_main);
        tabs = findViewById(R.id.tabLayout);
        // The tab index is the child's position, so the layout's child order must match the switch
        // in showTab: 0 Home, 1 Hot, 2 Room, 3 Stories, 4 Settings.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            final int tab = i;
            tabs.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(tab);
                }
            });
        }
        // On a restore the fragment manager brings back the fragment that was shown, so only a
        // fresh start adds Home.
        if (savedInstanceState == null) {
            showTab(0);
        }
    }

    private void showTab(int tab) {
        Fragment fragment;
        switch (tab) {
            case 1:
                fragment = new HotFragment();
                break;
            case 2:
                fragment = new RoomFragment();
                break;
            case 3:
                fragment = new StoriesFragment();
                break;
            case 4:
                fragment = new SettingsFragment();
                break;
            default:
                fragment = new HomeFragment();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.frag_in, fragment).commit();
        // Every child is cast to TextView, so each tab in the layout must be a TextView.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(getResources().getColor(
                    i == tab ? R.color.colorAccent : R.color.white, getTheme()));
        }
    }
}
