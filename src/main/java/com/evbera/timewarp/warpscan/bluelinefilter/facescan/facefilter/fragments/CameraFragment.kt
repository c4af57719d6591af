/*
 * Builds one picture from stripes cut out of successive camera frames, and can also record the
 * capture layout to an MP4. bindCamera binds preview, still capture and analysis. FrameAnalyzer
 * then turns each analysis frame upright, cuts the next stripe at captureOffset, merges it into
 * resultBitmap and marks the scan position with drawGuideLine. startCapture, or startCountdown
 * ahead of it, resets the sweep state that the analyzer thread advances. That state is shared
 * through fields and the static isRecording flag, and a finished sweep posts SweepEndTask to the
 * main thread. onClick drives mode, lens, flash, brightness, speed, timer and navigation, and
 * saveRecordedFile hands the result to the player screen.
 */
package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.media.MediaRecorder
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Size
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.camera.core.CameraSelector
import androidx.camera.core.Camera
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.lifecycleScope
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import com.airbnb.lottie.LottieAnimationView
import app.logging.AnalyticsLogger
import androidx.camera.core.ImageProxy
import androidx.viewbinding.ViewBindings
import com.google.android.material.imageview.ShapeableImageView
import com.google.common.util.concurrent.ListenableFuture
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R
import app.ads.InterstitialAdLoader
import app.ads.CameraNativeAdLoader
import app.listeners.HideViewsOrPopBackObserver
import app.listeners.NavigateFromCameraObserver
import app.listeners.CameraBackObserver
import app.listeners.BrightnessSeekListener
import app.listeners.CameraCountdownTimer
import app.listeners.CreatedVisibilityLauncher
import app.listeners.WarpingModeFunction
import app.listeners.FragmentRefreshFunction
import app.listeners.ResumedFlashLauncher
import app.listeners.SaveImageTask
import app.listeners.CountSeekListener
import app.listeners.ThumbnailUpdater
import app.listeners.TimerModeObserver
import app.databinding.CameraBinding
import render.PreviewRenderer
import util.MediaPermissionHelper
import prefs.PrefHelper
import app.viewmodel.MainViewModel
import app.viewmodel.Resource
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import app.camera.SweepEndTask
import androidx.appcompat.app.AppCompatActivity
import app.task.DelayedAction
import java.util.LinkedHashSet
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.camera.ShowFrameTask
import app.camera.ResultBitmapTask

/**
 * Serves as the interstitial callback through onAdSkipped and as the single click listener for
 * every control button, with onClick choosing the branch by view id.
 */
