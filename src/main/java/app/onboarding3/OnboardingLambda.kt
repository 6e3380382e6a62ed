/*
 * Callers hand invoke two untyped arguments, which it casts according to kind. Kind 0 draws a tip
 * text, kinds 1 and 2 filter emotion or trigger lists by name, kinds 3 and 4 fold coroutine
 * context elements into a string or a combined context, and kinds 5 and 6 look up serializers.
 * Arguments of the wrong type for a kind fail with ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.onboarding3

import androidx.compose.foundation.layout.padding
import app.compose.compiled.CompiledText
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.telnozo.seltaria.R
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializersForParameters
import app.models.Emotion
import app.models.Trigger
import resources.ResourceStrings
import serialization.TypeListLambda
import app.theme.AppColors
import app.theme.ThemeLocals

// Several unrelated two-argument lambdas, selected by [kind].
class OnboardingLambda(
    private val kind: Int
): Function2<Any?, Any?, Any?> {

    /**
     * These are shared instances, one for each kind from 0 to 6.
     */
    companion object {
        val tipPopup = OnboardingLambda(0)
        val filterEmotions = OnboardingLambda(1)
        val filterTriggers = OnboardingLambda(2)
        val joinElements = OnboardingLambda(3)
        val combineElement = OnboardingLambda(4)
        val serializer = OnboardingLambda(5)
        val nullableSerializer = OnboardingLambda(6)
    }

    /**
     * Builds serializers for the type arguments from an empty module, then asks the class for its
     * parametrized serializer. Kind 5 returns that serializer as is; any other kind wraps it as
     * nullable, and a missing serializer gives null.
     */
    fun serializerFor(clazz: KClass<Any>, types: List<KType>): KSerializer<*>? {
        when (kind) {
            5 -> {
                val serializers = EmptySerializersModule.serializersForParameters(types, true)!!
                return clazz.parametrizedSerializerOrNull(serializers, TypeListLambda(1, types))
            }

            else -> {
                val serializers = EmptySerializersModule.serializersForParameters(types, true)!!
                val found = clazz.parametrizedSerializerOrNull(serializers, TypeListLambda(2, types))
                return found?.nullable
            }
        }
    }

    /**
     * Copies into a new ArrayList the items whose name contains criteria, ignoring case; kind 1
     * reads items as Emotion, any other kind as Trigger. For example, "ang" matches "Anger", and
     * empty criteria keep every item.
     */
    fun filterItems(criteria: String, items: List<*>): ArrayList<Any?> {
        when (kind) {
            1 -> return items.filterTo(ArrayList()) {
                (it as Emotion).name.contains(criteria, ignoreCase = true)
            }

            else -> return items.filterTo(ArrayList()) {
                (it as Trigger).name.contains(criteria, ignoreCase = true)
            }
        }
    }

    @OptIn(InternalComposeApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                // Drawing is skipped only when the masked change flags equal 2 and the composer
                // allows skipping; otherwise the tip text is emitted.
                if (((p2 as Number).toInt() and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    CompiledText.text(
                        ResourceStrings.stringResource(R.string.widgets_info_popup_tip_2, composer),
                        Modifier.padding(horizontal = 40.dp),
                        AppColors.textColor,
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer.consume(ThemeLocals.LocalTypography).bodyStyle,
                        composer, 432, 0, 65528
                    )
                }
                return Unit
            }

            1 -> return filterItems(p1 as String, p2 as List<*>)

            2 -> return filterItems(p1 as String, p2 as List<*>)

            3 -> {
                val acc = p1 as String
                val element = p2 as CoroutineContext.Element
                // Builds a comma-separated list: the first element stands alone and each later one
                // is appended after ", ". For example, "" then A gives "A", and then B gives "A,
                // B".
                return if (acc.isEmpty()) element.toString() else acc + ", " + element
            }

            4 -> {
                val acc = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                // Any element with the same key is dropped first, so the new element replaces it
                // rather than appearing twice.
                val left = acc.minusKey(element.key)
                if (left === EmptyCoroutineContext) return element
                // Keeps the interceptor last so it is found quickly.
                val interceptor = left[ContinuationInterceptor]
                return if (interceptor == null) {
                    CombinedContext(left, element)
                } else {
                    val rem = left.minusKey(ContinuationInterceptor)
                    if (rem === EmptyCoroutineContext) CombinedContext(element, interceptor)
                    else CombinedContext(CombinedContext(rem, element), interceptor)
                }
            }

            5 -> return serializerFor(p1 as KClass<Any>, p2 as List<KType>)

            else -> return serializerFor(p1 as KClass<Any>, p2 as List<KType>)
        }
    }

}
