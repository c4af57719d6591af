/*
 * Routes one click to one of two handlers chosen by which. Value 0 passes the stored FileItem to
 * the listener's onMoreClick. Every other value asks the TrendingAdapter for its current click
 * listener and passes it the TrendingItem.
 */
package app.listeners;

import android.view.View;

import app.viewmodel.TrendingItem;
import app.viewmodel.FileItem;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.SavedFileAdapter;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.TrendingAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class DispatchClickListener implements View.OnClickListener {
    public final int which;
    public final Object first;
    public final Object second;

    /**
     * The meaning of first and second depends on which. 0 expects an OnFileClickListener and a
     * FileItem, any other value a TrendingAdapter and a TrendingItem. Mismatched types fail the
     * casts.
     */
    public DispatchClickListener(Object first, int which, Object second) {
        this.which = which;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View it) {
        switch (this.which) {
            case 0:
                // Casting a null succeeds, so a null first or second is caught by the
                // checkNotNullParameter calls below rather than by the casts.
                SavedFileAdapter.OnFileClickListener clickListener = (SavedFileAdapter.OnFileClickListener) this.first;
                FileItem fileModel = (FileItem) this.second;
                Intrinsics.checkNotNullParameter(clickListener, "$clickListener");
                Intrinsics.checkNotNullParameter(fileModel, "$fileModel");
                clickListener.onMoreClick(fileModel);
                return;
            default:
                TrendingAdapter adapter = (TrendingAdapter) this.first;
                TrendingItem trendingModel = (TrendingItem) this.second;
                int viewType = TrendingAdapter.TrendingViewHolder.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(trendingModel, "$trendingModel");
                // When get() returns null there is no listener to call and the click does nothing.
                TrendingAdapter.TrendingClickListener listener = adapter.clickListenerRef.get();
                if (listener != null) {
                    listener.onTrendingClick(trendingModel);
                    return;
                }
                return;
        }
    }
}
