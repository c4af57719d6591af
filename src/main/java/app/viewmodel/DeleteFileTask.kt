package app.viewmodel

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteFileTask(
    val viewModel: MainViewModel,
    val file: File
) {
    /**
     * Moves the blocking delete onto the IO dispatcher.
     */
    suspend fun run() {
        withContext(Dispatchers.IO) {
            DeleteFileFromMediaStoreTask(viewModel, file).run()
        }
    }
}
