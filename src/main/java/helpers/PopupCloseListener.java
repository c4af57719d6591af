package helpers;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import popups.PopupHolder;

/** The weekly offer popup's close button: dismisses the popup that PopupHolder holds. */
public final class PopupCloseListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        AlertDialog popup = PopupHolder.premiumPopup;
        // Null while no popup has been set, so the tap then does nothing.
        if (popup != null) {
            popup.dismiss();
        }
    }
}
