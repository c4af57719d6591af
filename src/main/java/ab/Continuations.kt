// Kotlin's Continuation (d_2) and CoroutineContext (f_2) under the names their callers use; each alias is the real type.
package ab

typealias d_2<T> = kotlin.coroutines.Continuation<T>
typealias f_2 = kotlin.coroutines.CoroutineContext
