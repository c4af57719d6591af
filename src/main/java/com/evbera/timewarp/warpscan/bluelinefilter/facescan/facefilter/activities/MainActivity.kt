package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.activities

import android.content.ContentUris
import android.content.Context
import android.content.res.Configuration
import java.util.Locale
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.listeners.ObservableFlagWrapper
import app.listeners.ClickDismissOrPremiumListener
import app.listeners.ClickSwitchListener
import app.listeners.DeleteFileClickListener
import app.listeners.FocusPostListener
import app.listeners.RenameFileClickListener
import app.listeners.SpecialCharFilter
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.ChooseFileBottomSheet
import java.io.File
import kotlin.jvm.internal.Ref
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.ads.InterstitialAdLoader
import app.databinding.ActivityMainBinding
import app.listeners.ActionClickListener
import app.listeners.ClickDispatcher
import app.listeners.FeatureClickListener
import app.listeners.HideButtonsObserver
import app.listeners.HideMainViewsObserver
import app.listeners.HideMainViewsPlainObserver
import app.listeners.HideMainViewsTintObserver
import app.listeners.HideToolbarObserver
import app.listeners.HideViewsOrPopBackObserver
import app.listeners.NavigationColorListener
import app.listeners.NavigationObserver
import app.listeners.PremiumClickListener
import app.listeners.ShowMainViewsAltObserver
import app.listeners.ShowMainViewsLoggingObserver
import app.listeners.ShowMainViewsObserver
import app.listeners.SwitchingObserver
import app.listeners.ToolbarClickListener
import app.viewmodel.Resource
import app.viewmodel.MainViewModel
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R
import prefs.PrefHelper

/** The single activity: hosts the navigation graph's screens inside the main chrome. */
class MainActivity : AppCompatActivity(), InterstitialAdLoader.InterstitialCallback, ChooseFileBottomSheet.RenameButtonClick {
    /**
     * Set in onCreate before setUpChrome reads it. Any earlier access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMainBinding

    /** The rename dialog (ToolbarClickListener kind 1 dismisses it) and the delete confirmation (cancelDialog). */
    @JvmField
    var dialog: AlertDialog? = null
    @JvmField
    var cancelDialog: AlertDialog? = null

    /**
     * Scoped to this activity, so the same instance is kept across configuration changes until the
     * activity finishes.
     */
    private val mainViewModel: MainViewModel by viewModels()

