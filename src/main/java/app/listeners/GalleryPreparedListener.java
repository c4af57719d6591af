/*
 * Finishes gallery playback setup once the video is prepared: stores the player on the fragment,
 * removes the media controller, hides the play button and starts the video.
 */
package app.listeners;

import android.media.MediaPlayer;

import android.view.View;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.GalleryPlayerFragment;

import app.databinding.FragmentGalleryPlayerBinding;
import kotlin.jvm.internal.Intrinsics;

public final class GalleryPreparedListener implements MediaPlayer.OnPreparedListener {
    public final GalleryPlayerFragment fragment;

    public GalleryPreparedListener(GalleryPlayerFragment galleryPlayerFragment) {
        this.fragment = galleryPlayerFragment;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        int position = GalleryPlayerFragment.DEFAULT_POSITION;
        GalleryPlayerFragment galleryFragment = this.fragment;
        Intrinsics.checkNotNullParameter(galleryFragment, "this$0");
        // Stored before the UI steps, so the touch listener can pause and resume this player even
        // if those steps fail.
        galleryFragment.mediaPlayer = mediaPlayer;
        try {
            FragmentGalleryPlayerBinding binding = galleryFragment.binding;
            // A cleared binding throws here and the catch below prints it, leaving the video
            // unstarted.
            Intrinsics.checkNotNull(binding);
            binding.videoView.setMediaController(null);
            binding = galleryFragment.binding;
            Intrinsics.checkNotNull(binding);
            binding.playButton.setVisibility(View.GONE);
            binding = galleryFragment.binding;
            Intrinsics.checkNotNull(binding);
            binding.videoView.start();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
