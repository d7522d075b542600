package com.renrevan.freecall.adapter;

import android.content.Context;

import com.renrevan.freecall.InfoUserNew;
import com.renrevan.freecall.R;

import java.util.ArrayList;

/**
 * A grid cell per star of the Hot tab: the cell opens her profile, its call button calls her.
 */
public class StarAdapterNew extends InfoUserAdapterNew {
    private final OnClickUer onClickUer;

    public StarAdapterNew(Context context, ArrayList<InfoUserNew> list, OnClickUer onClickUer) {
        super(context, list, R.layout.item_hot, R.id.videoCall);
        this.onClickUer = onClickUer;
    }

    @Override
    void onItem(int position, InfoUserNew user) {
        onClickUer.onCLickItemInfo(position, user);
    }

    @Override
    void onButton(int position, InfoUserNew user) {
        onClickUer.onCLickItemReport(position, user);
    }

    public interface OnClickUer {
        void onCLickItemInfo(int pos, InfoUserNew star);

        void onCLickItemReport(int pos, InfoUserNew star);
    }
}
