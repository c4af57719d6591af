package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import data.FileRepository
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
    var splashFlag: Boolean = true

    val galleryState = MutableLiveData<GalleryState<NewsResponse>>()
    val adLiveData = MutableLiveData<Resource<Boolean>>()
    val secondEvent = MutableLiveData<Resource<Boolean>>()
    val thirdEvent = MutableLiveData<Resource<Boolean>>()
    val fourthEvent = MutableLiveData<Resource<Boolean>>()

    val stateFlowX = MutableStateFlow(null as String?)
    /**
     * Default selected filter is "SIMPLE", exposed through getSelectedFilter.
     */
    val stateFlowY = MutableStateFlow("SIMPLE")
    val stateFlowZ = MutableStateFlow(false)
    val stateFlowZZ = MutableStateFlow(false)

    val titleLiveData = MutableLiveData<String>()

    val getSplashPending: Boolean
        get() = splashFlag

    val getAdLiveData: MutableLiveData<Resource<Boolean>>
        get() = adLiveData

    val getSelectedFilter: MutableStateFlow<String>
        get() = stateFlowY

    val getTitle: MutableLiveData<String>
        get() = titleLiveData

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
    val searchText = MutableStateFlow("")
    var languageCode = "en"
    val repository: FileRepository = FileRepository(application)
    val cacheFiles = MutableStateFlow<List<*>>(emptyList<Any>())
    @JvmField
    var searchQuery = ""

    init {
        // Loads cached files once on creation; later refreshes need an explicit call.
        refreshCacheFiles()
    }

    fun setSearchQuery(query: String) {
        this.searchQuery = query
    }

    data class NewsResponse(val fileModel: List<FileItem>)
}
