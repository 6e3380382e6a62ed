package app.assistant2;

import app.data.entity.QuoteFavoriteEntity;
import app.data.entity.TipFavoriteEntity;
import app.premium.d0_2;
import app.premium.k_2;
import o4.h_2;

/**
 * Insert statement for a favorite quote (kind 0) or a favorite tip (any other kind).
 */
@SuppressWarnings("unchecked")
public final class FavoriteInsertStatement extends k_2 {
  public final int kind;

  public FavoriteInsertStatement(final d0_2 __db, final int _kind) {
    super(__db, 1);
    kind = _kind;
  }

  @Override
  public String n() {
    switch (kind) {
      case 0: {
        // OR IGNORE: inserting an id that already exists leaves the stored row unchanged and
        // raises no error.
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
  public void t(final h_2 statement, final Object value) {
    switch (kind) {
      case 0: {
        final QuoteFavoriteEntity _tmpValue = (QuoteFavoriteEntity) value;
        if (_tmpValue.getId() == null) {
          // Indices are 1-based and follow the column order in n().
          statement.n(1);
        } else {
          statement.i(1, _tmpValue.getId());
        }
        statement.t(2, _tmpValue.getCreatedAt());
        break;
      }
      default: {
        final TipFavoriteEntity _tmpValue_1 = (TipFavoriteEntity) value;
        if (_tmpValue_1.getId() == null) {
          statement.n(1);
        } else {
          statement.i(1, _tmpValue_1.getId());
        }
        if (_tmpValue_1.getTitle() == null) {
          statement.n(2);
        } else {
          statement.i(2, _tmpValue_1.getTitle());
        }
        if (_tmpValue_1.getTooltip() == null) {
          statement.n(3);
        } else {
          // getTooltip fills the message column.
          statement.i(3, _tmpValue_1.getTooltip());
        }
        // createdAt is always bound as a number, with no null branch.
        statement.t(4, _tmpValue_1.getCreatedAt());
        break;
      }
    }
  }
}
