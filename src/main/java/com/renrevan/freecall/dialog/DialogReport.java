/*
 * Two-button report dialog built in its constructor; the block button closes the dialog and then
 * calls the caller's OnBlocked once per tap.
 */
package com.renrevan.freecall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.renrevan.freecall.R;

/**
 * Report dialog: block hands the choice to OnBlocked, cancel only closes it.
 */
public class DialogReport extends Dialog {

    public DialogReport(Context context, OnBlocked onBlocked) {
        super(context);
        // The title feature must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_report);
        findViewById(R.id.block).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the callback, so the dialog is gone whatever onBlockUser does
                // next.
                dismiss();
                onBlocked.onBlockUser();
            }
        });
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface OnBlocked {
        void onBlockUser();
    }
}
