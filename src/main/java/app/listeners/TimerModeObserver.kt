/*
 * Sets the timer button's top icon from the selectedFilter string stream. Unlike the other
 * listeners, it does not use repeatOnLifecycle, so collection lasts as long as the caller's
 * coroutine. Because collectLatest is used, a new value cancels any unfinished handling of the
 * previous one. Updates are skipped while the fragment is not added.
 */
package app.listeners

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.CameraFragment
import kotlinx.coroutines.flow.collectLatest

class TimerModeObserver(private val fragment: CameraFragment) {
    suspend fun observe() {

        fragment.viewModel.selectedFilter.collectLatest { mode ->
            if (fragment.isAdded) {
                // Only the four exact strings "SIMPLE", "THREE", "FIVE" and "TEEN" are matched, so
                // any other value keeps the current icon. Each branch places the drawable on top
                // and passes 0 to clear the start, end and bottom positions.
                when (mode) {
                    "SIMPLE" -> fragment.binding!!.timerBtn.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.drawable.ic_timer,
                        0,
                        0
                    )

                    "THREE" -> fragment.binding!!.timerBtn.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.drawable.ic_three,
                        0,
                        0
                    )

                    "FIVE" -> fragment.binding!!.timerBtn.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.drawable.ic_five,
                        0,
                        0

                    )

                    "TEEN" -> fragment.binding!!.timerBtn.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.drawable.ic_ten,
                        0,
                        0

                    )

                }
            }
        }

    }

}
