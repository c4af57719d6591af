package directions;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R;

/** The first-run paywall's way on to the language screen: still on the splash path, so fromSplash is true. */
public final class LanguageScreenDirections implements NavDirections {
    @Override
    public int getActionId() {
        // The action belongs to premFragment, so this navigates only from that destination.
        return R.id.action_premFragment_to_languageFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("fromSplash", true);
        return bundle;
    }
}
