/*
 * Merges the stored tip and quote favourites into one list, newest first, and deletes a favourite
 * by looking up its stored row by id. Every read and delete gets the DAO from
 * AppContainer.component on each call, so that container must be ready before any call. The stored
 * context is not read by these methods.
 */
package app.assistant

import android.content.Context
import app.data.entity.QuoteFavoriteEntity
import app.data.entity.TipFavoriteEntity
import app.di.AppContainer
import app.models.Favorite
import app.models.FavoriteQuote
import app.models.TipFavorite
import app.models.Tip
import kotlin.properties.Delegates

object FavoritesRepository {
    /**
     * Reading this before init has run throws, because the notNull delegate has no value yet.
     */
    var context: Context by Delegates.notNull()

    fun init(context: Context) {
        this.context = context
    }

    suspend fun getFavorites(): List<Favorite> {
        val dao = AppContainer.component.favoritesDao()

        val favoriteQuotes = dao.getFavoritesQuote()
        val favoriteTips = dao.getFavoritesTip()

        // Tips come first in the combined list, but the descending sort by createdAt reorders
        // everything by time. For example, a quote created after a tip comes before it. Rows of
        // any other type map to null and are dropped.
        return (favoriteTips + favoriteQuotes).mapNotNull {
            when (it) {
                is TipFavoriteEntity -> TipFavorite(
                    // The favourite keeps the stored row's id, which is what removing it looks up.
                    it.id,
                    Tip(
                        it.id,
                        it.title,
                        it.message,
                    ),
                    it.createdAt,
                )

                is QuoteFavoriteEntity -> FavoriteQuote(
                    id = it.id,
                    createdAt = it.createdAt,
                )

                else -> null
            }
        }.sortedWith(compareByDescending { it.createdAt })
    }

    /**
     * A favourite of any other subtype matches neither branch, so nothing is deleted.
     */
    suspend fun removeFavorite(favorite: Favorite) {
        when (favorite) {
            is FavoriteQuote -> {
                deleteQuote(id = favorite.id)
            }
            is TipFavorite -> {
                deleteTip(id = favorite.id)
            }
        }
    }

    suspend fun deleteQuote(id: String?) {
        val dao = AppContainer.component.favoritesDao()

        val quoteEntity = dao.getFavoriteQuoteById(id)
        // When the lookup finds no row, nothing is deleted and no error is raised.
        if (quoteEntity != null) {
            dao.delete(quoteEntity)
        }
    }

    suspend fun deleteTip(id: String?) {
        val dao = AppContainer.component.favoritesDao()

        val tipEntity = dao.getFavoriteTipById(id)
        // A missing tip row is skipped in the same way as a missing quote.
        if (tipEntity != null) {
            dao.delete(tipEntity)
        }
    }
}
