package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.OptionRow
import app.compose.compose

/** The add-mood sheet in the call form compiled-form code uses. */
object AddMoodSheet {
    /** The sheet's two choices: the selected day, or today. */
    fun dayChoices(date: String, today: String, onDate: () -> Unit, onToday: () -> Unit, composer: Composer, changed: Int) =
        composer.compose {
            Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(24.dp)) {
                OptionRow(label = date, onClick = onDate)
                OptionRow(label = today, onClick = onToday)
            }
        }
}
