package androidx.compose.ui.platform

/** The favourite taps of the chat's preview cards, which do nothing (not a class of the library). */
object NoOpTaps {
    /** The tip card's. */
    val tipFavorite: () -> Unit = {}

    /** The quote card's. */
    val quoteFavorite: () -> Unit = {}

    /** The favourite quote card's. */
    val favoriteQuoteFavorite: () -> Unit = {}
}
