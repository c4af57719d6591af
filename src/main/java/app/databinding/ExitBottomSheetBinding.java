package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for the exit_bottom_sheet layout.
 */
public final class ExitBottomSheetBinding
{
	/**
	 * This is not a ViewBinding and has no getRoot. Callers that need the root view must keep
	 * their own reference.
	 */
	public final FrameLayout nativeAdmobContainer;
	public final TextView txtTittle;
	public final View divider;

	/**
	 * root is accepted but not stored. Only nativeAdmobContainer, txtTittle and divider are kept.
	 */
	public ExitBottomSheetBinding(ConstraintLayout root, FrameLayout nativeAdmobContainer, TextView txtTittle, View divider)
	{
		this.nativeAdmobContainer = nativeAdmobContainer;
		this.txtTittle = txtTittle;
		this.divider = divider;
	}
}
