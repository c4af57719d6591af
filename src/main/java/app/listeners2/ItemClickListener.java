package app.listeners2;

import android.view.View;

import app.viewmodel.FileItem;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.SavedFileAdapter;

/**
 * The adapters' item click under the name the adapters use: kind 0 (a saved file's row) hands on to
 * FileModelClickListener, which opens the file; any other kind (a trending tile) hands on to DispatchClickListener.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final View.OnClickListener target;

    public ItemClickListener(Object first, int which, Object second) {
        this.target = which == 0 ? new FileModelClickListener((SavedFileAdapter.OnFileClickListener) first, (FileItem) second) : new DispatchClickListener(first, which, second);
    }

    @Override
    public final void onClick(View view) {
        target.onClick(view);
    }
}
