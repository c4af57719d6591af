/*
 * Builds the trending screen's view directly from the inflated layout and fills a list from the
 * shared activity view model's sounds flow, collected only while the view is started. The
 * splashPending flag on that view model picks which analytics event name is logged, both when the
 * screen is first created and on a click. The first click also clears the flag. A click navigates
 * to the player, passing the tapped item's position. The binding lives only between onCreateView
 * and onDestroyView, so later code reads it through safe calls.
 */
package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.logging.AnalyticsLogger
import androidx.viewbinding.ViewBindings
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R
import app.databinding.FragmentTrendingBinding
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.collectLatest
import prefs.PrefHelper
import app.viewmodel.TrendingItem
import app.viewmodel.MainViewModel

class TrendingFragment : Fragment(), TrendingAdapter.TrendingClickListener {

    private var binding: FragmentTrendingBinding? = null
    private val viewModel: MainViewModel by activityViewModels()

    /**
     * Lazy because requireContext() throws before attachment; the first use is in onViewCreated.
     */
    private val prefHelper by lazy { PrefHelper.getInstance(requireContext()) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_trending, container, false)
        // Builds the binding by hand; a layout without this id fails here with the missing
        // resource's name.
        val recyclerview = ViewBindings.findChildViewById(view, R.id.recyclerview) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.recyclerview)
            )
        // The layout root must be a ConstraintLayout, or this cast throws.
        val layout = view as ConstraintLayout
        binding = FragmentTrendingBinding(layout, recyclerview)
        return layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        viewModel.sendFlagOnResume()


    }

    override fun onPause() {
        super.onPause()

        viewModel.refreshCacheFiles()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        prefHelper.prefs.edit().putBoolean("IsUserFirstTime", false).apply()

        // The else belongs to the inner if, so a restored state logs nothing.
        if (savedInstanceState == null) if (viewModel.splashPending) AnalyticsLogger.logEvent(
            requireActivity(), "sp_dash/trend"
        )
        else AnalyticsLogger.logEvent(requireActivity(), "act_dash/trend")


        // The adapter gets only a weak reference to this fragment as its click listener.
        val dashboardAdapter = TrendingAdapter(WeakReference(this))
        binding?.recyclerview?.adapter = dashboardAdapter


        // Tied to the view lifecycle, so collection stops once the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {

            viewModel.sounds.collectLatest {
                dashboardAdapter.items = it
                dashboardAdapter.notifyDataSetChanged()
            }

        }


    }

    override fun onTrendingClick(clickEvent: TrendingItem) {
        try {
            if (!isAdded) return
            if (viewModel.splashPending) {
                viewModel.splashPending = false
                AnalyticsLogger.logEvent(requireActivity(), "sp_trend_click")
            } else {
                AnalyticsLogger.logEvent(requireActivity(), "act_trend_click")

            }

            // Navigates only from the trending destination, so a second tap after leaving it is
            // ignored.
            if (findNavController().currentDestination?.id != R.id.trendingFragment) return

            val pagerPosition = clickEvent.position
            findNavController().navigate(R.id.action_trendingFragment_to_playerFragment,
                Bundle().apply { putInt("pagerPosition", pagerPosition) })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        const val defaultPosition = 0
    }
}
