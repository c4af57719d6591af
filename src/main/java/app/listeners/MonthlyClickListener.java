/*
 * Click handler shared by two screens, chosen by its action code. Code 0 treats the owner as the
 * gallery player and launches SaveVideoCoroutine on the IO dispatcher in that fragment's lifecycle
 * scope. Any other code treats the owner as the premium screen and closes it. The first-time flag
 * decides which of two stored flags is read, and that flag picks the language screen or the
 * trending screen. Navigation errors are printed and swallowed.
 */
package app.listeners;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavDestination;

import app.logging.AnalyticsLogger;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.GalleryPlayerFragment;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.SaveVideoCoroutine;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.premium.PremFragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import directions.LanguageScreenDirections;
import androidx.navigation.fragment.FragmentKt;
import kotlin.jvm.internal.Intrinsics;

public final class MonthlyClickListener implements View.OnClickListener {
    /**
     * 0 selects the gallery save and every other value selects the premium close, so the owner
     * must match or the cast throws.
     */
    public final int action;
    public final Fragment owner;

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Fragment owner = this.owner;
        switch (action) {
            case 0: {
                GalleryPlayerFragment galleryFragment = (GalleryPlayerFragment) owner;
                int position = GalleryPlayerFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(galleryFragment, "this$0");
                // The job is tied to the fragment's lifecycle scope, so it is cancelled when that
                // lifecycle is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(galleryFragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SaveVideoCoroutine(galleryFragment, null));
                return;
            }
            default: {
                break;
            }
        }
        PremFragment premFragment = (PremFragment) owner;
        int planIndex = PremFragment.NO_PLAN_INDEX;
        Intrinsics.checkNotNullParameter(premFragment, "this$0");
        NavDestination destination;
        int onPremScreen;
        // leave the premium screen for the language screen or the trending screen, only while it is shown
        if (premFragment.getPrefHelper().prefs.getBoolean("IsUserFirstTime", true)) {
            // First-time users follow the first-time flag; e.g. with it true they go to the
            // language screen, and with it false to trending.
            boolean showLanguage = premFragment.getPrefHelper().prefs.getBoolean("IsLanguageScreenShowFirstTimeAfterSplash", false);
            try {
                navigation: {
                    if (showLanguage) {
                        // Only the first-time path logs this close event.
                        AnalyticsLogger.logEvent(premFragment.requireActivity(), "sp_prem_close");
                        // Navigating only while the premium screen is current avoids a second
                        // navigation, for example after a quick double tap has already left it.
                        if (premFragment.isAdded() && (destination = FragmentKt.findNavController(premFragment).getCurrentDestination()) != null && destination.getId() == R.id.premFragment) {
                            onPremScreen = 1;
                        } else {
                            onPremScreen = 0;
                        }
                        if (onPremScreen == 0) break navigation;
                        FragmentKt.findNavController(premFragment).navigate(new LanguageScreenDirections());
                        break navigation;
                    }
                    // A fragment that is no longer added is skipped rather than asked for its nav
                    // controller.
                    if (!premFragment.isAdded()) break navigation;
                    destination = FragmentKt.findNavController(premFragment).getCurrentDestination();
                    boolean isPremDestination = destination != null && destination.getId() == R.id.premFragment;
                    onPremScreen = isPremDestination ? 1 : 0;
                    if (onPremScreen == 0) break navigation;
                    // The action id is only valid from the premium destination, which is why the
                    // current destination is checked first.
                    FragmentKt.findNavController(premFragment).navigate(R.id.action_premFragment_to_trendingFragment, null);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else {
            // Returning users read the always-show flag instead; both flags default to false,
            // which leads to trending.
            boolean showLanguage = premFragment.getPrefHelper().prefs.getBoolean("getIsLanguageScreenShowAllTimeAfterSplash", false);
            try {
                navigation:
                {
                    languageScreen:
                    {
                        // Without the flag, control skips to the trending branch below.
                        if (!showLanguage) break languageScreen;
                        if (premFragment.isAdded() && (destination = FragmentKt.findNavController(premFragment).getCurrentDestination()) != null && destination.getId() == R.id.premFragment) {
                            onPremScreen = 1;
                        } else {
                            onPremScreen = 0;
                        }
                        if (onPremScreen == 0) break navigation;
                        FragmentKt.findNavController(premFragment).navigate(new LanguageScreenDirections());
                        break navigation;
                    }
                    if (!premFragment.isAdded()) break navigation;
                    destination = FragmentKt.findNavController(premFragment).getCurrentDestination();
                    boolean isPremDestination = destination != null && destination.getId() == R.id.premFragment;
                    onPremScreen = isPremDestination ? 1 : 0;
                    if (onPremScreen == 0) break navigation;
                    FragmentKt.findNavController(premFragment).navigate(R.id.action_premFragment_to_trendingFragment, null);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    public MonthlyClickListener(int action, Fragment owner) {
        this.action = action;
        this.owner = owner;
    }
}
