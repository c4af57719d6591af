/*
 * Holds final references to the views of a camera capture screen: a CameraX preview, capture and
 * save/cancel controls, two seek bars, timer, speed, flash and orientation buttons, a Lottie
 * animation and a native ad container. The constructor only copies each argument into its field,
 * so whoever builds it must already have located every view; nothing here inflates, searches or
 * checks for null.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

public final class CameraBinding
{
	/**
	 * A ConstraintLayout Group applies the visibility or elevation set on it to every view it
	 * references, so the animation views can be shown or hidden as one.
	 */
	public final Group animGroupView;
	public final LottieAnimationView animView;
	public final ShapeableImageView backBtn;
	public final ShapeableImageView backBtnToolbar;
	public final TextView brightnessBtn;
	public final ShapeableImageView cancelBtn;
	public final ImageView captureBtn;
	public final RelativeLayout captureViewForVideoLayout;
	public final ShapeableImageView changeFilter;
	public final ConstraintLayout customBottomAppBarLayout;
	public final LinearLayout customToolbar;
	public final ImageView fab2;
	public final LinearLayout featuresLayout;
	public final TextView flashBtn;
	public final TextView horizontalBtn;
	public final ShapeableImageView iconView;
	public final ConstraintLayout nativeAdConstLayout;
	public final FrameLayout nativeAdmobContainerr;
	public final ConstraintLayout orientationLayout;
	/**
	 * The live camera stream goes to this CameraX PreviewView, while peekIdPreviewImageview and
	 * peekIdResultImageview are plain ImageViews, so still images are shown in views separate from
	 * the stream.
	 */
	public final PreviewView peekIdPreview;
	public final ImageView peekIdPreviewImageview;
	public final ImageView peekIdResultImageview;
	public final ShapeableImageView premiumAnim;
	public final ShapeableImageView saveBtn;
	public final LinearLayout saveCancelLayout;
	/**
	 * seekBar and seekBarForSpeed are separate SeekBar instances with their own LinearLayout
	 * containers, so listeners and progress ranges set on one do not affect the other.
	 */
	public final SeekBar seekBar;
	public final LinearLayout seekBarContainer;
	public final LinearLayout seekBarContainerForSpeed;
	public final SeekBar seekBarForSpeed;
	/**
	 * speedBtn, speedNumber, switchCameraBtn, timerBtn, timerText and verticalBtn are all TextView, so
	 * only their position in the call decides which field each fills.
	 */
	public final TextView speedBtn;
	public final TextView speedNumber;
	public final TextView switchCameraBtn;
	public final TextView timerBtn;
	public final ConstraintLayout timerContainer;
	public final TextView timerText;
	public final TextView verticalBtn;

	/**
	 * Arguments map to fields strictly by position. Adjacent parameters often share a type, such
	 * as peekIdPreviewImageview and peekIdResultImageview, or premiumAnim and saveBtn. Swapping
	 * two of them still compiles but wires the wrong view into a field, so keep every call site in
	 * step with this order when a view is added or removed.
	 */
	public CameraBinding(
		ConstraintLayout layout,
		Group animGroupView,
		LottieAnimationView animView,
		ShapeableImageView backBtn,
		ShapeableImageView backBtnToolbar,
		TextView brightnessBtn,
		ShapeableImageView cancelBtn,
		ImageView captureBtn,
		RelativeLayout captureViewForVideoLayout,
		ShapeableImageView changeFilter,
		ConstraintLayout customBottomAppBarLayout,
		LinearLayout customToolbar,
		ImageView fab2,
		LinearLayout featuresLayout,
		TextView flashBtn,
		TextView horizontalBtn,
		ShapeableImageView iconView,
		ConstraintLayout nativeAdConstLayout,
		FrameLayout nativeAdmobContainerr,
		ConstraintLayout orientationLayout,
		PreviewView peekIdPreview,
		ImageView peekIdPreviewImageview, ImageView peekIdResultImageview,
		ShapeableImageView premiumAnim, ShapeableImageView saveBtn,
		LinearLayout saveCancelLayout,
		SeekBar seekBar,
		LinearLayout seekBarContainer,
		LinearLayout seekBarContainerForSpeed,
		SeekBar seekBarForSpeed,
		TextView speedBtn, TextView speedNumber,
		TextView switchCameraBtn, TextView timerBtn,
		ConstraintLayout timerContainer,
		TextView timerText, TextView verticalBtn)
	{
		// These are plain assignments with no null checks, so a null argument is stored as is and
		// only fails later, when that field is used.
		this.animGroupView = animGroupView;
		this.animView = animView;
		this.backBtn = backBtn;
		this.backBtnToolbar = backBtnToolbar;
		this.brightnessBtn = brightnessBtn;
		this.cancelBtn = cancelBtn;
		this.captureBtn = captureBtn;
		this.captureViewForVideoLayout = captureViewForVideoLayout;
		this.changeFilter = changeFilter;
		// customBottomAppBarLayout comes from the eleventh parameter, not from layout.
		this.customBottomAppBarLayout = customBottomAppBarLayout;
		this.customToolbar = customToolbar;
		this.fab2 = fab2;
		this.featuresLayout = featuresLayout;
		this.flashBtn = flashBtn;
		this.horizontalBtn = horizontalBtn;
		this.iconView = iconView;
		this.nativeAdConstLayout = nativeAdConstLayout;
		this.nativeAdmobContainerr = nativeAdmobContainerr;
		this.orientationLayout = orientationLayout;
		this.peekIdPreview = peekIdPreview;
		this.peekIdPreviewImageview = peekIdPreviewImageview;
		this.peekIdResultImageview = peekIdResultImageview;
		this.premiumAnim = premiumAnim;
		this.saveBtn = saveBtn;
		this.saveCancelLayout = saveCancelLayout;
		this.seekBar = seekBar;
		this.seekBarContainer = seekBarContainer;
		this.seekBarContainerForSpeed = seekBarContainerForSpeed;
		this.seekBarForSpeed = seekBarForSpeed;
		this.speedBtn = speedBtn;
		this.speedNumber = speedNumber;
		this.switchCameraBtn = switchCameraBtn;
		this.timerBtn = timerBtn;
		this.timerContainer = timerContainer;
		this.timerText = timerText;
		this.verticalBtn = verticalBtn;
	}

}
