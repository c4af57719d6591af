package app.viewmodel

import java.io.File

/** One saved file in the gallery list. */
data class FileItem(@JvmField val file: File)
