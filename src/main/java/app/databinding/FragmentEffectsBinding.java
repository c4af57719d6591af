package app.databinding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for the fragment_effects layout.
 */
public final class FragmentEffectsBinding
{
	/**
	 * This is not a ViewBinding, and no field keeps the root layout, so nothing here can return
	 * it.
	 */
	public final FrameLayout nativeAdmobContainer;
	public final ConstraintLayout warp1;
	public final ConstraintLayout warp2;
	public final ConstraintLayout warpWaterFall;

	/**
	 * layout is not stored. warp1, warp2 and warpWaterFall share one type, so argument order alone decides
	 * which field each fills.
	 */
	public FragmentEffectsBinding
	(ConstraintLayout layout, FrameLayout nativeAdmobContainer, ConstraintLayout warp1, ConstraintLayout warp2, ConstraintLayout warpWaterFall)
	{
		this.nativeAdmobContainer = nativeAdmobContainer;
		this.warp1 = warp1;
		this.warp2 = warp2;
		this.warpWaterFall = warpWaterFall;
	}
}
