package app.compose.field

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.home.HomeViewModel
import app.screen.HomeScaffold
import java.time.LocalDate

/**
 * One class serves two shapes. The first public constructor sets kind 0 and the second sets kind
 * 1. Only the chosen constructor's fields are assigned, and render reads only those.
 */
class DelegatingContentLambda private constructor(
    private val kind: Int,
    private val changedFlags: Int,
    private val defaultFlags: Int
) {
    /**
     * Reading a field the chosen constructor never set throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var subject: String
    private lateinit var items: List<*>
    private lateinit var extras: List<*>
    private lateinit var title: String
    private lateinit var modifier: Modifier
    private lateinit var hint: String
    private lateinit var primaryContent: @Composable () -> Unit
    private lateinit var secondaryContent: @Composable () -> Unit
    private lateinit var viewModel: HomeViewModel
    private lateinit var firstAction: () -> Unit
    private lateinit var secondAction: () -> Unit
    private lateinit var thirdAction: () -> Unit
    private lateinit var fourthAction: () -> Unit
    private lateinit var lastAction: () -> Unit
    private lateinit var firstSelection: (String) -> Unit
    private lateinit var secondSelection: (LocalDate) -> Unit

    /**
     * changedFlags and defaultFlags are stored, but render never reads them.
     */
    constructor(
        subject: String,
        items: List<*>,
        extras: List<*>,
        title: String,
        modifier: Modifier,
        hint: String,
        primaryContent: @Composable () -> Unit,
        secondaryContent: @Composable () -> Unit,
        changedFlags: Int,
        defaultFlags: Int
    ) : this(0, changedFlags, defaultFlags) {
        this.subject = subject
        this.items = items
        this.extras = extras
        this.title = title
        this.modifier = modifier
        this.hint = hint
        this.primaryContent = primaryContent
        this.secondaryContent = secondaryContent
    }

    constructor(
        viewModel: HomeViewModel,
        firstAction: () -> Unit,
        secondAction: () -> Unit,
        thirdAction: () -> Unit,
        fourthAction: () -> Unit,
        firstSelection: (String) -> Unit,
        secondSelection: (LocalDate) -> Unit,
        lastAction: () -> Unit,
        changedFlags: Int,
        defaultFlags: Int
    ) : this(1, changedFlags, defaultFlags) {
        // lastAction comes after the two selections here, which is the order Screen receives it in
        // render.
        this.viewModel = viewModel
        this.firstAction = firstAction
        this.secondAction = secondAction
        this.thirdAction = thirdAction
        this.fourthAction = fourthAction
        this.firstSelection = firstSelection
        this.secondSelection = secondSelection
        this.lastAction = lastAction
    }

    @Composable
    fun render() = when (kind) {
        // Kind 0 reads only the first constructor's fields. Every other kind goes to Screen.
        0 -> MoodCards.moodCard(subject, items, extras, title, modifier, hint, primaryContent, secondaryContent)
        else -> HomeScaffold.Screen(
            viewModel,
            firstAction,
            secondAction,
            thirdAction,
            fourthAction,
            firstSelection,
            secondSelection,
            lastAction
        )
    }
}
