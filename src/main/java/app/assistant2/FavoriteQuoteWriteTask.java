package app.assistant2;

import java.util.concurrent.Callable;

import app.data.entity.QuoteFavoriteEntity;
import kotlin.Unit;

/**
 * Inserts or deletes one favorite quote, depending on kind.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteQuoteWriteTask implements Callable {
  public final int kind;

  public final FavoritesDao dao;

  public final QuoteFavoriteEntity favorite;

  public FavoriteQuoteWriteTask(final FavoritesDao _dao, final QuoteFavoriteEntity favorite,
      final int _kind) {
    kind = _kind;
    dao = _dao;
    this.favorite = favorite;
  }

  // Kind 0 inserts the quote, every other kind deletes it.
  public Unit write() {
    switch (kind) {
      case 0: {
        return this.insert();
      }
      default: {
        return this.delete();
      }
    }
  }

  private Unit insert() {
    final Unit _result = Unit.INSTANCE;
    final QuoteFavoriteEntity favorite = this.favorite;
    final FavoritesDao _this = dao;
    // setTransactionSuccessful() runs only if the write returns normally. endTransaction() runs in every case, through the finally
    // block.
    _this.database.beginTransaction();
    try {
      _this.insertQuote.insert(favorite);
      _this.database.setTransactionSuccessful();
      // The same Unit.INSTANCE is returned whether or not a row actually changed.
      return _result;
    } finally {
      _this.database.endTransaction();
    }
  }

  private Unit delete() {
    final Unit _result = Unit.INSTANCE;
    final QuoteFavoriteEntity favorite = this.favorite;
    final FavoritesDao _this = dao;
    _this.database.beginTransaction();
    try {
      _this.deleteQuote.handle(favorite);
      _this.database.setTransactionSuccessful();
      return _result;
    } finally {
      _this.database.endTransaction();
    }
  }

  @Override
  public Object call() {
    return this.write();
  }
}
