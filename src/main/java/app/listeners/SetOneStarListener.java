/*
 * Handles a tap on the first star. It records a rating of 1 in the shared Ref.IntRef, fills the
 * first star view and shadows the other four.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R;
import kotlin.jvm.internal.Ref;

public final class SetOneStarListener implements View.OnClickListener {
    public final Ref.IntRef selectedStars;
    public final ImageView starBtn1;
    public final ImageView starBtn2;
    public final ImageView starBtn3;
    public final ImageView starBtn4;
    public final ImageView starBtn5;

    public SetOneStarListener(Ref.IntRef selectedStars, ImageView starBtn1, ImageView starBtn2, ImageView starBtn3, ImageView starBtn4, ImageView starBtn5) {
        this.selectedStars = selectedStars;
        this.starBtn1 = starBtn1;
        this.starBtn2 = starBtn2;
        this.starBtn3 = starBtn3;
        this.starBtn4 = starBtn4;
        this.starBtn5 = starBtn5;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A count of 1 is at or below 3, so RateDialogClickListener, if it reads the same holder,
        // sends the user to feedback.
        this.selectedStars.element = 1;
        this.starBtn1.setImageResource(R.drawable.ic_star);
        // Views two to five are shadowed on every tap, which clears any higher rating shown
        // before, and the views must be passed in their on-screen order for this to match.
        this.starBtn2.setImageResource(R.drawable.ic_shad_star);
        this.starBtn3.setImageResource(R.drawable.ic_shad_star);
        this.starBtn4.setImageResource(R.drawable.ic_shad_star);
        this.starBtn5.setImageResource(R.drawable.ic_shad_star);
    }
}
