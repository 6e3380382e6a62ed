package app.ui.editor

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions

/** Keyboard actions with only [onDone] given, as compiled-form code makes them ([defaults] marks the rest). */
@Suppress("UNCHECKED_CAST")
fun keyboardActionsOnDone(onDone: Any?, defaults: Int): KeyboardActions = KeyboardActions(onDone = onDone as KeyboardActionScope.() -> Unit)
