package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.material.button.MaterialButton;

import prefs.PrefHelper;

/**
 * Loads a native ad into the specified container unless the preference flag turns ads off.
 */
public final class SplashNativeAdLoader{
    public NativeAd nativeAd;

    public SplashNativeAdLoader(final FragmentActivity context, final FrameLayout layout,
                           final String adId, final int size, MaterialButton buttonBesides,
                           ProgressBar progressBarIfRequired, boolean unit){
        // Any exception while reading preferences or starting the load is only printed, so the ad
        // views keep whatever visibility they had.
        try {
            PrefHelper prefs = PrefHelper.getInstance(context);
            // Ad-free users get the button straight away and the ad slot removed from layout, with
            // no request made.
            if (prefs.isAdFree()) {
                if (layout != null) {
                    layout.setVisibility(View.GONE);
                }
                if (progressBarIfRequired != null) {
                    progressBarIfRequired.setVisibility(View.GONE);
                }
                if (buttonBesides != null) {
                    buttonBesides.setVisibility(View.VISIBLE);
                }
            } else {
                loadAd(context, layout, adId, size, buttonBesides,
                        progressBarIfRequired, unit);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadAd(final FragmentActivity context, final FrameLayout layout,
                       final String adId, final int size, MaterialButton buttonBesides,
                       ProgressBar progressBarIfRequired, boolean unit) {
        // An empty id or "0" is treated as no configured unit.
        if (!(adId.length() == 0) && !adId.equals("0")) {
            Log.d("NativeAd", "splash" + size);
            if (layout != null){
                // Shown before the request so the slot is reserved; the listener hides it again if
                // loading fails.
                layout.setVisibility(View.VISIBLE);
            }
            AdLoader.Builder builder = new AdLoader.Builder(context, adId);
            // The binder receives this loader, the size and the unit flag so it can fill the
            // layout once the native ad arrives.
            builder.b(new NativeAdBinder(
                    SplashNativeAdLoader.this,
                    size,
                    context,
                    unit,
                    layout
            ));
            VideoOptions.Builder videoBuilder = new VideoOptions.Builder();
            videoBuilder.setStartMuted(true);
            VideoOptions videoOptions = videoBuilder.build();
            NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
            optionsBuilder.setVideoOptions(videoOptions);
            NativeAdOptions adOptions = optionsBuilder.build();
            builder.d(adOptions);
            // Registered before build() so load failures reach the listener and restore the
            // button.
            AdListener adListener = new ButtonAdListener(layout, buttonBesides, progressBarIfRequired);
            builder.c(adListener);
            AdLoader adLoader = builder.a();
            // The request is asynchronous; visibility changes after this point come from the
            // listener.
            adLoader.loadAd(new AdRequest.Builder().build());
            return;
        }
        if (layout != null) {
            // INVISIBLE keeps the slot's space, unlike the ad-free path, which uses GONE; the
            // button and progress bar are left unchanged here.
            layout.setVisibility(View.INVISIBLE);
        }
    }
}
