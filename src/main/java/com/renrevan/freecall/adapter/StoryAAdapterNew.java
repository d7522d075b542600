package com.renrevan.freecall.adapter;

import android.content.Context;
import android.view.View;

import com.renrevan.freecall.InfoUserNew;
import com.renrevan.freecall.R;

import java.util.ArrayList;

/**
 * A grid cell per story of the Stories tab: the cell plays the story, its profile button opens
 * her profile and its call button calls her.
 */
public class StoryAAdapterNew extends InfoUserAdapterNew {
    private final OnClickUer onClickUer;

    public StoryAAdapterNew(Context context, ArrayList<InfoUserNew> list, OnClickUer onClickUer) {
        super(context, list, R.layout.item_story);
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
        item.findViewById(R.id.info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickUer.onCLickItemReport(position, user);
            }
        });
        item.findViewById(R.id.videocall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickUer.OnClickCall(user);
            }
        });
    }

    public interface OnClickUer {
        void onCLickItemInfo(int position, InfoUserNew infoUser);

        void onCLickItemReport(int position, InfoUserNew infoUser);

        void OnClickCall(InfoUserNew idol);
    }
}
