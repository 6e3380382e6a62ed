/*
 * Selectable pills and rows for choice lists, each built as clip, background, border, a selectable
 * or toggleable modifier, then padding. Every one takes its selected or checked state from the
 * caller and only reports taps through its callback, so the caller must update that state for the
 * look to change. CheckMark draws the tinted tick that OptionRow and CheckboxRow share.
 */
package app.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.telnozo.seltaria.R
import app.theme.AppColors
import app.theme.LocalAppTypography

/**
 * A pill with a label: accent fill and white label when [selected], else an outline. An
 * [emphasized] chip (moods, "add new") has an accent outline and a bold label.
 */
@Composable
fun Chip(
    label: String,
    selected: Boolean = false,
    emphasized: Boolean = false,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Selected wins over emphasized for the colours: a chip that is both gets the accent fill and
    // a white label, but it still gets the bold weight from emphasized.
    val border = if (selected || emphasized) AppColors.accent else AppColors.divider
    // clip comes before background and selectable, so the fill and the touch ripple stay inside
    // the pill; padding comes last, so it lies inside the tappable area.
    Text(
        label,
        modifier
            .clip(CircleShape)
            .background(if (selected) AppColors.accent else AppColors.surface)
            .border(1.dp, border, CircleShape)
            .selectable(selected, role = Role.Button, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        color = when {
            selected -> AppColors.onAccent
            emphasized -> AppColors.accent
            else -> AppColors.textPrimary
        },
        fontWeight = if (emphasized) FontWeight.SemiBold else null,
        style = LocalAppTypography.current.label,
    )
}

/** A pill in an emotion family's [color]: filled with it when [selected], else outlined with a dot of it. */
@Composable
fun ColorChip(
    label: String,
    color: Color,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Unlike Chip, the border is always the family colour, selected or not, so unselected chips of
    // different families can be told apart by their outlines.
    Row(
        modifier
            .clip(CircleShape)
            .background(if (selected) color else AppColors.surface)
            .border(1.dp, color, CircleShape)
            .selectable(selected, role = Role.Button, onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The dot shows only when unselected, because a selected chip is already filled with the
        // colour; a selected chip is therefore narrower by the 10dp dot and its 8dp gap.
        if (!selected) {
            Box(Modifier.size(10.dp).background(color, CircleShape))
        }
        // The label keeps the primary text colour in both states, unlike Chip, which switches to
        // onAccent when selected.
        Text(label, color = AppColors.textPrimary, style = LocalAppTypography.current.label)
    }
}

/**
 * A full-width option with an optional leading [icon]. A [selected] row has an accent border and a
 * check mark; a disabled one is greyed and does not react.
 */
@Composable
fun OptionRow(
    modifier: Modifier = Modifier,
    label: String,
    enabled: Boolean = true,
    selected: Boolean = false,
    onClick: () -> Unit = {},
    icon: (@Composable () -> Unit)? = null,
) {
    val shape = RoundedCornerShape(16.dp)
    // enabled is passed to selectable, so a disabled row ignores taps; its fill drops to the
    // screen background colour so that it reads as inactive.
    Row(
        modifier
            .fillMaxWidth()
            .clip(shape)
            .background(if (enabled) AppColors.surface else AppColors.background)
            .border(if (selected) 2.dp else 1.dp, if (selected) AppColors.accent else AppColors.divider, shape)
            .selectable(selected, enabled, Role.Button, onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        icon?.invoke()
        // weight(1f) gives the label all the free width, which pushes the check mark to the end
        // edge whatever the label's length.
        Text(
            label,
            Modifier.weight(1f),
            color = if (enabled) AppColors.textPrimary else AppColors.textSecondary,
            style = LocalAppTypography.current.body,
        )
        if (selected) {
            CheckMark(AppColors.accent)
        }
    }
}

/** A check box and its text; the box fills with the accent colour when checked, gradually if [animate]. */
@Composable
fun CheckboxRow(
    text: String,
    isChecked: Boolean,
    animate: Boolean = false,
    modifier: Modifier = Modifier,
    onCheckedChange: () -> Unit,
) {
    // The settled fill: accent when checked, surface when not.
    val target = if (isChecked) AppColors.accent else AppColors.surface
    // animateColorAsState runs only when animate is true, so flipping animate between
    // recompositions would drop the animation's remembered state.
    val fill = if (animate) animateColorAsState(target, label = "checkbox").value else target
    // toggleable reports a new value, but onCheckedChange takes none, so the caller has to flip
    // isChecked itself; the whole row, not just the box, is the touch target.
    Row(
        modifier
            .fillMaxWidth()
            .toggleable(isChecked, role = Role.Checkbox, onValueChange = { onCheckedChange() })
            .padding(vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val box = RoundedCornerShape(6.dp)
        // The border turns accent at once when checked, so with animate the edge switches
        // immediately while the fill fades in.
        Box(
            Modifier.size(24.dp).background(fill, box)
                .border(1.5.dp, if (isChecked) AppColors.accent else AppColors.muted, box),
            contentAlignment = Alignment.Center,
        ) {
            // The tick is tinted onAccent so it stands out on the accent fill.
            if (isChecked) {
                CheckMark(AppColors.onAccent)
            }
        }
        Text(text, color = AppColors.textPrimary, style = LocalAppTypography.current.body)
    }
}

/**
 * A decorative tick: the null content description keeps it out of accessibility, since the
 * selectable or toggleable state already says the item is on.
 */
@Composable
private fun CheckMark(tint: Color) {
    Image(painterResource(R.drawable.ic_check), null, Modifier.size(18.dp), colorFilter = ColorFilter.tint(tint))
}
