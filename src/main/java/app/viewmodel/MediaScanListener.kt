package app.viewmodel

import android.media.MediaScannerConnection
import android.net.Uri

/** The media scan's callback after a copy; nothing waits for it. */
class MediaScanListener : MediaScannerConnection.OnScanCompletedListener {
    /**
     * Does nothing. uri is null when the scan failed, and both arguments are ignored.
     */
    override fun onScanCompleted(path: String?, uri: Uri?) {
    }
}
