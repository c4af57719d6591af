package app.listeners;

import android.view.View;
import android.widget.ImageView;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R;
import kotlin.jvm.internal.Ref;

/**
 * Sets a four-star rating: stars one to four filled, only the fifth shaded.
 */
public final class SetFourStarListener implements View.OnClickListener {
    public final Ref.IntRef selectedStars;
    public final ImageView starBtn1;
    public final ImageView starBtn2;
    public final ImageView starBtn3;
    public final ImageView starBtn4;
    public final ImageView starBtn5;

    public SetFourStarListener(Ref.IntRef intHolder, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5) {
        this.selectedStars = intHolder;
        this.starBtn1 = imageView;
        this.starBtn2 = imageView2;
        this.starBtn3 = imageView3;
        this.starBtn4 = imageView4;
        this.starBtn5 = imageView5;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Four is above the feedback threshold of three, so this rating leads to the store page.
        this.selectedStars.element = 4;
        this.starBtn1.setImageResource(R.drawable.ic_star);
        this.starBtn2.setImageResource(R.drawable.ic_star);
        this.starBtn3.setImageResource(R.drawable.ic_star);
        this.starBtn4.setImageResource(R.drawable.ic_star);
        this.starBtn5.setImageResource(R.drawable.ic_shad_star);
    }
}
