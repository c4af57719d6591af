// The stdlib's continuation base is internal to kotlin-stdlib; this file extends it as the stdlib's own
// coroutine-from-suspend-function wrapper does.
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Runs a suspend block with a receiver once in the given context; resuming it again fails.
class ContextReceiverCoroutine(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    val block: Function2<Any?, Continuation<Any?>, Any?>,
    val receiver: Any?
) : ContinuationImpl(completion, context) {
    /**
     * Same three-state label as ReceiverCoroutine: 0 runs the block, 1 returns the result,
     * anything later throws.
     */
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (label) {
            0 -> {
                label = 1
                result.getOrThrow()
                block.invoke(receiver, this)
            }
            1 -> {
                label = 2
                val value = result.getOrThrow()
                value
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
