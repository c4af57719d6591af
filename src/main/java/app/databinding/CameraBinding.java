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
	 * The same views again under the names of their layout ids (and the few other names the camera code
	 * reads them by): CameraFragment and its listeners use these.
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
	public final TextView flashButton;
	public final TextView horizontalBtn;
	public final ShapeableImageView iconView;
	public final ConstraintLayout nativeAdConstLayout;
	public final FrameLayout nativeAdmobContainerr;
	public final ConstraintLayout orientationLayout;
	public final PreviewView peekIdPreview;
	public final ImageView peekIdPreviewImageview;
	public final ShapeableImageView premiumAnim;
	public final ShapeableImageView saveBtn;
	public final LinearLayout saveCancelLayout;
	public final SeekBar seekBar;
	public final LinearLayout seekBarContainer;
	public final LinearLayout seekBarContainerForSpeed;
	public final SeekBar seekBarForSpeed;
	public final TextView speedBtn;
	public final TextView speedNumber;
	public final TextView switchCameraBtn;
	public final TextView timerBtn;
	public final TextView timerView;
	public final ConstraintLayout timerContainer;
	public final ConstraintLayout countdownLayout;
	public final ConstraintLayout countdownView;
	public final TextView countdownText;
	public final TextView verticalBtn;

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

		this.animGroupView = group;
		this.animView = animation;
		this.backBtn = thumbnail;
		this.backBtnToolbar = preview;
		this.brightnessBtn = title;
		this.cancelBtn = avatar;
		this.captureBtn = icon;
		this.captureViewForVideoLayout = toolbar;
		this.changeFilter = banner;
		this.customBottomAppBarLayout = root1;
		this.customToolbar = optionsRow;
		this.fab2 = closeIcon;
		this.featuresLayout = bottomBar;
		this.flashBtn = label;
		this.flashButton = label;
		this.horizontalBtn = subtitle;
		this.iconView = cover;
		this.nativeAdConstLayout = cameraContainer;
		this.nativeAdmobContainerr = frame;
		this.orientationLayout = controls;
		this.peekIdPreview = cameraPreview;
		this.peekIdPreviewImageview = flashIcon;
		this.premiumAnim = photoThumb;
		this.saveBtn = filterThumb;
		this.saveCancelLayout = sliderRow;
		this.seekBar = intensitySlider;
		this.seekBarContainer = leftPanel;
		this.seekBarContainerForSpeed = rightPanel;
		this.seekBarForSpeed = zoomSlider;
		this.speedBtn = timerText;
		this.speedNumber = counterText;
		this.switchCameraBtn = statusText;
		this.timerBtn = hintText;
		this.timerView = hintText;
		this.timerContainer = overlay;
		this.countdownLayout = overlay;
		this.countdownView = overlay;
		this.countdownText = valueText;
		this.verticalBtn = captionText;
	}

}
