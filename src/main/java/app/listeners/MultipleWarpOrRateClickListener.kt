/*
 * Handles two unrelated clicks chosen by kind. Kind 0 is the multiple-warp effect on
 * EffectsFragment, and any other kind opens the rate dialog from SettingsFragment. The effect path
 * runs only while the view model's splashFlag is set: it clears the flag, logs an analytics event
 * and stores the effect mode. It then navigates straight to the camera for premium users or goes
 * through the interstitial loader, and finally posts two follow-up actions on the clicked view.
 * The rate path builds an AlertDialog whose five star images and two buttons share one star
 * counter and one dialog holder.
 */
package app.listeners

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.g_2
import app.logging.AnalyticsLogger
import com.google.android.material.button.MaterialButton
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.EffectsFragment
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.SettingsFragment
import app.ads.InterstitialAdLoader
import androidx.navigation.fragment.findNavController
import app.task.DelayedAction
import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref

class MultipleWarpOrRateClickListener(val kind: Int, val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val frag = fragment as EffectsFragment
                // splashFlag gates the whole branch and is cleared at once, so further clicks do
                // nothing until it is set true again.
                if (frag.viewModel.splashFlag) {
                    frag.viewModel.splashFlag = false
                    // The event name records whether the flow began at the splash: a true
                    // splashPending is consumed and logs sp_effect_half, and false logs
                    // act_effect_half.
                    if (frag.viewModel.splashPending) {
                        frag.viewModel.splashPending = false
                        AnalyticsLogger.logEvent(frag.requireActivity(), "sp_effect_half")
                    } else AnalyticsLogger.logEvent(frag.requireActivity(), "act_effect_half")
                    try {
                        val prefHelper = frag.prefHelper
                        if (prefHelper.isPremium) {
                            // Both branches store warping_multiple first, whether the next step is
                            // navigation or an ad.
                            frag.prefHelper.setEffectMode("warping_multiple")
                            // Navigating only while the current destination is effectsFragment and
                            // the fragment is added keeps a late click from running this action
                            // from another destination, where the Navigation component would throw
                            // IllegalArgumentException.
                            if (frag.findNavController().currentDestination?.id == R.id.effectsFragment && frag.isAdded) frag.findNavController()
                                .navigate(R.id.action_effectsFragment_to_cameraFragment, null)

                        } else {
                            frag.prefHelper.setEffectMode("warping_multiple")
                            val dashBoardSystem = frag.prefHelper.dashboardInt
                            // Non-premium users go through the interstitial loader instead of
                            // navigating here; it receives the activity, the fragment, its view
                            // model and the stored dashboard value.
                            InterstitialAdLoader.InterstitialChecker.showInterstitial(
                                frag.requireActivity(), frag, frag.viewModel, dashBoardSystem
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val vm = frag.viewModel
                    try {
                        // These posts run even when the premium or ad step threw, because that
                        // exception is caught above. The delayed action fires 200 ms later with
                        // the view model.
                        view.post(
                            g_2(
                                3, view
                            )
                        )
                        view.postDelayed(
                            DelayedAction(
                                4, vm
                            ), 200L
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            else -> {
                val frag = fragment as SettingsFragment
                val rateUsStar = Ref.IntRef()
                // The rating starts at five. The same IntRef goes to every star listener and to
                // the rate button's listener, so they all share one value.
                rateUsStar.element = 5
                try {
                    val holder = Ref.ObjectRef<AlertDialog>()
                    val builder = AlertDialog.Builder(frag.requireActivity())
                    val dialogView = frag.layoutInflater.inflate(R.layout.rate_us_dialog, null)
                    builder.setView(dialogView)
                    val exitBtn = dialogView.findViewById<MaterialButton>(R.id.exitBtn)
                    val rateUsBtn = dialogView.findViewById<MaterialButton>(R.id.rateUsBtn)
                    val starBtn1 = dialogView.findViewById<ImageView>(R.id.starBtn1)
                    val starBtn2 = dialogView.findViewById<ImageView>(R.id.starBtn2)
                    val starBtn3 = dialogView.findViewById<ImageView>(R.id.starBtn3)
                    val starBtn4 = dialogView.findViewById<ImageView>(R.id.starBtn4)
                    val starBtn5 = dialogView.findViewById<ImageView>(R.id.starBtn5)
                    // Every star listener receives the shared counter and all five star views, not
                    // just its own star.
                    starBtn1.setOnClickListener(
                        SetOneStarListener(
                            rateUsStar,
                            starBtn1,
                            starBtn2,
                            starBtn3,
                            starBtn4,
                            starBtn5
                        )
                    )
                    starBtn2.setOnClickListener(
                        SetTwoStarListener(
                            rateUsStar,
                            starBtn1,
                            starBtn2,
                            starBtn3,
                            starBtn4,
                            starBtn5
                        )
                    )
                    starBtn3.setOnClickListener(
                        SetThreeStarListener(
                            rateUsStar,
                            starBtn1,
                            starBtn2,
                            starBtn3,
                            starBtn4,
                            starBtn5
                        )
                    )
                    starBtn4.setOnClickListener(
                        SetFourStarListener(
                            rateUsStar,
                            starBtn1,
                            starBtn2,
                            starBtn3,
                            starBtn4,
                            starBtn5
                        )
                    )
                    starBtn5.setOnClickListener(
                        SetFiveStarListener(
                            rateUsStar,
                            starBtn1,
                            starBtn2,
                            starBtn3,
                            starBtn4,
                            starBtn5
                        )
                    )
                    // The rate button's listener gets the shared counter, the fragment and the
                    // dialog holder.
                    rateUsBtn.setOnClickListener(
                        RateDialogClickListener(
                            rateUsStar, frag, holder
                        )
                    )
                    // The exit button and the rate listener share the holder that is filled on the
                    // next lines; both must read holder.element only after it is set, which clicks
                    // do since the dialog is shown after assignment.
                    exitBtn.setOnClickListener(DialogOrPremiumClickListener(0, holder))
                    val dialog = builder.create()
                    holder.element = dialog
                    dialog.show()
                } catch (e: Exception) {
                    // Any failure while inflating or wiring the dialog is printed, and no dialog
                    // is shown.
                    e.printStackTrace()
                }
            }
        }
    }
}
