package sa;

import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * View binding of fragment_settings: the rows that SettingsFragment wires, in fields named as SettingsFragment reads
 * them. Those names run one row behind the view ids (root holds the checkUpdate row, checkUpdate the feedback row,
 * feedback the languages row, languages the premiumBtnS button, premiumBtnS the privacy row, privacy the rateUs row,
 * rateUs the shareApp row; ourOtherApps is its own row), so each row gets the click handler that serves it.
 */
public final class SettingsBinding {
    public final TextView root;
    public final TextView checkUpdate;
    public final TextView feedback;
    public final Button languages;
    public final TextView ourOtherApps;
    public final TextView premiumBtnS;
    public final TextView privacy;
    public final TextView rateUs;

    public SettingsBinding(ScrollView scrollView, TextView checkUpdate, TextView feedback, TextView languages, TextView ourOtherApps, Button premiumBtnS, TextView privacy, TextView rateUs, TextView shareApp) {
        this.root = checkUpdate;
        this.checkUpdate = feedback;
        this.feedback = languages;
        this.languages = premiumBtnS;
        this.ourOtherApps = ourOtherApps;
        this.premiumBtnS = privacy;
        this.privacy = rateUs;
        this.rateUs = shareApp;
    }
}
