/*
 * Wraps an already inflated detail bottom-sheet view and looks up its icon, name, date, size and
 * three action buttons by id.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R;

/** View binding of layout/detail_bottom_sheet (the file sheet: details, delete, rename, share). */
public final class FragmentDetailBinding implements ViewBinding {
    public final View root;
    public final ImageView iconView;
    public final TextView fileName;
    public final TextView fileDate;
    public final TextView fileSize;
    public final View deleteBtn;
    public final View renameBtn;
    public final View shareFileBtn;

    /**
     * findViewById results are not checked, so a layout missing one of these ids leaves that field
     * null instead of failing here. A view of another class throws ClassCastException.
     */
    private FragmentDetailBinding(View root) {
        this.root = root;
        this.iconView = root.findViewById(R.id.iconView);
        this.fileName = root.findViewById(R.id.fileName);
        this.fileDate = root.findViewById(R.id.fileDate);
        this.fileSize = root.findViewById(R.id.fileSize);
        this.deleteBtn = root.findViewById(R.id.deleteBtn);
        this.renameBtn = root.findViewById(R.id.renameBtn);
        this.shareFileBtn = root.findViewById(R.id.shareFileBtn);
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Only wraps root; inflating and attaching it is left to the caller.
     */
    public static FragmentDetailBinding bind(View root) {
        return new FragmentDetailBinding(root);
    }
}
