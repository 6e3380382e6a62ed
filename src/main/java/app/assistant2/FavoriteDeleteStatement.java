package app.assistant2;

import app.data.entity.QuoteFavoriteEntity;
import app.data.entity.TipFavoriteEntity;
import app.premium.d0_2;
import app.premium.k_2;
import o4.h_2;

/**
 * Deletes a favorite quote (kind 0) or a favorite tip (any other kind) by id only.
 */
@SuppressWarnings("unchecked")
public final class FavoriteDeleteStatement extends k_2 {
  public final int kind;

  public FavoriteDeleteStatement(final d0_2 __db, final int _kind) {
    super(__db, 0);
    kind = _kind;
  }

  @Override
  public String n() {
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
  public void t(final h_2 statement, final Object value) {
    switch (kind) {
      case 0: {
        // The value must match the kind, or the cast throws ClassCastException.
        final QuoteFavoriteEntity _tmpValue = (QuoteFavoriteEntity) value;
        if (_tmpValue.getId() == null) {
          statement.n(1);
        } else {
          statement.i(1, _tmpValue.getId());
        }
        break;
      }
      default: {
        final TipFavoriteEntity _tmpValue_1 = (TipFavoriteEntity) value;
        if (_tmpValue_1.getId() == null) {
          statement.n(1);
        } else {
          statement.i(1, _tmpValue_1.getId());
        }
        break;
      }
    }
  }
}
