package app.viewmodel

/** What the gallery list shows: loading, nothing saved, or the loaded files (a MainViewModel.NewsResponse). */
sealed class GalleryState {
    object Loading : GalleryState()

    object Empty : GalleryState()

    /**
     * data is untyped and may be null, so readers must cast it.
     */
    data class Loaded(val data: Any?) : GalleryState()
}
