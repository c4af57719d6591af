package app.listeners2;

import android.view.View;

import app.viewmodel.FileItem;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.SavedFileAdapter;

/**
 * A saved file's "more" click under the name the adapter uses; hands on to DispatchClickListener kind 0,
 * which opens the file's menu.
 */
public final class FileOptionsClickListener implements View.OnClickListener {
    public final DispatchClickListener target;

    public FileOptionsClickListener(SavedFileAdapter.OnFileClickListener onFileClickListener, FileItem fileItem) {
        this.target = new DispatchClickListener(onFileClickListener, 0, fileItem);
    }

    @Override
    public final void onClick(View view) {
        target.onClick(view);
    }
}
