/*
 * Switches the torch from the boolean stream stateFlowB, collected only while the view is RESUMED.
 * A true value on a back-lens camera with a flash unit shows the "on" icon and label and enables
 * the torch. Every other case, and any exception, goes to CameraFragment.applyFlashOff.
 */
package app.listeners

import androidx.camera.core.CameraSelector
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.CameraFragment
import kotlinx.coroutines.flow.collectLatest

class ResumedFlashLauncher(private val fragment: CameraFragment) {
    suspend fun observe() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            fragment.viewModel.stateFlowB.collectLatest { check ->
                try {
                    val cameraI = fragment.camera?.cameraInfo
                    val isFlashAvailable =
                        (fragment.camera != null && cameraI != null && cameraI.hasFlashUnit())
                    // All three conditions must hold at once, so a true value on the front lens
                    // still turns the flash off.
                    if (isFlashAvailable && check && fragment.lensFacing == CameraSelector.LENS_FACING_BACK) {
                        fragment.binding!!.flashBtn.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            R.drawable.baseline_flash_on_24,
                            0,
                            0
                        )
                        fragment.binding!!.flashBtn.text = fragment.getString(R.string.flash_on)
                        // The safe calls skip the torch request if the camera has become null
                        // since the check above.
                        fragment.camera?.cameraControl?.enableTorch(true)
                    } else {
                        CameraFragment.applyFlashOff(fragment)
                    }
                } catch (ignored: java.lang.Exception) {
                    // Any exception is printed and then handled like the off case, so the
                    // collector keeps running for the next value.
                    ignored.printStackTrace()
                    CameraFragment.applyFlashOff(fragment)
                }
            }
        }
    }
}
