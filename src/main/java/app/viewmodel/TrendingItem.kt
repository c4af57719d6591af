package app.viewmodel

/** One sample video of the trending list: its place in the list and the file path its thumbnail is drawn from. */
data class TrendingItem(val position: Int, @JvmField val thumbUrl: String)

/** The trending item under the name the trending screen's click handler takes it by. */
typealias ClickEvent = TrendingItem
