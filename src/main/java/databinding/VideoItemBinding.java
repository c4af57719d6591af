package databinding;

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
	public final ShapeableImageView image;
	public final ProgressBar progress;
	public final VideoView video;
	/**
	 * image, progress and video again under their layout ids, which the player listeners read.
	 */
	public final ShapeableImageView playButton;
	public final ProgressBar loadingView;
	public final VideoView videoView;

	/**
	 * All four views, root included, are stored as given. Nothing here checks them for null.
	 */
	public VideoItemBinding(ConstraintLayout root, ShapeableImageView image, ProgressBar progress, VideoView video)
	{
		this.root = root;
		this.image = image;
		this.progress = progress;
		this.video = video;
		this.playButton = image;
		this.loadingView = progress;
		this.videoView = video;
	}
}
