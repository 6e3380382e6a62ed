package app.compose.field

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.Chip
import app.components.RawLottie
import app.telnozo.seltaria.R

/** The shared composables the bar lambdas call under the holders' names (h3_2.m, m3_2.i). */
object FieldRows {
    /** The kit's chip; the third flag is "emphasized". */
    @Composable
    fun m(label: String, selected: Boolean, emphasized: Boolean, onClick: () -> Unit) = Chip(label, selected, emphasized, onClick)

    /** The light ball: the glowing animation, which [onClick] answers. */
    @Composable
    fun i(onClick: () -> Unit) = RawLottie(R.raw.lottie_light_emotion_radial_gradient, Modifier.size(140.dp).clickable(onClick = onClick))
}
