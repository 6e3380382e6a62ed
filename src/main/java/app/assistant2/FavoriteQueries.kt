package app.assistant2

import app.data.entity.QuoteFavoriteEntity
import app.data.entity.TipFavoriteEntity

/**
 * The favourites queries, as Room's DAO interface for [FavoritesDao]. Lists come newest first.
 */
interface FavoriteQueries {
    suspend fun getFavoritesQuote(): List<QuoteFavoriteEntity>

    suspend fun getFavoritesTip(): List<TipFavoriteEntity>

    suspend fun getFavoriteQuoteById(id: String?): QuoteFavoriteEntity?

    suspend fun getFavoriteTipById(id: String?): TipFavoriteEntity?

    suspend fun delete(favorite: QuoteFavoriteEntity)

    suspend fun delete(favorite: TipFavoriteEntity)

    /** Keeps the stored row when the id is already saved. */
    suspend infix fun insertTipFavorite(favorite: TipFavoriteEntity)

    /** Keeps the stored row when the id is already saved. */
    suspend infix fun insertQuoteFavorite(favorite: QuoteFavoriteEntity)
}
