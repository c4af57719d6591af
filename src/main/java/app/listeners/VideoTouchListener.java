/*
 * Handles touches on an adapter row's video, using the player its holder stored when the row was
 * prepared. While the holder's player is null, a touch only hides the play button. Every path
 * returns false, leaving the event unconsumed. The event's action is not checked, so each
 * delivered event flips the state. An outer catch prints failures from reading the player or the
 * binding.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;

import app.databinding.VideoItemBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Same toggle as the gallery player, acting on the touched row's own player.
 */
public final class VideoTouchListener
        implements View.OnTouchListener {
    public final VideoAdapter player;
    public final VideoAdapter.VideoHolder parentListener;

    public VideoTouchListener(VideoAdapter adapter, VideoAdapter.VideoHolder holder) {
        this.player = adapter;
        this.parentListener = holder;
    }

    // toggles playback on touch and shows the play button while paused
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        VideoAdapter adapter = this.player;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        VideoAdapter.VideoHolder holder = this.parentListener;
        Intrinsics.checkNotNullParameter(holder, "this$1");
        try {
            // The holder's player is used, not the adapter's, because the adapter field holds
            // whichever row was prepared last.
            MediaPlayer mediaPlayer = holder.mediaPlayer;
            // A null player counts as not playing and falls through to the start branch.
            boolean playing = mediaPlayer != null ? mediaPlayer.isPlaying() : false;
            VideoItemBinding binding = holder.binding;
            if (playing) {
                // Shows the button while paused.
                binding.playButton.setVisibility(View.VISIBLE);
                try {
                    mediaPlayer = holder.mediaPlayer;
                    if (mediaPlayer != null) {
                        mediaPlayer.pause();
                        return false;
                    }
                    return false;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    return false;
                }
            }
            // Hides the button while the video plays.
            binding.playButton.setVisibility(View.GONE);
            // The button is hidden before start, so it stays hidden even if start throws.
            try {
                mediaPlayer = holder.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                    return false;
                }
                return false;
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return false;
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        return false;
    }
}
