/*
 * Works like DataAdapter but uses the item_main layout and its ivMain view. On each bind, Glide
 * loads the entry's image, and a tap anywhere on the item, not only on the image, starts
 * GameLoaderActivity with the entry's link under "WEB_PASSING". The caller's list is read by
 * position on each bind and tap, and getItemCount follows that list's size.
 */
package com.dravano.allgameinghub.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravano.allgameinghub.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class DataMainAdapter extends RecyclerView.Adapter<DataMainAdapter.DataViewHolder> {

    Context context;
    ArrayList<DataModel> dataList;
    String link;

    public DataMainAdapter(Context context, ArrayList<DataModel> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public DataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_main, parent, false);
        return new DataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DataViewHolder holder, int position) {

        Glide.with(context).load(dataList.get(position).image).placeholder(R.drawable.app_icon).into(holder.ivMain);
        link = dataList.get(position).link;

        // The listener sits on itemView, so the whole item is the tap target; a reused holder gets
        // a new listener on every bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, GameLoaderActivity.class);
                intent.putExtra("WEB_PASSING", dataList.get(position).link);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class DataViewHolder extends RecyclerView.ViewHolder {
        ImageView ivMain;

        public DataViewHolder(@NonNull View itemView) {
            super(itemView);

            ivMain = itemView.findViewById(R.id.ivMain);
        }
    }
}
