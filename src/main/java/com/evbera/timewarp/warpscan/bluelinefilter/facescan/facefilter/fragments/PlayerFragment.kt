/*
 * Shows a horizontally paged list of sound items with a native ad slot and a button. onCreateView
 * binds three child views into FragmentPlayerBinding. onViewCreated then starts the ad and
 * collects the shared view model's sounds flow, rebuilding a VideoAdapter for each non-empty list.
 * The pause, resume and destroy-view callbacks control that adapter's mediaPlayer. Because binding
 * is cleared in onDestroyView, every binding!! access is valid only between onCreateView and
 * onDestroyView.
 */
package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import app.databinding.FragmentPlayerBinding
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgsLazy
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.button.MaterialButton

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

import app.listeners.ClickDispatcher

import app.ads.NativeAdManager

import app.viewmodel.Resource
import app.viewmodel.MainViewModel

import app.listeners.VideoAdapter
import app.listeners.PlayerFragmentArgs

import prefs.PrefHelper

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R

class PlayerFragment : Fragment() {

    /**
     * Nullable because the binding must not outlive the view; it is set in onCreateView and
     * cleared in onDestroyView.
     */
    private var binding: FragmentPlayerBinding? = null
    /**
     * Lazy because requireActivity throws before the fragment is attached; the first read happens
     * in onViewCreated.
     */
    private val prefHelperLazy: Lazy<PrefHelper> = lazy {
        PrefHelper.getInstance(
            requireActivity()
        )
    }
    /**
     * The arguments bundle is read only on the first value access, which throws
     * IllegalStateException if the fragment was given no arguments.
     */
    private val playerViewModelLazy = NavArgsLazy(PlayerFragmentArgs::class) { arguments ?: throw IllegalStateException("Fragment $this has null arguments") }
    /**
     * Scoped to the activity's view model store, so the same MainViewModel instance is shared
     * with other fragments of that activity.
     */
    private val trendingViewModelLazy = ViewModelLazy(MainViewModel::class, { requireActivity().viewModelStore }, { requireActivity().defaultViewModelProviderFactory }, { requireActivity().defaultViewModelCreationExtras })
    /**
     * Replaced whenever the sounds flow emits a non-empty list; the lifecycle callbacks act on
     * whichever adapter is current.
     */
    private var playlistAdapter: VideoAdapter? = null

    companion object {
        const val startPosition: Int = 0
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val viewSoundsPlayerLayout: View = inflater.inflate(R.layout.fragment_player, container, false)
        // Each lookup fails fast, naming the missing view's resource ID instead of leaving a null
        // in the binding.
        val letsTryBtn = ViewBindings.findChildViewById<MaterialButton>(viewSoundsPlayerLayout, R.id.letsTryBtn)
            ?: throw NullPointerException("Missing required view with ID: ".plus(viewSoundsPlayerLayout.resources.getResourceName(R.id.letsTryBtn)))
        val adsView = ViewBindings.findChildViewById<FrameLayout>(viewSoundsPlayerLayout, R.id.nativeAdmobContainerr)
            ?: throw NullPointerException("Missing required view with ID: ".plus(viewSoundsPlayerLayout.resources.getResourceName(R.id.nativeAdmobContainerr)))
        val playerViewPager2 = ViewBindings.findChildViewById<ViewPager2>(viewSoundsPlayerLayout, R.id.viewpager2)
            ?: throw NullPointerException("Missing required view with ID: ".plus(viewSoundsPlayerLayout.resources.getResourceName(R.id.viewpager2)))
        // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
        // ClassCastException here.
        binding = FragmentPlayerBinding(
            viewSoundsPlayerLayout as ConstraintLayout,
            letsTryBtn,
            adsView,
            playerViewPager2
        )
        return viewSoundsPlayerLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()

        playlistAdapter?.let {
            try {
                // Nulling after release makes later onPause or onResume calls skip the player
                // through their safe calls.
                it.mediaPlayer?.release()
                it.mediaPlayer = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding = null
    }
    override fun onPause() {
        super.onPause()
        playlistAdapter?.let { adapter ->
            try {
                // Comparing with true skips both a null player and one that is already paused.
                if (adapter.mediaPlayer?.isPlaying == true) {
                    adapter.mediaPlayer?.pause()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        playlistAdapter?.let { adapter ->
            try {
                // Comparing with false excludes a null player, so only an existing, non-playing
                // player is started.
                if (adapter.mediaPlayer?.isPlaying == false) {
                    adapter.mediaPlayer?.start()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Sets a Resource(true) that other fragments sharing this activity-scoped model can
        // observe.
        trendingViewModelLazy.value.liveFlag.value = Resource(true)
        NativeAdManager(
            requireActivity(), binding!!.nativeAdmobContainerr, prefHelperLazy.value.trendingViewerNative,
            prefHelperLazy.value.adLayoutTypeViewer,
            prefHelperLazy.value.getIsTrendingViewerAdmobNativeClick(), "Threading"
        )

        binding!!.viewpager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            @SuppressLint("LogConditional")
            override fun onPageSelected(position: Int) {
                // Nothing to do when the page changes.
            }
        })
        binding!!.letsTryBtn.setOnClickListener(ClickDispatcher(2, this))

        // Collection is suspended while the view lifecycle is below STARTED and is cancelled when
        // the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // collectLatest cancels an unfinished block when a newer list arrives; catch prints an
            // upstream error, after which no further lists arrive.
            trendingViewModelLazy.value.sounds.catch { it.printStackTrace() }.collectLatest { soundListData ->
                if(soundListData.let { it!!.isNotEmpty() } && isAdded) try {
                    // The old adapter is detached first so the pager drops its pages before the
                    // new adapter is set.
                    binding!!.viewpager2.adapter  = null
                    playlistAdapter =
                        VideoAdapter(soundListData)

                    binding!!.viewpager2.orientation = ViewPager2.ORIENTATION_HORIZONTAL
                    binding!!.viewpager2.adapter=playlistAdapter
                    // Posting defers the task to a later main-thread message, after the new
                    // adapter has been assigned.
                    Handler(Looper.getMainLooper()).post(
                        PagerPositionTask(4,this@PlayerFragment)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /** The binding and the arguments as the pager runnable (PagerPositionTask kind 4) reads them. */
    fun getBinding(): FragmentPlayerBinding? = binding
    fun getPlayerViewModelLazy(): NavArgsLazy<PlayerFragmentArgs> = playerViewModelLazy
}
