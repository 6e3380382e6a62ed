package screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.compose.compose
import app.models.Reminder
import app.onboarding3.OnboardingTimePickerContent
import app.onboarding3.OnboardingToggleHandler
import app.telnozo.seltaria.R
import app.theme.AppColors
import app.theme.LocalAppTypography

// Blocks of the check-in and reminder pages in compiled form ((Composer, Int) -> Unit).

/** The title of the name page. */
object CheckInHeader {
    @JvmField
    val content: (Composer, Int) -> Unit = { composer, _ ->
        composer.compose {
            Text(stringResource(R.string.onboarding_user_name_name_title), color = AppColors.textPrimary, style = LocalAppTypography.current.largeTitle)
        }
    }
}

/** The title of the reminders page. */
object ListHeader {
    @JvmField
    val content: (Composer, Int) -> Unit = { composer, _ ->
        composer.compose {
            Text(stringResource(R.string.daily_reminders_description), color = AppColors.textPrimary, style = LocalAppTypography.current.largeTitle)
        }
    }
}

/**
 * A reminder row's callbacks: kind 2 switches [reminder] on or off in [state], kind 3 opens its time
 * (puts it in [state], the reminder being edited).
 */
@Suppress("UNCHECKED_CAST")
class ReminderCallback(private val reminder: Reminder, private val state: MutableState<*>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val handler = OnboardingToggleHandler(1, reminder, state as MutableState<Reminder?>)
        when (kind) {
            2 -> handler.onReminderToggled(value as Boolean)
            else -> handler.onTimeChanged(value.toString())
        }
    }
}

/**
 * A reminder block: (reminder, list state, selection) is the onboarding row of one reminder; kind 2
 * (editing state, list state, reminder) is the time picker of the reminder being edited.
 */
@Suppress("UNCHECKED_CAST")
class ReminderContent private constructor(
    private val kind: Int,
    private val timeState: MutableState<*>,
    private val settings: Reminder,
    private val draftState: MutableState<*>,
) : (Composer, Int) -> Unit {
    constructor(reminder: Reminder, state: MutableState<*>, selection: MutableState<*>) : this(0, state, reminder, selection)

    constructor(kind: Int, editing: MutableState<*>, reminders: MutableState<*>, reminder: Reminder) : this(kind, editing, reminder, reminders)

    override fun invoke(composer: Composer, changed: Int) = composer.compose {
        OnboardingTimePickerContent(kind, timeState as MutableState<Reminder?>, settings, draftState as MutableState<Reminder?>).Content()
    }
}
