/*
 * Turns a list of TrendingItem entries into pages, one VideoView per item. Each bind points the
 * page's VideoView at the item's thumbUrl, parsed as a Uri, and attaches new prepared, error,
 * completion and touch listeners. The prepared and touch listeners get both the adapter and the
 * holder, so they can reach the shared mediaPlayer field as well as the holder's own. The item
 * count is the list size, and the list is used as given.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;

import app.databinding.VideoItemBinding;
import app.viewmodel.TrendingItem;

/**
 * The sample player's pages (PlayerFragment's ViewPager2): one looping video per sample. The player of the
 * page that prepared last is kept in mediaPlayer, so the fragment can pause and resume it; each page's holder
 * keeps its own, which the touch handler toggles.
 */
public final class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoHolder> {
    public final List<TrendingItem> items;
    public MediaPlayer mediaPlayer;

    public VideoAdapter(List<TrendingItem> items) {
        this.items = items;
    }

    public static final class VideoHolder extends RecyclerView.ViewHolder {
        public final VideoItemBinding binding;
        /**
         * The player for this page only; the adapter's mediaPlayer field may point at a different
         * page's player.
         */
        public MediaPlayer mediaPlayer;

        public VideoHolder(VideoItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_item_layout, parent, false);
        // The cast requires the inflated root of video_item_layout to be a ConstraintLayout and
        // throws ClassCastException otherwise.
        return new VideoHolder(new VideoItemBinding((ConstraintLayout) view,
                (ShapeableImageView) view.findViewById(R.id.playButton),
                (ProgressBar) view.findViewById(R.id.loadingView),
                (VideoView) view.findViewById(R.id.videoView)));
    }

    @Override
    public void onBindViewHolder(@NonNull VideoHolder holder, int position) {
        VideoView video = holder.binding.videoView;
        video.setVideoURI(Uri.parse(items.get(position).thumbUrl));
        // Listeners are replaced on every bind, so a recycled holder does not keep callbacks aimed
        // at its previous item.
        video.setOnPreparedListener(new VideoPreparedListener(this, holder));
        video.setOnErrorListener(new VideoErrorListener(holder));
        video.setOnCompletionListener(new LoopCompletionListener());
        video.setOnTouchListener(new VideoTouchListener(this, holder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
