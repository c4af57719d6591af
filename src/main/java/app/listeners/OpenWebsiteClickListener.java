/*
 * Opens the privacy policy link from the splash screen by starting a view intent for it through
 * the host fragment's activity.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.SplashFragment;

public final class OpenWebsiteClickListener implements View.OnClickListener {
    public final SplashFragment splashFragment;

    public OpenWebsiteClickListener(SplashFragment splashFragment) {
        this.splashFragment = splashFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Fragment fragment = this.splashFragment;
        // The fragment must be attached when clicked, because requireActivity sits outside the try
        // and throws IllegalStateException if it is not.
        Activity activity = fragment.requireActivity();
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://site.example/privacy-policy")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
