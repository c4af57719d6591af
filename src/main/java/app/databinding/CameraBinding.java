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

/**
 * Holds the views of one camera layout. Every field is final and is set once in the constructor.
 */
public final class CameraBinding
{
	/**
	 * Fields are declared in the same order as the constructor parameters they come from.
	 */
	public final Group group;
	public final LottieAnimationView animation;
	public final ShapeableImageView thumbnail;
	public final ShapeableImageView preview;
	public final TextView title;
	public final ShapeableImageView avatar;
	public final ImageView icon;
	public final RelativeLayout toolbar;
	public final ShapeableImageView banner;
	public final ConstraintLayout root;
	public final LinearLayout optionsRow;
	public final ImageView closeIcon;
	public final LinearLayout bottomBar;
	public final TextView label;
	public final TextView subtitle;
	public final ShapeableImageView cover;
	public final ConstraintLayout cameraContainer;
	public final FrameLayout frame;
	public final ConstraintLayout controls;
	public final PreviewView cameraPreview;
	public final ImageView flashIcon;
	public final ImageView switchIcon;
	public final ShapeableImageView photoThumb;
	public final ShapeableImageView filterThumb;
	public final LinearLayout sliderRow;
	public final SeekBar intensitySlider;
	public final LinearLayout leftPanel;
	public final LinearLayout rightPanel;
	public final SeekBar zoomSlider;
	/**
	 * timerText, counterText, statusText, hintText, valueText and captionText are all TextView, so
	 * only their position in the call decides which field each fills.
	 */
	public final TextView timerText;
	public final TextView counterText;
	public final TextView statusText;
	public final TextView hintText;
	public final ConstraintLayout overlay;
	public final TextView captionText;

	/**
	 * The same views again as second fields, under the names that Java code and the tests read them by
	 * (their layout ids, and the countdown names of CameraCountdownTimer and WarpingModeFunction).
	 */
	public final ShapeableImageView backBtn;
	public final ShapeableImageView cancelBtn;
	public final ImageView captureBtn;
	public final ImageView fab2;
	public final TextView flashBtn;
	public final TextView horizontalBtn;
	public final ShapeableImageView saveBtn;
	public final LinearLayout saveCancelLayout;
	public final LinearLayout seekBarContainerForSpeed;
	public final SeekBar seekBarForSpeed;
	public final TextView speedBtn;
	public final TextView speedNumber;
	public final TextView switchCameraBtn;
	public final TextView timerBtn;
	public final ConstraintLayout timerContainer;
	public final ConstraintLayout countdownLayout;
	public final ConstraintLayout countdownView;
	public final TextView countdownText;

	/**
	 * Many parameters share a type, so swapping two same-typed arguments still compiles and binds
	 * views to the wrong fields. The first parameter, layout, is not stored.
	 */
	public CameraBinding(
		ConstraintLayout layout,
		Group group,
		LottieAnimationView animation,
		ShapeableImageView thumbnail,
		ShapeableImageView preview,
		TextView title,
		ShapeableImageView avatar,
		ImageView icon,
		RelativeLayout toolbar,
		ShapeableImageView banner,
		ConstraintLayout root1,
		LinearLayout optionsRow,
		ImageView closeIcon,
		LinearLayout bottomBar,
		TextView label,
		TextView subtitle,
		ShapeableImageView cover,
		ConstraintLayout cameraContainer,
		FrameLayout frame,
		ConstraintLayout controls,
		PreviewView cameraPreview,
		ImageView flashIcon, ImageView switchIcon,
		ShapeableImageView photoThumb, ShapeableImageView filterThumb,
		LinearLayout sliderRow,
		SeekBar intensitySlider,
		LinearLayout leftPanel,
		LinearLayout rightPanel,
		SeekBar zoomSlider,
		TextView timerText, TextView counterText,
		TextView statusText, TextView hintText,
		ConstraintLayout overlay,
		TextView valueText, TextView captionText)
	{
		this.group = group;
		this.animation = animation;
		// thumbnail is the gallery thumbnail, the icon_view (cover); the backBtn view comes in as thumbnail.
		this.thumbnail = cover;
		this.preview = preview;
		this.title = title;
		this.avatar = avatar;
		this.icon = icon;
		this.toolbar = toolbar;
		this.banner = banner;
		// root comes from root1, the eleventh parameter, not from layout.
		this.root = root1;
		this.optionsRow = optionsRow;
		this.closeIcon = closeIcon;
		this.bottomBar = bottomBar;
		this.label = label;
		this.subtitle = subtitle;
		this.cover = cover;
		this.cameraContainer = cameraContainer;
		this.frame = frame;
		this.controls = controls;
		this.cameraPreview = cameraPreview;
		this.flashIcon = flashIcon;
		this.switchIcon = switchIcon;
		this.photoThumb = photoThumb;
		this.filterThumb = filterThumb;
		this.sliderRow = sliderRow;
		this.intensitySlider = intensitySlider;
		this.leftPanel = leftPanel;
		this.rightPanel = rightPanel;
		this.zoomSlider = zoomSlider;
		// timerText is the countdown text (the timerText id), which comes in as valueText.
		this.timerText = valueText;
		this.counterText = counterText;
		this.statusText = statusText;
		this.hintText = hintText;
		this.overlay = overlay;
		this.captionText = captionText;

		this.backBtn = thumbnail;
		this.cancelBtn = avatar;
		this.captureBtn = icon;
		this.fab2 = closeIcon;
		this.flashBtn = label;
		this.horizontalBtn = subtitle;
		this.saveBtn = filterThumb;
		this.saveCancelLayout = sliderRow;
		this.seekBarContainerForSpeed = rightPanel;
		this.seekBarForSpeed = zoomSlider;
		this.speedBtn = timerText;
		this.speedNumber = counterText;
		this.switchCameraBtn = statusText;
		this.timerBtn = hintText;
		this.timerContainer = overlay;
		this.countdownLayout = overlay;
		this.countdownView = overlay;
		this.countdownText = valueText;
	}

	/**
	 * Names the Kotlin code reads these views by (binding.animGroupView reads getAnimGroupView()).
	 */
	public Group getAnimGroupView() { return group; }
	public LottieAnimationView getAnimView() { return animation; }
	public ShapeableImageView getBackBtnToolbar() { return preview; }
	public TextView getBrightnessBtn() { return title; }
	public RelativeLayout getCaptureViewForVideoLayout() { return toolbar; }
	public ShapeableImageView getChangeFilter() { return banner; }
	public ConstraintLayout getCustomBottomAppBarLayout() { return root; }
	public LinearLayout getCustomToolbar() { return optionsRow; }
	public LinearLayout getFeaturesLayout() { return bottomBar; }
	public TextView getFlashButton() { return label; }
	public ShapeableImageView getIconView() { return cover; }
	public ConstraintLayout getNativeAdConstLayout() { return cameraContainer; }
	public FrameLayout getNativeAdmobContainerr() { return frame; }
	public ConstraintLayout getOrientationLayout() { return controls; }
	public PreviewView getPeekIdPreview() { return cameraPreview; }
	public ShapeableImageView getPremiumAnim() { return photoThumb; }
	public SeekBar getSeekBar() { return intensitySlider; }
	public LinearLayout getSeekBarContainer() { return leftPanel; }
	public TextView getTimerView() { return hintText; }
	public TextView getVerticalBtn() { return captionText; }
}
