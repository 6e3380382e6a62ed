/*
 * Deletes one favorite quote (kind 0) or favorite tip (any other kind) by id, with Room binding
 * each entity into the single placeholder.
 */
package app.assistant2;

import app.data.entity.QuoteFavoriteEntity;
import app.data.entity.TipFavoriteEntity;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class FavoriteDeleteStatement extends EntityDeletionOrUpdateAdapter<Object> {
  public final int kind;

  public FavoriteDeleteStatement(final RoomDatabase __db, final int _kind) {
    super(__db);
    kind = _kind;
  }

  @Override
  public String createQuery() {
    switch (kind) {
      case 0: {
        final String _query = "DELETE FROM `favorites_quote` WHERE `id` = ?";
        return _query;
      }
      default: {
        final String _query = "DELETE FROM `favorites_tips` WHERE `id` = ?";
        return _query;
      }
    }
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final Object value) {
    // The value must match the kind: a tip passed to a kind 0 instance throws ClassCastException.
    switch (kind) {
      case 0: {
        final QuoteFavoriteEntity _tmpValue = (QuoteFavoriteEntity) value;
        // A null id binds NULL, and id = NULL is never true in SQL, so such an entity deletes no
        // row.
        if (_tmpValue.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmpValue.getId());
        }
        break;
      }
      default: {
        final TipFavoriteEntity _tmpValue_1 = (TipFavoriteEntity) value;
        if (_tmpValue_1.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmpValue_1.getId());
        }
        break;
      }
    }
  }
}
