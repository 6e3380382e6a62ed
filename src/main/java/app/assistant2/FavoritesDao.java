package app.assistant2;

import app.premium.d0_2;

/**
 * Kind 0 statements target favorites_quote, kind 1 statements favorites_tips. The write tasks use
 * these fields directly.
 */
public final class FavoritesDao {
  public final FavoriteInsertStatement insertQuote;

  public final FavoriteInsertStatement insertTip;

  public final FavoriteDeleteStatement deleteQuote;

  public final FavoriteDeleteStatement deleteTip;

  public final d0_2 database;

  @SuppressWarnings("unchecked")
  public FavoritesDao(final d0_2 database) {
    this.database = database;
    this.insertQuote = new FavoriteInsertStatement(database, 0);
    this.insertTip = new FavoriteInsertStatement(database, 1);
    this.deleteQuote = new FavoriteDeleteStatement(database, 0);
    this.deleteTip = new FavoriteDeleteStatement(database, 1);
  }
}
