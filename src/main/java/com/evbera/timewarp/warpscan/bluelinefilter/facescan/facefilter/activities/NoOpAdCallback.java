/*
 * Dismiss listener whose onDismiss does nothing, for callers needing no follow-up.
 */
package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.activities;

public final class NoOpAdCallback implements App.AdDismissListener {
    @Override
    public final void onDismiss() {
    }
}
