package databinding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for the fragment_effects layout.
 */
public final class FragmentEffectsBinding
{
	public final FrameLayout frame;
	public final ConstraintLayout top;
	public final ConstraintLayout middle;
	public final ConstraintLayout bottom;
	/**
	 * frame, top, middle and bottom again under their layout ids, which EffectsFragment reads.
	 */
	public final FrameLayout nativeAdmobContainer;
	public final ConstraintLayout warp1;
	public final ConstraintLayout warp2;
	public final ConstraintLayout warpWaterFall;

	/**
	 * layout is not stored. top, middle and bottom share one type, so argument order alone decides
	 * which field each fills.
	 */
	public FragmentEffectsBinding
	(ConstraintLayout layout, FrameLayout frame, ConstraintLayout top, ConstraintLayout middle, ConstraintLayout bottom)
	{
		this.frame = frame;
		this.top = top;
		this.middle = middle;
		this.bottom = bottom;
		this.nativeAdmobContainer = frame;
		this.warp1 = top;
		this.warp2 = middle;
		this.warpWaterFall = bottom;
	}
}
