/*
 * Answers a click by kind, and only kind 0 does anything. It dismisses the player's loading dialog
 * if one exists. It then pops the back stack only while the fragment is added and the nav
 * controller still shows the gallery player, so a late or repeated click does not pop another
 * screen.
 */
package app.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.GalleryPlayerFragment;

/**
 * Kind 0 is the Yes of the gallery player's Cancel question (DialogClickListener kind 0): it closes the
 * question and leaves the player without saving the capture.
 */
public final class WeeklyClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment owner;

    public WeeklyClickListener(int kind, Fragment owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                GalleryPlayerFragment fragment = (GalleryPlayerFragment) owner;
                // Dismissing first means the dialog is gone even when the navigation below throws
                // or is skipped.
                if (fragment.loadingDialog != null) {
                    fragment.loadingDialog.dismiss();
                }
                try {
                    NavDestination destination = NavHostFragment.findNavController(fragment).getCurrentDestination();
                    if (fragment.isAdded() && destination != null && destination.getId() == R.id.galleryPlayerFragment) {
                        NavHostFragment.findNavController(fragment).popBackStack();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }
}
