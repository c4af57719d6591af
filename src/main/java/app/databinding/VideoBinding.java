package app.databinding;

import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class VideoBinding
{
	public final ConstraintLayout root;
	public final ShapeableImageView image;
	public final ProgressBar progress;
	public final VideoView video;

	/**
	 * All four views, root included, are stored as given. Nothing here checks them for null.
	 */
	public VideoBinding(ConstraintLayout root, ShapeableImageView image, ProgressBar progress, VideoView video)
	{
		this.root = root;
		this.image = image;
		this.progress = progress;
		this.video = video;
	}
}
