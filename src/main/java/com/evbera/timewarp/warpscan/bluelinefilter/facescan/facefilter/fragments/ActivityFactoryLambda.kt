/*
 * Returns the hosting activity's default ViewModel factory when invoked, so a fragment can build
 * view models at activity scope.
 */
package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class ActivityFactoryLambda(
    val fragment: Fragment
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException when the fragment is not attached.
        val factory = fragment.requireActivity().defaultViewModelProviderFactory
        return factory
    }
}
