/*
 * Stores the arguments for one of two composable screens and draws that screen later in render.
 * The first public constructor sets kind 0 and keeps mood-card data, while the second sets kind 1
 * and keeps a HomeViewModel and navigation callbacks. Only the chosen constructor's fields are
 * assigned, and render reads just those. The other lateinit fields stay unset and would throw if
 * read. changedFlags and defaultFlags are stored, but render never reads them.
 */
package app.compose.field

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.home.HomeViewModel
import app.screen.HomeScaffold
import java.time.LocalDate

/**
 * The private constructor sets only kind and the flags, so callers must go through a public
 * constructor that fills the fields.
 */
class DelegatingContentLambda private constructor(
    private val kind: Int,
    private val changedFlags: Int,
    private val defaultFlags: Int
) {
    private lateinit var mood: String
    private lateinit var emotions: List<*>
    private lateinit var triggers: List<*>
    private lateinit var time: String
    private lateinit var modifier: Modifier
    private lateinit var note: String
    private lateinit var badge: @Composable () -> Unit
    private lateinit var actions: @Composable () -> Unit
    private lateinit var viewModel: HomeViewModel
    private lateinit var onHistory: () -> Unit
    private lateinit var onStats: () -> Unit
    private lateinit var onSettings: () -> Unit
    private lateinit var onPremium: () -> Unit
    private lateinit var onAssistant: () -> Unit
    private lateinit var onOpenMood: (String) -> Unit
    private lateinit var onDateChanged: (LocalDate) -> Unit

    constructor(
        mood: String,
        emotions: List<*>,
        triggers: List<*>,
        time: String,
        modifier: Modifier,
        note: String,
        badge: @Composable () -> Unit,
        actions: @Composable () -> Unit,
        changedFlags: Int,
        defaultFlags: Int
    ) : this(0, changedFlags, defaultFlags) {
        this.mood = mood
        this.emotions = emotions
        this.triggers = triggers
        this.time = time
        this.modifier = modifier
        this.note = note
        this.badge = badge
        this.actions = actions
    }

    constructor(
        viewModel: HomeViewModel,
        onHistory: () -> Unit,
        onStats: () -> Unit,
        onSettings: () -> Unit,
        onPremium: () -> Unit,
        onOpenMood: (String) -> Unit,
        onDateChanged: (LocalDate) -> Unit,
        onAssistant: () -> Unit,
        changedFlags: Int,
        defaultFlags: Int
    ) : this(1, changedFlags, defaultFlags) {
        // onAssistant comes after the two selections here, which is the order Screen receives it in
        // render.
        this.viewModel = viewModel
        this.onHistory = onHistory
        this.onStats = onStats
        this.onSettings = onSettings
        this.onPremium = onPremium
        this.onOpenMood = onOpenMood
        this.onDateChanged = onDateChanged
        this.onAssistant = onAssistant
    }

    @Composable
    fun render() = when (kind) {
        // The eight card values are passed in the same order the first constructor received them.
        0 -> MoodCards.moodCard(mood, emotions, triggers, time, modifier, note, badge, actions)
        else -> HomeScaffold.Screen(
            viewModel,
            onHistory,
            onStats,
            onSettings,
            onPremium,
            onOpenMood,
            onDateChanged,
            onAssistant
        )
    }
}
