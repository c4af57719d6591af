// The stdlib's restricted continuation base is internal to kotlin-stdlib; this file extends it as the
// stdlib's own coroutine-from-suspend-function wrapper does.
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

// Runs a suspend block with a receiver once; resuming it again fails.
class ReceiverCoroutine(
    val receiver: Any?,
    completion: Continuation<Any?>,
    val block: Function2<Any?, Continuation<Any?>, Any?>
) : RestrictedContinuationImpl(completion) {
    /**
     * Label 0 runs the block once, label 1 returns the resumed result, and any further resume
     * throws.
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
