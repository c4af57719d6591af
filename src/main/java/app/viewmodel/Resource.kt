package app.viewmodel

/**
 * A one-shot event held in LiveData: an observer takes the content once with getContentIfNotHandled();
 * getContent() reads it without taking it.
 */
open class Resource<out T>(success: T) {
    private val content: T = success

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            // Marked handled before returning, so any later call, from any observer, gets null.
            hasBeenHandled = true
            content
        }
    }

    /**
     * Reads the content without checking or changing hasBeenHandled.
     */
    fun getContent(): T = content
}
