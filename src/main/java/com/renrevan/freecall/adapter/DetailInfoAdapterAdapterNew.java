/*
 * Routes the two taps of each detail cell to a listener: a tap on the cell calls onCLickItemInfo
 * and a tap on the report view calls onCLickItemReport, each with that row's position and user,
 * while the shared base class does the inflating and binding.
 */
package com.renrevan.freecall.adapter;

import android.content.Context;

import com.renrevan.freecall.InfoUserNew;
import com.renrevan.freecall.R;

import java.util.ArrayList;

/**
 * A grid cell per story on a profile: the cell opens the story, its report button reports it.
 */
public class DetailInfoAdapterAdapterNew extends InfoUserAdapterNew {
    private final OnClickUer onClickUer;

    public DetailInfoAdapterAdapterNew(Context context, ArrayList<InfoUserNew> list, OnClickUer onClickUer) {
        // The base class inflates this layout and puts the button listener on its report child.
        super(context, list, R.layout.item_detail_info, R.id.report);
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
        void onCLickItemInfo(int position, InfoUserNew star);

        void onCLickItemReport(int position, InfoUserNew star);
    }
}
