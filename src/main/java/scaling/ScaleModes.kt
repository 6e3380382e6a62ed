package scaling

import androidx.compose.ui.layout.ContentScale

object ScaleModes {
    /** Header images fill their box and are cut to it. */
    val header: ContentScale = ContentScale.Crop
}
