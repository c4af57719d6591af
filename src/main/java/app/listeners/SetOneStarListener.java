package app.listeners;

import android.view.View;
import android.widget.ImageView;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R;
import kotlin.jvm.internal.Ref;

/**
 * Sets a one-star rating: writes 1 into the shared holder, then shows the first star filled and
 * the other four shaded.
 */
public final class SetOneStarListener implements View.OnClickListener {
    public final Ref.IntRef selectedStars;
    public final ImageView starBtn1;
    public final ImageView starBtn2;
    public final ImageView starBtn3;
    public final ImageView starBtn4;
    public final ImageView starBtn5;

    /**
     * The holder is shared with the other star listeners and whoever reads the rating, so each
     * click overwrites the same value rather than keeping its own.
     */
    public SetOneStarListener(Ref.IntRef intHolder, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5) {
        this.selectedStars = intHolder;
        this.starBtn1 = imageView;
        this.starBtn2 = imageView2;
        this.starBtn3 = imageView3;
        this.starBtn4 = imageView4;
        this.starBtn5 = imageView5;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The value is written before any image changes, so a reader of the holder sees the new
        // rating even if a view update throws.
        this.selectedStars.element = 1;
        this.starBtn1.setImageResource(R.drawable.ic_star);
        this.starBtn2.setImageResource(R.drawable.ic_shad_star);
        this.starBtn3.setImageResource(R.drawable.ic_shad_star);
        this.starBtn4.setImageResource(R.drawable.ic_shad_star);
        this.starBtn5.setImageResource(R.drawable.ic_shad_star);
    }
}
