package com.renrevan.freecall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.renrevan.freecall.R;

/**
 * The waiting dialog the screens show while their banner loads.
 */
public class DialogWaiting extends Dialog {

    public DialogWaiting(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.wating);
    }
}
