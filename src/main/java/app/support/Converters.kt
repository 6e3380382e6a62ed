/*
 * Holds stateless static helpers that map small int codes to names or ranks, fold primitive hash
 * codes into a running hash, build strings, and wrap a few Compose runtime calls. The code-to-name
 * functions fall into two groups. One group throws NullPointerException on an unknown code, and
 * the other returns the four-letter text "null". No function depends on another or on shared
 * state.
 */
package app.support

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.internal.ComposableLambda
import kotlin.jvm.internal.PropertyReference1Impl

object Converters {
    /**
     * Returns true only for codes 3, 4 and 6.
     */
    @JvmStatic fun isSocialKind(code: Int) = code == 3 || code == 4 || code == 6
    /**
     * Codes 1 to 4 map to names, and any other code, 0 included, throws NullPointerException.
     */
    @JvmStatic fun kindName(code: Int) = when (code) { 1 -> "events"; 2 -> "people"; 3 -> "anonymous_people"; 4 -> "groups"; else -> throw NullPointerException() }
    @JvmStatic fun toRank(code: Int) = when (code) { 1 -> 1; 2 -> 2; else -> throw NullPointerException() }
    @JvmStatic fun modeName(code: Int): String = when (code) { 1 -> "BASE"; 2 -> "REALTIME"; else -> throw NullPointerException() }


    /**
     * Adds the value's hash to the running hash and then multiplies, with Int overflow wrapping
     * around. For example, combineBooleanHash(true, 0, 31) is 1231 * 31 = 38161, and a Float's
     * hash is its raw bit pattern.
     */
    @JvmStatic fun combineFloatHash(value: Float, hash: Int, multiplier: Int) = (java.lang.Float.hashCode(value) + hash) * multiplier
    @JvmStatic fun combineLongHash(value: Long, hash: Int, multiplier: Int) = (java.lang.Long.hashCode(value) + hash) * multiplier
    @JvmStatic fun combineObjectHash(value: Any, hash: Int, multiplier: Int) = (value.hashCode() + hash) * multiplier
    @JvmStatic fun combineBooleanHash(value: Boolean, hash: Int, multiplier: Int) = (java.lang.Boolean.hashCode(value) + hash) * multiplier
    /**
     * The new action is passed to composer.updateRememberedValue before it is returned.
     */
    @JvmStatic fun createAndRemember(callback: Function0<*>, kind: Int, composer: Composer) = { callback(); Unit }.also { composer.updateRememberedValue(it) }
    /**
     * For example, appendIntAndChar("a", 12, 'b') gives "a12b".
     */
    @JvmStatic fun appendIntAndChar(prefix: String, number: Int, suffix: Char) = java.lang.StringBuilder(prefix).append(number).append(suffix).toString()
    @JvmStatic fun concat2(first: String, second: String) = java.lang.StringBuilder(first).append(second).toString()
    /**
     * Matching is exact and case-sensitive. A null name throws NullPointerException and any other
     * unknown name throws IllegalArgumentException. trampolineTypeName maps codes 1 to 5 back to
     * these same names.
     */
    @JvmStatic fun trampolineTypeFromName(name: String?): Int {
        if (name == null) throw NullPointerException("Name is null")
        return when (name) {
            "ACTIVITY" -> 1
            "BROADCAST" -> 2
            "SERVICE" -> 3
            "FOREGROUND_SERVICE" -> 4
            "CALLBACK" -> 5
            else -> throw IllegalArgumentException("No enum constant androidx.glance.appwidget.action.ActionTrampolineType.$name")
        }
    }

    /**
     * Only the first count arguments reach the format. A count larger than args.size pads with nulls,
     * and a negative count throws.
     */
    @JvmStatic fun formatWithLabel(args: Array<Any?>, count: Int, format: String, label: String) = String.format(format, *args.copyOf(count))


    /**
     * The map holds the single entry key to value.
     */
    @JvmStatic fun singletonMap(key: String, value: String): Map<String, String> = mapOf(Pair(key, value))
    @JvmStatic fun createFunctionReference(owner: Class<*>, name: String, signature: String, flags: Int, receiver: Any?) = PropertyReference1Impl(owner, name, signature, flags)
    /**
     * content runs before startReplaceableGroup(key).
     */
    @JvmStatic fun invokeContent(composer: Composer, content: ComposableLambda, contentComposer: Composer, changed: Int?, key: Int) {
        // A null changed is passed as 0.
        content.invoke(SkippableUpdater<Any?>(composer), contentComposer, changed ?: 0)
        composer.startReplaceableGroup(key)
    }

    @JvmStatic fun trampolineTypeName(code: Int) = when(code) {
        1 -> "ACTIVITY"; 2 -> "BROADCAST"; 3 -> "SERVICE"; 4 -> "FOREGROUND_SERVICE"; 5 -> "CALLBACK"; else -> throw NullPointerException()
    }
    /**
     * workStateName and legacyWorkStateName give the same names for 1 to 6 but differ outside that
     * range: this one throws NullPointerException and the other returns "null".
     */
    @JvmStatic fun workStateName(code: Int) = when(code) { 1 -> "ENQUEUED"; 2 -> "RUNNING"; 3 -> "SUCCEEDED"; 4 -> "FAILED"; 5 -> "BLOCKED"; 6 -> "CANCELLED"; else -> throw NullPointerException() }
    /**
     * From here on, an unknown code returns the string "null", not a null reference.
     */
    @JvmStatic fun mergeModeName(code: Int): String = when(code) { 1 -> "MERGE"; 2 -> "ADD"; 3 -> "SUBTRACT"; 4 -> "INTERSECT"; 5 -> "EXCLUDE_INTERSECTIONS"; else -> "null" }
    @JvmStatic fun layerTypeName(code: Int): String = when(code) { 1 -> "PRE_COMP"; 2 -> "SOLID"; 3 -> "IMAGE"; 4 -> "NULL"; 5 -> "SHAPE"; 6 -> "TEXT"; 7 -> "UNKNOWN"; else -> "null" }
    @JvmStatic fun networkTypeName(code: Int): String = when(code) { 1 -> "NOT_REQUIRED"; 2 -> "CONNECTED"; 3 -> "UNMETERED"; 4 -> "NOT_ROAMING"; 5 -> "METERED"; 6 -> "TEMPORARILY_UNMETERED"; else -> "null" }
    @JvmStatic fun legacyWorkStateName(code: Int): String = when(code) { 1 -> "ENQUEUED"; 2 -> "RUNNING"; 3 -> "SUCCEEDED"; 4 -> "FAILED"; 5 -> "BLOCKED"; 6 -> "CANCELLED"; else -> "null" }
    /**
     * Codes 1 to 10 map in order. Code 9 gives uppercase "NULL", while an unknown code gives
     * lowercase "null".
     */
    @JvmStatic fun jsonTokenName(code: Int): String = when(code) { 1 -> "BEGIN_ARRAY"; 2 -> "END_ARRAY"; 3 -> "BEGIN_OBJECT"; 4 -> "END_OBJECT"; 5 -> "NAME"; 6 -> "STRING"; 7 -> "NUMBER"; 8 -> "BOOLEAN"; 9 -> "NULL"; 10 -> "END_DOCUMENT"; else -> "null" }
    @JvmStatic fun queueStateName(code: Int): String = when(code) { 1 -> "IDLE"; 2 -> "QUEUING"; 3 -> "QUEUED"; 4 -> "RUNNING"; else -> "null" }
}
