package data

import android.app.Application
import app.viewmodel.FileItem
import utils.LanguageProvider

/** Reads the saved photos and videos from the save directory, newest first. */
class FileRepository(val application: Application) {
    fun getSavedFiles(): List<FileItem> {
        // listFiles gives null when the directory cannot be read, which becomes an empty list.
        val files = LanguageProvider.getSaveDirectory().listFiles() ?: return emptyList()
        // Subdirectories are left out.
        return files.filter { it.isFile }.sortedByDescending { it.lastModified() }.map { FileItem(it) }
    }
}
