/*
 * Updates the gallery thumbnail from a GalleryState. A Loaded state with a non-null NewsResponse
 * shows the first file through Glide, or the placeholder drawable if there are no files. An Empty
 * state loads the placeholder center-cropped. Any other state changes nothing, and the call always
 * returns Unit.
 */
package app.listeners

import app.viewmodel.MainViewModel.NewsResponse
import app.viewmodel.GalleryState
import com.bumptech.glide.Glide
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments.CameraFragment
import kotlin.jvm.internal.Lambda

/**
 * Extending Lambda with arity 1 lets this object be passed wherever a one-argument Kotlin function
 * is expected.
 */
class ThumbnailUpdater(private val fragment: CameraFragment) : Lambda<Any>(1), (Any) -> Any {
    override fun invoke(value: Any): Any {
        // Any argument that is not a GalleryState throws ClassCastException here.
        val state = value as GalleryState
        when {
            state is GalleryState.Loaded -> {
                // When the loaded data is null, nothing is updated.
                val newsList = state.data as NewsResponse?
                if (newsList != null) {
                    val files = newsList.fileModel

                    if (files.isEmpty()) {
                        fragment.binding!!.iconView.setImageResource(R.drawable.gallery_ic_db)
                    } else {
                        Glide.with(
                            fragment.requireContext()
                        ).load(files[0].path)
                            .into(fragment.binding!!.iconView)
                    }
                }
            }

            state is GalleryState.Empty -> {
                Glide.with(
                    fragment.requireContext()
                ).load(R.drawable.gallery_ic_db)
                    .centerCrop()
                    .into(fragment.binding!!.iconView)
            }
        }

        return Unit
    }

}
