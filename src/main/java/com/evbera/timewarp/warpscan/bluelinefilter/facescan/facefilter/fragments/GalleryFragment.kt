/*
 * Shows the list of saved files. On view creation it logs an entry event, shows a progress bar,
 * sets up the RecyclerView adapter and swipe-to-refresh, then reacts to the gallery state from the
 * activity-scoped view model. A Loaded state fills the adapter and, for non-premium users with
 * three or more files, builds one native ad per view. Empty and Loading switch the progress bar,
 * list and empty view. Tapping an item opens .mp4 and .jpeg files in the player screen, and the
 * more button stores the item in the shared view model before opening a bottom sheet.
 */
package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.NativeAdManager
import app.viewmodel.FileItem
import app.viewmodel.GalleryState
import app.viewmodel.MainViewModel
import app.viewmodel.Resource
import app.logging.AnalyticsLogger
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R
import app.databinding.FragmentGalleryBinding
import kotlinx.coroutines.launch
import prefs.PrefHelper

class GalleryFragment : Fragment(), SavedFileAdapter.OnFileClickListener {
    /**
     * Nullable so the view hierarchy is not held after onDestroyView. Every binding!! use assumes
     * it runs between onCreateView and onDestroyView.
     */
    private var binding: FragmentGalleryBinding? = null


    /**
     * Scoped to the activity, so values set here, such as galleryShown and selectedFile, are seen
     * by other fragments of the same activity.
     */
    val viewModel: MainViewModel by activityViewModels()
    /**
     * The lazy delegate delays requireContext until first use, after the fragment is attached.
     */
    private val prefHelper: PrefHelper by lazy { PrefHelper.getInstance(requireContext()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGalleryBinding.inflate(inflater, container, false)


        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The ad flag and the binding are cleared together. onViewCreated sets the flag again for
        // the next view.
        adPending = false
        binding = null
    }

    override fun onResume() {
        super.onResume()
        Handler(Looper.getMainLooper()).postDelayed({
        }, 3000)
}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The flag is cleared at once, so only the first view creation after the splash logs
        // sp_dash_saved. Every later one logs act_dash_saved.
        if (viewModel.splashPending) {
            viewModel.splashPending = false // Reset flag
            AnalyticsLogger.logEvent(requireActivity(), "sp_dash_saved")
        } else {
            AnalyticsLogger.logEvent(requireActivity(), "act_dash_saved")

        }

            viewModel.galleryShown.value = Resource(true) //update livedata view models
            hideEmptyView()

            binding!!.progressBar.visibility = View.VISIBLE
            // Allows a single ad load per view. The first Loaded state with enough files uses it
            // up, so later Loaded states from refreshes do not build another ad.
            adPending = true


            savedFileAdapter = SavedFileAdapter(this)
            binding!!.recyclerview.layoutManager = LinearLayoutManager(requireContext())
            binding!!.recyclerview.adapter = savedFileAdapter

            // Passes the adapter's current files and the cache directory path to loadFiles. The
            // spinner stops right away, and new results reach the list only through the
            // galleryState observer.
            binding!!.swipeRefreshLayout.setOnRefreshListener {
                viewModel.loadFiles(
                    savedFileAdapter.files,
                    requireContext().cacheDir.absolutePath,
                )
                binding!!.swipeRefreshLayout.isRefreshing = false
            }

            // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed and
            // binding is never null inside it.
            viewModel.galleryState.observe(viewLifecycleOwner) { state ->
                when (state) {
                    is GalleryState.Loaded -> {
                        binding!!.progressBar.visibility = View.GONE
                        hideEmptyView()
                        binding!!.recyclerview.visibility = View.VISIBLE
                        // A null payload leaves the adapter's list and the ad container unchanged.
                        val ms = (state.data as MainViewModel.NewsResponse?)
                        ms?.let {
                            savedFileAdapter.files = it.fileModel
                            savedFileAdapter.notifyDataSetChanged()

                            // Example: with 3 files, a non-premium user and adPending true, the ad
                            // is built. After a refresh to 5 files the flag is already cleared, so
                            // nothing happens. With 2 files the container is hidden. With 3 or
                            // more files and a premium user, neither branch runs and the container
                            // is left as it was.
                            if ((savedFileAdapter.files.size >= 3) && (!prefHelper.isPremiumUser)) {
                                if (adPending) {
                                    adPending = false
                                    if (isAdded) {
                                    // Ad unit, layout type and click setting are read from
                                    // PrefHelper at this moment.
                                    NativeAdManager(
                                        requireActivity(),
                                        binding!!.nativeAdmobContainer,
                                        prefHelper.galleryNative,
                                        prefHelper.adLayoutTypeGallery,
                                        prefHelper.isGalleryAdmobNativeClick,
                                        "Gallery"
                                    )
                                }
                                }
                            } else if (savedFileAdapter.files.size <= 2) {
                                binding!!.nativeAdmobContainer.visibility = View.GONE
                            }
                        }
                    }

                    is GalleryState.Empty -> {
                        binding!!.progressBar.visibility = View.GONE
                        // Clearing the adapter means a later refresh passes an empty list to
                        // loadFiles, and a Loading state shows the spinner again.
                        savedFileAdapter.files = emptyList()
                        savedFileAdapter.notifyDataSetChanged()
                        binding!!.recyclerview.visibility = View.GONE
                        binding!!.emptyView.visibility = View.VISIBLE
                        binding!!.nativeAdmobContainer.visibility = View.GONE
                    }


                    is GalleryState.Loading -> {
                        // While refreshing a list that already has items, those items stay visible
                        // without a spinner. The spinner appears only when loading into an empty
                        // list.
                        if (savedFileAdapter.files.isNotEmpty()) {
                            binding!!.progressBar.visibility = View.GONE
                        } else
                        {
                            binding!!.progressBar.visibility = View.VISIBLE

                        }
                        hideEmptyView()
                        binding!!.recyclerview.visibility = View.VISIBLE

                    }
                }
            }

    }



