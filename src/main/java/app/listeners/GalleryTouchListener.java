/*
 * Toggles the gallery video on touch, using the player the prepared listener stored on the
 * fragment. While that field is null, a touch only hides the play button. The handler does not
 * check the event's action, so each delivered event flips the state. It returns false on every
 * path, leaving the event unconsumed.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.GalleryPlayerFragment;

import app.databinding.FragmentGalleryPlayerBinding;
import kotlin.jvm.internal.Intrinsics;

public final class GalleryTouchListener
        implements View.OnTouchListener {
    public final GalleryPlayerFragment fragment;

    public GalleryTouchListener(GalleryPlayerFragment galleryPlayerFragment) {
        this.fragment = galleryPlayerFragment;
    }

    // toggles playback on touch and shows the play button while paused
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int position = GalleryPlayerFragment.DEFAULT_POSITION;
        GalleryPlayerFragment galleryFragment = this.fragment;
        Intrinsics.checkNotNullParameter(galleryFragment, "this$0");
        MediaPlayer mediaPlayer = galleryFragment.mediaPlayer;
        // A null player counts as not playing, which sends control to the start branch.
        boolean playing = mediaPlayer != null ? mediaPlayer.isPlaying() : false;
        if (playing) {
            FragmentGalleryPlayerBinding binding = galleryFragment.binding;
            Intrinsics.checkNotNull(binding);
            // Shows the play button while the video is paused.
            binding.playButton.setVisibility(View.VISIBLE);
            try {
                // Read again so the pause acts on the field's current value.
                mediaPlayer = galleryFragment.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                    return false;
                }
                return false;
            } catch (Exception exception) {
                exception.printStackTrace();
                return false;
            }
        } else {
            FragmentGalleryPlayerBinding binding = galleryFragment.binding;
            Intrinsics.checkNotNull(binding);
            // Hidden before starting, so the button is gone even if start throws.
            binding.playButton.setVisibility(View.GONE);
            try {
                mediaPlayer = galleryFragment.mediaPlayer;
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
    }
}
