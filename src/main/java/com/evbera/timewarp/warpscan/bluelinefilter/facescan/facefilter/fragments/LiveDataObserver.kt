package com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a one-argument function to a LiveData Observer. Equality follows the wrapped function,
 * so two wrappers around the same function count as one observer.
 */
class LiveDataObserver<T>(
    private val function: (T) -> Any?
) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Any Observer that is also a FunctionAdapter with an equal delegate is equal, which keeps
     * equals consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (!(other is Observer<*> && other is FunctionAdapter)) return false
        return this.functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
