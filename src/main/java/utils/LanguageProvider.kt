package utils

import android.os.Environment
import app.listeners.LanguageModel
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R
import java.io.File
import java.text.DecimalFormat

/** The app's helper object: the language list, the save directory, file sizes, feedback and share helpers. */
object LanguageProvider {
    /** The languages the language screen offers: name in its own language, flag, code saved under "Languages". */
    @JvmStatic
    fun getLanguages(): ArrayList<LanguageModel> = arrayListOf(
        LanguageModel("English", R.drawable.flag_en, "en"),
        LanguageModel("हिन्दी", R.drawable.flag_hi, "hi"),
        LanguageModel("Español", R.drawable.flag_es, "es"),
        LanguageModel("Français", R.drawable.flag_fr, "fr"),
        LanguageModel("Deutsch", R.drawable.flag_de, "de"),
        LanguageModel("Português", R.drawable.flag_pt, "pt"),
        LanguageModel("العربية", R.drawable.flag_ar, "ar"),
        LanguageModel("Русский", R.drawable.flag_ru, "ru")
    )

    /** Where saved photos and videos go (and the gallery lists them from): DCIM/Time Warp Scan. */
    @JvmStatic
    fun getSaveDirectory(): File {
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Time Warp Scan")
        // The result of mkdirs is not checked; if it fails, listFiles on the directory gives null.
        if (!dir.exists()) dir.mkdirs()
        return dir
    }

    /** A file size for the gallery rows, e.g. "1.5 MB". */
    @JvmStatic
    fun formatFileSize(size: Long): String {
        // Zero and negative sizes stop here, before log10 of zero gives negative infinity.
        if (size <= 0) return "0 B"
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        // The unit is the floor of log base 1024, capped at TB: 1,572,864 bytes gives 2.06, so
        // group 2, MB.
        val group = (Math.log10(size.toDouble()) / Math.log10(1024.0)).toInt().coerceAtMost(units.size - 1)
        // E.g. 1,572,864 / 1024² = 1.5, giving "1.5 MB"; at most one decimal, with the default
        // locale's separators.
        return DecimalFormat("#,##0.#").format(size / Math.pow(1024.0, group.toDouble())) + " " + units[group]
    }

    /**
     * Feedback (Settings' feedback row, the rate dialog at three stars or fewer): an e-mail draft with the app's
     * name in the subject; the user picks the mail app and the address.
     */
    @JvmStatic
    fun openFeedback(activity: android.app.Activity) {
        // A bare "mailto:" limits the choice to mail apps and leaves the address to the user.
        val intent = android.content.Intent(android.content.Intent.ACTION_SENDTO, android.net.Uri.parse("mailto:"))
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + " " + activity.getString(R.string.feedback_subject))
        // With no mail app installed startActivity throws; the error is printed and nothing is
        // shown.
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
