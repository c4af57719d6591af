/*
 * Returns the hosting activity's default creation extras when invoked, so view models a fragment
 * requests get the same extras the activity would use.
 */
package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ActivityStateLambda(
    val fragment: Fragment
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
