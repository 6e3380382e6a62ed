/*
 * Static helpers shared by other code: bracket characters and numeric mappings chosen by small
 * integer codes, status names, and steps for building combined hash codes. It also has
 * string-builder shortcuts, debug logging, null-parameter checks and methods that throw on
 * purpose. None of them keeps state, so they can be called in any order. The code mappings accept
 * only a fixed range and throw NullPointerException for anything else instead of returning a
 * default.
 */
package app.util

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import kotlin.jvm.internal.Intrinsics
import java.util.Arrays

object Helpers {

    // Opening bracket for modes 1..4.
    @JvmStatic
    fun openingBracket(mode: Int): Char {
        // Modes 1 and 3 give a brace and modes 2 and 4 give a square bracket. Any other mode
        // throws instead of returning a default.
        when (mode) {
            1 -> return '{'
            2 -> return '['
            3 -> return '{'
            4 -> return '['
            else -> throw NullPointerException()
        }
    }

    // Closing bracket for modes 1..4.
    @JvmStatic
    fun closingBracket(mode: Int): Char {
        // For the same mode, this gives the closer that matches openingBracket.
        when (mode) {
            1 -> return '}'
            2 -> return ']'
            3 -> return '}'
            4 -> return ']'
            else -> throw NullPointerException()
        }
    }

    @JvmStatic
    fun checkedCode(code: Int): Int {
        // Returns 1 to 4 unchanged and throws for any other value, so it works as a range check.
        when (code) {
            1 -> return 1
            2 -> return 2
            3 -> return 3
            4 -> return 4
            else -> throw NullPointerException()
        }
    }

    @JvmStatic
    fun codeToLong(code: Int): Long {
        // Shifts 1 to 5 down by one into a Long, so 3 gives 2L. Anything else throws.
        when (code) {
            1 -> return 0L
            2 -> return 1L
            3 -> return 2L
            4 -> return 3L
            5 -> return 4L
            else -> throw NullPointerException()
        }
    }

    @JvmStatic
    fun statusName(code: Int): String {
        // Codes outside 1 to 4 give the four-letter text "null", not a null reference.
        return when (code) {
            1 -> "OK"
            2 -> "TRANSIENT_ERROR"
            3 -> "FATAL_ERROR"
            4 -> "INVALID_PAYLOAD"
            else -> "null"
        }
    }

    // One step of a combined hash code.
    @JvmStatic
    fun hashIntStep(value: Int, hash: Int, multiplier: Int): Int {
        // Example: value=2, hash=3, multiplier=31 gives (2+3)*31 = 155. Int overflow wraps without error.
        return (value + hash) * multiplier
    }

    @JvmStatic
    fun hashLongStep(value: Long, hash: Int, multiplier: Int): Int {
        // A ULong hashes the same as the Long it wraps. For example, value 1L with hash 0 and
        // multiplier 31 gives 31.
        return (value.toULong().hashCode() + hash) * multiplier
    }

    @JvmStatic
    fun hashStringStep(value: String, hash: Int, multiplier: Int): Int {
        // Same step as hashIntStep, using the string's hash code.
        return (value.hashCode() + hash) * multiplier
    }

    @JvmStatic
    fun concat(first: String, second: String, third: String): String {
        // Joins the three strings in the given order.
        return StringBuilder(first).append(second).append(third).toString()
    }

    @JvmStatic
    fun builderWithInt(prefix: String, value: Int, suffix: String): StringBuilder {
        return StringBuilder(prefix).append(value).append(suffix)
    }

    @JvmStatic
    fun logFormatted(args: Array<Any?>, count: Int, format: String, expression: String, intent: Any?) {
        // Only the first count args reach the format; if count exceeds args.size, Arrays.copyOf pads the
        // copy with nulls.
        val message = String.format(format, *Arrays.copyOf(args, count))
        // The tag is "[Purchases] - " followed by intent's text, so a null intent gives
        // "[Purchases] - null".
        Log.d("[Purchases] - $intent", message)
    }

    @JvmStatic
    fun builderWithTwoInts(prefix: String, first: Int, middle: String, second: Int, suffix: String): StringBuilder {
        return StringBuilder(prefix).append(first).append(middle).append(second).append(suffix)
    }

    @JvmStatic
    fun noOp() {}

    @JvmStatic
    fun failCastIfNotNull(obj: Any?) {
        // Null passes silently; any non-null value throws.
        if (obj != null) {
            throw ClassCastException()
        }
    }

    @JvmStatic
    fun failLongToInt(value: Long, name: String, obj: Any?): Nothing {
        // Always throws. The return type Nothing lets callers use it where any value is expected.
        throw IllegalArgumentException("Long value $value of $name doesn't fit into 32-bit integer")
    }

    @JvmStatic
    fun hashListStep(list: List<*>, hash: Int, multiplier: Int): Int {
        // Same step as hashIntStep, using the list's hash code, which depends on its elements in
        // order.
        return (list.hashCode() + hash) * multiplier
    }

    @JvmStatic
    fun longState(value: Long, policy: SnapshotMutationPolicy<Color>): MutableState<Color> {
        // The long is read as the packed bits of a Color. The policy decides when a new value
        // counts as a change.
        return mutableStateOf(Color(value.toULong()), policy)
    }

    @JvmStatic
    fun appendIntChar(builder: StringBuilder, value: Int, suffix: Char): String {
        // The builder is changed in place. The returned text includes everything it held before.
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun appendIntString(builder: StringBuilder, value: Int, suffix: String): String {
        // Like appendIntChar, but with a string suffix.
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun appendStrings(builder: StringBuilder, first: String, second: String): String {
        // Mutates the given builder and returns its full text.
        builder.append(first)
        builder.append(second)
        return builder.toString()
    }

    @JvmStatic
    fun builderWithStrings(first: String, second: String, third: String): StringBuilder {
        return StringBuilder(first).append(second).append(third)
    }

    @JvmStatic
    fun failMeasurementCast(value: Any?) {
        // Throws only for non-null values.
        if (value != null) {
            throw ClassCastException()
        }
    }

    @JvmStatic
    fun failBillingCast(value: Any?) {
        // Throws for every input, null included.
        throw ClassCastException()
    }

    @JvmStatic
    fun checkNotNullParams(name: String, first: Any?, name2: String, second: Any?, name3: String, third: Any?) {
        // The values are checked in order, so a null in the first one is reported before the
        // others are looked at.
        Intrinsics.checkNotNullParameter(first, name)
        Intrinsics.checkNotNullParameter(second, name2)
        Intrinsics.checkNotNullParameter(third, name3)
    }

    // Debug log line of the app's own classes.
    @JvmStatic
    fun log(tag: String, message: String) {
        // Writes a debug-level entry under the given tag.
        Log.d(tag, message)
    }

    @JvmStatic
    fun failCast(obj: Any?) {
        // Throws for every input, null included.
        throw ClassCastException()
    }
}
