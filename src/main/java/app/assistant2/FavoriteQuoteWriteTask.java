package app.assistant2;

import java.util.concurrent.Callable;

import app.data.entity.QuoteFavoriteEntity;
import app.primitives.v_2;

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
  public v_2 write() {
    switch (kind) {
      case 0: {
        return this.insert();
      }
      default: {
        return this.delete();
      }
    }
  }

  private v_2 insert() {
    final v_2 _result = v_2.a;
    final QuoteFavoriteEntity favorite = this.favorite;
    final FavoritesDao _this = dao;
    // p() runs only if the write returns normally. k() runs in every case, through the finally
    // block.
    _this.database.c();
    try {
      _this.insertQuote.v(favorite);
      _this.database.p();
      // The same v_2.a is returned whether or not a row actually changed.
      return _result;
    } finally {
      _this.database.k();
    }
  }

  private v_2 delete() {
    final v_2 _result = v_2.a;
    final QuoteFavoriteEntity favorite = this.favorite;
    final FavoritesDao _this = dao;
    _this.database.c();
    try {
      _this.deleteQuote.u(favorite);
      _this.database.p();
      return _result;
    } finally {
      _this.database.k();
    }
  }

  @Override
  public Object call() {
    return this.write();
  }
}
