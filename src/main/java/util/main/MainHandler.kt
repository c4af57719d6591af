package util.main

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

/**
 * Holds main-thread handler setup; the handler built in init is not kept in a field.
 */
object MainHandler {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // runCatching keeps a reflection failure from breaking object initialisation; the result
        // then becomes null.
        val handlerResult: Result<HandlerDispatcher> = runCatching {
            createMainHandler(Looper.getMainLooper()).asCoroutineDispatcher()
        }
        val mainDispatcher = handlerResult.getOrNull() as? HandlerDispatcher
    }

    // Builds an asynchronous handler through reflection, falling back to a plain one
    fun createMainHandler(mainLooper: Looper): Handler {
        // API 28 and above expose Handler.createAsync, reached here by reflection.
        return if (Build.VERSION.SDK_INT >= 28) {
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
