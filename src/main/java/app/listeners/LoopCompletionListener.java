/*
 * Restarts a player whenever it finishes, looping its video; it touches no fragment, and restart
 * failures are only printed.
 */
package app.listeners;

import android.media.MediaPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class LoopCompletionListener
        implements MediaPlayer.OnCompletionListener {

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        Intrinsics.checkNotNullParameter(mediaPlayer, "obj");
        try {
            mediaPlayer.start();
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
