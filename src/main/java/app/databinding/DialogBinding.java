package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class DialogBinding
{
	public final FrameLayout frame;
	public final TextView label;
	public final View divider;

	/**
	 * root is accepted but not stored. Only frame, label and divider are kept.
	 */
	public DialogBinding(ConstraintLayout root, FrameLayout frame, TextView label, View divider)
	{
		this.frame = frame;
		this.label = label;
		this.divider = divider;
	}
}
