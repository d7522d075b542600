/*
 * Story cells react to three taps: through the base class, the cell goes to onCLickItemInfo and
 * the info child goes to onCLickItemReport, and a videocall child, wired here, goes to OnClickCall
 * with only the user.
 */
package com.renrevan.freecall.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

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
        super(context, list, R.layout.item_story, R.id.info);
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

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The base binding runs first to set the name, the picture and two listeners. This method
        // then fetches the same row's user again to wire the videocall child, which the item_story
        // layout must contain.
        super.onBindViewHolder(holder, position);
        InfoUserNew user = list.get(position);
        holder.itemView.findViewById(R.id.videocall).setOnClickListener(new View.OnClickListener() {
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
