package app.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.telnozo.seltaria.R
import app.theme.AppColors
import app.theme.LocalAppTypography

/** A point of a date line: an accent dot centred 15dp from the start, then [date]. */
@Composable
fun TimelineDate(date: String, modifier: Modifier = Modifier) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.padding(start = 10.dp).size(10.dp).background(AppColors.accent, CircleShape))
        Text(date, color = AppColors.textPrimary, style = LocalAppTypography.current.body)
    }
}

/** The decorative picture at the top of an information block. */
@Composable
fun Illustration(modifier: Modifier = Modifier) {
    Image(painterResource(R.drawable.img_illustration), null, modifier)
}
