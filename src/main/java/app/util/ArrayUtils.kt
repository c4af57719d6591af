// Segment, SegmentOrClosed and Symbol are internal to kotlinx-coroutines; this file uses them as the
// library's own code does.
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.util

import android.opengl.Matrix
import com.google.android.gms.internal.measurement.ab_2
import com.google.android.gms.internal.measurement.j7_2
import kotlinx.coroutines.internal.Segment
import kotlinx.coroutines.internal.SegmentOrClosed
import kotlinx.coroutines.internal.Symbol
import supply.ProviderRegistry
import supply.ValueProvider

object ArrayUtils : ValueProvider {

    /**
     * Each call post-multiplies, so a point is shifted by -0.5, rotated about z, then shifted
     * back, which rotates it about (0.5, 0.5). coords must hold a 16-float matrix at offset 0.
     */
    fun rotateAroundCenter(coords: FloatArray, degrees: Float) {
        Matrix.translateM(coords, 0, 0.5f, 0.5f, 0.0f)
        Matrix.rotateM(coords, 0, degrees, 0f, 0f, 1f)
        Matrix.translateM(coords, 0, -0.5f, -0.5f, 0.0f)
    }


    override fun provide(): Int {
        @Suppress("UNUSED_VARIABLE") val entries = ProviderRegistry.entries
        return ab_2.t.a().g().toInt()

    }

    fun binarySearchInts(len: Int, target: Int, arr: IntArray): Int {
        var low = 0
        var high = len - 1
        while (low <= high) {
            // ushr binds looser than +, so this is (high + low) ushr 1. The unsigned shift keeps
            // the midpoint right even if the sum overflows to a negative number.
            val mid = high + low ushr 1
            val value = arr[mid]
            if (value < target) {
                low = mid + 1
            } else {
                if (value <= target) return mid
                high = mid - 1
            }
        }
        // Not found returns -(insertion point + 1). For [1, 3, 5] and target 4, low ends at 2 and
        // the result is -3. Only the first len elements are searched, and they must be sorted
        // ascending.
        return low.inv()
    }

    fun binarySearchLongs(arr: LongArray?, len: Int, value: Long): Int {
        var lo = 0
        var hi = len - 1
        while (lo <= hi) {
            val mid = lo + hi ushr 1
            // With len 0 the loop never runs, so a null arr returns -1 and only a non-zero len
            // makes it throw.
            val midVal = arr!![mid]
            if (midVal < value) {
                lo = mid + 1
            } else if (midVal > value) {
                hi = mid - 1
            } else {
                return mid // value found
            }
        }
        return lo.inv() // -(lo + 1)
    }

    val EMPTY_OBJECTS = arrayOfNulls<Any>(0)

    val EMPTY_INTS = IntArray(0)

    val EMPTY_LONGS = longArrayOf()

    val EMPTY_OBJECT_ARRAY = arrayOfNulls<Any>(0)

    fun requireSegment(rootNode: Any?): Segment<*>? {
        check(!SegmentOrClosed<Nothing>(rootNode).isClosed) { "Does not contain segment" }
        @Suppress("UNCHECKED_CAST") return rootNode as Segment<*>?
    }

    val NO_OWNER_MARKER = Symbol("NO_OWNER")

    fun isSentinel(atomic: Any?): Boolean = SegmentOrClosed<Nothing>(atomic).isClosed

    fun toObjectArray(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        if (size == 0) return EMPTY_OBJECTS

        val iterator = collection.iterator()
        // size may not match what the iterator yields. The loop grows past size or trims a short
        // result with copyOf(i).
        if (!iterator.hasNext()) return EMPTY_OBJECTS
        var result = arrayOfNulls<Any>(size)
        var i = 0
        while (true) {
            result[i++] = iterator.next()
            if (i >= result.size) {
                if (!iterator.hasNext()) return result
                // Grow by about half, capped just below the largest array size
                var newSize = (i * 3) + 1 ushr 1
                if (newSize <= i) {
                    newSize = 2147483645
                    if (i >= 2147483645) throw OutOfMemoryError()
                }
                result = result.copyOf(newSize)
            } else if (!iterator.hasNext()) return result.copyOf(i)
        }
    }

