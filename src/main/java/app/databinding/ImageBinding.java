/*
 * Groups a ConstraintLayout root with the image, icon and caption views inside it; the constructor
 * stores the four given references unchanged and performs no lookup.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class ImageBinding
{
	public final ConstraintLayout root;
	public final ShapeableImageView image;
	public final ImageView icon;
	public final TextView text;

	public ImageBinding(ConstraintLayout root, ShapeableImageView image, ImageView icon, TextView text)
	{
		this.root = root;
		this.image = image;
		this.icon = icon;
		this.text = text;
	}
}
