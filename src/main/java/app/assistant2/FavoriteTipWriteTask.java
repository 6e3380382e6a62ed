package app.assistant2;

import java.util.concurrent.Callable;

import app.data.entity.TipFavoriteEntity;
import kotlin.Unit;

/**
 * Inserts or deletes one favorite tip, depending on kind.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteTipWriteTask implements Callable {
  public final int kind;

  public final FavoritesDao dao;

  public final TipFavoriteEntity favorite;

  public FavoriteTipWriteTask(final FavoritesDao _dao, final TipFavoriteEntity favorite,
      final int _kind) {
    kind = _kind;
    dao = _dao;
    this.favorite = favorite;
  }

  // Kind 0 inserts the tip, every other kind deletes it.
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
    final TipFavoriteEntity favorite = this.favorite;
    final FavoritesDao _this = dao;
    // setTransactionSuccessful() runs only if the write returns normally. endTransaction() runs in every case, through the finally
    // block.
    _this.database.beginTransaction();
    try {
      _this.insertTip.insert(favorite);
      _this.database.setTransactionSuccessful();
      // The same Unit.INSTANCE is returned whether or not a row actually changed.
      return _result;
    } finally {
      _this.database.endTransaction();
    }
  }

  private Unit delete() {
    final Unit _result = Unit.INSTANCE;
    final TipFavoriteEntity favorite = this.favorite;
    final FavoritesDao _this = dao;
    _this.database.beginTransaction();
    try {
      _this.deleteTip.handle(favorite);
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
