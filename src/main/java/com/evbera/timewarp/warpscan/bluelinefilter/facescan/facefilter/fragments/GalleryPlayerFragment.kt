/*
 * Shows one gallery item, either an image or a looping-listener video, taken from navigation
 * arguments, with an optional save bar and a native ad. onViewCreated picks the image or video
 * branch from mediaArgs.isImage and wires the listeners. Each Save button starts a lifecycleScope
 * coroutine that copies the source file into the save directory through the activity-scoped view
 * model. It then shows a toast and asks the interstitial checker to show an ad, with this fragment
 * as the callback, so onAdSkipped can pop back. Whatever MediaPlayer sits in mediaPlayer is paused
 * and started with the fragment lifecycle and released with the view.
 */
package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments

import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import app.ads.InterstitialAdLoader
import app.ads.NativeAdManager
import app.viewmodel.MainViewModel
import app.viewmodel.Resource
import app.databinding.FragmentGalleryPlayerBinding
import app.listeners.DialogClickListener
import app.listeners.GalleryLoopListener
import app.listeners.GalleryMediaArgs
import app.listeners.GalleryPreparedListener
import app.listeners.GalleryTouchListener
import utils.LanguageProvider
import prefs.PrefHelper
import java.io.File

class GalleryPlayerFragment : Fragment(), InterstitialAdLoader.InterstitialCallback {
    @JvmField
    var loadingDialog: AlertDialog? = null
    /**
     * Every call on this is null-safe, so pause, start and release do nothing until something
     * assigns it.
     */
    @JvmField
    var mediaPlayer: MediaPlayer? = null
    /**
     * Holds a value only between onCreateView and onDestroyView, and the many !! reads below
     * depend on that window.
     */
    @JvmField
    var binding: FragmentGalleryPlayerBinding? = null


    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_gallery_player, container, false)
        // Binding to the already inflated root keeps the returned view and the binding the same
        // object.
        binding = FragmentGalleryPlayerBinding.bind(root)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            // Released and nulled before binding is cleared, so a later onPause or onResume finds
            // no player to touch.
            mediaPlayer?.release()
            mediaPlayer = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding = null
    }

    override fun onPause() {
        super.onPause()
        try {
            mediaPlayer?.pause()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            mediaPlayer?.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Invoked by the interstitial flow started after a save, so the viewer closes once the ad is
     * skipped.
     */
    override fun onAdSkipped() {
        try {
            if (isAdded) {
                // Ensure we are still in the gallery flow
                if (findNavController().currentDestination?.id == R.id.galleryPlayerFragment)
                    findNavController().popBackStack()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (isAdded) {
            val ctx = requireActivity()
            // The manager is built only for its construction; no reference is kept. Layout style
            // falls back to 8 and clickability to true when those preferences are unset.
            NativeAdManager(
                activity = ctx,
                mLayout = binding!!.nativeAdmobContainerr,
                ads = prefHelper.prefs.getString(
                    "ViewerNative",
                    ""
                ),
                layoutstyle = prefHelper.prefs.getInt("AdLayoutTypeViewer", 8),
                clickable = prefHelper.prefs.getBoolean("setIsViewerAdmobNativeClick", true),
                type = "Player",
            )
        }
        // Posts a successful Resource to the shared view model before any media is loaded.
        viewModel.liveFlagX.value = Resource(success = true)
        binding!!.cancelBtn.setOnClickListener(DialogClickListener(0, this))
        // For images the video view is INVISIBLE, so it still takes layout space, while the play
        // button is GONE.
        if (mediaArgs.isImage) {
            binding!!.imageViewer.visibility = View.VISIBLE
            binding!!.videoView.visibility = View.INVISIBLE
            binding!!.playButton.visibility = View.GONE
            try {
                binding!!.imageViewer.setImageURI(Uri.parse(mediaArgs.path))

                // When the save bar is hidden, the progress bar is hidden too, so nothing
                // save-related shows.
                if (mediaArgs.showSaveCancel) {
                    binding!!.saveCancelLayout.visibility = View.VISIBLE
                } else {
                    binding!!.saveCancelLayout.visibility = View.GONE
                    binding!!.btnProgressBar.visibility = View.GONE
                }
                binding!!.saveBtn.setOnClickListener {
                    lifecycleScope.launch { saveImage(this@GalleryPlayerFragment) }
                }
            } catch (e: Exception) {
                // If the image cannot be shown, the screen is left at once.
                findNavController().popBackStack()
                e.printStackTrace()
            }

        } else {
            try {
                if (mediaArgs.showSaveCancel) {
                    binding!!.saveCancelLayout.visibility = View.VISIBLE
                } else {
                    binding!!.saveCancelLayout.visibility = View.GONE
                    binding!!.btnProgressBar.visibility = View.GONE
                }
                binding!!.videoView.setOnTouchListener(GalleryTouchListener(this))

                binding!!.videoView.requestFocus()
                binding!!.imageViewer.visibility = View.GONE
                binding!!.videoView.visibility = View.VISIBLE

                binding!!.videoView.setVideoURI(Uri.parse(mediaArgs.path))
                binding!!.videoView.setOnPreparedListener(
                    GalleryPreparedListener(this)
                )

                binding!!.videoView.setOnCompletionListener(GalleryLoopListener())
                binding!!.saveBtn.setOnClickListener {
                    lifecycleScope.launch { saveVideo(this@GalleryPlayerFragment) }
                }
            } catch (e: Exception) {
                // Unlike the image branch, a failure here is only logged and the screen stays.
                e.printStackTrace()
            }
        }
    }

    /**
     * lifecycleScope runs on the main dispatcher, so runOnUiThread here runs its block right away.
     */
    private suspend fun saveImage(fragment: GalleryPlayerFragment) {
        fragment.requireActivity().runOnUiThread {
            fragment.binding!!.btnProgressBar.visibility = View.VISIBLE
        }
        val file = File(fragment.mediaArgs.path)
        // If the source is gone, nothing is copied, but the success toast and the interstitial
        // still follow.
        if (file.exists()) {
            val destDir = LanguageProvider.getSaveDirectory()
            // Names the copy from the current epoch milliseconds, giving "<millis>.jpeg".
            val destFile = File(destDir, "${System.currentTimeMillis()}.jpeg")
            fragment.viewModel.copyFile(file, destFile)
        }
        // Gives a cancelled coroutine, for example after leaving the screen, a point to stop
        // before touching the UI.
        yield()
        withContext(Dispatchers.Main) {
            // The fragment may have been detached during the copy, so UI and ad work happen only
            // while it is added.
            if (fragment.isAdded) {
                Toast.makeText(
                    fragment.requireActivity(),
                    fragment.getString(R.string.image_saved),
                    Toast.LENGTH_SHORT
                )
                    .show()
                fragment.binding!!.btnProgressBar.visibility = View.GONE
                // This fragment is passed as the InterstitialCallback, which routes a skipped ad
                // to onAdSkipped.
                InterstitialAdLoader.InterstitialChecker.showInterstitial(
                    fragment.requireActivity(),
                    fragment,
                    fragment.viewModel,
                    fragment.prefHelper.dashboardInt
                )
            }
        }
    }

    /**
     * Follows the same steps as saveImage, with a "Video_" prefix and an .mp4 extension, inside a
     * try block.
     */
    private suspend fun saveVideo(fragment: GalleryPlayerFragment) {
        try {
            fragment.requireActivity().runOnUiThread {
                fragment.binding!!.btnProgressBar.visibility = View.VISIBLE
            }
            val file = File(fragment.mediaArgs.path)
            if (file.exists()) {
                val destDir = LanguageProvider.getSaveDirectory()
                val destFile = File(destDir, "Video_${System.currentTimeMillis()}.mp4")
                fragment.viewModel.copyFile(file, destFile)
            }
            yield()
            withContext(Dispatchers.Main) {
                if (fragment.isAdded) {
                    Toast.makeText(
                        fragment.requireActivity(),
                        fragment.getString(R.string.video_saved),
                        Toast.LENGTH_SHORT
                    ).show()
                    fragment.binding!!.btnProgressBar.visibility = View.GONE
                    InterstitialAdLoader.InterstitialChecker.showInterstitial(
                        fragment.requireActivity(),
                        fragment,
                        fragment.viewModel,
                        fragment.prefHelper.dashboardInt
                    )
                }
            }
        } catch (e: CancellationException) {
            // Leaving the screen cancels the save; that is no failure to pop back from.
            throw e
        } catch (e: Exception) {
            // Any other error during the save leaves the viewer.
            fragment.findNavController().popBackStack()
        }
    }

    /**
     * The same path is parsed as a Uri for display and opened as a File for saving, so it must
     * work as both.
     */
    val mediaArgs: GalleryMediaArgs by navArgs()

    /**
     * Built on first use, which needs the fragment attached to an activity at that moment.
     */
    val prefHelper: PrefHelper by lazy { PrefHelper.getInstance(requireActivity()) }
    /**
     * Shared with the host activity, so liveFlagX and copyFile act on the activity's view model.
     */
    val viewModel: MainViewModel by activityViewModels()

    /** The saves as the Save buttons' coroutine blocks (SaveImageCoroutine, SaveVideoCoroutine) run them. */
    suspend fun runSaveImage(fragment: GalleryPlayerFragment) = saveImage(fragment)
    suspend fun runSaveVideo(fragment: GalleryPlayerFragment) = saveVideo(fragment)
}
