/*
 * Loops the gallery video by restarting the player each time playback completes; a failed restart
 * is printed and otherwise ignored.
 */
package app.listeners;

import android.media.MediaPlayer;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.GalleryPlayerFragment;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryLoopListener
        implements MediaPlayer.OnCompletionListener {

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        int position = GalleryPlayerFragment.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(mediaPlayer, "obj");
        try {
            // Calling start on a completed player replays from the beginning.
            mediaPlayer.start();
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
