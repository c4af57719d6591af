/*
 * Deletes a file from storage and its MediaStore row, then reloads the view model's saved files,
 * even when a step throws.
 */
package app.viewmodel

import android.content.Context
import android.provider.MediaStore
import java.io.File
import java.io.IOException

class DeleteFileFromMediaStoreTask(
    val viewModel: MainViewModel,
    val file: File
) {
    fun run() {
        val repository = viewModel.repository
        val context = repository.application
        try {
            file.setWritable(true)
            file.delete()
            // If the first delete left the file in place, its canonical path is tried, and an
            // IOException there still removes the MediaStore row.
            if (file.exists()) {
                try {
                    file.canonicalFile.delete()
                } catch (e: IOException) {
                    deleteFromMediaStore(context)
                }
            }
            deleteFromMediaStore(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        viewModel.loadAds()
    }

    private fun deleteFromMediaStore(context: Context) {
        val contentResolver = context.contentResolver
        // Matches rows on the external volume whose _data column equals the file's absolute path.
        val where = "_data=?"
        val selectionArgs = arrayOf(file.absolutePath)
        val filesUri = MediaStore.Files.getContentUri("external")
        contentResolver.delete(filesUri, where, selectionArgs)
    }
}
