package app.viewmodel

import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteFileTask(
    val viewModel: MainViewModel,
    val file: File
) : suspend (CoroutineScope) -> Unit {
    /** The form DeleteFileClickListener launches in the view model's scope (the continuation is the launch's). */
    constructor(viewModel: MainViewModel, file: File, continuation: Continuation<*>?) : this(viewModel, file)

    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Moves the blocking delete onto the IO dispatcher.
     */
    suspend fun run() {
        withContext(Dispatchers.IO) {
            DeleteFileFromMediaStoreTask(viewModel, file).run()
        }
    }
}
