package sa;

import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * View binding of fragment_settings: the rows that SettingsFragment wires. The constructor takes them in the order
 * of their view ids; the fields carry the names SettingsFragment reads them by, which are not those ids (the comment
 * on each field names the row it holds).
 */
public final class SettingsBinding {
    public final ScrollView scrollView;
    public final TextView root;          // checkUpdate
    public final TextView checkUpdate;   // feedback
    public final TextView feedback;      // languages
    public final TextView ourOtherApps;  // ourOtherApps
    public final Button languages;       // premiumBtnS
    public final TextView premiumBtnS;   // privacy
    public final TextView privacy;       // rateUs
    public final TextView rateUs;        // shareApp

    public SettingsBinding(ScrollView scrollView, TextView checkUpdate, TextView feedback, TextView languages, TextView ourOtherApps, Button premiumBtnS, TextView privacy, TextView rateUs, TextView shareApp) {
        this.scrollView = scrollView;
        this.root = checkUpdate;
        this.checkUpdate = feedback;
        this.feedback = languages;
        this.ourOtherApps = ourOtherApps;
        this.languages = premiumBtnS;
        this.premiumBtnS = privacy;
        this.privacy = rateUs;
        this.rateUs = shareApp;
    }
}
