package app.viewmodel

/** One sample video of the trending list: its place in the list and the file path its thumbnail is drawn from. */
data class TrendingItem(val position: Int, @JvmField val thumbUrl: String)
