package coroutines

import ab.d_2
import androidx.activity.z_2
import cb.g_2
import gb.p_2

// Runs a suspend block with a receiver once; resuming it again fails.
class ReceiverCoroutine(
    val receiver: Any?,
    completion: d_2<Any?>,
    val block: p_2<Any?, d_2<Any?>, Any?>
) : g_2(completion) {
    /**
     * Label 0 runs the block once, label 1 returns the resumed result, and any further resume
     * throws.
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
