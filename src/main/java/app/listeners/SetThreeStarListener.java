package app.listeners;

import android.view.View;
import android.widget.ImageView;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R;
import kotlin.jvm.internal.Ref;

/**
 * Sets a three-star rating: stars one to three filled, four and five shaded.
 */
public final class SetThreeStarListener implements View.OnClickListener {
    public final Ref.IntRef selectedStars;
    public final ImageView starBtn1;
    public final ImageView starBtn2;
    public final ImageView starBtn3;
    public final ImageView starBtn4;
    public final ImageView starBtn5;

    public SetThreeStarListener(Ref.IntRef intHolder, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5) {
        this.selectedStars = intHolder;
        this.starBtn1 = imageView;
        this.starBtn2 = imageView2;
        this.starBtn3 = imageView3;
        this.starBtn4 = imageView4;
        this.starBtn5 = imageView5;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Three is the highest value that RateDialogClickListener sends to feedback rather than to
        // the store.
        this.selectedStars.element = 3;
        this.starBtn1.setImageResource(R.drawable.ic_star);
        this.starBtn2.setImageResource(R.drawable.ic_star);
        this.starBtn3.setImageResource(R.drawable.ic_star);
        this.starBtn4.setImageResource(R.drawable.ic_shad_star);
        this.starBtn5.setImageResource(R.drawable.ic_shad_star);
    }
}