    /**
     * Assigned in onViewCreated. The click callbacks come from this adapter, so they can only run
     * after it exists.
     */
    private lateinit var savedFileAdapter: SavedFileAdapter
    private var adPending = false

    override fun onFileClick(fileModel: FileItem) {
        val file = fileModel.file
        val filePath = file.absolutePath

        when {
            // Only names ending in .mp4 or .jpeg navigate, and the check is case-sensitive. Names
            // such as .jpg, .png or .MP4 match no branch and do nothing.
            file.name.endsWith(".mp4") -> {

                try {
                    if (isAdded) {
                        val navController = findNavController()
                        val currentDestination = navController.currentDestination
                        // Navigating only while still on this destination stops a second quick tap
                        // from calling an action that the new destination does not define, which
                        // would throw.
                        if (currentDestination != null && currentDestination.id == R.id.galleryFragment) {
                            val arg = Bundle().apply {
                                putString("filePath", filePath)
                                // isImage false marks the file as video, and fromCamera false
                                // marks it as opened from the gallery.
                                putBoolean("isImage", false)
                                putBoolean("fromCamera", false)
                            }
                            navController.navigate(
                                R.id.action_galleryFragment_to_galleryPlayerFragment,
                                arg
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Uses the same navigation as the video branch, but with isImage set to true.
            file.name.endsWith(".jpeg") -> {

                try {
                    if (isAdded) {
                        val navController = findNavController()
                        val currentDestination = navController.currentDestination
                        if (currentDestination != null && currentDestination.id == R.id.galleryFragment) {
                            val arg = Bundle().apply {
                                putString("filePath", filePath)
                                putBoolean("isImage", true)
                                putBoolean("fromCamera", false)
                            }
                            navController.navigate(
                                R.id.action_galleryFragment_to_galleryPlayerFragment,
                                arg
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    /**
     * Reads binding!!, so it may only be called while the view exists.
     */
    fun hideEmptyView() {
        binding!!.emptyView.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    companion object {
        const val INITIAL_STATE = 0
    }

    override fun onMoreClick(fileItem: FileItem) {
        try {
            // The sheet is created with no arguments, so the chosen item is passed only through
            // the shared view model's selectedFile.
            lifecycleScope.launch {
                viewModel.selectedFile.value  = fileItem
            }

            val bottomSheetDialogFragment = ChooseFileBottomSheet()

            // Shown with parentFragmentManager under the tag ChooseFileBottomSheet.
            bottomSheetDialogFragment.show(this.parentFragmentManager, "ChooseFileBottomSheet")

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onPause() {
        super.onPause()
    }


}
