package app.listeners;

import android.media.MediaPlayer;

import android.view.View;
import app.databinding.VideoItemBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Starts an adapter row's video once it is prepared, and stores the player on the adapter for the
 * fragment's pause and resume, and on the row's holder for the touch handler.
 */
public final class VideoPreparedListener
        implements MediaPlayer.OnPreparedListener {
    public final VideoAdapter player;
    public final VideoAdapter.VideoHolder parentListener;

    public VideoPreparedListener(VideoAdapter adapter, VideoAdapter.VideoHolder holder) {
        this.player = adapter;
        this.parentListener = holder;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        VideoAdapter adapter = this.player;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        VideoAdapter.VideoHolder holder = this.parentListener;
        Intrinsics.checkNotNullParameter(holder, "this$1");
        VideoItemBinding binding = holder.binding;
        // Only one player is tracked per adapter, so a row that prepares later replaces the
        // earlier row's player.
        adapter.mediaPlayer = mediaPlayer;
        holder.mediaPlayer = mediaPlayer;
        try {
            binding.videoView.setMediaController(null);
            // Hides the play button and the spinner while the video plays.
            binding.playButton.setVisibility(View.GONE);
            binding.loadingView.setVisibility(View.GONE);
            MediaPlayer current = adapter.mediaPlayer;
            if (current != null) {
                current.start();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
