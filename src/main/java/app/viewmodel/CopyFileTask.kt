/*
 * Copies sourceFile to destFile, then has the media scanner index the copy and the view model
 * reload its saved files. Any IOException is printed and skips both the scan and the reload.
 */
package app.viewmodel

import android.app.Application
import android.media.MediaScannerConnection
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

class CopyFileTask(
    val sourceFile: File,
    val destFile: File,
    val viewModel: MainViewModel
) {
    fun run() {
        try {
            val buffer = ByteArray(2000)
            // Both streams are closed whether the copy ends or fails.
            FileInputStream(sourceFile).use { inputStream ->
                FileOutputStream(destFile).use { outputStream ->
                    while (true) {
                        // read returns -1 at end of file and otherwise the number of bytes filled,
                        // so a 4500-byte file is written as 2000, 2000 and 500 bytes.
                        val bytesRead = inputStream.read(buffer)
                        if (bytesRead == -1) break
                        outputStream.write(buffer, 0, bytesRead)
                    }
                    inputStream.close()
                    outputStream.flush()
                    outputStream.close()
                }
            }
            val application = viewModel.getApplication<Application>()
            val paths = arrayOf(destFile.absolutePath.toString())
            MediaScannerConnection.scanFile(application, paths, null, MediaScanListener())
            viewModel.loadAds()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