class CameraFragment : Fragment(), InterstitialAdLoader.InterstitialCallback,
    View.OnClickListener {

    /**
     * Created on first use; it needs an attached context, because requireContext throws before
     * attachment.
     */
    val prefHelper by lazy { PrefHelper.getInstance(requireContext()) }

    /**
     * Scoped to the activity, so the flags and LiveData written here are seen by the activity's
     * other fragments and outlive this fragment's view.
     */
    val viewModel: MainViewModel by activityViewModels()

    @JvmField
    var binding: CameraBinding? = null
    /**
     * Completes off the main thread; the listener attached in onViewCreated runs when it does.
     */
    var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>? = null
    @JvmField
    var cameraProvider: ProcessCameraProvider? = null
    /**
     * Starts on the front lens; toggleLens flips it, and rotateBitmap mirrors only front-lens
     * frames.
     */
    var lensFacing = CameraSelector.LENS_FACING_FRONT
    var camera: Camera? = null
    /**
     * verticalMode is the pass of mode 3 and horizontalMode the pass of mode 4: 1 for the first
     * half-frame sweep, 2 for the second. startCapture sets both back to 1.
     */
    var verticalMode = 1
    var horizontalMode = 1
    /**
     * Size of the recorded video; startVideoRecording and the renderer's output rectangle both use
     * these values.
     */
    val outputWidth = 1080
    val outputHeight = 1920
    var targetSize = Size(1080, 1920)
    /**
     * Size of the upright analysis frame, latched from the first frame the analyzer sees. 0 means
     * not yet known, which makes initResultBitmap return early. toggleLens sets both back to 0 so
     * that the new lens's frame size is picked up.
     */
    var frameHeight = 0
    var frameWidth = 0
    /**
     * Stripe thickness in pixels, copied from prefHelper.speed when a capture starts, so moving
     * the speed bar during a sweep does not change it. At 0 every slice is empty and captureOffset
     * stays where it is.
     */
    var stripeSize = 0
    @JvmField
    var resultBitmap: Bitmap? = null
    /**
     * The last stripe cut from a frame, held until mergeBitmaps draws it into the result.
     */
    var segmentBitmap: Bitmap? = null
    @JvmField
    var isBrightnessSeekVisible = false
    @JvmField
    var isSpeedSeekVisible = false
    /**
     * Countdown that runs before a capture; startCountdown cancels any earlier one, and resetUi
     * cancels it.
     */
    var recordTimer: CameraCountdownTimer? = null
    var brightnessTimer: CountDownTimer? = null
    var speedTimer: CountDownTimer? = null
    var previewRenderer: PreviewRenderer? = null
    /**
     * The MediaRecorder's input surface, set once the recorder is prepared; stopVideoRecording
     * detaches the renderer only when it is non-null.
     */
    var recordingSurface: Surface? = null
    var mediaRecorder: MediaRecorder? = null
    /**
     * Pixels swept so far along the current pass. The analyzer advances it by one slice per
     * processed frame and resets it to 0 between the two passes of modes 3 and 4.
     */
    var captureOffset = 0
    /**
     * Which sweep runs. Mode 1 takes rows top to bottom and mode 2 takes columns left to right.
     * Mode 3 takes the left half top-down, then the right half bottom-up. Mode 4 takes the top
     * half left-to-right, then the bottom half right-to-left.
     */
    var captureMode = 3
    @JvmField
    var orientation = "vertical"
    @JvmField
    var isActive = true
    /**
     * Last read system brightness, whose platform scale runs from 0 to 255.
     */
    var screenBrightness = 1
    /**
     * Non-null view of binding; it throws before onCreateView and after onDestroyView, so any code
     * that can run outside the view's lifetime has to be guarded.
     */
    val binding2 get() = binding!!
    /** One thread each for the analyzer, the capture's I/O and the result bitmap, kept across binds and shut down with the fragment. */
    private val analysisExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    private val captureIoExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    private val bitmapExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        targetSize = Size(outputWidth, outputHeight)
    }

    /**
     * Inflates the layout, looks up every required view by id and packs them into a CameraBinding
     * whose root is the inflated ConstraintLayout.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        var bind = inflater.inflate(R.layout.fragment_camera, container, false)

        // Every view of the layout is required; a missing one aborts with its resource name
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(bind, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(bind.resources.getResourceName(id))
                )

        // Each lookup throws at once with the resource name if the layout lacks the id, so a
        // renamed id fails here instead of at first use.
        var idanimGroupView = findRequiredView<Group>(R.id.animGroupView)
        var animView: LottieAnimationView = findRequiredView<LottieAnimationView>(R.id.animView)
        var backlogoDashboard: ShapeableImageView = findRequiredView<ShapeableImageView>(R.id.backBtn)
        var layBackDashboard: ShapeableImageView = findRequiredView<ShapeableImageView>(R.id.backBtn_toolbar)
        var layBrightnessDashboard: TextView = findRequiredView<TextView>(R.id.brightnessBtn)
        var cameraTvExpose: TextView = findRequiredView<TextView>(R.id.camera_tv_expose)
        var backlogoEditor: ShapeableImageView = findRequiredView<ShapeableImageView>(R.id.cancelBtn)
        var counter: ImageView = findRequiredView<ImageView>(R.id.captureBtn)
        var videoFilter: RelativeLayout = findRequiredView<RelativeLayout>(R.id.captureViewForVideo_layout)
        var changeFilter: ShapeableImageView = findRequiredView<ShapeableImageView>(R.id.change_filter)
        var Constraintlayout: ConstraintLayout = findRequiredView<ConstraintLayout>(R.id.constraintLayout)
        var customBottomAppBarLayout: ConstraintLayout = findRequiredView<ConstraintLayout>(R.id.customBottomAppBarLayout)
        var toolbar: LinearLayout = findRequiredView<LinearLayout>(R.id.custom_toolbar)
        var fab2: ImageView = findRequiredView<ImageView>(R.id.fab2)
        var featuresLayout: LinearLayout = findRequiredView<LinearLayout>(R.id.featuresLayout)
        var flashBtn: TextView = findRequiredView<TextView>(R.id.flashBtn)
        var horizontalBtn: TextView = findRequiredView<TextView>(R.id.horizontalBtn)
        var iconView: ShapeableImageView = findRequiredView<ShapeableImageView>(R.id.icon_view)
        var imageView2: ShapeableImageView = findRequiredView<ShapeableImageView>(R.id.imageView2)
        var nativeAdConstLayout: ConstraintLayout = findRequiredView<ConstraintLayout>(R.id.nativeAdConstLayout)
        var nativeAdmobContainerr: FrameLayout = findRequiredView<FrameLayout>(R.id.nativeAdmobContainerr)
        var orientationLayout: ConstraintLayout = findRequiredView<ConstraintLayout>(R.id.orientationLayout)
        var peekIdPreview: PreviewView = findRequiredView<PreviewView>(R.id.peekIdPreview)
        var peekIdPreviewImageview: ImageView = findRequiredView<ImageView>(R.id.peek_id_preview_imageview)
        var peekIdResultImageview: ImageView = findRequiredView<ImageView>(R.id.peek_id_result_imageview)
        var premiumAnim: ShapeableImageView = findRequiredView<ShapeableImageView>(R.id.premiumAnim)
        var relativeLayout: RelativeLayout = findRequiredView<RelativeLayout>(R.id.relativeLayout)
        var retryBtn: ShapeableImageView = findRequiredView<ShapeableImageView>(R.id.retry_btn)
        var saveBtn: ShapeableImageView = findRequiredView<ShapeableImageView>(R.id.saveBtn)
        var saveCancelLayout: LinearLayout = findRequiredView<LinearLayout>(R.id.save_cancel_layout)
        var seekBar: SeekBar = findRequiredView<SeekBar>(R.id.seekBar)
        var seekBarContainer: LinearLayout = findRequiredView<LinearLayout>(R.id.seekBarContainer)
        var seekBarContainerForSpeed: LinearLayout = findRequiredView<LinearLayout>(R.id.seekBarContainerForSpeed)
        var seekBarForSpeed: SeekBar = findRequiredView<SeekBar>(R.id.seekBarForSpeed)
        var speedBtn: TextView = findRequiredView<TextView>(R.id.speedBtn)
        var speedNumber: TextView = findRequiredView<TextView>(R.id.speed_number)
        var switchCameraBtn: TextView = findRequiredView<TextView>(R.id.switchCameraBtn)
        var timerBtn: TextView = findRequiredView<TextView>(R.id.timerBtn)
        var timerContainer: ConstraintLayout = findRequiredView<ConstraintLayout>(R.id.timer_Container)
        var timerText: TextView = findRequiredView<TextView>(R.id.timerText)
        var verticalBtn: TextView = findRequiredView<TextView>(R.id.verticalBtn)


        // The constructor arguments are positional, so their order has to follow CameraBinding's
        // parameter list. The root cast throws if the layout's top view is not a ConstraintLayout.
        binding = CameraBinding(
            bind as ConstraintLayout,
            idanimGroupView,
            animView,
            backlogoDashboard,
            layBackDashboard,
            layBrightnessDashboard,
            backlogoEditor,
            counter,
            videoFilter,
            changeFilter,
            customBottomAppBarLayout,
            toolbar,
            fab2,
            featuresLayout,
            flashBtn,
            horizontalBtn,
            iconView,
            nativeAdConstLayout,
            nativeAdmobContainerr,
            orientationLayout,
            peekIdPreview,
            peekIdPreviewImageview,
            peekIdResultImageview,
            premiumAnim,
            saveBtn,
            saveCancelLayout,
            seekBar,
            seekBarContainer,
            seekBarContainerForSpeed,
            seekBarForSpeed,
            speedBtn,
            speedNumber,
            switchCameraBtn,
            timerBtn,
            timerContainer,
            timerText,
            verticalBtn

        )



        return bind
    }

    /**
     * Wires the screen once the view exists. It logs the entry event, hides the ads when offline,
     * starts loading the camera provider and attaches observers and click listeners. It then
     * restores capture type, orientation and brightness from storage.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set to 1 if a connected network was found and 0 otherwise; it only decides whether the
        // ad containers start hidden.
        var calligraphyInitAppubkey = 0


        // splashPending is cleared here, so only the first camera entry after it was set logs
        // sp_dash_cam; later entries log act_dash_cam.
        if (viewModel.splashPending) {
            viewModel.splashPending = false
            AnalyticsLogger.logEvent(requireActivity(), "sp_dash_cam")
        } else {
            AnalyticsLogger.logEvent(requireActivity(), "act_dash_cam")
        }
        val ctx = requireActivity()
        // A null, unavailable or unconnected activeNetworkInfo counts as offline, and so does any
        // exception from the lookup.
        try {
            val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val net = cm.activeNetworkInfo
            calligraphyInitAppubkey = if (net != null && net.isAvailable && net.isConnected) {
                1
            } else {
                0

            }
        } catch (e: Throwable) {
            calligraphyInitAppubkey = 0

        }


        // When offline, both ad containers are hidden before the ad loader is even created.
        if (calligraphyInitAppubkey == 0) {
            binding2.nativeAdmobContainerr.visibility = View.GONE
            binding2.nativeAdConstLayout.visibility = View.GONE
        }

        viewModel.onCameraScreenOpened()

        // The loader is created in a coroutine on the main dispatcher and is skipped if the
        // fragment was detached by then. Its layout type falls back to 8 and its click flag to
        // true when the prefs hold no value.
        lifecycleScope.launch(Dispatchers.Main) {
            if (isAdded) {
                CameraNativeAdLoader(
                    prefHelper.prefs.getInt("AdLayoutTypeDashboard", 8),
                    requireActivity(),
                    binding2.nativeAdmobContainerr,
                    binding2.nativeAdConstLayout,
                    prefHelper.dashboardNativeBanner,
                    prefHelper.prefs.getBoolean("setIsDashboardAdmobNativeClick", true)
                )
            }
        }


        // Every new view starts on the front lens, even if the user had switched lenses on an
        // earlier view.
        lensFacing = CameraSelector.LENS_FACING_FRONT
        try {
            // The provider future completes asynchronously, and CameraProviderListener then runs
            // on a fresh single-thread executor. A failure to obtain the future is only printed,
            // which leaves the preview unbound.
            cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
            cameraProviderFuture!!.addListener(
                app.camera.CameraProviderListener(3, this),
                Executors.newSingleThreadExecutor(),
            )

        } catch (e: Exception) {
            e.printStackTrace()

        }



        // Every LiveData observer is tied to viewLifecycleOwner, so it detaches in onDestroyView
        // and is attached again when a new view is made.
        viewModel.galleryState.observe(
            viewLifecycleOwner,
            LiveDataObserver(ThumbnailUpdater(this))
        )

        viewModel.liveFlagT.observe(
            viewLifecycleOwner,
            HideViewsOrPopBackObserver(1, this)
        )


        viewModel.liveFlagS.observe(
            viewLifecycleOwner,
            NavigateFromCameraObserver(1, this)
        )
        // The capture button posts to adLiveData, so WarpingModeFunction is what reacts to a
        // capture press.
        viewModel.adLiveData.observe(viewLifecycleOwner, LiveDataObserver(WarpingModeFunction(this)))

        viewModel.fourthEvent.observe(
            viewLifecycleOwner,
            LiveDataObserver(
                FragmentRefreshFunction(
                    this
                )
            )
        )

        // launchWhenStarted suspends this block whenever the lifecycle is below STARTED.
        lifecycleScope.launchWhenStarted {
            TimerModeObserver(
                this@CameraFragment
            ).observe()
        }

        lifecycleScope.launch { ResumedFlashLauncher(this@CameraFragment).observe() }

        lifecycleScope.launch { CreatedVisibilityLauncher(this@CameraFragment).observe() }

        // CameraBackObserver receives titleLiveData, into which startCapture, resetUi and
        // startCountdown write HIDE_UI, SHOW_UI and TIMER_STARTED.
        viewModel.titleLiveData.observe(
            viewLifecycleOwner,
            CameraBackObserver(this)
        )
        // Every button goes through onClick, which picks the branch by view id.
        binding2.horizontalBtn.setOnClickListener(this)
        binding2.verticalBtn.setOnClickListener(this)
        binding2.fab2.setOnClickListener(this)
        binding2.changeFilter.setOnClickListener(this)
        binding2.captureBtn.setOnClickListener(this)
        binding2.iconView.setOnClickListener(this)
        binding2.premiumAnim.setOnClickListener(this)
        binding2.backBtn.setOnClickListener(this)
        binding2.backBtnToolbar.setOnClickListener(this)
        binding2.cancelBtn.setOnClickListener(this)
        binding2.saveBtn.setOnClickListener(this)
        binding2.switchCameraBtn.setOnClickListener(this)
        binding2.flashBtn.setOnClickListener(this)
        binding2.brightnessBtn.setOnClickListener(this)
        binding2.speedBtn.setOnClickListener(this)
        binding2.timerBtn.setOnClickListener(this)
        binding2.seekBar.setOnSeekBarChangeListener(BrightnessSeekListener(this))
        binding2.seekBarForSpeed.setOnSeekBarChangeListener(CountSeekListener(this))
        // Keeps the display awake while the preview view is on screen.
        binding2.peekIdPreview.keepScreenOn = true
        // Both view-model flags start false on each new view. toggleState flips B, and toggleLens
        // sets C true only for the back lens.
        viewModel.stateFlowB.value = false
        viewModel.stateFlowC.value = false
        // The capture button shows the current capture type and fab2 shows the other one; clicking
        // fab2 swaps them.
        if (prefHelper.isCapturingVideo) {
            binding2.captureBtn.setImageResource(R.drawable.ic_video_cap)
            binding2.fab2.setImageResource(R.drawable.cameradash_board)
        } else {
            binding2.captureBtn.setImageResource(R.drawable.cameradash_board)
            binding2.fab2.setImageResource(R.drawable.ic_video_cap)
        }

        // A missing key counts as vertical, and any other stored value is treated as horizontal.
        if (prefHelper.prefs.getString("orientation", "vertical") == "vertical") {
            orientation = "vertical"
            setVerticalStyle()
        } else {
            orientation = "horizontal"
            setHorizontalStyle()
        }

        val seekbarColor = Color.parseColor("#03a9f4")
        binding2.seekBar.indeterminateTintList = ColorStateList.valueOf(seekbarColor)
        binding2.seekBarForSpeed.indeterminateTintList = ColorStateList.valueOf(seekbarColor)

        // The brightness control needs Settings.System.canWrite, which exists from API 23; on
        // older releases the button and its bar are hidden. The current brightness is read only
        // when writing is already allowed; otherwise screenBrightness keeps its value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding2.brightnessBtn.visibility = View.VISIBLE
            val settingsCanWrite = Settings.System.canWrite(requireActivity())
            if (settingsCanWrite) {
                screenBrightness = Settings.System.getInt(
                    requireActivity().contentResolver,
                    Settings.System.SCREEN_BRIGHTNESS,
                    1
                )
            }
        } else {
            binding2.brightnessBtn.visibility = View.GONE
            binding2.seekBarContainer.visibility = View.GONE
        }
    }

    /**
     * Switches between the front and back lens and rebinds. Without a loaded provider only the
     * fields change, and the next bindCamera uses the new lens. The frame size is cleared so that
     * the analyzer latches the size of the new lens's frames.
     */
    fun toggleLens() {
        frameWidth = 0
        frameHeight = 0
        if (lensFacing == CameraSelector.LENS_FACING_FRONT) {
            lensFacing = CameraSelector.LENS_FACING_BACK
            viewModel.stateFlowB.value = false
            viewModel.stateFlowC.value = true
        } else {
            lensFacing = CameraSelector.LENS_FACING_FRONT
            viewModel.stateFlowB.value = false
            viewModel.stateFlowC.value = false
        }
        // unbindAll comes first because bindCamera binds a fresh set of use cases with the new
        // selector.
        cameraProvider?.let {
            it.unbindAll()
            bindCamera()
        }
    }

    /**
     * Marks the vertical button as selected: dark text on the white drawable, while the other
     * button gets white text on a transparent background. setHorizontalStyle is its mirror.
     */
    fun setVerticalStyle() {
        binding2.verticalBtn.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        binding2.horizontalBtn.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding2.verticalBtn.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.layout_transcation_white)
        binding2.horizontalBtn.background =
            ContextCompat.getDrawable(requireContext(), R.color.transparent_background)
    }

    /**
     * Each branch first asks the view model whether a click is allowed and returns if not.
     * Otherwise it blocks further clicks and calls setupSplashDelay before acting. Any exception
     * from a branch is caught and printed at the end.
     */
    override fun onClick(v: View?) {
        try {
            v ?: return
            when (v.id) {
                binding2.horizontalBtn.id -> {
                    if (viewModel.isClickAllowed()) {
                        viewModel.blockClicks()
                        setupSplashDelay(v)
                    } else return
                    // The orientation is stored at once, so the next view opens with the same
                    // choice.
                    prefHelper.prefs.edit().putString("orientation", "horizontal").apply()
                    orientation = "horizontal"
                    setHorizontalStyle()
                }
                binding2.verticalBtn.id -> {
                    if (viewModel.isClickAllowed()) {
                        viewModel.blockClicks()
                        setupSplashDelay(v)
                    } else return
                    prefHelper.prefs.edit().putString("orientation", "vertical").apply()
                    orientation = "vertical"
                    setVerticalStyle()
                }
                binding2.fab2.id -> {
                    if (viewModel.isClickAllowed()) {
                        viewModel.blockClicks()
                        setupSplashDelay(v)
                    } else return
                    // Flips between photo and video capture by writing is_capturing_video_ as the
                    // opposite of the current isCapturingVideo, and swaps the two icons to match.
                    if (prefHelper.isCapturingVideo) {
                        binding2.captureBtn.setImageResource(R.drawable.cameradash_board)
                        binding2.fab2.setImageResource(R.drawable.ic_video_cap)
                        prefHelper.prefs.edit().putBoolean("is_capturing_video_", false).apply()
                    } else {
                        binding2.captureBtn.setImageResource(R.drawable.ic_video_cap)
                        binding2.fab2.setImageResource(R.drawable.cameradash_board)
                        prefHelper.prefs.edit().putBoolean("is_capturing_video_", true).apply()
                    }
                }

                binding2.captureBtn.id -> {
                    if (viewModel.isClickAllowed()) {
                        viewModel.blockClicks()
                        setupSplashDelay(v)
                    } else return
                    // This branch does not start a sweep itself. It posts to adLiveData, whose
                    // observer WarpingModeFunction was attached in onViewCreated, and hides the
                    // controls for the capture.
                    viewModel.adLiveData.postValue(Resource(true))
                    if (binding2.seekBarContainer.isVisible) binding2.seekBarContainer.visibility =
                        View.GONE
                    if (binding2.animView.isVisible) binding2.animView.visibility = View.GONE
                    if (binding2.seekBarContainerForSpeed.isVisible) binding2.seekBarContainerForSpeed.visibility = View.GONE
                    if (binding2.animView.isVisible) binding2.animView.visibility = View.GONE
                    binding2.nativeAdConstLayout.visibility = View.GONE
                    binding2.captureBtn.visibility = View.GONE
                    binding2.iconView.visibility = View.GONE
                    binding2.orientationLayout.visibility = View.GONE
                    binding2.animGroupView.visibility = View.GONE
                    binding2.customBottomAppBarLayout.visibility = View.GONE
                    if (prefHelper.isPremium) binding2.nativeAdConstLayout.visibility = View.GONE
                }
                binding2.changeFilter.id -> {
                    if (viewModel.isClickAllowed()) {
                        viewModel.blockClicks()
                        setupSplashDelay(v)
                    } else return
                    // Leaving is refused while a sweep is recording. setPendingDestination stores
                    // effects in the view model before either path runs. Premium users navigate at
                    // once; others see the interstitial, with this fragment as its callback.
                    try {
                        if (!isRecording) {
                            if (!isAdded) return
                            viewModel.setPendingDestination("effects")
                            if (prefHelper.isPremium) {
                                val currentDestination = findNavController().currentDestination
                                // Navigating only while the current destination is this fragment
                                // keeps the action from running from elsewhere, where its id is
                                // not found and navigate throws.
                                if (currentDestination != null && currentDestination.id == R.id.cameraFragment) {
                                    findNavController()
                                        .navigate(R.id.action_cameraFragment_to_effectsFragment)
                                }
                            } else InterstitialAdLoader.showInterstitial(
                                requireActivity(),
                                this,
                                viewModel,
                                prefHelper.dashboardInt
                            )
                        } else return
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                binding2.iconView.id -> {
                    if (viewModel.isClickAllowed()) {
                        viewModel.blockClicks()
                        setupSplashDelay(v)
                    } else return
                    try {
                        if (!isRecording) {
                            if (!isAdded) return
                            viewModel.setPendingDestination("gallery")

                            // Same order as the effects branch, with gallery as the pending
                            // destination.
                            if (prefHelper.isPremium) {
                                val currentDestination = findNavController().currentDestination
                                if (currentDestination != null && currentDestination.id == R.id.cameraFragment) {
                                    findNavController().navigate(R.id.action_cameraFragment_to_galleryFragment)
                                }
                            } else InterstitialAdLoader.showInterstitial(
                                requireActivity(),
                                this,
                                viewModel,
                                prefHelper.dashboardInt
                            )
                        } else return
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                binding2.premiumAnim.id -> {
                    if (viewModel.isClickAllowed()) {
                        viewModel.blockClicks()
                        setupSplashDelay(v)
                    } else return
                    try {
                        // A premium user gets a toast and stays here; anyone else may open the
                        // premium screen only while no sweep is recording.
                        if (prefHelper.isPremium) {
                            Toast.makeText(
                                requireContext(),
                                getString(R.string.already_premium_user),
                                Toast.LENGTH_SHORT
                            ).show()
                            return
                        }
                        if (!isRecording) {
                            if (!isAdded) return
                            val currentDestination = findNavController().currentDestination
                            if (currentDestination != null && currentDestination.id == R.id.cameraFragment) {
                                findNavController()
                                    .navigate(R.id.action_cameraFragment_to_premiumFragment)
                            }
                        } else return
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                binding2.backBtn.id -> {
                    if (viewModel.isClickAllowed()) {
                        viewModel.blockClicks()
                        setupSplashDelay(v)
                    } else return
                    // Both back buttons end the current capture through resetUi, which also stops
                    // a video recording.
                    resetUi()
                }

                binding2.backBtnToolbar.id -> {
                    if (viewModel.isClickAllowed()) {
                        viewModel.blockClicks()
                        setupSplashDelay(v)
                    } else return
                    resetUi()

                }
                binding2.cancelBtn.id -> {
                    if (viewModel.isClickAllowed()) {
                        viewModel.blockClicks()
                        setupSplashDelay(v)
                    } else return
                    // The cancel button resets nothing itself; it only writes SHOW_CANCEL_DIALOG
                    // for whatever observes dialogLiveData.
                    viewModel.dialogLiveData.value = "SHOW_CANCEL_DIALOG"
                }

                binding2.saveBtn.id -> {
                    if (viewModel.isClickAllowed()) {
                        viewModel.blockClicks()
                        setupSplashDelay(v)
                    } else return
                    // From API 33 the file is saved without asking for the legacy storage
                    // permissions. Below that, checkPermissions either saves or requests the
                    // permissions first.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        saveRecordedFile()
                        return
                    }
                    checkPermissions()
                }

                binding2.switchCameraBtn.id -> {
                    if (viewModel.isClickAllowed()) {
                        viewModel.blockClicks()
                        setupSplashDelay(v)
                    } else return
                    toggleLens()
                }

                binding2.flashBtn.id -> {
                    if (viewModel.isClickAllowed()) {
                        viewModel.blockClicks()
                        setupSplashDelay(v)
                    } else return
                    toggleState()
                }
                binding2.brightnessBtn.id -> {
                    if (viewModel.isClickAllowed()) {
                        viewModel.blockClicks()
                        setupSplashDelay(v)
                    } else return
                    // Tapping brightness closes its bar if it is open. Opening it closes the speed
                    // bar, so only one bar shows at a time in place of animGroupView.
                    if (binding2.seekBarContainer.isVisible) binding2.seekBarContainer.visibility = View.GONE
                    else {
                        if (binding2.seekBarContainerForSpeed.isVisible) binding2.seekBarContainerForSpeed.visibility = View.GONE
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (Settings.System.canWrite(requireActivity())) {
                                binding2.seekBarContainer.visibility = View.VISIBLE
                                binding2.animGroupView.visibility = View.GONE
                                screenBrightness = Settings.System.getInt(
                                    requireActivity().contentResolver,
                                    Settings.System.SCREEN_BRIGHTNESS, 0
                                )
                                // The seek bar uses the brightness divided by 15. For example, 150
                                // becomes 10 and 255 becomes 17, with integer division dropping
                                // the rest.
                                binding2.seekBar.progress =
                                    screenBrightness / 15
                                isBrightnessSeekVisible = false
                                // The early return keeps animGroupView hidden while the bar is up;
                                // the auto-hide timer brings it back.
                                startBrightnessSeekBarTimer()
                                return
                            } else {
                                // Without write permission, the system page for this app's
                                // write-settings access is opened and nothing else changes.
                                val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                intent.data = Uri.parse("package:" + requireActivity().packageName)
                                startActivity(intent)
                                return
                            }
                        } else binding2.seekBarContainer.visibility = View.GONE
                    }
                    // Reached when a bar was closed, or on releases before API 23, so the
                    // animation group comes back.
                    binding2.animGroupView.visibility = View.VISIBLE
                }
                binding2.speedBtn.id -> {
                    if (viewModel.isClickAllowed()) {
                        viewModel.blockClicks()
                        setupSplashDelay(v)
                    } else return
                    // The same toggle as brightness, for the speed bar. It opens at the stored
                    // speed and shows that number beside it.
                    if (binding2.seekBarContainerForSpeed.isVisible) {
                        binding2.seekBarContainerForSpeed.visibility = View.GONE
                    } else {
                        if (binding2.seekBarContainer.isVisible) binding2.seekBarContainer.visibility =
                            View.GONE
                        binding2.seekBarContainerForSpeed.visibility = View.VISIBLE
                        binding2.animGroupView.visibility = View.GONE
                        binding2.seekBarForSpeed.progress = prefHelper.speed
                        binding2.speedNumber.text =
                            prefHelper.speed.toString()
                        isSpeedSeekVisible = false
                        startSpeedSeekBarTimer()
                        return
                    }
                    binding2.animGroupView.visibility = View.VISIBLE
                }
                binding2.timerBtn.id -> {
                    if (viewModel.isClickAllowed()) {
                        viewModel.blockClicks()
                        setupSplashDelay(v)
                    } else return
                    // Cycles the timer choice SIMPLE, THREE, FIVE, TEEN and back to SIMPLE; any
                    // other value, null included, is left as it is.
                    val state = viewModel.selectedFilter.value
                    when (state) {
                        "SIMPLE" -> viewModel.selectedFilter.value = "THREE"
                        "FIVE" -> viewModel.selectedFilter.value = "TEEN"
                        "TEEN" -> viewModel.selectedFilter.value = "SIMPLE"
                        "THREE" -> viewModel.selectedFilter.value = "FIVE"
                    }

                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Posts liveFlagW each time the screen resumes, and runs CameraResumeTask one second later on
     * the main looper.
     */
    override fun onResume() {
        super.onResume()
        viewModel.liveFlagW.postValue(Resource(true))
        Handler(Looper.getMainLooper()).postDelayed(app.camera.CameraResumeTask(2, this), 1000L)
    }

    override fun onStop() {
        super.onStop()
        isActive = false
    }

    /**
     * A video recording in progress is ended through resetUi, which stops the recorder. A photo
     * sweep keeps isRecording set, but it gains no stripes once isActive is false.
     */
    override fun onPause() {
        super.onPause()
        if (isRecording) {
            try {
                if (prefHelper.isCapturingVideo) {
                    resetUi()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        isActive = false
    }

    /**
     * The recorder is released together with the view. binding is cleared afterwards, so binding2
     * throws from here on.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mediaRecorder?.release()
        binding = null
    }

    /**
     * shutdown lets queued tasks finish but rejects new ones; initResultBitmap catches that
     * rejection.
     */
    override fun onDestroy() {
        super.onDestroy()
        analysisExecutor.shutdown()
        captureIoExecutor.shutdown()
        bitmapExecutor.shutdown()
    }

    /**
     * Starts a sweep in the given mode, 1 to 4. It resets the offset and both passes, reads
     * stripeSize from the speed setting and hides the screen's UI through titleLiveData. It sets
     * isRecording, which the analyzer reads on its next frame. In video mode the capture layout is
     * recorded as well.
     */
    fun startCapture(mode: Int) {
        try {
            stripeSize = prefHelper.speed
            verticalMode = 1
            horizontalMode = 1
            viewModel.titleLiveData.value = "HIDE_UI"
            captureMode = mode
            captureOffset = 0
            resultBitmap = null
            // resultBitmap was just cleared. If the frame size is not known yet this does nothing,
            // and the analyzer builds the bitmap once a frame has arrived.
            initResultBitmap()
            isRecording = true
            isCountdownActive = false
            prefHelper.isCapturingVideo
            binding2.backBtn.visibility = View.VISIBLE
            binding2.saveCancelLayout.visibility = View.GONE
            binding2.customToolbar.visibility = View.GONE
            if (prefHelper.isCapturingVideo) startVideoRecording(binding2.captureViewForVideoLayout)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Saves at once when both legacy storage permissions are held. Otherwise it requests them with
     * code 4, and the save happens in onRequestPermissionsResult.
     */
    fun checkPermissions() {
        val storageRequestCode = 4

        try {
            val permissions = arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)

            if (!MediaPermissionHelper.hasPermissions(this, permissions)) {
                if (!MediaPermissionHelper.hasPermissions(this, permissions)) {
                    if ((this as Any) is Activity) {
                        val activity = (this as Any) as AppCompatActivity
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            ActivityCompat.requestPermissions(
                                activity,
                                arrayOf(
                                    android.Manifest.permission.READ_MEDIA_IMAGES,
                                ),
                                storageRequestCode
                            )
                        } else {
                            ActivityCompat.requestPermissions(activity, permissions, storageRequestCode)
                        }
                    } else {
                        // The fragment's own request routes the answer back to
                        // onRequestPermissionsResult below.
                        requestPermissions(permissions, storageRequestCode)
                    }
                } else {

                    if (MediaPermissionHelper.hasPermissions(this, permissions)) {
                        saveRecordedFile()
                    }
                }
            } else {

                if (MediaPermissionHelper.hasPermissions(this, permissions)) {
                    saveRecordedFile()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Only request code 4 is handled; its grant results go to PermissionRequester.handleResult
     * together with a SaveRecordingTask.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val storageRequestCode = 4
        if (requestCode == storageRequestCode) {
            MediaPermissionHelper.PermissionRequester.handleResult(
                requireActivity(),
                grantResults,
                requestCode,
                app.camera.SaveRecordingTask(3, this)
            )
        }
    }

    /**
     * Flips the view-model flag behind the flash button; toggleLens sets the same flag to false.
     */
    fun toggleState() {
        viewModel.stateFlowB.value = !viewModel.stateFlowB.value
    }

    /**
     * Records the given layout into a 1080 by 1920 MP4 by giving PreviewRenderer the recorder's
     * input surface. The MediaRecorder calls keep the order the platform requires: source, then
     * format, then size, rate, encoder, file and bit rate, then prepare. Only after that come
     * surface and start, because the surface exists only after prepare.
     */
    fun startVideoRecording(videoFilter: RelativeLayout) {
        try {
            previewRenderer = PreviewRenderer(videoFilter)
            // The last recording's recorder was only reset; it is released before a new one is made.
            mediaRecorder?.release()
            mediaRecorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                MediaRecorder(requireContext())
            } else {
                MediaRecorder()
            }
            // A fixed file name in the external cache, the same path that saveRecordedFile passes
            // on, so each recording replaces the last one.
            val path = requireActivity().externalCacheDir.toString() + "//" + "Time Warp CT.mp4"

            mediaRecorder?.setVideoSource(MediaRecorder.VideoSource.SURFACE)
            mediaRecorder?.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            mediaRecorder?.setVideoFrameRate(30)
            mediaRecorder?.setVideoSize(outputWidth, outputHeight)
            mediaRecorder?.setVideoEncoder(MediaRecorder.VideoEncoder.H264)
            mediaRecorder?.setOutputFile(path)
            // 5,000,000 bits per second at 30 frames per second.
            mediaRecorder?.setVideoEncodingBitRate(5000000)
            mediaRecorder?.prepare()
            recordingSurface = mediaRecorder?.surface
            mediaRecorder?.start()
            // The renderer draws the capture layout onto the recorder's input surface
            recordingSurface?.let { surface ->
                previewRenderer?.let {
                    it.outputSurface = surface
                    it.renderHandler.post(it)
                }
            }
            // The output rectangle covers the whole 1080 by 1920 video; stopVideoRecording empties
            // it again.
            if (recordingSurface != null) previewRenderer?.outputRect?.set(
                0,
                0,
                outputWidth,
                outputHeight
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setHorizontalStyle() {
        binding2.verticalBtn.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding2.horizontalBtn.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        binding2.verticalBtn.background =
            ContextCompat.getDrawable(requireContext(), R.color.transparent_background)
        binding2.horizontalBtn.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.layout_transcation_white)
    }

    /**
     * Returns the screen to its idle state. It ends the sweep and the countdown, clears the result
     * and restores the controls and the ad container. In video mode it also stops the recorder.
     * The back buttons, onPause and the photo save all use it.
     */
    fun resetUi() {
        try {
            isRecording = false
            resultBitmap = null
            initResultBitmap()
            isCountdownActive = false
            binding2.backBtn.visibility = View.GONE
            binding2.featuresLayout.visibility = View.VISIBLE
            binding2.saveCancelLayout.visibility = View.GONE
            binding2.customToolbar.visibility = View.GONE
            viewModel.titleLiveData.value = "SHOW_UI"
            recordTimer?.cancel()
            binding2.timerText.text = ""
            binding2.timerContainer.visibility = View.GONE
            isTimerRunning = false
            // The ad container comes back only when a dashboardNativeBanner value is stored, and
            // the premium check just below hides it again for premium users.
            if (prefHelper.prefs.getString("dashboardNativeBanner", "") != "") {
                binding2.nativeAdConstLayout.visibility = View.VISIBLE
            } else {
                binding2.nativeAdConstLayout.visibility = View.GONE
            }

            binding2.captureBtn.visibility = View.VISIBLE
            if (prefHelper.isPremium) binding2.nativeAdConstLayout.visibility = View.GONE
            binding2.animGroupView.visibility = View.VISIBLE
            binding2.customBottomAppBarLayout.visibility = View.VISIBLE
            binding2.orientationLayout.visibility = View.VISIBLE
            binding2.iconView.visibility = View.VISIBLE
            if (prefHelper.isCapturingVideo) {
                stopVideoRecording()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hides the speed bar after 3 s unless isSpeedSeekVisible turns true first. The previous timer
     * is cancelled first, so only one runs. Each one-second tick checks the flag and cancels the
     * timer once it is set, which leaves the bar open.
     */
    fun startSpeedSeekBarTimer() {
        speedTimer?.cancel()
        speedTimer = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (isAdded && isSpeedSeekVisible) speedTimer?.cancel()
            }

            override fun onFinish() {
                if (!isAdded) return
                if (isSpeedSeekVisible) return
                if (binding2.seekBarContainerForSpeed.isVisible && !isSpeedSeekVisible) {
                    binding2.seekBarContainerForSpeed.visibility = View.GONE
                    binding2.animGroupView.visibility = View.VISIBLE
                }
            }
        }.start()
    }

    /**
     * The same 3 s auto-hide for the brightness bar, guarded by isBrightnessSeekVisible.
     */
    fun startBrightnessSeekBarTimer() {
        brightnessTimer?.cancel()
        brightnessTimer = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (isBrightnessSeekVisible) brightnessTimer?.cancel()
            }

            override fun onFinish() {
                if (!isAdded) return
                if (isBrightnessSeekVisible) return
                if (binding2.seekBarContainer.isVisible && !isBrightnessSeekVisible) {
                    binding2.seekBarContainer.visibility = View.GONE
                    binding2.animGroupView.visibility = View.VISIBLE
                }
            }
        }.start()
    }

    /**
     * Shows the timer container, announces TIMER_STARTED through titleLiveData and starts a
     * CameraCountdownTimer of delayMs carrying the sweep mode. Any earlier countdown is cancelled
     * first, so two never run at once.
     */
    fun startCountdown(delayMs: Int, mode: Int) {
        try {
            recordTimer?.cancel()
            isTimerRunning = false
            binding2.timerContainer.visibility = View.VISIBLE
            binding2.timerText.text = ""
            viewModel.titleLiveData.value = "TIMER_STARTED"
            recordTimer = CameraCountdownTimer(this, mode, delayMs.toLong())
            recordTimer?.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Detaches the renderer before the recorder is stopped, so nothing is drawn into a surface
     * whose recorder is stopping; then it calls stop and reset. Nothing happens in photo mode.
     */
    fun stopVideoRecording() {
        try {
            if (prefHelper.isCapturingVideo) {
                // Renderer state is cleared only when a surface was set up: the output rectangle
                // is emptied, the surface is dropped and every queued render callback is removed.
                if (recordingSurface != null) {
                    previewRenderer?.let {
                        it.outputRect.setEmpty()
                        it.outputSurface = null
                        it.renderHandler.removeCallbacksAndMessages(null)
                    }
                }
                // stop throws if no data was recorded; that is printed, and reset still runs.
                try {
                    mediaRecorder?.stop()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                try {
                    mediaRecorder?.reset()

                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: java.lang.Exception) {

        }

    }

    /**
     * Ends the capture and opens the player screen with the file path, isImage and fromCamera.
     * Photo mode first writes resultBitmap to a JPEG. Video mode stops the recorder, whose MP4 is
     * written at the same path.
     */
    fun saveRecordedFile() {
        val capturedFlag = prefHelper.isCapturingVideo
        if (!capturedFlag) {
            val path = requireActivity().externalCacheDir.toString() + "//" + "Time Warp CT.jpeg"
            // The bitmap reference is taken before resetUi below clears resultBitmap, so the
            // background save still holds it. With no result there is nothing to write, but
            // navigation still happens.
            val saved = resultBitmap
            // The JPEG is written on the IO dispatcher while this method goes on to navigate on
            // the main thread.
            lifecycleScope.launch(Dispatchers.IO) {

                saved?.let { bmp ->
                    withContext(Dispatchers.IO) { SaveImageTask(bmp, this@CameraFragment, path, null).invokeSuspend(Unit) }
                }
            }
            try {
                if (isAdded) {
                    val currentDestination = findNavController().currentDestination
                    if (currentDestination != null && currentDestination.id == R.id.cameraFragment) {
                        val nc = findNavController()
                        val ab = Bundle()
                        ab.putString("filePath", path)
                        ab.putBoolean("isImage", true)
                        ab.putBoolean("fromCamera", true)
                        nc.navigate(R.id.action_cameraFragment_to_galleryPlayerFragment, ab)
                    }
                    viewModel.stateFlowB.value = false
                    binding2.backBtn.visibility = View.GONE
                    // The photo path resets the whole screen; the video path below only stops the
                    // recorder and hides the back button.
                    resetUi()
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                // isRecording is cleared before the recorder stops, so the analyzer adds no
                // further stripes.
                isRecording = false
                stopVideoRecording()
                val path = requireActivity().externalCacheDir.toString() + "//" + "Time Warp CT.mp4"
                try {
                    if (isAdded) {
                        val currentDestination = findNavController().currentDestination
                        if (currentDestination != null && currentDestination.id == R.id.cameraFragment) {
                            val nc = findNavController()
                            val ab = Bundle()
                            ab.putString("filePath", path)
                            ab.putBoolean("isImage", false)
                            ab.putBoolean("fromCamera", true)
                            nc.navigate(R.id.action_cameraFragment_to_galleryPlayerFragment, ab)
                        }
                        viewModel.stateFlowB.value = false
                        binding2.backBtn.visibility = View.GONE
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Builds the result bitmap on the fragment's bitmap thread, and only after the frame size is
     * known.
     */
    fun initResultBitmap() {
        try {
            // Nothing to prepare until the first frame has given the frame size
            if (frameWidth == 0 || frameHeight == 0) return
            // Runs ResultBitmapTask on the single bitmap thread. While resultBitmap stays null,
            // each analyzed frame calls this again and submits another task.
            val executor: Executor? = bitmapExecutor
            executor?.execute(ResultBitmapTask(2, this))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * These flags are static, so they are shared by every instance and by the analyzer and main
     * threads, and they outlast the fragment.
     */
    companion object {
        /**
         * True while a sweep is running; startCapture sets it, and the analyzer clears it once the
         * sweep has crossed the frame.
         */
        @JvmField
        var isRecording = false
        @JvmField
        var isCountdownActive = false
        @JvmField
        var isTimerRunning = false

        /**
         * Draws the scan line, 14 px wide with a shadow, on the given frame bitmap at the edge of
         * the stripe just taken. On a first pass the line sits at offset plus the speed setting,
         * so offset 300 and speed 20 give a line at 320. Second passes of modes 3 and 4 pass the
         * stripe's start, and the line goes there. Unknown modes draw nothing.
         */
        fun drawGuideLine(
            fragment: CameraFragment,
            canvas: Bitmap,
            mode: Int,
            offset: Int,
            width: Int,
            height: Int
        ) {
            val overlayCanvas = Canvas(canvas)
            val paint = Paint()
            paint.strokeWidth = 14f

            val shadowColor = ContextCompat.getColor(fragment.requireActivity(), R.color.line_color_shad)
            val lineColor = ContextCompat.getColor(fragment.requireContext(), R.color.line_color)
            paint.color = lineColor
            paint.setShadowLayer(
                40f,
                2f,
                3f,
                shadowColor
            )

            var startX: Float
            var startY: Float
            var stopX: Float
            var stopY: Float

            when (mode) {
                1 -> {
                    // Mode 1 draws only while verticalMode is 1; startCapture resets it to 1, and
                    // only mode 3 changes it.
                    if (fragment.verticalMode != 1) return
                    startX = 0f
                    startY = (offset + fragment.prefHelper.speed).toFloat()
                    stopX = width.toFloat()
                    stopY = startY
                }

                2 -> {
                    startX = (offset + fragment.prefHelper.speed).toFloat()
                    startY = 0f
                    stopX = startX
                    stopY = height.toFloat()
                }

                3 -> {
                    // On mode 3's first pass the caller passes half the width, so the line spans
                    // the left half; the second pass passes the full width and draws at offset.
                    when (fragment.verticalMode) {
                        1 -> startY = (offset + fragment.prefHelper.speed).toFloat()
                        2 -> startY = offset.toFloat()
                        else -> return
                    }
                    startX = 0f
                    stopX = width.toFloat()
                    stopY = startY
                }

                4 -> {
                    // On mode 4's first pass the caller passes half the height, so the line covers
                    // the top half; the second pass passes the full height.
                    when (fragment.horizontalMode) {
                        1 -> startX = (offset + fragment.prefHelper.speed).toFloat()
                        2 -> startX = offset.toFloat()
                        else -> return
                    }
                    startY = 0f
                    stopX = startX
                    stopY = height.toFloat()
                }

                else -> return
            }

            overlayCanvas.drawLine(startX, startY, stopX, stopY, paint)
        }

        /**
         * Shows the flash-off icon and text and turns the torch off; with no bound camera only the
         * button changes.
         */
        fun applyFlashOff(fragment: CameraFragment) {
            fragment.binding2.flashBtn.setCompoundDrawablesWithIntrinsicBounds(
                0,
                R.drawable.baseline_flash_off_24,
                0,
                0
            )
            fragment.binding2.flashBtn.text = fragment.getString(R.string.flash_off)
            fragment.camera?.cameraControl?.enableTorch(false)
        }
        /**
         * Called from the analyzer thread, so the UI work is posted to the main looper as a
         * UiUpdateTask.
         */
        fun showBitmapOnUi(fragment: CameraFragment, bitmap: Bitmap?) {
            Handler(Looper.getMainLooper()).post(app.task.UiUpdateTask(3, fragment))
        }
        /**
         * Returns a new width by height bitmap holding old, with new drawn on top where the stripe
         * belongs; old itself is not changed. Mode 1 and mode 3's first pass place it at x 0, y
         * offset. Mode 2 and mode 4's first pass place it at x offset, y 0. Second passes add half
         * the width in mode 3 or half the height in mode 4, so mode 3 with width 1080 and offset
         * 970 draws at (540, 970).
         */
        fun mergeBitmaps(
            fragment: CameraFragment,
            old: Bitmap,
            new: Bitmap?,
            offset: Int,
            mode: Int,
            width: Int,
            height: Int
        ): Bitmap {
            // The result takes old's pixel config, and a fresh bitmap is made on every call, so
            // each processed frame allocates one full-size bitmap.
            val result = Bitmap.createBitmap(width, height, old.config)
            val canvas = Canvas(result)
            canvas.drawBitmap(old, Matrix(), null)
            // Mode 0 is not a valid capture mode
            if (mode == 0) throw NullPointerException()
            when (mode) {
                // new must be non-null in every mode from 1 to 4; a null stripe throws here.
                1 -> canvas.drawBitmap(new!!, 0f, offset.toFloat(), null)
                2 -> canvas.drawBitmap(new!!, offset.toFloat(), 0f, null)
                3 -> {
                    if (fragment.verticalMode == 2) {
                        canvas.drawBitmap(new!!, width / 2f, offset.toFloat(), null)
                    } else {
                        canvas.drawBitmap(new!!, 0f, offset.toFloat(), null)
                    }
                }

                4 -> {
                    if (fragment.horizontalMode == 2) {
                        canvas.drawBitmap(new!!, offset.toFloat(), height / 2f, null)
                    } else {
                        canvas.drawBitmap(new!!, offset.toFloat(), 0f, null)
                    }
                }
            }
            return result
        }

    }

    /**
     * Posts liveFlagS when the interstitial is skipped; NavigateFromCameraObserver, attached in
     * onViewCreated, reacts to it.
     */
    override fun onAdSkipped() {
        viewModel.liveFlagS.postValue(Resource(true))

    }

    /**
     * Binds three use cases to the view's lifecycle: analysis frames for the sweep, the on-screen
     * preview and still capture. All three share one selector that prefers 16:9 and the highest
     * resolution. If binding fails, for example because no camera has the requested lens, the
     * error is printed and camera keeps its old value.
     */
    fun bindCamera() {
        try {
            val resolutionSelector = ResolutionSelector.Builder()
                .setAspectRatioStrategy(AspectRatioStrategy.RATIO_16_9_FALLBACK_AUTO_STRATEGY)
                .setResolutionStrategy(ResolutionStrategy.HIGHEST_AVAILABLE_STRATEGY)
                .build()
            // PERFORMANCE mode lets PreviewView use a SurfaceView where the device allows.
            binding2.peekIdPreview.implementationMode = PreviewView.ImplementationMode.PERFORMANCE
            val captureBuilder = ImageCapture.Builder()
            captureBuilder.setIoExecutor(captureIoExecutor)
            captureBuilder.setResolutionSelector(resolutionSelector)
            // Still captures favour quality over latency and do their I/O on captureIoExecutor.
            captureBuilder.setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
            val previewBuilder = captureBuilder.build()

            val previewUseCase = Preview.Builder().setResolutionSelector(resolutionSelector).build()
            previewUseCase.setSurfaceProvider(binding2.peekIdPreview.getSurfaceProvider())

            // The selector requires the current lensFacing; toggleLens changes it before
            // rebinding.
            val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()

            val analysisConfig = ImageAnalysis.Builder()
            // Frames arrive as YUV_420_888, which FrameAnalyzer turns into bitmaps with
            // ImageProxy.toBitmap.
            analysisConfig.setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_YUV_420_888)
            analysisConfig.setResolutionSelector(resolutionSelector)
            // Only the newest frame is kept while the analyzer is busy, so slow frames are dropped
            // instead of queued. A sweep therefore advances one slice per analyzed frame, not per
            // camera frame.
            analysisConfig.setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            analysisConfig.setImageQueueDepth(1)
            val imageAnalysisUseCase = analysisConfig.build()
            val analyzerExecutor: ExecutorService? = analysisExecutor
            if (analyzerExecutor != null) {
                imageAnalysisUseCase.setAnalyzer(
                    analyzerExecutor,
                    FrameAnalyzer()
                )
            }

            // Binding to viewLifecycleOwner stops the camera when the view is destroyed.
            camera = cameraProvider?.bindToLifecycle(
                viewLifecycleOwner,
                cameraSelector,
                imageAnalysisUseCase,
                previewUseCase,
                previewBuilder
            )

        } catch (e: RuntimeException) {
            e.printStackTrace()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Posts two tasks on the clicked view: one to run on the view's next pass, and DelayedAction
     * with the view model after 200 ms.
     */
    fun setupSplashDelay(v: View) {
        val model = viewModel
        try {
            v.post(androidx.fragment.app.g_2(3, v))
            v.postDelayed(DelayedAction(4, model), 200L)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the frame turned upright. Front-lens frames are first flipped vertically, then every
     * frame is turned by its rotationDegrees. A 640 by 480 frame at 90 degrees comes out 480 by
     * 640, and with the front lens the earlier flip then shows as a left-right mirror.
     */
    fun rotateBitmap(source: Bitmap, image: ImageProxy): Bitmap {
        val matrix = Matrix()
        if (lensFacing == CameraSelector.LENS_FACING_FRONT)
            matrix.postScale(1f, -1f)
        matrix.postRotate(image.imageInfo.rotationDegrees.toFloat())
        val resultBitmap = Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, false)
        return resultBitmap
    }

    /**
     * Runs on analysisExecutor for each frame CameraX delivers. Each frame becomes an upright
     * bitmap, and the first one fixes frameWidth and frameHeight. Then either a finished sweep is
     * ended, or, while recording and active, one slice is cut at captureOffset, merged into
     * resultBitmap and shown. Every frame is then posted to ShowFrameTask, and the ImageProxy is
     * closed.
     */
    inner class FrameAnalyzer : ImageAnalysis.Analyzer {
        @SuppressLint("UnsafeOptInUsageError")
        override fun analyze(imageProxy: ImageProxy) {
            try {
                // Frames that arrive while the fragment is not added are only closed.
                if (isAdded) {
                    val originalBitmap = imageProxy.toBitmap()
                    val bitmap = rotateBitmap(originalBitmap, imageProxy)

                    if (frameWidth == 0 || frameHeight == 0) {
                        frameHeight = bitmap.height
                        frameWidth = bitmap.width
                    }

                    val width = frameWidth
                    val height = frameHeight
                    // The slice positions below are computed from this snapshot of captureOffset.
                    val currentOffset = captureOffset
                    when {
                        // The scan line has crossed the whole frame for the current mode
                        (currentOffset >= width && captureMode == 2) ||
                                (currentOffset >= height && captureMode == 1) ||
                                (currentOffset >= height && captureMode == 3 && verticalMode == 2) ||
                                (currentOffset >= width && captureMode == 4 && horizontalMode == 2) -> {

                            // Only the first frame past the end posts SweepEndTask; later frames
                            // find isRecording false and do nothing here.
                            if (isRecording) {
                                isRecording = false
                                Handler(Looper.getMainLooper()).post(SweepEndTask(2, this@CameraFragment))
                            }

                        }

                        isRecording && isActive -> {
                            // A null result means the bitmap is not built yet, so this frame adds
                            // no stripe and the offset stays.
                            if (resultBitmap == null) {
                                initResultBitmap()
                            } else {
                                when (captureMode) {
                                    1 -> {
                                        val available = height - currentOffset
                                        // The slice is the stripe size cut down to what is left.
                                        // With height 1000, stripe 30 and offset 990, 10 rows
                                        // remain; the offset then reaches 1000, so the next frame
                                        // ends the sweep.
                                        val sliceHeight = if (available < stripeSize) available else stripeSize
                                        if (sliceHeight > 0) {
                                            // The stripe is cut first and the guide line is then
                                            // drawn on the frame; that same frame is later posted
                                            // to ShowFrameTask.
                                            segmentBitmap = Bitmap.createBitmap(bitmap, 0, currentOffset, width, sliceHeight)
                                            drawGuideLine(this@CameraFragment, bitmap, captureMode, captureOffset, width, height)
                                            resultBitmap = resultBitmap?.let { mergeBitmaps(this@CameraFragment, it, segmentBitmap, captureOffset, captureMode, width, height) }
                                            showBitmapOnUi(this@CameraFragment, resultBitmap)
                                        }
                                        captureOffset += sliceHeight
                                    }

                                    2 -> {
                                        val available = width - currentOffset
                                        val sliceWidth = if (available < stripeSize) available else stripeSize
                                        if (sliceWidth > 0) {
                                            segmentBitmap = Bitmap.createBitmap(bitmap, currentOffset, 0, sliceWidth, height)
                                            drawGuideLine(this@CameraFragment, bitmap, captureMode, captureOffset, width, height)
                                            resultBitmap = resultBitmap?.let { mergeBitmaps(this@CameraFragment, it, segmentBitmap, captureOffset, captureMode, width, height) }
                                            showBitmapOnUi(this@CameraFragment, resultBitmap)
                                        }
                                        captureOffset += sliceWidth
                                    }

                                    // Mode 3's first pass takes slices of the left half, top to
                                    // bottom, until the offset reaches the height; the offset then
                                    // restarts at 0 and the second pass begins.
                                    3 -> if (verticalMode == 1) {
                                        val available = height - currentOffset
                                        val sliceHeight = if (available < stripeSize) available else stripeSize
                                        if (sliceHeight > 0) {
                                            segmentBitmap = Bitmap.createBitmap(bitmap, 0, currentOffset, width / 2, sliceHeight)
                                            drawGuideLine(this@CameraFragment, bitmap, captureMode, captureOffset, width / 2, height)
                                            resultBitmap = resultBitmap?.let { mergeBitmaps(this@CameraFragment, it, segmentBitmap, captureOffset, captureMode, width, height) }
                                            showBitmapOnUi(this@CameraFragment, resultBitmap)
                                        }
                                        captureOffset += sliceHeight
                                        if (captureOffset >= height) {
                                            captureOffset = 0
                                            verticalMode = 2
                                        }
                                    } else {
                                        val available = height - currentOffset
                                        val sliceWidth = if (available < stripeSize) available else stripeSize
                                        if (sliceWidth > 0) {
                                            // The second pass takes right-half rows from the
                                            // bottom up. With height 1000 and stripe 30, offset 0
                                            // starts the slice at row 970 and offset 30 starts it
                                            // at row 940.
                                            val offsetX = height - currentOffset - sliceWidth
                                            segmentBitmap = Bitmap.createBitmap(bitmap, width / 2, offsetX, width / 2, sliceWidth)
                                            drawGuideLine(this@CameraFragment, bitmap, captureMode, offsetX, width, sliceWidth)
                                            resultBitmap = resultBitmap?.let { mergeBitmaps(this@CameraFragment, it, segmentBitmap, offsetX, captureMode, width, height) }
                                            showBitmapOnUi(this@CameraFragment, resultBitmap)
                                        }
                                        captureOffset += sliceWidth
                                    }

                                    // Mode 4's first pass takes slices of the top half, left to
                                    // right; reaching the width switches to the second pass.
                                    4 -> if (horizontalMode == 1) {
                                        val available = width - currentOffset
                                        val sliceWidth = if (available < stripeSize) available else stripeSize
                                        if (sliceWidth > 0) {
                                            segmentBitmap = Bitmap.createBitmap(bitmap, currentOffset, 0, sliceWidth, height / 2)
                                            drawGuideLine(this@CameraFragment, bitmap, captureMode, captureOffset, width, (height / 2))
                                            resultBitmap = resultBitmap?.let { mergeBitmaps(this@CameraFragment, it, segmentBitmap, captureOffset, captureMode, width, height) }
                                            showBitmapOnUi(this@CameraFragment, resultBitmap)
                                        }
                                        captureOffset += sliceWidth
                                        if (captureOffset >= width) {
                                            captureOffset = 0
                                            horizontalMode = 2
                                        }
                                    } else {
                                        val available = width - currentOffset
                                        val sliceWidth = if (available < stripeSize) available else stripeSize
                                        if (sliceWidth > 0) {
                                            // The second pass takes bottom-half columns from the
                                            // right edge inward; width 1080, stripe 30 and offset
                                            // 0 give column 1050.
                                            val offsetX = width - currentOffset - sliceWidth
                                            segmentBitmap = Bitmap.createBitmap(bitmap, offsetX, height / 2, sliceWidth, height / 2)
                                            drawGuideLine(this@CameraFragment, bitmap, captureMode, offsetX, width, height)
                                            resultBitmap = resultBitmap?.let { mergeBitmaps(this@CameraFragment, it, segmentBitmap, offsetX, captureMode, width, height) }
                                            showBitmapOnUi(this@CameraFragment, resultBitmap)
                                        }
                                        captureOffset += sliceWidth
                                    }
                                }

                            }

                        }
                    }

                    // Each analyzed frame goes to the main thread for display, whether or not a
                    // sweep is recording.
                    Handler(Looper.getMainLooper()).post(ShowFrameTask(this@CameraFragment, 3, bitmap))
                }
                imageProxy.close()

            } catch (e: Exception) {
                e.printStackTrace()
                // Closed here too, else the analyzer would get no further frames.
                imageProxy.close()
            }


        }

        fun b() {

        }
    }

}
