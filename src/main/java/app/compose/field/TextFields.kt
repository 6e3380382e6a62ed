/*
 * Three themed text inputs built on BasicTextField, none holding text state of its own: each shows
 * the content it is given and reports edits through onTextChanged, so the caller must store the
 * new value and pass it back or typing has no visible effect. All three share one selection-color
 * set supplied through CompositionLocalProvider, and each draws its placeholder beneath the inner
 * text in a Box. StyledTextField adds a length cap and a live counter, while TextFieldWithIcon
 * logs an analytics event, hides the keyboard and drops focus when the IME Done action fires.
 */
package app.compose.field

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import analytics.Analytics
import analytics.AnalyticsEvent
import app.theme.AccentColor
import app.theme.BodyFontFamily
import app.theme.SurfaceColor
import app.theme.TextPrimaryColor

/**
 * Selection handles and highlighted text both use AccentColor; this single value is provided to
 * every field in this file.
 */
private val colors = TextSelectionColors(
    handleColor = AccentColor,
    backgroundColor = AccentColor,
)

/**
 * The default keyboard options capitalize sentences and show a Done key; a caller passing its own
 * keyboardOptions loses both unless it sets them again.
 */
@Composable
fun EditableTextField(
    content: String,
    onTextChanged: (String) -> Unit,
    placeholder: String,
    modifier: Modifier,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        capitalization = KeyboardCapitalization.Sentences,
        imeAction = ImeAction.Done,
    ),
) {
    // The caller's modifier comes first, so any size or padding it adds sits outside the fixed
    // 47dp height, surface background and inner padding added here.
    val fieldModifier = modifier
        .fillMaxWidth()
        .height(47.dp)
        .background(
            color = SurfaceColor,
            shape = RoundedCornerShape(190.dp),
        )
        .padding(horizontal = 12.dp, vertical = 8.dp)

    CompositionLocalProvider(LocalTextSelectionColors provides colors) {
        BasicTextField(
            value = content,
            onValueChange = onTextChanged,
            modifier = fieldModifier,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            decorationBox = { innerTextField ->
                Box {
                    // The placeholder is shown only while the field is empty.
                    if (content.isEmpty()) {
                        // The check reads content passed in by the caller, not the field's
                        // internal state, so the placeholder returns only once the caller feeds
                        // back an empty string.
                        Text(text = placeholder)
                    }
                    innerTextField()
                }
            },
        )
    }
}

@Composable
fun StyledTextField(
    content: String,
    onTextChanged: (String) -> Unit,
    placeholder: String = "",
    maxLength: Int = 1000,
    focusRequester: FocusRequester = FocusRequester(),
) {
    val isFocused = remember { mutableStateOf(false) }
    // Only the first requester passed in is kept; a different instance supplied on a later
    // recomposition is ignored.
    val rememberedFocusRequester = remember { focusRequester }
    // The counter turns TextPrimaryColor while the field has focus and AccentColor otherwise,
    // updated through onFocusChanged below.
    val counterColor = remember(isFocused.value) {
        if (isFocused.value) TextPrimaryColor else AccentColor
    }
    val textFieldModifier = Modifier
        .fillMaxWidth()
        .height(111.dp)
        .focusRequester(rememberedFocusRequester)
        .onFocusChanged { focusState -> isFocused.value = focusState.isFocused }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(184.dp)
            .background(
                color = SurfaceColor,
                shape = RoundedCornerShape(30.dp),
            )
            .padding(start = 18.dp, top = 28.dp, end = 18.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        CompositionLocalProvider(LocalTextSelectionColors provides colors) {
            // An edit that would exceed maxLength is dropped whole, not trimmed: with the default
            // cap of 1000 and 998 characters present, pasting five more leaves the text unchanged.
            BasicTextField(
                value = content,
                onValueChange = { if (it.length <= maxLength) onTextChanged(it) },
                modifier = textFieldModifier,
                decorationBox = { innerTextField ->
                    Box {
                        // The placeholder is shown only while the field is empty.
                        if (content.isEmpty()) {
                            Text(text = placeholder)
                        }
                        innerTextField()
                    }
                },
            )
        }
        // Shows current length against the cap, such as 12/1000; content set directly by the
        // caller is not trimmed, so the first number can exceed the second.
        Text(
            text = "${content.length}/$maxLength",
            modifier = Modifier.fillMaxWidth(),
            color = counterColor,
            textAlign = TextAlign.End,
            style = TextStyle(
                fontSize = 12.sp,
                fontFamily = BodyFontFamily,
                lineHeight = 20.sp,
            ),
        )
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun TextFieldWithIcon(
    content: String,
    onTextChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    event: AnalyticsEvent = AnalyticsEvent.Empty,
) {
    val focusManager = LocalFocusManager.current
    // The keyboard controller can be null, so the Done handler below uses a safe call before
    // clearing focus.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Height starts at 38dp and grows with the text, which stays top-aligned; the caller's
    // modifier is chained last with then, so it applies inside the background and padding, unlike
    // in EditableTextField.
    val fieldModifier = Modifier
        .fillMaxWidth()
        .defaultMinSize(minHeight = 38.dp)
        .wrapContentHeight(Alignment.Top)
        .background(
            color = SurfaceColor,
            shape = RoundedCornerShape(190.dp),
        )
        .padding(horizontal = 12.dp, vertical = 8.dp)
        .then(modifier)

    CompositionLocalProvider(LocalTextSelectionColors provides colors) {
        // Pressing Done logs the given event, AnalyticsEvent.Empty unless one is passed, then
        // hides the soft keyboard and clears focus from the field.
        BasicTextField(
            value = content,
            onValueChange = onTextChanged,
            modifier = fieldModifier,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(
                onDone = {
                    Analytics.logEvent(event)
                    keyboardController?.hide()
                    focusManager.clearFocus()
                },
            ),
            decorationBox = { innerTextField ->
                Box {
                    // The placeholder is shown only while the field is empty.
                    if (content.isEmpty()) {
                        Text(text = placeholder)
                    }
                    innerTextField()
                }
            },
        )
    }
}