    /** The saved language ("Languages", default en) applies to the whole activity; LanguageFragment recreates it after a change. */
    override fun attachBaseContext(newBase: Context) {
        // Copying the current configuration keeps density, orientation and the rest, so only the
        // locale changes. A null stored value falls back to "en".
        val configuration = Configuration(newBase.resources.configuration)
        configuration.setLocale(Locale(PrefHelper.getInstance(newBase).prefs.getString("Languages", "en") ?: "en"))
        super.attachBaseContext(newBase.createConfigurationContext(configuration))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // AndroidX requires installSplashScreen before super.onCreate; called after it, the splash
        // theme is not handled.
        installSplashScreen().setKeepOnScreenCondition(ObservableFlagWrapper())
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Launchers must be registered before the activity is started, which is why this happens
        // in onCreate and not on demand.
        launcher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            if (it.resultCode == RESULT_OK) getViewModel().loadAds()
        }
        // This needs binding, so it must follow setContentView.
        setUpChrome()
        // Back on the main (camera) screen asks first: the exit sheet, whose title finishes the activity.
        onBackPressedDispatcher.addCallback(this, object : androidx.activity.OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (getNavController().currentDestination?.id == R.id.cameraFragment) {
                    app.listeners.ExitBottomSheet().show(supportFragmentManager, "ExitBottomSheet")
                } else {
                    // Without disabling this callback first, the re-dispatch would come straight
                    // back into this handler. Disabling it lets the default back (pop or finish)
                    // run, and re-enabling it keeps it for the next press.
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            }
        })
    }

    /**
     * The main chrome: the tabs' clicks (each debounced, then the dashboard interstitial and NavigationObserver's
     * route), the active tab's colour, and the chrome hidden or shown by the flags the screens fire.
     */
    private fun setUpChrome() {
        binding.galleryButton.setOnClickListener(FeatureClickListener(0, this))
        binding.trendingButton.setOnClickListener(ToolbarClickListener(this, 0))
        binding.effectsButton.setOnClickListener(ActionClickListener(0, this))
        binding.primaryButton.setOnClickListener(ClickDispatcher(0, this))
        binding.secondaryButton.setOnClickListener(PremiumClickListener(this))
        binding.settingsButton.setOnClickListener {
            // The guard keeps a second tap from stacking another settings destination on the back
            // stack.
            if (getNavController().currentDestination?.id != R.id.settingsFragment) getNavController().navigate(R.id.settingsFragment, null)
        }
        getNavController().addOnDestinationChangedListener(NavigationColorListener(this))
        val viewModel = getViewModel()
        // With this activity as owner, each observer is called only while the activity is started
        // and is removed on destroy.
        viewModel.dashboardAdEvent.observe(this, NavigationObserver(this))
        // Screens without the chrome: splash, language, paywall, camera, gallery player, sample player.
        viewModel.splashShown.observe(this, HideMainViewsObserver(this))
        viewModel.liveFlagA.observe(this, HideMainViewsPlainObserver(this))
        viewModel.showAdLiveFlag.observe(this, HideButtonsObserver(this))
        viewModel.liveFlagW.observe(this, HideMainViewsTintObserver(this))
        viewModel.liveFlagX.observe(this, HideViewsOrPopBackObserver(0, this))
        viewModel.liveFlag.observe(this, HideToolbarObserver(this))
        // Dashboard tabs with the chrome: gallery, effects, settings, trending, premium; and after an interstitial.
        viewModel.galleryShown.observe(this, ShowMainViewsObserver(this))
        viewModel.screenShownEvent.observe(this, ShowMainViewsAltObserver(this))
        viewModel.settingsOpenedEvent.observe(this, SwitchingObserver(0, this))
        viewModel.trendingShown.observe(this, ShowMainViewsObserver(this))
        viewModel.liveFlagY.observe(this, ShowMainViewsAltObserver(this))
        viewModel.liveFlagQ.observe(this, ShowMainViewsLoggingObserver(this))
        // Only the exact string "SHOW_CANCEL_DIALOG" opens the dialog; any other value is ignored.
        viewModel.dialogLiveData.observe(this) { if (it == "SHOW_CANCEL_DIALOG") showCancelDialog() }
    }

    /** The camera's Cancel: asks before discarding the sweep; Yes posts BACK_PRESSED (the camera resets), No closes. */
    fun showCancelDialog() {
        val view = layoutInflater.inflate(R.layout.confirm_dialog, null)
        view.findViewById<TextView>(R.id.confirmText).setText(R.string.camera_discard_question)
        view.findViewById<View>(R.id.yesBtn).setOnClickListener(ClickDismissOrPremiumListener(0, this))
        view.findViewById<View>(R.id.noBtn).setOnClickListener(ClickSwitchListener(0, this))
        // Each call builds a new dialog and overwrites cancelDialog. The button listeners reach
        // the dialog through this field.
        cancelDialog = AlertDialog.Builder(this).setView(view).create()
        cancelDialog?.show()
    }

    /** The dashboard interstitial between tabs (premium users skip it); onAdSkipped follows either way. */
    fun showDashboardAd() {
        // Premium users go straight to onAdSkipped, so the tab change still happens without an ad.
        if (getPrefHelper().isPremium()) {
            onAdSkipped()
            return
        }
        InterstitialAdLoader.showInterstitial(this, this, getViewModel(), getPrefHelper().getDashboardInt())
    }

    /** After the dashboard interstitial (or without one): NavigationObserver routes by the stored tab tag. */
    override fun onAdSkipped() {
        // LiveData's setValue throws IllegalStateException off the main thread, so this must be
        // called on it.
        getViewModel().dashboardAdEvent.value = Resource(true)
    }

    /** Posted as app.task.UiUpdateTask kind 2; it does nothing. */
    fun runDelayedTask() {
    }

    fun getViewModel(): MainViewModel = mainViewModel

    /** The gallery's delete request (API 30+, when the app may not delete the file itself); the list reloads on OK. */
    lateinit var launcher: ActivityResultLauncher<IntentSenderRequest>

    /** A rename waiting for the write request's answer (request code 1234). */
    @JvmField
    var pendingUri: Uri? = null
    @JvmField
    var pendingFileName: String? = null

    /** The file sheet's Delete: asks in the confirm dialog, then DeleteFileClickListener deletes. */
    override fun onDeleteFile(file: File) {
        val view = layoutInflater.inflate(R.layout.confirm_dialog, null)
        view.findViewById<TextView>(R.id.confirmText).setText(R.string.delete_file_question)
        view.findViewById<View>(R.id.yesBtn).setOnClickListener(DeleteFileClickListener(this, file))
        view.findViewById<View>(R.id.noBtn).setOnClickListener(ClickSwitchListener(0, this))
        cancelDialog = AlertDialog.Builder(this).setView(view).create()
        cancelDialog?.show()
    }

    /** The file sheet's Share: the file's FileProvider URI in an ACTION_SEND chooser. */
    override fun onShareFile(file: File) {
        // The authority must match the provider declared in the manifest. A file outside its
        // configured paths throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(this, "$packageName.provider", file)
        val intent = Intent(Intent.ACTION_SEND)
        // Only a lower-case ".mp4" counts as video; every other name, including ".MP4", is shared
        // as an image.
        intent.type = if (file.name.endsWith(".mp4")) "video/*" else "image/*"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        // Without this grant the receiving app cannot open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(intent, getString(R.string.share_file)))
    }

    /** The file sheet's Rename: the rename dialog (RenameFileClickListener checks the name; Cancel is ToolbarClickListener kind 1). */
    override fun onRenameFile(file: File) {
        val view = layoutInflater.inflate(R.layout.rename_dialog, null)
        val input = view.findViewById<EditText>(R.id.renameEditText)
        // Assigning filters replaces any the layout set, such as a maximum length.
        input.filters = arrayOf(SpecialCharFilter())
        input.onFocusChangeListener = FocusPostListener(input, this)
        // This holds the text after the last dot, or "" when there is none. For example "clip.mp4"
        // gives "mp4". The listener gets the shared cell, not a copy of the string.
        val extension = Ref.ObjectRef<String>()
        extension.element = file.extension
        view.findViewById<View>(R.id.renameOkBtn).setOnClickListener(RenameFileClickListener(input, this, file, extension))
        view.findViewById<View>(R.id.renameCancelBtn).setOnClickListener(ToolbarClickListener(this, 1))
        dialog = AlertDialog.Builder(this).setView(view).create()
        dialog?.show()
        // Focus is requested after show(), once the dialog's window holds the field.
        input.requestFocus()
    }

    /** The write request for a rename (RenameFileClickListener, request code 1234): on OK the file takes its new name. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All three must hold. A cancelled request, another code or a null pendingUri leaves the
        // file as it was.
        if (requestCode == 1234 && resultCode == RESULT_OK && pendingUri != null) {
            try {
                val values = ContentValues()
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, pendingFileName)
                // A mutable property does not smart-cast after the null check, hence the !!.
                contentResolver.update(pendingUri!!, values, null, null)
                getViewModel().loadAds()
            } catch (e: Exception) {
                // Any failure, such as a SecurityException from the provider, ends in a toast and
                // the list is not reloaded.
                e.printStackTrace()
                Toast.makeText(this, getString(R.string.unknown_error), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The cast throws if nav_host_fragment is absent or not a NavHostFragment, so this is only
     * usable after setContentView.
     */
    fun getNavController(): NavController =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    fun getPrefHelper(): PrefHelper = PrefHelper.getInstance(this)

    companion object {
        const val DEFAULT_FLAG = 0

        /** The system splash screen's keep-on-screen condition (ObservableFlagWrapper): never held, the splash screen is a fragment. */
        @JvmField
        val keepOnScreen: () -> Boolean = { false }

        /** The MediaStore row of a file (by its path), or null when the media store does not know it. */
        @JvmStatic
        fun findMediaUri(activity: MainActivity, file: File): Uri? {
            // The "external" volume covers files on all shared storage, not just one media type.
            val filesUri = MediaStore.Files.getContentUri("external")
            // Matches the _data column against the absolute path, so a file known under another
            // path is not found. A null cursor skips straight to null, and use() closes the cursor
            // even on the early return.
            activity.contentResolver.query(filesUri, arrayOf(MediaStore.MediaColumns._ID), "_data=?", arrayOf(file.absolutePath), null)?.use {
                // If several rows share the path, the first one is taken. Column 0 is _ID, the
                // only column projected.
                if (it.moveToFirst()) return ContentUris.withAppendedId(filesUri, it.getLong(0))
            }
            return null
        }
    }
}
