/*
 * Handles a playback error in an adapter row: resets the player and shows a short toast using the
 * row's context.
 */
package app.listeners;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final VideoAdapter.VideoHolder parentListener;

    public VideoErrorListener(VideoAdapter.VideoHolder holder) {
        this.parentListener = holder;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        VideoAdapter.VideoHolder holder = this.parentListener;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        try {
            // reset returns the player to idle; it must be given a source and prepared again
            // before it can play.
            mediaPlayer.reset();
            Context context = holder.binding.root.getContext();
            Toast.makeText(context, "Video can not play!", Toast.LENGTH_SHORT).show();
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        // Returning true marks the error handled, so the player does not go on to call its
        // completion listener.
        return true;
    }
}
