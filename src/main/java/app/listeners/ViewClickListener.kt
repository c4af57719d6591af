/*
 * Handles two click kinds chosen by an integer: kind 0 acts on a LanguageFragment and any other
 * kind on a PremiumFragment, each cast without checking. On the language screen, a click does
 * something only while the view model's splashFlag is set. It then clears the flag, posts two
 * runnables to the clicked view, sets loadCount to 1 and calls showAdOrProceed. On the premium
 * screen, a click always pops the back stack. When the stored IsShowPremiumPop preference is true,
 * it also builds a non-cancelable popup from stored weekly price strings and keeps it in
 * PopupHolder.
 */
package app.listeners

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.g_2
import com.google.android.material.button.MaterialButton
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.LanguageFragment
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.premium.PremiumFragment
import popups.PopupHolder
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import app.task.DelayedAction
import helpers.BuyClickListener
import helpers.PopupCloseListener

class ViewClickListener(val kind: Int, val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val frag = fragment as LanguageFragment
                // Clearing the flag first turns later clicks into no-ops, so a double tap cannot
                // run this sequence twice.
                if (frag.viewModel.splashFlag) {
                    frag.viewModel.splashFlag = false
                    val vm = frag.viewModel
                    try {
                        view.post(
                            g_2(
                                3, view
                            )

                        )
                        // This runnable runs about 200 ms after the click, while the one above is
                        // queued with no delay.
                        view.postDelayed(
                            DelayedAction(
                                4, vm
                            ), 200L
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                        // These run outside the try, so they still happen if posting either
                        // runnable fails.
                        frag.viewModel.loadCount = 1
                        frag.showAdOrProceed()
                }
            }

            else -> {
                val frag = fragment as PremiumFragment
                val showPremiumPopup =
                    frag.prefHelper().prefs.getBoolean("IsShowPremiumPop", false)
                if (showPremiumPopup) {
                    frag.findNavController().popBackStack()
                    val ctx = frag.requireContext()
                    val act = frag.requireActivity()
                    // Each stored string falls back to "--" when its key is absent, so the popup
                    // shows placeholders rather than empty text.
                    val pDWeekly = frag.prefHelper().prefs.getString(
                        "weekly_pD", "--"
                    )
                    val pOWeekly =
                        frag.prefHelper().prefs.getString("weekly_offer", "--")
                    frag.findNavController()
                    val skuend = frag.weeklyDiscountDetails
                    val purchaseHandler = frag.adsConsentHelper
                    val popupWeekly =
                        frag.prefHelper().prefs.getString("weekly_offer_text", "--")
                    try {
                        val builder = AlertDialog.Builder(ctx)
                        val dialogView = act.layoutInflater.inflate(R.layout.premium_popup, null)
                        builder.setView(dialogView)
                        val closeBtn = dialogView.findViewById<ImageView>(R.id.popCloseBtn)
                        val continueBtn = dialogView.findViewById<MaterialButton>(R.id.popupContiune)
                        val offerPriceTxt = dialogView.findViewById<TextView>(R.id.offerPrice)
                        val textOffer = dialogView.findViewById<TextView>(R.id.offerText)
                        val priceTxt = dialogView.findViewById<TextView>(R.id.priceTxt)
                        textOffer.setText(popupWeekly)
                        priceTxt.setText(pDWeekly)
                        offerPriceTxt.setText(pOWeekly)
                        continueBtn.setOnClickListener(BuyClickListener(purchaseHandler, skuend))
                        closeBtn.setOnClickListener(PopupCloseListener())
                        val dialog = builder.create()
                        // The dialog is kept in the shared PopupHolder field, where it outlives
                        // this listener. Making it non-cancelable means back presses and outside
                        // taps do not dismiss it.
                        PopupHolder.premiumPopup = dialog
                        dialog.setCancelable(false)
                        PopupHolder.premiumPopup?.show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    frag.findNavController().popBackStack()
                }
            }
        }
    }
}
