package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import data.FileRepository
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shared state for the main screen; flags start as Resource(false) and are updated by observers
 * elsewhere.
 */
class MainViewModel(application: Application) : AndroidViewModel(application) {
    var currentIndex: Int = 0

    var isFirst: Boolean = true

    /**
     * Starts true so the splash runs once per ViewModel; markSplashShown clears it.
     */
    @JvmField
    var splashFlag: Boolean = true

    val galleryState = MutableLiveData<GalleryState>()
    val adLiveData = MutableLiveData<Resource<Boolean>>()
    val secondEvent = MutableLiveData<Resource<Boolean>>()
    val thirdEvent = MutableLiveData<Resource<Boolean>>()
    val fourthEvent = MutableLiveData<Resource<Boolean>>()

    val stateFlowX = MutableStateFlow(null as String?)
    /**
     * Default selected filter is "SIMPLE".
     */
    val selectedFilter = MutableStateFlow("SIMPLE")
    val stateFlowB = MutableStateFlow(false)
    val stateFlowC = MutableStateFlow(false)

    @JvmField
    val titleLiveData = MutableLiveData<String>()

    val firstFlag: MutableLiveData<Resource<Boolean>> = MutableLiveData(Resource<Boolean>(false))
    val secondFlag: MutableLiveData<Resource<Boolean>> = MutableLiveData(Resource<Boolean>(false))
    val thirdFlag: MutableLiveData<Resource<Boolean>> = MutableLiveData(Resource<Boolean>(false))
    val fourthFlag: MutableLiveData<Resource<Boolean>> = MutableLiveData(Resource<Boolean>(false))
    val fifthFlag: MutableLiveData<Resource<Boolean>> = MutableLiveData(Resource<Boolean>(false))
    val sixthFlag: MutableLiveData<Resource<Boolean>> = MutableLiveData(Resource<Boolean>(false))
    val seventhFlag: MutableLiveData<Resource<Boolean>> = MutableLiveData(Resource<Boolean>(false))
    val eighthFlag: MutableLiveData<Resource<Boolean>> = MutableLiveData(Resource<Boolean>(false))
    val ninthFlag: MutableLiveData<Resource<Boolean>> = MutableLiveData(Resource<Boolean>(false))
    val tenthFlag: MutableLiveData<Resource<Boolean>> = MutableLiveData(Resource<Boolean>(false))
    val eleventhFlag: MutableLiveData<Resource<Boolean>> = MutableLiveData(Resource<Boolean>(false))
    val twelfthFlag: MutableLiveData<Resource<Boolean>> = MutableLiveData(Resource<Boolean>(false))
    val thirteenthFlag: MutableLiveData<Resource<Boolean>> = MutableLiveData(Resource<Boolean>(false))
    val fourteenthFlag: MutableLiveData<Resource<Boolean>> = MutableLiveData(Resource<Boolean>(false))
    val fifteenthFlag: MutableLiveData<Resource<Boolean>> = MutableLiveData(Resource<Boolean>(false))
    val sixteenthFlag: MutableLiveData<Resource<Boolean>> = MutableLiveData(Resource<Boolean>(false))
    val seventeenthFlag: MutableLiveData<Resource<Boolean>> = MutableLiveData(Resource<Boolean>(false))
    val eighteenthFlag: MutableLiveData<Resource<Boolean>> = MutableLiveData(Resource<Boolean>(false))

    fun refreshCacheFiles() {
        // Runs on IO; the nested withContext is a no-op switch but keeps the load off the main
        // thread.
        viewModelScope.launch(Dispatchers.IO) {
            val flow = this@MainViewModel.cacheFiles
            val cachedFiles = withContext(Dispatchers.IO) {
                loadCacheFiles(repository)
            }
            // StateFlow emit replaces the whole list; equal lists do not re-notify collectors.
            flow.emit(cachedFiles)
        }
    }

    fun markSplashShown() {
        splashFlag = false
    }

    fun loadAds() {
        viewModelScope.launch {
            loadAdsCoroutine(this@MainViewModel)
        }
    }

    /**
     * These are declared after the flag fields but before init, so repository and cacheFiles exist
     * when refreshCacheFiles runs.
     */
    @JvmField
    val searchText = MutableStateFlow("")
    @JvmField
    var languageCode = "en"
    val repository: FileRepository = FileRepository(application)
    val cacheFiles = MutableStateFlow<List<*>>(emptyList<Any>())
    @JvmField
    var searchQuery = ""

    /** Language screen: which button led on (1 Apply, 2 Done, 3 Skip: Skip saves nothing). */
    @JvmField
    var loadCount = 0

    /** Language screen shown (the chrome hides); liveFlagH closes it when not opened from the splash. */
    @JvmField
    val liveFlagA = MutableLiveData<Resource<Boolean>>()
    @JvmField
    val liveFlagH = MutableLiveData<Resource<Boolean>>()

