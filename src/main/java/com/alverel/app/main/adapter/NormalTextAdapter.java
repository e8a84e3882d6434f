/*
 * Fixed-size RecyclerView adapter that shows thirty rows of one text item layout, each labelled
 * with its position followed by the suffix given at construction; it holds no data list.
 */
package com.alverel.app.main.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alverel.app.main.R;

public class NormalTextAdapter extends RecyclerView.Adapter {

    private String suffix;

    public NormalTextAdapter(String suffix) {
        this.suffix = suffix;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.rv_item_normal1, null);
        return new TextViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView tv = holder.itemView.findViewById(R.id.tv);
        // An int plus a String concatenates, so position 0 with suffix " row" shows "0 row".
        tv.setText(position + suffix);
    }

    @Override
    public int getItemCount() {
        // The count is constant, so the list always has thirty rows whatever suffix is used.
        return 30;
    }

    /**
     * The holder stores nothing extra, so binding looks up the TextView by id on every bind.
     */
    private class TextViewHolder extends RecyclerView.ViewHolder {

        public TextViewHolder(View itemView) {
            super(itemView);

        }
    }
}