    /**
     * Returns a typed array containing all the elements of [collection].
     *
     * If the number of the elements is larger than the size of the provided [os], the function allocates a new array of the same type
     * with the collection size. If there are more array elements than collection elements,
     * the element following the collection elements is set to `null`.
     *
     * @throws ArrayStoreException if the runtime type of the provided [os] is not
     * a supertype of the runtime type of every element in this collection.
     */
    @Suppress("UNCHECKED_CAST") fun <T> toTypedArray(collection: Collection<T>, os: Array<T>): Array<out T> {
        val size = collection.size
        if (size == 0) {
            // An empty collection still nulls slot 0, so a caller reading up to the first null
            // sees no elements.
            if (os.isNotEmpty()) os[0] = null as T
            return os
        }
        val iterator = collection.iterator()
        if (!iterator.hasNext()) {
            if (os.isNotEmpty()) os[0] = null as T
            return os
        }

        // os is reused when it fits; otherwise a new array of the runtime component type of os is
        // made.
        var result: Array<T> = if (size <= os.size) os else
            os::class.java.cast(
                java.lang.reflect.Array.newInstance(os::class.java.componentType, size)
            )

        var i = 0
        while (true) {
            result[i++] = iterator.next()
            if (i >= result.size) {
                if (!iterator.hasNext()) return result
                // Grow by about half, capped just below the largest array size
                var newSize = (i * 3) + 1 ushr 1
                if (newSize <= i) {
                    newSize = 2147483645
                    if (i >= 2147483645) throw OutOfMemoryError()
                }
                result = result.copyOf(newSize) as Array<T>
            } else if (!iterator.hasNext()) {
                return when {
                    result !== os -> result.copyOf(i) as Array<T>
                    else -> {
                        os[i] = null as T // null-terminate
                        os
                    }
                }
            }
        }
    }

    fun findMatchingValue(value: Int): Int {
        // Returns the code whose zero-based index equals value, or 1 when none matches
        val values = intArrayOf(1, 2, 3)
        for (candidate in values) {
            if (candidate - 1 == value) return candidate
        }
        return 1
    }

    /**
     * Codes 2 to 8 are named, and every other code, including 0 and 1, gives "WRONG_EXP_SETUP".
     */
    fun describeErrorCode(code: Int): String = when (code) {
        2 -> "CONTEXT_NOT_AN_ACTIVITY"
        3 -> "CONTEXT_NULL"
        4 -> "CCT_NOT_SUPPORTED"
        5 -> "CCT_READY_TO_OPEN"
        6 -> "ACTIVITY_NOT_FOUND"
        7 -> "EMPTY_URL"
        8 -> "UNKNOWN"
        else -> "WRONG_EXP_SETUP"
    }

    fun escapeBytes(byteString: j7_2): String {
        val sb = StringBuilder(byteString.i())
        for (i in 0 until byteString.i()) {
            when (val b = byteString.g(i).toInt()) {
                '\\'.code -> sb.append("\\\\")
                '\n'.code -> sb.append("\\n")
                '\r'.code -> sb.append("\\r")
                '\t'.code -> sb.append("\\t")
                // 0x0b => '\v'
                '\u000b'.code -> sb.append("\\v")
                // 0x07 => '\a'
                7 -> sb.append("\\a")
                // see 0x08 => '\b'
                8 -> sb.append("\\b")
                // 0x0c => '\f'
                12 -> sb.append("\\f")
                '\''.code -> sb.append("\\'")
                '"'.code -> sb.append("\\\"")
                else -> {
                    // Printable ASCII passes through. Anything else becomes a three-digit octal
                    // escape of the low 8 bits, so -1 gives \377.
                    if (b >= 0x20 && b <= 0x7e) {
                        sb.append(b.toChar())
                    } else {
                        sb.append('\\')
                        sb.append((((b ushr 6) and 0x3) + '0'.code).toChar())
                        sb.append((((b ushr 3) and 0x7) + '0'.code).toChar())
                        sb.append(((b and 0x7) + '0'.code).toChar())
                    }
                }
            }
        }
        return sb.toString()
    }

    @Suppress("nullness") fun checkProvidesNonNull(rerturnValue: Any?) {
        if (rerturnValue == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
