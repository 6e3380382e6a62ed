package app.support

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.internal.ComposableLambda
import kotlin.jvm.internal.PropertyReference1Impl

object Converters {
    /**
     * True only for 3, 4 and 6.
     */
    @JvmStatic fun isSocialKind(i: Int) = i == 3 || i == 4 || i == 6
    /**
     * Unknown codes throw NullPointerException, not IllegalArgumentException. toRank and modeName
     * do the same.
     */
    @JvmStatic fun kindName(i: Int) = when (i) { 1 -> "events"; 2 -> "people"; 3 -> "anonymous_people"; 4 -> "groups"; else -> throw NullPointerException() }
    @JvmStatic fun toRank(i: Int) = when (i) { 1 -> 1; 2 -> 2; else -> throw NullPointerException() }
    @JvmStatic fun modeName(i: Int): String = when (i) { 1 -> "BASE"; 2 -> "REALTIME"; else -> throw NullPointerException() }


    /**
     * Int arithmetic wraps on overflow. For example, combineBooleanHash(true, 0, 31) is 1231 * 31
     * = 38161.
     */
    @JvmStatic fun combineFloatHash(f: Float, i: Int, i2: Int) = (java.lang.Float.hashCode(f) + i) * i2
    @JvmStatic fun combineLongHash(l: Long, i: Int, i2: Int) = (java.lang.Long.hashCode(l) + i) * i2
    @JvmStatic fun combineObjectHash(value: Any, i: Int, i2: Int) = (value.hashCode() + i) * i2
    @JvmStatic fun combineBooleanHash(z: Boolean, i: Int, i2: Int) = (java.lang.Boolean.hashCode(z) + i) * i2
    /**
     * The new action is passed to composer.updateRememberedValue before it is returned.
     */
    @JvmStatic fun createAndRemember(callback: Function0<*>, i: Int, composer: Composer) = { callback(); Unit }.also { composer.updateRememberedValue(it) }
    /**
     * For example, ("a", 5, ';') gives "a5;".
     */
    @JvmStatic fun appendIntAndChar(s: String, i: Int, c: Char) = java.lang.StringBuilder(s).append(i).append(c).toString()
    @JvmStatic fun concat2(s: String, s2: String) = java.lang.StringBuilder(s).append(s2).toString()
    /**
     * This is the inverse of trampolineTypeName. The error text matches what Enum.valueOf gives
     * for ActionTrampolineType.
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
     * Only the first i arguments reach the format. An i larger than a.size pads with nulls, and a
     * negative i throws.
     */
    @JvmStatic fun formatWithLabel(a: Array<Any?>, i: Int, s: String, s2: String) = String.format(s, *a.copyOf(i))


    /**
     * The map holds the single entry s to s2.
     */
    @JvmStatic fun singletonMap(s: String, s2: String): Map<String, String> = mapOf(Pair(s, s2))
    @JvmStatic fun createFunctionReference(x: Class<*>, s1: String, s2: String, i: Int, x2: Any?) = PropertyReference1Impl(x, s1, s2, i)
    /**
     * content runs before f0(key).
     */
    @JvmStatic fun invokeContent(composer: Composer, content: ComposableLambda, contentComposer: Composer, changed: Int?, key: Int) {
        content.invoke(SkippableUpdater<Any?>(composer), contentComposer, changed ?: 0)
        composer.startReplaceableGroup(key)
    }

    /**
     * Codes 1 to 5 match trampolineTypeFromName.
     */
    @JvmStatic fun trampolineTypeName(i: Int) = when(i) {
        1 -> "ACTIVITY"; 2 -> "BROADCAST"; 3 -> "SERVICE"; 4 -> "FOREGROUND_SERVICE"; 5 -> "CALLBACK"; else -> throw NullPointerException()
    }
    @JvmStatic fun workStateName(i: Int) = when(i) { 1 -> "ENQUEUED"; 2 -> "RUNNING"; 3 -> "SUCCEEDED"; 4 -> "FAILED"; 5 -> "BLOCKED"; 6 -> "CANCELLED"; else -> throw NullPointerException() }
    /**
     * From here on, unknown codes give the string "null" instead of throwing. legacyWorkStateName
     * is workStateName under that rule.
     */
    @JvmStatic fun mergeModeName(i: Int): String = when(i) { 1 -> "MERGE"; 2 -> "ADD"; 3 -> "SUBTRACT"; 4 -> "INTERSECT"; 5 -> "EXCLUDE_INTERSECTIONS"; else -> "null" }
    @JvmStatic fun layerTypeName(i: Int): String = when(i) { 1 -> "PRE_COMP"; 2 -> "SOLID"; 3 -> "IMAGE"; 4 -> "NULL"; 5 -> "SHAPE"; 6 -> "TEXT"; 7 -> "UNKNOWN"; else -> "null" }
    @JvmStatic fun networkTypeName(i: Int): String = when(i) { 1 -> "NOT_REQUIRED"; 2 -> "CONNECTED"; 3 -> "UNMETERED"; 4 -> "NOT_ROAMING"; 5 -> "METERED"; 6 -> "TEMPORARILY_UNMETERED"; else -> "null" }
    @JvmStatic fun legacyWorkStateName(i: Int): String = when(i) { 1 -> "ENQUEUED"; 2 -> "RUNNING"; 3 -> "SUCCEEDED"; 4 -> "FAILED"; 5 -> "BLOCKED"; 6 -> "CANCELLED"; else -> "null" }
    @JvmStatic fun jsonTokenName(i: Int): String = when(i) { 1 -> "BEGIN_ARRAY"; 2 -> "END_ARRAY"; 3 -> "BEGIN_OBJECT"; 4 -> "END_OBJECT"; 5 -> "NAME"; 6 -> "STRING"; 7 -> "NUMBER"; 8 -> "BOOLEAN"; 9 -> "NULL"; 10 -> "END_DOCUMENT"; else -> "null" }
    @JvmStatic fun queueStateName(i: Int): String = when(i) { 1 -> "IDLE"; 2 -> "QUEUING"; 3 -> "QUEUED"; 4 -> "RUNNING"; else -> "null" }
}
