/*
 * RecyclerView adapter for the product's detail pictures, built in code with no layout file. Each
 * row is a single full-width ImageView whose height follows the picture. Glide fills each row from
 * the URL list at its position.
 */
package com.alverel.app.mall.ui.product.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.alverel.app.mall.R;

import java.util.List;

/**
 * The goods' detail pictures, full width, one under the other.
 */
public class ProductDetailImageAdapter extends RecyclerView.Adapter<ProductDetailImageAdapter.Holder> {

    private final Context context;
    private final List<String> urls;

    public ProductDetailImageAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        // Together with the WRAP_CONTENT height, this makes the view take its height from the
        // picture's aspect ratio once the width is fixed to the parent.
        image.setAdjustViewBounds(true);
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(image);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The holder's itemView is the ImageView created in onCreateViewHolder, so this cast
        // always holds.
        Glide.with(context).load(urls.get(position)).placeholder(R.mipmap.rectangularplaceholder).into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the adapter shows no rows instead of throwing.
        return urls == null ? 0 : urls.size();
    }

    /**
     * Holds only the ImageView itself; no child lookups are needed.
     */
    static class Holder extends RecyclerView.ViewHolder {
        Holder(ImageView itemView) {
            super(itemView);
        }
    }
}
