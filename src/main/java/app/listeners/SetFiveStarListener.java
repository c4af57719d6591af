/*
 * Handles a tap on the fifth star of a rating row. It records a rating of 5 in the shared
 * Ref.IntRef and shows all five star views filled.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R;
import kotlin.jvm.internal.Ref;

public final class SetFiveStarListener implements View.OnClickListener {
    public final Ref.IntRef selectedStars;
    public final ImageView starBtn1;
    public final ImageView starBtn2;
    public final ImageView starBtn3;
    public final ImageView starBtn4;
    public final ImageView starBtn5;

    public SetFiveStarListener(Ref.IntRef selectedStars, ImageView starBtn1, ImageView starBtn2, ImageView starBtn3, ImageView starBtn4, ImageView starBtn5) {
        this.selectedStars = selectedStars;
        this.starBtn1 = starBtn1;
        this.starBtn2 = starBtn2;
        this.starBtn3 = starBtn3;
        this.starBtn4 = starBtn4;
        this.starBtn5 = starBtn5;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The count is written before the images change, and a listener that reads the same holder
        // and splits at 3, as RateDialogClickListener does, takes its store branch with 5.
        this.selectedStars.element = 5;
        // Every view is set on each tap, so stars left shadowed by an earlier lower pick are
        // filled again.
        this.starBtn1.setImageResource(R.drawable.ic_star);
        this.starBtn2.setImageResource(R.drawable.ic_star);
        this.starBtn3.setImageResource(R.drawable.ic_star);
        this.starBtn4.setImageResource(R.drawable.ic_star);
        this.starBtn5.setImageResource(R.drawable.ic_star);
    }
}
