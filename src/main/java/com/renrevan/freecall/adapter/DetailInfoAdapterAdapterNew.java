package com.renrevan.freecall.adapter;

import android.content.Context;
import android.view.View;

import com.renrevan.freecall.InfoUserNew;
import com.renrevan.freecall.R;

import java.util.ArrayList;

/**
 * A grid cell per story on a profile: the cell opens the story, its report button reports it.
 */
public class DetailInfoAdapterAdapterNew extends InfoUserAdapterNew {
    private final OnClickUer onClickUer;

    public DetailInfoAdapterAdapterNew(Context context, ArrayList<InfoUserNew> list, OnClickUer onClickUer) {
        super(context, list, R.layout.item_detail_info);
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
        item.findViewById(R.id.report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickUer.onCLickItemReport(position, user);
            }
        });
    }

    public interface OnClickUer {
        void onCLickItemInfo(int positions, InfoUserNew star);

        void onCLickItemReport(int positions, InfoUserNew star);
    }
}