    /** MainActivity: the dashboard interstitial is done or skipped; NavigationObserver routes by searchQuery. */
    @JvmField
    val dashboardAdEvent = MutableLiveData<Resource<Boolean>>()

    /** Camera: NavigateFromCameraObserver clears it after routing on to the gallery or effects. */
    @JvmField
    val navigationPending = MutableLiveData<Boolean>()

    /** An interstitial is about to show (true) or the wait is over (false): MainActivity's "loading ad" cover. */
    @JvmField
    val liveFlagQ = MutableLiveData<Resource<Boolean>>()

    init {
        // Loads cached files once on creation; later refreshes need an explicit call.
        refreshCacheFiles()
    }

    fun setPendingDestination(query: String) {
        this.searchQuery = query
    }

    data class NewsResponse(val fileModel: List<FileItem>)

    /** The paywalls and Settings are shown (PremFragment, PremiumFragment and SettingsFragment set them). */
    @JvmField
    val showAdLiveFlag = MutableLiveData<Resource<Boolean>>()
    @JvmField
    val liveFlagY = MutableLiveData<Resource<Boolean>>()
    @JvmField
    val settingsOpenedEvent = MutableLiveData<Resource<Boolean>>()

    /** Settings: the interstitial before the language screen is done or skipped; NavigateObserver(1) goes on. */
    @JvmField
    val adDismissedEvent = MutableLiveData<Resource<Boolean>>()

    /** The splash has been shown (SplashFragment sets it as its view is created). */
    @JvmField
    val splashShown = MutableLiveData<Resource<Boolean>>()

    /** Set until the first dashboard screen after the splash has logged its "sp_" event. */
    @JvmField
    var splashPending: Boolean = true

    /** Screen-shown events of the gallery, the gallery player, effects and the sample player. */
    val galleryShown = MutableLiveData<Resource<Boolean>>()
    val liveFlagX = MutableLiveData<Resource<Boolean>>()
    @JvmField
    val screenShownEvent = MutableLiveData<Resource<Boolean>>()
    val liveFlag = MutableLiveData<Resource<Boolean>>()
    val trendingShown = MutableLiveData<Resource<Boolean>>()
    @JvmField
    val galleryEvent = MutableLiveData<Resource<Boolean>>()

    fun sendFlagOnResume() {
        trendingShown.value = Resource(true)
    }

    /** Effects: go on to the camera once the interstitial is done or skipped. */
    @JvmField
    val navigateEvent = MutableLiveData<Resource<Boolean>>()

    /** The file whose sheet (delete, share, rename) is open. */
    val selectedFile = MutableStateFlow<FileItem?>(null)

    /** The sample videos the splash copied to files/downloaded_files. */
    val sounds = MutableStateFlow<List<TrendingItem>?>(null)

    init {
        onFileCopied()
    }

    fun onFileCopied() {
        val files = File(getApplication<Application>().filesDir, "downloaded_files").listFiles()
        sounds.value = files.orEmpty().filter { it.isFile }.sortedBy { it.name }
            .mapIndexed { index, file -> TrendingItem(index, file.absolutePath) }
    }

    /** Pull to refresh: reloads the saved files. */
    fun loadFiles(shown: List<FileItem>, cacheDir: String) {
        loadAds()
    }

    suspend fun copyFile(source: File, dest: File) = withContext(Dispatchers.IO) {
        CopyFileTask(source, dest, this@MainViewModel).run()
    }

    /** Reads the save directory into the gallery state and returns the files. */
    private fun loadCacheFiles(repository: FileRepository): List<FileItem> {
        galleryState.postValue(GalleryState.Loading)
        val files = repository.getSavedFiles()
        galleryState.postValue(if (files.isEmpty()) GalleryState.Empty else GalleryState.Loaded(NewsResponse(files)))
        return files
    }

    private suspend fun loadAdsCoroutine(viewModel: MainViewModel) = withContext(Dispatchers.IO) {
        viewModel.cacheFiles.emit(viewModel.loadCacheFiles(viewModel.repository))
    }

    /** Camera: the click throttle is splashFlag (cleared by a handled click, DelayedAction kind 4 sets it again). */
    fun isClickAllowed(): Boolean = splashFlag

    fun blockClicks() {
        splashFlag = false
    }

    /** Camera: pop back (liveFlagT), go on after the interstitial (liveFlagS), resumed (liveFlagW). */
    val liveFlagT = MutableLiveData<Resource<Boolean>>()
    val liveFlagS = MutableLiveData<Resource<Boolean>>()
    val liveFlagW = MutableLiveData<Resource<Boolean>>()

    /** Camera: the saved files are read again, so the gallery thumbnail (galleryState) shows the newest. */
    fun onCameraScreenOpened() {
        refreshCacheFiles()
    }

    /** Camera: "SHOW_CANCEL_DIALOG" asks MainActivity for the discard dialog. */
    @JvmField
    val dialogLiveData = MutableLiveData<String>()
}
