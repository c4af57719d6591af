/*
 * Wraps an inflated player view and finds its image and video viewers by id, along with the play
 * button, the save and cancel controls with their progress bar, the player container, a loading
 * progress bar and a native ad container.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.viewbinding.ViewBinding;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R;

/** View binding of layout/fragment_gallery_player (a saved or captured photo or video, with Save and Cancel). */
public final class FragmentGalleryPlayerBinding implements ViewBinding {
    public final View root;
    public final FrameLayout nativeAdmobContainerr;
    public final View cancelBtn;
    public final View saveBtn;
    public final ImageView imageViewer;
    public final VideoView videoView;
    public final View playButton;
    public final ViewGroup saveCancelLayout;
    public final ProgressBar btnProgressBar;
    public final View playerContainer;
    public final ProgressBar progressBar;

    /**
     * Each lookup is unchecked. A missing id gives a null field, and a view whose class does not
     * match its field throws ClassCastException during construction, e.g. a non-ViewGroup under
     * saveCancelLayout.
     */
    private FragmentGalleryPlayerBinding(View root) {
        this.root = root;
        this.nativeAdmobContainerr = root.findViewById(R.id.nativeAdmobContainerr);
        this.cancelBtn = root.findViewById(R.id.cancelBtn);
        this.saveBtn = root.findViewById(R.id.saveBtn);
        this.imageViewer = root.findViewById(R.id.imageViewer);
        this.videoView = root.findViewById(R.id.videoView);
        this.playButton = root.findViewById(R.id.playButton);
        this.saveCancelLayout = root.findViewById(R.id.saveCancelLayout);
        this.btnProgressBar = root.findViewById(R.id.btnProgressBar);
        this.playerContainer = root.findViewById(R.id.playerContainer);
        this.progressBar = root.findViewById(R.id.progressBar);
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Creates the binding over a view that already exists; it neither inflates nor attaches.
     */
    public static FragmentGalleryPlayerBinding bind(View root) {
        return new FragmentGalleryPlayerBinding(root);
    }
}
