package coroutines

import ab.d_2
import ab.f_2
import androidx.activity.z_2
import gb.p_2

// Runs a suspend block with a receiver once in the given context; resuming it again fails.
class ContextReceiverCoroutine(
    completion: d_2<Any?>,
    context: f_2,
    val block: p_2<Any?, d_2<Any?>, Any?>,
    val receiver: Any?
) : cb.c_2(completion, context) {
    /**
     * Same three-state label as ReceiverCoroutine: 0 runs the block, 1 returns the result,
     * anything later throws.
     */
    var label: Int = 0

    override fun o(result: Any?): Any? {
        return when (label) {
            0 -> {
                label = 1
                z_2.B(result)
                block.k(receiver, this)
            }
            1 -> {
                label = 2
                z_2.B(result)
                result
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
