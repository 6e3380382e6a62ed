/*
 * Reads and writes favorite quotes and favorite tips through Room. Each read builds a query and
 * hands it to a FavoritesQueryCallable whose kind picks the result: 3 lists all quotes, 1 lists
 * all tips, 0 returns one quote by id and 2 one tip by id. Each write runs a quote or tip write
 * task on Room's transaction path, where kind 0 inserts and kind 1 deletes. Those tasks use the
 * four statement objects built in the constructor.
 */
package app.assistant2;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import app.data.entity.QuoteFavoriteEntity;
import app.data.entity.TipFavoriteEntity;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FavoritesDao implements FavoriteQueries {
  public final FavoriteInsertStatement insertQuote;

  public final FavoriteInsertStatement insertTip;

  public final FavoriteDeleteStatement deleteQuote;

  public final FavoriteDeleteStatement deleteTip;

  public final RoomDatabase database;

  @SuppressWarnings("unchecked")
  public FavoritesDao(final RoomDatabase database) {
    this.database = database;
    // Kind 0 statements serve the quote table and kind 1 statements the tip table.
    this.insertQuote = new FavoriteInsertStatement(database, 0);
    this.insertTip = new FavoriteInsertStatement(database, 1);
    this.deleteQuote = new FavoriteDeleteStatement(database, 0);
    this.deleteTip = new FavoriteDeleteStatement(database, 1);
  }

  @Override
  public Object getFavoritesQuote(final Continuation<? super List<QuoteFavoriteEntity>> $completion) {
    // Newest first: a higher createdAt sorts earlier. The query is acquired with zero arguments
    // because it has no placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM favorites_quote ORDER BY createdAt DESC", 0);
    return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new FavoritesQueryCallable(this, _statement, 3), $completion);
  }

  @Override
  public Object getFavoritesTip(final Continuation<? super List<TipFavoriteEntity>> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM favorites_tips ORDER BY createdAt DESC", 0);
    return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new FavoritesQueryCallable(this, _statement, 1), $completion);
  }

  @Override
  public Object getFavoriteQuoteById(final String id, final Continuation<? super QuoteFavoriteEntity> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM favorites_quote WHERE id = ?", 1);
    bindId(_statement, id);
    // Kind 0 reads only the first matching row and gives null when nothing matches.
    return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new FavoritesQueryCallable(this, _statement, 0), $completion);
  }

  @Override
  public Object getFavoriteTipById(final String id, final Continuation<? super TipFavoriteEntity> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM favorites_tips WHERE id = ?", 1);
    bindId(_statement, id);
    return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new FavoritesQueryCallable(this, _statement, 2), $completion);
  }

  @Override
  public Object delete(final QuoteFavoriteEntity favorite, final Continuation<? super Unit> $completion) {
    // Both delete overloads use write-task kind 1; which table is affected follows from the
    // argument's type.
    return CoroutinesRoom.execute(database, true, new FavoriteQuoteWriteTask(this, favorite, 1), $completion);
  }

  @Override
  public Object delete(final TipFavoriteEntity favorite, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new FavoriteTipWriteTask(this, favorite, 1), $completion);
  }

  @Override
  public Object insertTipFavorite(final TipFavoriteEntity favorite, final Continuation<? super Unit> $completion) {
    // Kind 0 inserts; because the insert statement uses OR IGNORE, an already stored tip leaves
    // the existing row unchanged.
    return CoroutinesRoom.execute(database, true, new FavoriteTipWriteTask(this, favorite, 0), $completion);
  }

  @Override
  public Object insertQuoteFavorite(final QuoteFavoriteEntity favorite, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new FavoriteQuoteWriteTask(this, favorite, 0), $completion);
  }

  /**
   * A null id binds NULL, which never equals a stored id, so the by-id lookups then return null
   * instead of throwing.
   */
  private static void bindId(final RoomSQLiteQuery statement, final String id) {
    if (id == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, id);
    }
  }
}
