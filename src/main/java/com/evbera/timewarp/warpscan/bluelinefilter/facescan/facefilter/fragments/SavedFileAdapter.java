/*
 * Shows saved files as gallery cards in a RecyclerView, each with a thumbnail, name, date, size
 * and two click targets that report to an OnFileClickListener. Callers replace the files list, and
 * onBindViewHolder reads the row from it by position. onCreateViewHolder inflates the card and
 * checks that every required child view is present before building the binding. The thumbnail
 * cache key is the file's modification time, so a file that changes on disk is reloaded rather
 * than served stale. View type and item id both equal the position, so each row has its own view
 * type.
 */
package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.signature.ObjectKey;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.GalleryItemBinding;

import app.listeners.DispatchClickListener;
import app.listeners.FileModelClickListener;

import app.viewmodel.FileItem;

import utils.LanguageProvider;

public final class SavedFileAdapter extends RecyclerView.Adapter {
    /**
     * Callers replace this list as a whole. Nothing in this class calls a notify method, so
     * whoever assigns it must notify the adapter, or bind may read positions that no longer exist.
     */
    public List<FileItem> files;
    public final OnFileClickListener clickListener;

    /**
     * Callbacks the bound rows forward to. One listener object receives both the card tap and the
     * more-icon tap.
     */
    public interface OnFileClickListener {
        void onFileClick(FileItem fileItem);

        void onMoreClick(FileItem fileItem);    }

    /**
     * Keeps the binding so that bind sets fields directly instead of searching for views again.
     */
    public final class FileViewHolder extends RecyclerView.ViewHolder {
        public final GalleryItemBinding binding;

        public FileViewHolder(GalleryItemBinding galleryItemBinding) {
            super(galleryItemBinding.root);
            this.binding = galleryItemBinding;
        }
    }

    /**
     * A null listener is rejected at once. The list starts empty, so getItemCount is 0 until files
     * is assigned.
     */
    public SavedFileAdapter(OnFileClickListener onFileClickListener) {
        Intrinsics.checkNotNullParameter(onFileClickListener, "clickListener");
        this.clickListener = onFileClickListener;
        this.files = kotlin.collections.CollectionsKt.emptyList();
    }

    @Override
    public final int getItemCount() {
        return files.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FileViewHolder fileViewHolder = (FileViewHolder) holder;
        // Assumes position is within files; if the list changes without a notify, this can throw outside
        // the try.
        FileItem fileItem = this.files.get(position);
        GalleryItemBinding binding = fileViewHolder.binding;
        // A null entry in files throws here, before the try, so it is not caught.
        Intrinsics.checkNotNullParameter(fileItem, "fileModel");
        File file = fileItem.file;
        OnFileClickListener onFileClickListener = this.clickListener;
        Intrinsics.checkNotNullParameter(onFileClickListener, "clickListener");
        // Any failure in this block is printed, and the rest of the row keeps whatever it showed
        // before. For example, a throw in Glide leaves the old listeners on a recycled card.
        try {
            RequestManager requestManager = Glide.with(fileViewHolder.itemView.getContext());
            // Drawable request for the file path, keyed by its modification time
            requestManager.load(file.toString()).centerCrop().signature(new ObjectKey(Long.valueOf(file.lastModified()))).into(binding.iconView);
            binding.fileName.setText(file.getName());
            // A new formatter is built on each bind. A file that no longer exists has lastModified
            // 0, so it shows the epoch date.
            binding.fileDate.setText(new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date(file.lastModified())));
            binding.fileSize.setText(LanguageProvider.formatFileSize(file.length()));
            // The 0 selects which branch the shared DispatchClickListener takes; TrendingAdapter
            // passes 1 to the same class.
            binding.moreIcon.setOnClickListener(new DispatchClickListener(onFileClickListener, 0, fileItem));
            binding.root.setOnClickListener(new FileModelClickListener(onFileClickListener, fileItem));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // attachToRoot is false because RecyclerView attaches item views itself.
        View itemView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.gallery_item_layout, recyclerView, false);
        // Before each lookup, missingId is set to the ID about to be checked, so the exception
        // names the first view that was not found.
        int missingId = R.id.fileDate;
        TextView fileDate = (TextView) ViewBindings.findChildViewById(itemView, R.id.fileDate);
        if (fileDate != null) {
            missingId = R.id.fileName;
            TextView fileName = (TextView) ViewBindings.findChildViewById(itemView, R.id.fileName);
            if (fileName != null) {
                missingId = R.id.fileSize;
                TextView fileSize = (TextView) ViewBindings.findChildViewById(itemView, R.id.fileSize);
                if (fileSize != null) {
                    missingId = R.id.icon_view;
                    ShapeableImageView iconView = (ShapeableImageView) ViewBindings.findChildViewById(itemView, R.id.icon_view);
                    if (iconView != null) {
                        missingId = R.id.moreIcon;
                        ShapeableImageView moreIcon = (ShapeableImageView) ViewBindings.findChildViewById(itemView, R.id.moreIcon);
                        if (moreIcon != null) {
                            // The tab view must exist, but it is not passed into the binding.
                            missingId = R.id.tab;
                            TextView tab = (TextView) ViewBindings.findChildViewById(itemView, R.id.tab);
                            if (tab != null) {
                                return new FileViewHolder(new GalleryItemBinding((MaterialCardView) itemView, fileDate, fileName, fileSize, iconView, moreIcon));
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns missingId into a
        // readable resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }

    @Override
    public final int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so RecyclerView reuses a
        // holder only for the same position.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        // RecyclerView uses item ids only when stable ids are turned on. Here the id is just the
        // position, so it does not follow a file that moves in the list.
        return (long) position;
    }
}
