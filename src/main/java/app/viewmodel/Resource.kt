package app.viewmodel

import model.Event

/**
 * A one-shot event held in LiveData: an observer takes the content once with getContentIfNotHandled()
 * (also getValue() through model.Event); getContent() reads it without taking it.
 */
open class Resource<out T>(success: T) : Event<@UnsafeVariance T> {
    private val content: T = success

    var hasBeenHandled = false
        private set

    override fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    fun getContent(): T = content
}
