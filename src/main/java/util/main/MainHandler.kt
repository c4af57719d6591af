// HandlerContext is internal to kotlinx-coroutines-android; this file builds it as the library's own Main does.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package util.main

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.android.HandlerDispatcher as HandlerContextHolder

/**
 * Holds main-thread handler setup; the handler built in init is not kept in a field.
 */
object MainHandler {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // runCatching keeps a reflection failure from breaking object initialisation; the result
        // then becomes null.
        val handlerResult: Result<HandlerContextHolder> = runCatching { HandlerContext(
            createMainHandler(Looper.getMainLooper())
        ) }
        val mainDispatcher = handlerResult.getOrNull() as? HandlerContextHolder
    }

    // Builds an asynchronous handler through reflection, falling back to a plain one
    fun createMainHandler(mainLooper: Looper): Handler {
        // API 28 and above expose Handler.createAsync, reached here by reflection.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, mainLooper) as Handler
        } else {
            // Below 28 the hidden async constructor is tried, with true as the async flag; a plain
            // synchronous Handler is used if it is absent.
            try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
                ).newInstance(mainLooper, null, true) as Handler
            } catch (x: NoSuchMethodException) {
                Handler(mainLooper)
            }
        }
    }
}
