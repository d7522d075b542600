/*
 * Gives a RecyclerView a vertical, non-reversed LinearLayoutManager; Create just returns a new
 * instance, since the helper keeps no state.
 */
package com.renrevan.freecall.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Sets up the app's lists.
 */
public class RecyclerViewUtils {

    public static RecyclerViewUtils Create() {
        return new RecyclerViewUtils();
    }

    public void setUpVertical(Context context, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }
}
