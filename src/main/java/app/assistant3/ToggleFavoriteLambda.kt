/*
 * Toggles the favorite status of the daily tip or quote in the current chat messages. If the
 * item's id is already among the favorites, the item is removed through FavoritesRepository.
 * Otherwise it is inserted through the favorites DAO as a tip or quote entity. The result is then
 * written to isFavorite in uiState.
 */
package app.assistant3

import app.assistant.AssistantRepository
import app.assistant.FavoritesRepository
import app.data.entity.QuoteFavoriteEntity
import app.data.entity.TipFavoriteEntity
import app.di.AppContainer
import app.models.FavoriteQuote
import app.models.TipFavorite
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class ToggleFavoriteLambda(
    private val viewModel: AssistantViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val dailyItem = AssistantRepository.findDailyItem(viewModel.uiState.value.assistantChatMessages)
        val favoritesState = FavoritesRepository.getFavorites()
        // When the chat holds no daily item, the method returns and leaves both favorites and
        // uiState unchanged.
        if (dailyItem == null) {
            return
        }
        var isFavorite = false
        // Membership is decided by id alone, so a tip and a quote with the same id count as the
        // same favorite.
        if (favoritesState.any { it.id == dailyItem.id }) {
            FavoritesRepository.removeFavorite(DailyItemFavorite.of(dailyItem))
        } else {
            val favorite = DailyItemFavorite.of(dailyItem)
            val dao = AppContainer.getInstance().favoritesDao()
            when (favorite) {
                is TipFavorite -> {
                    val tip = favorite.tip
                    val tipFavoriteEntity = TipFavoriteEntity(
                        id = tip.id,
                        message = tip.message,
                        title = tip.title,
                        createdAt = favorite.createdAt,
                    )
                    dao insertTipFavorite tipFavoriteEntity
                }

                is FavoriteQuote -> {
                    // A quote gets the current time as createdAt, while a tip keeps
                    // favorite.createdAt.
                    val quoteFavoriteEntity = QuoteFavoriteEntity(
                        id = favorite.quoteId,
                        createdAt = Instant.now().toEpochMilli(),
                    )
                    dao insertQuoteFavorite quoteFavoriteEntity
                }

                else -> {}
            }
            // This flag is set after the when block, so it becomes true even when the favorite
            // matches neither branch and nothing is inserted.
            isFavorite = true
        }
        viewModel.uiState.update { it.copy(isFavorite = isFavorite) }
    }
}
