package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The gallery player's Save of a photo as a coroutine block (NavClickListener kind 0 launches it). */
class SaveImageCoroutine(val fragment: GalleryPlayerFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs in the launching coroutine's context; that scope's cancellation reaches the save only
     * at suspension points.
     */
    override suspend fun invoke(scope: CoroutineScope) = fragment.runSaveImage(fragment)
}
