/*
 * Collects the settings screen's clickable rows and its premium button under a scroll-view root,
 * so the fragment can attach listeners through one object. Unlike the item bindings, it does not
 * implement ViewBinding and has no getRoot, so callers read the public root field directly. The
 * constructor's first argument becomes root.
 */
package app.databinding;

import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * View binding of fragment_settings: the rows that SettingsFragment wires, named by their view ids.
 */
public final class SettingsBinding {
    public final ScrollView root;
    public final TextView checkUpdate;
    public final TextView feedback;
    public final TextView languages;
    public final TextView ourOtherApps;
    public final Button premiumBtnS;
    public final TextView privacy;
    public final TextView rateUs;
    public final TextView shareApp;

    public SettingsBinding(ScrollView scrollView, TextView checkUpdate, TextView feedback, TextView languages, TextView ourOtherApps, Button premiumBtnS, TextView privacy, TextView rateUs, TextView shareApp) {
        this.root = scrollView;
        this.checkUpdate = checkUpdate;
        this.feedback = feedback;
        this.languages = languages;
        this.ourOtherApps = ourOtherApps;
        this.premiumBtnS = premiumBtnS;
        this.privacy = privacy;
        this.rateUs = rateUs;
        this.shareApp = shareApp;
    }
}
