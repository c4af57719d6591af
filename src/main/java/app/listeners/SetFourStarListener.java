/*
 * Handles a tap on the fourth star. It records a rating of 4 in the shared Ref.IntRef, fills the
 * first four star views and shadows the fifth.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R;
import kotlin.jvm.internal.Ref;

public final class SetFourStarListener implements View.OnClickListener {
    public final Ref.IntRef selectedStars;
    public final ImageView starBtn1;
    public final ImageView starBtn2;
    public final ImageView starBtn3;
    public final ImageView starBtn4;
    public final ImageView starBtn5;

    public SetFourStarListener(Ref.IntRef selectedStars, ImageView starBtn1, ImageView starBtn2, ImageView starBtn3, ImageView starBtn4, ImageView starBtn5) {
        this.selectedStars = selectedStars;
        this.starBtn1 = starBtn1;
        this.starBtn2 = starBtn2;
        this.starBtn3 = starBtn3;
        this.starBtn4 = starBtn4;
        this.starBtn5 = starBtn5;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // If RateDialogClickListener is given the same holder, it takes its store branch with 4,
        // because 4 is above 3.
        this.selectedStars.element = 4;
        this.starBtn1.setImageResource(R.drawable.ic_star);
        this.starBtn2.setImageResource(R.drawable.ic_star);
        this.starBtn3.setImageResource(R.drawable.ic_star);
        this.starBtn4.setImageResource(R.drawable.ic_star);
        // The fifth view is reset to the shadow image, so an earlier five-star pick is undone on
        // screen as well as in the count.
        this.starBtn5.setImageResource(R.drawable.ic_shad_star);
    }
}
