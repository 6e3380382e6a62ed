package app.util

import android.util.Log
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import kotlin.jvm.internal.Intrinsics
import java.util.Arrays

object Helpers {

    // Opening bracket for modes 1..4.
    @JvmStatic
    fun openingBracket(i: Int): Char {
        // Modes 1 and 3 give a brace, 2 and 4 a square bracket; any other value throws
        // NullPointerException.
        when (i) {
            1 -> return '{'
            2 -> return '['
            3 -> return '{'
            4 -> return '['
            else -> throw NullPointerException()
        }
    }

    // Closing bracket for modes 1..4.
    @JvmStatic
    fun closingBracket(i: Int): Char {
        // Must stay paired with openingBracket for the same mode, or output brackets will not
        // match.
        when (i) {
            1 -> return '}'
            2 -> return ']'
            3 -> return '}'
            4 -> return ']'
            else -> throw NullPointerException()
        }
    }

    @JvmStatic
    fun checkedCode(i: Int): Int {
        when (i) {
            1 -> return 1
            2 -> return 2
            3 -> return 3
            4 -> return 4
            else -> throw NullPointerException()
        }
    }

    /**
     * Shifts the code down by one, so 1 gives 0 and 5 gives 4. Unlike the helpers above, 5 is
     * accepted here.
     */
    @JvmStatic
    fun codeToLong(i: Int): Long {
        when (i) {
            1 -> return 0L
            2 -> return 1L
            3 -> return 2L
            4 -> return 3L
            5 -> return 4L
            else -> throw NullPointerException()
        }
    }

    /**
     * Unknown codes return the four-letter text "null", not a null reference.
     */
    @JvmStatic
    fun statusName(i: Int): String {
        return when (i) {
            1 -> "OK"
            2 -> "TRANSIENT_ERROR"
            3 -> "FATAL_ERROR"
            4 -> "INVALID_PAYLOAD"
            else -> "null"
        }
    }

    // One step of a combined hash code.
    @JvmStatic
    fun hashIntStep(i: Int, i2: Int, i3: Int): Int {
        // Example: i=2, i2=3, i3=31 gives (2+3)*31 = 155. Int overflow wraps without error.
        return (i + i2) * i3
    }

    @JvmStatic
    fun hashLongStep(j: Long, i: Int, i2: Int): Int {
        return (j.toULong().hashCode() + i) * i2
    }

    @JvmStatic
    fun hashStringStep(str: String, i: Int, i2: Int): Int {
        return (str.hashCode() + i) * i2
    }

    @JvmStatic
    fun concat(str: String, str2: String, str3: String): String {
        return StringBuilder(str).append(str2).append(str3).toString()
    }

    @JvmStatic
    fun builderWithInt(str: String, i: Int, str2: String): StringBuilder {
        return StringBuilder(str).append(i).append(str2)
    }

    @JvmStatic
    fun logFormatted(args: Array<Any?>, i: Int, format: String, expression: String, intent: Any?) {
        // Only the first i args reach the format; if i exceeds args.size, Arrays.copyOf pads the
        // copy with nulls.
        val message = String.format(format, *Arrays.copyOf(args, i))
        Log.d("[Purchases] - $intent", message)
    }

    @JvmStatic
    fun builderWithTwoInts(str: String, i: Int, str2: String, i2: Int, str3: String): StringBuilder {
        return StringBuilder(str).append(i).append(str2).append(i2).append(str3)
    }

    @JvmStatic
    fun noOp() {}

    @JvmStatic
    fun failCastIfNotNull(obj: Any?) {
        // Passes only for null; any non-null value throws ClassCastException.
        if (obj != null) {
            throw ClassCastException()
        }
    }

    @JvmStatic
    fun failLongToInt(l: Long, str: String, obj: Any?): Nothing {
        throw IllegalArgumentException("Long value $l of $str doesn't fit into 32-bit integer")
    }

    @JvmStatic
    fun hashListStep(list: List<*>, i: Int, i2: Int): Int {
        return (list.hashCode() + i) * i2
    }

    @JvmStatic
    fun longState(j: Long, policy: SnapshotMutationPolicy<Color>): MutableState<Color> {
        return mutableStateOf(Color(j.toULong()), policy)
    }

    @JvmStatic
    fun appendIntChar(builder: StringBuilder, i: Int, c: Char): String {
        // Appends to the caller's builder in place and returns all accumulated text, not just the
        // new part.
        builder.append(i)
        builder.append(c)
        return builder.toString()
    }

    @JvmStatic
    fun appendIntString(builder: StringBuilder, i: Int, str: String): String {
        builder.append(i)
        builder.append(str)
        return builder.toString()
    }

    @JvmStatic
    fun appendStrings(builder: StringBuilder, str: String, str2: String): String {
        builder.append(str)
        builder.append(str2)
        return builder.toString()
    }

    @JvmStatic
    fun builderWithStrings(str: String, str2: String, str3: String): StringBuilder {
        return StringBuilder(str).append(str2).append(str3)
    }

    @JvmStatic
    fun failMeasurementCast(value: Any?) {
        if (value != null) {
            throw ClassCastException()
        }
    }

    @JvmStatic
    fun failBillingCast(value: Any?) {
        throw ClassCastException()
    }

    @JvmStatic
    fun checkNotNullParams(name: String, first: Any?, name2: String, second: Any?, name3: String, third: Any?) {
        // Checks run in parameter order, so the first null argument is the one reported.
        Intrinsics.checkNotNullParameter(first, name)
        Intrinsics.checkNotNullParameter(second, name2)
        Intrinsics.checkNotNullParameter(third, name3)
    }

    // Debug log line of the app's own classes.
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun <T> stateValue(state: State<T>): T = state.value

    @JvmStatic
    fun intValue(state: IntState): Int = state.intValue

    /**
     * Throws ClassCastException whatever obj is, null included.
     */
    @JvmStatic
    fun failCast(obj: Any?) {
        throw ClassCastException()
    }
}
