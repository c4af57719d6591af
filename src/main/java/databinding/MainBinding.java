package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** The activity_main binding as the observers read it: the six chrome views under the field names they read (app.databinding.ActivityMainBinding extends it). */
public abstract class MainBinding implements ViewBinding {
    /** headerView */
    public final View viewB;
    /** secondaryButton */
    public final View viewC;
    /** primaryButton */
    public final View viewD;
    /** footerView */
    public final View viewH;
    /** footerDivider */
    public final View viewI;
    /** navigationView */
    public final View viewN;

    protected MainBinding(View viewB, View viewH, View viewI, View viewD, View viewC, View viewN) {
        this.viewB = viewB;
        this.viewH = viewH;
        this.viewI = viewI;
        this.viewD = viewD;
        this.viewC = viewC;
        this.viewN = viewN;
    }
}
