/*
 * Handles clicks according to an integer kind: kind 0 opens a yes/no confirmation dialog for a
 * GalleryPlayerFragment, and any other kind opens feedback from a SettingsFragment. The fragment
 * passed in must match the kind, because each branch casts it directly and a mismatch throws
 * ClassCastException.
 */
package app.listeners

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.GalleryPlayerFragment
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.SettingsFragment
import androidx.appcompat.app.AlertDialog
import utils.LanguageProvider

class DialogClickListener(val kind: Int, val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val frag = fragment as GalleryPlayerFragment
                // Any exception while building or showing the dialog is swallowed, so a failed tap
                // leaves no dialog and reports no error.
                try {
                    // The dialog is stored on the fragment, so taps while it is showing do not
                    // stack a second copy. A null or dismissed dialog is rebuilt from scratch.
                    if (frag.loadingDialog == null || !frag.loadingDialog!!.isShowing) {
                        val builder = AlertDialog.Builder(frag.requireContext())
                        val dialogView = frag.layoutInflater.inflate(R.layout.confirm_dialog, null)
                        builder.setView(dialogView)
                        val noBtn = dialogView.findViewById<MaterialButton>(R.id.noBtn)
                        val yesBtn = dialogView.findViewById<MaterialButton>(R.id.yesBtn)
                        yesBtn.setOnClickListener(
                            WeeklyClickListener(0, frag)
                        )
                        noBtn.setOnClickListener(
                            ClickDismissOrPremiumListener(1, frag)
                        )
                        // Assigned before show so that the check above sees it on the next tap.
                        frag.loadingDialog = builder.create()
                        frag.loadingDialog?.setCancelable(true)
                        frag.loadingDialog?.show()
                    }
                } catch (_: Exception) {
                }
            }

            else -> {
                val frag = fragment as SettingsFragment
                LanguageProvider.openFeedback(frag.requireActivity())
            }
        }
    }
}
