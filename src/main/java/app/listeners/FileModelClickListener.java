/*
 * Forwards a click on a saved file row to the listener's onFileClick with the bound FileItem; the
 * null checks throw at click time if either was null at construction. DispatchClickListener with
 * which 0 sends the same pair to onMoreClick instead.
 */
package app.listeners;

import android.view.View;

import app.viewmodel.FileItem;

import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.SavedFileAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class FileModelClickListener implements View.OnClickListener {
    public final SavedFileAdapter.OnFileClickListener clickListener;
    public final FileItem fileModel;

    public FileModelClickListener(SavedFileAdapter.OnFileClickListener onFileClickListener, FileItem fileItem) {
        this.clickListener = onFileClickListener;
        this.fileModel = fileItem;
    }

    @Override
    public final void onClick(View it) {
        SavedFileAdapter.OnFileClickListener clickListener = this.clickListener;
        Intrinsics.checkNotNullParameter(clickListener, "$clickListener");
        FileItem fileModel = this.fileModel;
        Intrinsics.checkNotNullParameter(fileModel, "$fileModel");
        clickListener.onFileClick(fileModel);
    }
}
