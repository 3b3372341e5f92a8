/*
 * Feeds a RecyclerView-based pager. Each page is an ImageView created in code that fills its
 * parent and crops its image, and binding sets the item's image resource with the title as its
 * content description for accessibility.
 */
package com.ralrito.flbd.moudle.home.banner;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrito.flbd.entity.DataBean;

import java.util.List;

/**
 * Banner pages: one image a page, captioned by the item's title.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.BannerViewHolder> {
    /**
     * Held by reference, so changes to the list need a notify call before the pages reflect them.
     */
    private final List<DataBean> items;

    public ImageAdapter(List<DataBean> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public BannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull BannerViewHolder holder, int position) {
        // getImageRes is unboxed here, so each item needs a non-null image resource. Both fields
        // are reset on every bind because holders are reused.
        holder.imageView.setImageResource(items.get(position).getImageRes());
        holder.imageView.setContentDescription(items.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        BannerViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
