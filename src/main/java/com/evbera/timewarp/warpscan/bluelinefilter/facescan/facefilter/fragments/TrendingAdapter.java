/*
 * Shows trending items as thumbnail cards in a RecyclerView and reports taps through a weakly held
 * TrendingClickListener. The items list starts as an empty ArrayList and is filled by callers.
 * onCreateViewHolder requires a single thumbnail view. onBindViewHolder loads the item's thumbUrl
 * with Glide, center-cropped, and attaches a shared DispatchClickListener with code 1 that holds
 * the adapter itself. As in SavedFileAdapter, view type and item id both equal the position.
 */
package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import app.databinding.TrendingItemLayoutBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.viewmodel.TrendingItem;

import app.listeners.DispatchClickListener;

public final class TrendingAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    /**
     * Nothing in this class calls a notify method, so callers that change the list must notify the
     * adapter themselves.
     */
    public List<TrendingItem> items;
    /**
     * Holding the listener weakly lets it be collected while the adapter lives. Anything reading
     * it must allow for get() returning null.
     */
    public final WeakReference<TrendingClickListener> clickListenerRef;

    public interface TrendingClickListener {
        void onTrendingClick(TrendingItem trendingItem);
    }

    public final class TrendingViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public final TrendingItemLayoutBinding binding;

        public static final int DEFAULT_VALUE;

        static {
            DEFAULT_VALUE = 0;
        }

        public TrendingViewHolder(TrendingItemLayoutBinding trendingItemBinding) {
            // Field root is the card and thumbViewer is the thumbnail image, as set up in e.
            super(trendingItemBinding.root);
            this.binding = trendingItemBinding;
        }
    }

    /**
     * The reference is stored as given, without a null check.
     */
    public TrendingAdapter(WeakReference<TrendingClickListener> weakReference) {
        this.clickListenerRef = weakReference;
        this.items = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        TrendingViewHolder trendingViewHolder = (TrendingViewHolder) holder;
        // An out-of-range position or a null item throws here, before the try.
        TrendingItem trendingItem = this.items.get(position);
        TrendingItemLayoutBinding binding = trendingViewHolder.binding;
        Intrinsics.checkNotNullParameter(trendingItem, "trendingModel");
        // Failures in the Glide load or in setting the listener are printed, and the card keeps
        // its previous state.
        try {
            RequestManager requestManager = Glide.with(trendingViewHolder.itemView.getContext());
            // Drawable request for the thumbnail address
            requestManager.load(trendingItem.thumbUrl).centerCrop().into(binding.thumbViewer);
            // Passes the adapter rather than the listener, with code 1, so the click goes through
            // clickListenerRef; SavedFileAdapter passes its listener with 0.
            binding.root.setOnClickListener(new DispatchClickListener(this, 1, trendingItem));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        View itemView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.trending_item_layout, recyclerView, false);
        ImageView thumbViewer = (ImageView) ViewBindings.findChildViewById(itemView, R.id.thumbViewer);
        if (thumbViewer != null) {
            return new TrendingViewHolder(new TrendingItemLayoutBinding((MaterialCardView) itemView, thumbViewer));
        }
        // Reached only when the thumbnail view is missing from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(R.id.thumbViewer)));
    }
    @Override
    public final int getItemViewType(int position) {
        // Each position is its own view type, so holders are reused only for the same position.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        // The id is the position, so it does not follow an item that moves in the list.
        return (long) position;
    }
}
