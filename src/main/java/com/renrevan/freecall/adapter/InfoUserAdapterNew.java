/*
 * Base for the user lists. Each row inflates the layout a subclass passes in, shows the user's
 * name, loads the picture with Glide, and then forwards taps: a tap on the whole row goes to
 * onItem, and a tap on the child with the given button id goes to onButton. Subclasses only choose
 * the layout and the button and map those two hooks to their own listener. The list is read by
 * position, and its size is the item count.
 */
package com.renrevan.freecall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renrevan.freecall.InfoUserNew;
import com.renrevan.freecall.R;

import java.util.ArrayList;

/**
 * A list of users, one item layout each, showing the name and the picture (ids name and thumb);
 * each adapter hands a tap on the item and on its button to its own OnClickUer.
 */
abstract class InfoUserAdapterNew extends RecyclerView.Adapter<InfoUserAdapterNew.ViewHolder> {
    final Context context;
    final ArrayList<InfoUserNew> list;
    /**
     * Each subclass sets these once. The layout must contain views with the ids name and thumb
     * plus the buttonId child, or the findViewById calls in onBindViewHolder return null.
     */
    private final int layout;
    private final int buttonId;

    InfoUserAdapterNew(Context context, ArrayList<InfoUserNew> list, int layout, int buttonId) {
        this.context = context;
        this.list = list;
        this.layout = layout;
        this.buttonId = buttonId;
    }

    abstract void onItem(int position, InfoUserNew user);

    abstract void onButton(int position, InfoUserNew user);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        InfoUserNew user = list.get(position);
        ((TextView) holder.itemView.findViewById(R.id.name)).setText(user.getName());
        Glide.with(context).load(user.getUrlImage()).into((ImageView) holder.itemView.findViewById(R.id.thumb));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem(position, user);
            }
        });
        holder.itemView.findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButton(position, user);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
