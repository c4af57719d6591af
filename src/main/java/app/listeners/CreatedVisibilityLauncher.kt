/*
 * Shows or hides the flash button from the boolean stream stateFlowC while the fragment's view
 * lifecycle is at least CREATED. repeatOnLifecycle restarts collection each time that state is
 * reached and cancels it when the lifecycle drops below it.
 */
package app.listeners

import android.view.View
import androidx.camera.core.CameraSelector
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.CameraFragment
import kotlinx.coroutines.flow.collectLatest

class CreatedVisibilityLauncher(private val fragment: CameraFragment) {
    suspend fun observe() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            fragment.viewModel.stateFlowC.collectLatest { state ->
                if (fragment.isAdded) {
                    // A true value shows the button only with the back lens, and a false value
                    // hides it only with the front lens; any other pairing leaves the visibility
                    // as it was.
                    if (state && fragment.lensFacing == CameraSelector.LENS_FACING_BACK) {
                        fragment.binding!!.flashBtn.visibility = View.VISIBLE
                    } else if (!state && fragment.lensFacing == CameraSelector.LENS_FACING_FRONT) {
                        fragment.binding!!.flashBtn.visibility = View.GONE
                    }
                }
            }
        }
    }
}
