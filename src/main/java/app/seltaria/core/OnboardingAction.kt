/*
 * Packs many small onboarding callbacks into one Function0 whose integer kind picks both the
 * behaviour and how the three untyped slots are cast. invoke answers kind 13 with a Boolean, hands
 * the action kinds to invoke2 and returns Unit, and for any other kind decodes second with the
 * deserializer held in third. invoke2 records analytics, sets Compose states, launches work on a
 * given scope, fetches offerings and saves preferences.
 */
package app.seltaria.core

import analytics.Analytics
import analytics.AnalyticsEvent
import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.fragment.app.FragmentActivity
import app.telnozo.seltaria.R
import app.onboarding3.ConditionalPageSkipLambda
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.models.Gender
import app.models.ConditionKind
import app.models.EmotionalTrend
import app.models.GoalOption
import app.models.Mood
import app.models.Trigger
import onboarding.AdvanceStepAction
import app.assistant.TrendPreferences
import app.assistant.UserPreferences
import app.onboarding.ComposableLambdaSet
import app.screens.FavoritesLoader
import app.screens.MyTriggersLoader
import androidx.compose.foundation.pager.PagerState
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.DeserializationStrategy

/** Shared body of several small lambdas; [kind] selects which one runs. */
class OnboardingAction private constructor(
	private val kind: Int,
	private val first: Any?,
	private val second: Any?,
	private val third: Any?
) : Function0<Any?> {
	/**
	 * Kind 13: the three states feed the emptiness check in invoke, in the order flag, collection,
	 * text.
	 */
	constructor(first: MutableState<*>, second: MutableState<*>, third: MutableState<*>) : this(kind = 13, first = first, second = second, third = third)

	/**
	 * A State first argument selects this overload over the next one, and the two put their
	 * arguments into different slots, so the static type at the call site decides the layout.
	 */
	constructor(third: State<*>, second: Any?, first: Any?, dummy: Int) : this(kind = dummy, first = first, second = second, third = third)

	constructor(second: Any?, third: Any?, first: Any?, dummy: Int) : this(kind = dummy, first = first, second = second, third = third)

	/**
	 * Kind 14: second runs after the name and gender are saved.
	 */
	constructor(second: () -> Any?, first: MutableState<*>, third: MutableState<*>) : this(kind = 14, first = first, second = second, third = third)

	override operator fun invoke(): Any? {
		return when (kind) {
			// Kinds 4 and 16 have no branch of their own in invoke2, so both reach its goal-saving
			// else branch.
			4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 16 -> {
				invoke2()
				Unit
			}
			// True only for false, an empty collection and an empty string, so false, [] and ""
			// give true, while any true or non-empty part gives false.
			13 -> !((first as MutableState<*>).value as Boolean) &&
					((second as MutableState<*>).value as Collection<*>).isEmpty() &&
					((third as MutableState<*>).value as String).length == 0
			else -> {
				// Every kind not listed above, such as 0 or 17, ends here and returns the decoded
				// value.
				val decoder = second as Decoder
				val deserializer = third as DeserializationStrategy<*>
				decoder.decodeSerializableValue(deserializer)
			}
		}
	}

	fun invoke2() {
		when (kind) {
			5 -> {
				val screen = second as AnalyticsEvent
				val parts = arrayOf(screen, AnalyticsEvent.Separator, AnalyticsEvent.Continue, AnalyticsEvent.Button, AnalyticsEvent.Tapped)
				Analytics.track(parts)
				val activity = third as FragmentActivity
				val annualPlan = (first as Context).getString(R.string.premium_annual_plan_1)

				// Offerings go to a handler built with false, the annual plan string, the activity
				// and the source screen, while failures go to the error lambda instead.
				Purchases.sharedInstance.getOfferingsWith(onError = { ComposableLambdaSet.TypingIndicatorContent(it, false) }, onSuccess = BillingPurchaseHandler(false, annualPlan, activity, screen))
			}
			6 -> {
				(second as CoroutineScope).launch(block = AdvanceStepAction(third as PagerState, first as () -> Any?))
			}
			7 -> {
				val parts = arrayOf(AnalyticsEvent.OnboardingUserGenderScreen, AnalyticsEvent.Separator, AnalyticsEvent.Gender, AnalyticsEvent.List, AnalyticsEvent.Tapped)
				val gender = second as Gender
				Analytics.trackWithProperties(parts, mapOf(Pair("Gender", gender)))
				// The state is written before the callback, which then receives the value read
				// back from it.
				val state = first as MutableState<Any?>
				state.value = gender
				(third as (Any?) -> Any?).invoke(state.value as Gender?)
			}
			8 -> {
				val state = first as MutableState<Any?>
				val mood = second as Mood
				state.value = mood
				val parts = arrayOf(AnalyticsEvent.OnboardingMoodScreen, AnalyticsEvent.Separator, AnalyticsEvent.Mood, AnalyticsEvent.List, AnalyticsEvent.Selected)
				Analytics.trackWithProperties(parts, mapOf("Mood" to mood.name))
				(third as (Any?) -> Any?).invoke(state.value as Mood?)
			}
			9 -> {
				(second as CoroutineScope).launch(block = ConditionalPageSkipLambda(third as PagerState, first as MutableState<*>))
			}
			10 -> {
				val state = first as MutableState<Any?>
				val trend = second as EmotionalTrend
				// The state stores the trend's kind, not the EmotionalTrend itself, which matches
				// the ConditionKind cast below.
				state.value = trend.trend

				val parts = arrayOf(AnalyticsEvent.OnboardingEmotionalTrendScreen, AnalyticsEvent.Separator, AnalyticsEvent.UserNeed, AnalyticsEvent.List, AnalyticsEvent.Tapped)
				Analytics.trackWithProperties(parts, mapOf("UserNeed" to trend.trend.name))

				(third as (Any?) -> Any?).invoke(state.value as ConditionKind?)
			}
			11 -> {
				(second as CoroutineScope).launch(block = FavoritesLoader(third, first as MutableState<*>))
			}
			12 -> {
				(second as CoroutineScope).launch(block = MyTriggersLoader(third as Trigger, first as MutableState<*>))
			}
			14 -> {
				Analytics.track(arrayOf(AnalyticsEvent.PersonalDataScreen, AnalyticsEvent.Separator, AnalyticsEvent.Save, AnalyticsEvent.Button, AnalyticsEvent.Tapped))
				val preferences = UserPreferences
				val userName = (first as MutableState<*>).value as String

				preferences.setUserName(userName)

				val gender = (third as MutableState<*>).value as Gender?

				preferences.setGender(gender)

				(second as () -> Any?).invoke()
			}

			15 -> {
				val state = first as MutableState<Any?>
				val trend = second as EmotionalTrend
				// The kind is also written into the ref so the save branch can read it later when
				// given the same ref.
				state.value = trend.trend

				(third as Ref.ObjectRef<Any?>).element = state.value as ConditionKind?

				val parts = arrayOf(AnalyticsEvent.EmotionalGoalScreen, AnalyticsEvent.Separator, AnalyticsEvent.UserNeed, AnalyticsEvent.List, AnalyticsEvent.Tapped)
				Analytics.trackWithProperties(parts, mapOf("UserNeed" to trend.trend.name))
			}
			else -> {
				// A null element passes a null trend to both optionsForTrend and saveTrend.
				val trend = (second as Ref.ObjectRef<*>).element as ConditionKind?

				val trendOptionsSelected = third as List<*>

				val allowedOptions = TrendPreferences.optionsForTrend(trend)
				val selectedOptions = ArrayList<GoalOption>()
				// Keeps only the selections allowed for the trend, in list order: selected [A, B]
				// with allowed [B, C] saves [B].
				trendOptionsSelected.map { item ->
					val option = item as GoalOption
					if (allowedOptions.contains(option)) {
						selectedOptions.add(option)
					}
				}
				TrendPreferences.saveTrend(trend)
				TrendPreferences.saveTrendOptions(selectedOptions)

				val parts = arrayOf(AnalyticsEvent.EmotionalGoalScreen, AnalyticsEvent.Separator, AnalyticsEvent.Save, AnalyticsEvent.Button, AnalyticsEvent.Tapped)

				Analytics.track(parts)
				(first as () -> Any?).invoke()
			}
		}
	}
}
