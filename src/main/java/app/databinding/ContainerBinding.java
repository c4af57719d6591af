package app.databinding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ContainerBinding
{
	public final FrameLayout frame;
	public final ConstraintLayout top;
	public final ConstraintLayout middle;
	public final ConstraintLayout bottom;

	/**
	 * layout is not stored. top, middle and bottom share one type, so argument order alone decides
	 * which field each fills.
	 */
	public ContainerBinding
	(ConstraintLayout layout, FrameLayout frame, ConstraintLayout top, ConstraintLayout middle, ConstraintLayout bottom)
	{
		this.frame = frame;
		this.top = top;
		this.middle = middle;
		this.bottom = bottom;
	}
}
