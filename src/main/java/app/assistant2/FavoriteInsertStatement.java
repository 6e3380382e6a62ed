/*
 * Inserts one favorite quote (kind 0) or favorite tip (any other kind); Room takes the SQL from
 * createQuery and calls bind once for each entity.
 */
package app.assistant2;

import app.data.entity.QuoteFavoriteEntity;
import app.data.entity.TipFavoriteEntity;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class FavoriteInsertStatement extends EntityInsertionAdapter<Object> {
  public final int kind;

  public FavoriteInsertStatement(final RoomDatabase __db, final int _kind) {
    super(__db);
    kind = _kind;
  }

  @Override
  public String createQuery() {
    switch (kind) {
      case 0: {
        // OR IGNORE skips a row that would break a table constraint, such as a uniqueness rule,
        // without raising an error, so favoriting an item twice keeps the first row and its
        // createdAt.
        final String _query = "INSERT OR IGNORE INTO `favorites_quote` (`id`,`createdAt`) VALUES (?,?)";
        return _query;
      }
      default: {
        final String _query = "INSERT OR IGNORE INTO `favorites_tips` (`id`,`title`,`message`,`createdAt`) VALUES (?,?,?,?)";
        return _query;
      }
    }
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final Object value) {
    // The cast must fit the kind; an entity of the wrong type throws ClassCastException before
    // anything is bound.
    switch (kind) {
      case 0: {
        final QuoteFavoriteEntity _tmpValue = (QuoteFavoriteEntity) value;
        if (_tmpValue.getId() == null) {
          // Indices are 1-based and follow the column order in createQuery().
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmpValue.getId());
        }
        // createdAt is bound as a plain long with no null branch, unlike the text columns.
        statement.bindLong(2, _tmpValue.getCreatedAt());
        break;
      }
      default: {
        final TipFavoriteEntity _tmpValue_1 = (TipFavoriteEntity) value;
        if (_tmpValue_1.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmpValue_1.getId());
        }
        // Title and message may be null and are then stored as NULL.
        if (_tmpValue_1.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmpValue_1.getTitle());
        }
        if (_tmpValue_1.getMessage() == null) {
          statement.bindNull(3);
        } else {
          // getMessage fills the message column.
          statement.bindString(3, _tmpValue_1.getMessage());
        }
        statement.bindLong(4, _tmpValue_1.getCreatedAt());
        break;
      }
    }
  }
}
