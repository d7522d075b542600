/*
 * Inflates the more layout and wires its two buttons to the OnRating callback passed in, so the
 * screen that shows the dialog decides what each choice does.
 */
package com.renrevan.freecall;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * The rating dialog: download and later each close it and hand the choice to OnRating.
 */
public class DialogMore extends Dialog {

    public DialogMore(Context context, OnRating onRating, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.more);
        findViewById(R.id.download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback means any screen the callback opens appears with
                // the dialog already gone.
                dismiss();
                onRating.onDownloadNow();
            }
        });
        findViewById(R.id.later).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onRating.onLater();
            }
        });
    }

    public interface OnRating {
        void onDownloadNow();

        void onLater();
    }
}
