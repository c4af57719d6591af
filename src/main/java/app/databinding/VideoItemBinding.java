/*
 * Bundles a video list item's root with its play button, loading spinner and VideoView, so item
 * code can reach all four from one object.
 */
package app.databinding;

import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for the video_item_layout layout.
 */
public final class VideoItemBinding
{
	public final ConstraintLayout root;
	public final ShapeableImageView playButton;
	public final ProgressBar loadingView;
	public final VideoView videoView;

	/**
	 * Copies the four references unchanged; nothing here checks them or starts playback.
	 */
	public VideoItemBinding(ConstraintLayout root, ShapeableImageView playButton, ProgressBar loadingView, VideoView videoView)
	{
		this.root = root;
		this.playButton = playButton;
		this.loadingView = loadingView;
		this.videoView = videoView;
	}
}
