/*
 * Returns the hosting activity's ViewModelStore when invoked, so a fragment using it shares view
 * model instances with the activity and its other fragments.
 */
package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ActivityViewModelStoreLambda(
    val fragment: Fragment
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        val viewModelStore = fragment.requireActivity().viewModelStore
        return viewModelStore
    }
}
