package app.viewmodel

import java.io.File

/** One saved file in the gallery list. */
data class FileItem(@JvmField val file: File) {
    /** The file's path (the camera's gallery thumbnail loads it). */
    val path: String get() = file.path
}
