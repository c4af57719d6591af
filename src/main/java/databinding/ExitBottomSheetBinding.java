package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for the exit_bottom_sheet layout.
 */
public final class ExitBottomSheetBinding
{
	public final FrameLayout frame;
	public final TextView label;
	public final View divider;
	/**
	 * frame and label again under the names ExitBottomSheet reads them by.
	 */
	public final FrameLayout nativeAdmobContainer;
	public final TextView txtTittle;

	/**
	 * root is accepted but not stored. Only frame, label and divider are kept.
	 */
	public ExitBottomSheetBinding(ConstraintLayout root, FrameLayout frame, TextView label, View divider)
	{
		this.frame = frame;
		this.label = label;
		this.divider = divider;
		this.nativeAdmobContainer = frame;
		this.txtTittle = label;
	}
}
