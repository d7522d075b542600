package com.renrevan.freecall.adapter;

import android.content.Context;
import android.view.View;

import com.renrevan.freecall.InfoUserNew;
import com.renrevan.freecall.R;

import java.util.ArrayList;

/**
 * A grid cell per star of the Hot tab: the cell opens her profile, its call button calls her.
 */
public class StarAdapterNew extends InfoUserAdapterNew {
    private final OnClickUer onClickUer;

    public StarAdapterNew(Context context, ArrayList<InfoUserNew> list, OnClickUer onClickUer) {
        super(context, list, R.layout.item_hot);
        this.onClickUer = onClickUer;
    }

    @Override
    void bind(View item, int position, InfoUserNew user) {
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickUer.onCLickItemInfo(position, user);
            }
        });
        item.findViewById(R.id.videoCall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickUer.onCLickItemReport(position, user);
            }
        });
    }

    public interface OnClickUer {
        void onCLickItemInfo(int pos, InfoUserNew infoUserss);

        void onCLickItemReport(int pos, InfoUserNew infoUserss);
    }
}
