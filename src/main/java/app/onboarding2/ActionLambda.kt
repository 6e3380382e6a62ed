/*
 * Bundles several onboarding callbacks into one function object: the constructor stores a kind
 * number and two untyped operands, and invoke() switches on kind. Kind 5 computes a filtered
 * trigger list and returns it. Every other kind from 0 to 8 goes through perform(), which casts
 * first and second back to what that kind expects (state holders, callbacks, an Emotion, a Gender,
 * a Context or a View) and then updates state, logs an analytics event, or both.
 */
package app.onboarding2

import android.app.Activity
import android.content.Context
import android.view.View
import analytics.Analytics
import analytics.AnalyticsEvent
import app.assistant.ReminderScheduler
import insets.InsetsController
import app.models.Emotion
import app.models.Gender
import app.models.Reminder
import app.models.Trigger
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import text.StringSearch
import androidx.compose.ui.graphics.toArgb

/**
 * Several zero-argument actions in one class; [kind] selects the one that runs.
 */
public class ActionLambda : () -> Any? {
    /**
     * Selects the branch in invoke() and perform(); values outside 0–8 make invoke() return null
     * without doing anything.
     */
    public val kind: Int
    /**
     * Operands are untyped and each kind casts them its own way, e.g. kind 0 reads first as the
     * page counter and second as the direction state.
     */
    public val first: Any?
    public val second: Any?

    public constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Sets the same fields as the first constructor, with second and first passed in the opposite
     * order.
     */
    public constructor(second: Any?, first: MutableState<Any?>, kind: Int) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    /**
     * Kinds 0–4 and 6–8 run perform() and return Unit; 5 returns a list of matches.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            perform()
            Unit
        }
        1 -> {
            perform()
            Unit
        }
        2 -> {
            perform()
            Unit
        }
        3 -> {
            perform()
            Unit
        }
        4 -> {
            perform()
            Unit
        }
        // An empty query returns first.value itself, not a new list. Otherwise only triggers whose
        // name passes StringSearch.containsText against the query are kept, in their original
        // order.
        5 -> {
            val queryState = second as MutableState<Any?>
            val queryEmpty = (queryState.value as String).length == 0
            var matches: Iterable<*> = (first as MutableState<Any?>).value as Collection<*>
            if (!queryEmpty) {
                val filtered = ArrayList<Any?>()
                for (item in matches) {
                    if (StringSearch.containsText((item as Trigger).name, queryState.value as String, true)) {
                        filtered.add(item)
                    }
                }
                matches = filtered
            }
            matches
        }
        6 -> {
            perform()
            Unit
        }
        7 -> {
            perform()
            Unit
        }
        8 -> {
            perform()
            Unit
        }
        else -> null
    }

    /**
     * Each branch casts first and second to the types that kind needs; kind 8 reaches the final
     * else branch.
     */
    public fun perform() {
        when (kind) {
            0 -> {
                val pageIndex = first as MutableIntState
                val direction = second as MutableState<Any?>
                // The guard keeps the page at 0 or above, so at page 0 neither the direction nor
                // the index changes. Otherwise the direction is written before the index moves,
                // e.g. page 3 becomes 2 with NavDirection.Backward.
                if (pageIndex.intValue > 0) {
                    direction.value = NavDirection.Backward
                    val previous = pageIndex.intValue - 1
                    pageIndex.intValue = previous
                }
            }
            1 -> {
                val page = (first as MutableIntState).intValue
                // Pages 1–4 map to their own screens, while 0 and any other page are reported as
                // the mood screen; e.g. page 2 logs a close on the triggers screen.
                val screen = when (page) {
                    1 -> AnalyticsEvent.SelectEmotionsScreen
                    2 -> AnalyticsEvent.SelectTriggersScreen
                    3 -> AnalyticsEvent.AddNoteScreen
                    4 -> AnalyticsEvent.TrackingRecapScreen
                    else -> AnalyticsEvent.SelectMoodScreen
                }
                // The close event is logged before the close callback in second runs.
                Analytics.track(
                    arrayOf(
                        screen,
                        AnalyticsEvent.Separator,
                        AnalyticsEvent.Close,
                        AnalyticsEvent.Button,
                        AnalyticsEvent.Tapped
                    )
                )
                (second as () -> Any?).invoke()
            }
            // Passes the stored emotion to the callback held in first.
            2 -> {
                (first as (Emotion) -> Unit).invoke(second as Emotion)
            }
            // Passes the stored trigger to the callback held in first.
            3 -> {
                (first as (Trigger) -> Unit).invoke(second as Trigger)
            }
            4 -> {
                // Logs the continue tap, then passes the string in second to the callback in
                // first.
                Analytics.track(
                    arrayOf(
                        AnalyticsEvent.OnboardingAppHelpScreen,
                        AnalyticsEvent.Separator,
                        AnalyticsEvent.Continue,
                        AnalyticsEvent.Button,
                        AnalyticsEvent.Tapped
                    )
                )
                (first as (String) -> Unit).invoke(second as String)
            }
            6 -> {
                val events = arrayOf(
                    AnalyticsEvent.PersonalDataScreen,
                    AnalyticsEvent.Separator,
                    AnalyticsEvent.Gender,
                    AnalyticsEvent.List,
                    AnalyticsEvent.Tapped
                )
                val gender = first as Gender
                // The chosen gender is sent as an event property and then written into the state
                // held in second.
                Analytics.trackWithProperties(events, mapOf(Pair("Gender", gender)))
                (second as MutableState<Any?>).value = gender
            }
            7 -> {
                Analytics.track(
                    arrayOf(
                        AnalyticsEvent.DailyRemindersScreen,
                        AnalyticsEvent.Separator,
                        AnalyticsEvent.AddNew,
                        AnalyticsEvent.Reminder,
                        AnalyticsEvent.Tapped
                    )
                )
                val reminders = second as MutableState<Any?>
                val current = reminders.value as List<*>
                // Ids follow the list size, so with two reminders the new one gets id 3, a 12:00
                // time and the flag set to true.
                val nextId = (reminders.value as List<*>).size + 1
                // Assigns a new list rather than changing the old one, so the state holder
                // receives a different value.
                reminders.value = current + Reminder("12:00", nextId, true)
                // Scheduling runs after the list already holds the new reminder.
                // The alarms are set from the stored reminders, so the list is stored first.
                ReminderScheduler.saveReminders(reminders.value as List<Reminder>)
                ReminderScheduler.scheduleAlarms(first as Context)
            }
            else -> {
                // Kind 8: first must be a View whose context is an Activity, because the context
                // is cast to Activity to reach its window.
                val context = (first as View).context
                val window = (context as Activity).window
                val colors = second as androidx.compose.material3.ColorScheme
                // Status and navigation bars both take the same colour from colors.background.
                window.statusBarColor = colors.background.toArgb()
                window.navigationBarColor = colors.background.toArgb()
                InsetsController(window).applyStyle()
            }
        }
    }
}
