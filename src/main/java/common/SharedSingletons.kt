/*
 * Holds one shared loading spinner in the accent colour, so every screen reuses the same lambda.
 */
package common

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import app.theme.AppColors

object SharedSingletons {
    /** The spinner shown while something loads. */
    val loadingIndicator: @Composable () -> Unit = { CircularProgressIndicator(color = AppColors.accent) }
}
