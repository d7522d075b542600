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
 * each adapter hands the item's buttons to its own OnClickUer.
 */
abstract class InfoUserAdapterNew extends RecyclerView.Adapter<InfoUserAdapterNew.ViewHolder> {
    final Context context;
    private final ArrayList<InfoUserNew> list;
    private final int layout;

    InfoUserAdapterNew(Context context, ArrayList<InfoUserNew> list, int layout) {
        this.context = context;
        this.list = list;
        this.layout = layout;
    }

    abstract void bind(View item, int position, InfoUserNew user);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        InfoUserNew user = list.get(position);
        ((TextView) holder.itemView.findViewById(R.id.name)).setText(user.getName());
        Glide.with(context).load(user.getUrlImage()).into((ImageView) holder.itemView.findViewById(R.id.thumb));
        bind(holder.itemView, position, user);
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
