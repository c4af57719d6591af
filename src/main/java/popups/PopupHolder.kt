package popups

import androidx.appcompat.app.AlertDialog

/** Holds the weekly offer popup that PremiumFragment's Close shows, so its close button can dismiss it. */
object PopupHolder {
    /**
     * JvmField lets Java read and write it as a plain static field, as PopupCloseListener does.
     */
    @JvmField
    var premiumPopup: AlertDialog? = null
}
