package app.ui.editor

import androidx.compose.foundation.layout.sizeIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.compose.ui.unit.dp

// Library calls under the names the copied editor lambdas use.

/** Mirrors the drawing horizontally around [pivot]. */
internal fun DrawTransform.c(pivot: Offset) = scale(-1f, 1f, pivot)

/** A dialog's size bounds. */
internal fun androidx.compose.foundation.layout.c_2.m(modifier: Modifier): Modifier =
    modifier.sizeIn(minWidth = 280.dp, maxWidth = 560.dp)
