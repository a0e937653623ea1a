/*
 * Binds a list of image and link pairs to tiles built from the item_data layout. On each bind,
 * Glide loads the entry's image into the tile's ImageView, and tapping that image starts
 * GameLoaderActivity with the entry's link in the "WEB_PASSING" extra. The list is the caller's
 * own object, read by position on each bind and each tap.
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

public class DataAdapter extends RecyclerView.Adapter<DataAdapter.DataViewHolder> {

    Context context;
    ArrayList<DataModel> dataList;
    String link;

    public DataAdapter(Context context, ArrayList<DataModel> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public DataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_data, parent, false);
        return new DataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DataViewHolder holder, int position) {

        // The app icon fills the view until the image arrives; Glide.with(context) ties the
        // request to the context the activity passed in.
        Glide.with(context).load(dataList.get(position).image).placeholder(R.drawable.app_icon).into(holder.ivGame);
        link = dataList.get(position).link;

        holder.ivGame.setOnClickListener(new View.OnClickListener() {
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
        ImageView ivGame;

        public DataViewHolder(@NonNull View itemView) {
            super(itemView);

            // Looked up once per created view, so rebinding a reused holder skips the search.
            ivGame = itemView.findViewById(R.id.ivGame);
        }
    }
}
